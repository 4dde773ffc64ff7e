package app.networking

import android.content.Context
import app.module.NetworkModule
import com.evreren.transportvn.R
import com.google.gson.Gson as n_2
import dagger.internal.Factory as b_2
import dagger.internal.Preconditions
import javax.inject.Provider as a_2
import retrofit2.converter.gson.GsonConverterFactory

class NetworkConfigProvider(@JvmField val module: NetworkModule, @JvmField val provider: a_2<*>, @JvmField val kind: Int) : b_2<Any> {


    /**
     *
     * Returns the base URL or the JSON converter factory, depending on [kind]
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                val context = provider.get() as Context
                val baseUrl = context.getString(R.string.host_base_url)
                Preconditions.checkNotNullFromProvides(baseUrl)
                return baseUrl
            }
            else -> {
                val gson = provider.get() as n_2?
                if (gson == null) {
                    throw NullPointerException("gson == null")
                }
                return GsonConverterFactory.create(gson)
            }
        }
    }

}
