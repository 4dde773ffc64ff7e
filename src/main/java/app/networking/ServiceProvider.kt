package app.networking

import androidx.appcompat.widget.c4_2
import app.di.CityHolder
import c7.o_2
import c7.r
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit
import l8.b_2
import u8.h_2
import u8.k0_2

/**
 * Supplies the JSON mapper, the HTTP client or the held city, depending on [kind].
 */
class ServiceProvider(@JvmField val kind: Int, @JvmField val module: Any) : b_2 {


    override fun get(): Any {
        when (kind) {
            0 -> {
                val excluder = b7.e_2.w
                val longPolicy = z6.v_2.DEFAULT
                val fieldNaming = z6.h_2.IDENTITY
                val instanceCreators = HashMap<Any?, Any?>()
                val factories = ArrayList<Any?>()
                val hierarchyFactories = ArrayList<Any?>()
                val stringAdapter = StringJsonAdapter()
                val token = TypeToken<String>(String::class.java)
                val matchRawType = token.b === token.a
                factories.add(o_2(stringAdapter, token, matchRawType))
                val adapter = stringAdapter as Any
                if (adapter is z6.w_2) {
                    val adapterToken = TypeToken<String>(String::class.java)
                    factories.add(r(adapterToken, adapter, 2))
                }
                // Registered factories in reverse order, followed by the reversed hierarchy factories
                val allFactories = ArrayList<Any?>(hierarchyFactories.size + factories.size + 3)
                allFactories.addAll(factories)
                Collections.reverse(allFactories)
                val reversedHierarchy = ArrayList<Any?>(hierarchyFactories)
                Collections.reverse(reversedHierarchy)
                allFactories.addAll(reversedHierarchy)
                return z6.n_2(excluder, fieldNaming, instanceCreators, true, longPolicy, factories, hierarchyFactories, allFactories)
            }
            1 -> {
                return c4_2(u8.i_2.f).run {

                    c()
                    e(k0_2.TLS_1_2, k0_2.TLS_1_1, k0_2.TLS_1_0)

                    b(
                        h_2.s, h_2.u,
                        h_2.l, h_2.o,
                        h_2.n, h_2.q,
                        h_2.r, h_2.m,
                        h_2.p, h_2.g,
                        h_2.f, h_2.i
                    )

                    u8.i_2(this)
                }.let {
                    e9.b_2().apply {
                        this.c = 4
                    }.let { interceptor ->
                        u8.v_2().apply {
                            c = v8.b_2.l(Arrays.asList(it, u8.i_2.g))
                            s = v8.b_2.c(30L, TimeUnit.SECONDS)
                            t = v8.b_2.c(90L, TimeUnit.SECONDS)
                            u = v8.b_2.c(30L, TimeUnit.SECONDS)
                            d.add(interceptor)
                        }.run {
                            u8.w_2(this)
                        }
                    }
                }
            }
            else -> {
                val city = (module as CityHolder).city
                q5.b_2.e(city)
                return city

            }
        }
    }

}
