/*
 * Dagger factory that supplies one of two network settings chosen by kind. With kind 0 it reads
 * the host base URL string resource from the injected Context; with any other kind it wraps the
 * injected Gson in a Retrofit converter factory.
 */
package app.networking

import android.content.Context
import app.module.NetworkModule
import com.evreren.transportvn.R
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.converter.gson.GsonConverterFactory

class NetworkConfigProvider(@JvmField val module: NetworkModule, @JvmField val provider: Provider<*>, @JvmField val kind: Int) : Factory<Any> {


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
                // A null Gson stops here with a named NullPointerException before any converter is
                // built.
                val gson = provider.get() as Gson?
                if (gson == null) {
                    throw NullPointerException("gson == null")
                }
                return GsonConverterFactory.create(gson)
            }
        }
    }

}
