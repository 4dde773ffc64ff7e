/*
 * Dagger factory whose kind picks what get() returns. Kind 0 makes a Gson that handles strings
 * through StringJsonAdapter. Kind 1 builds an OkHttpClient. Any other value returns the module's
 * city, so the module must then be a CityHolder. The client path builds a TLS connection spec
 * first, then a body-level logging interceptor, and passes both to the client builder. Kinds 0 and
 * 1 build a new object on each call.
 */
package app.networking

import app.di.CityHolder
import com.google.gson.GsonBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.Arrays
import java.util.concurrent.TimeUnit
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Supplies the JSON mapper, the HTTP client or the held city, depending on [kind].
 */
class ServiceProvider(@JvmField val kind: Int, @JvmField val module: Any) : Factory<Any> {


    override fun get(): Any {
        when (kind) {
            0 -> {
                return GsonBuilder().registerTypeAdapter(String::class.java, StringJsonAdapter()).create()
            }
            1 -> {
                return ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).run {

                    @Suppress("DEPRECATION")
                    supportsTlsExtensions(true)
                    // The builder starts from MODERN_TLS, but these calls replace its versions and
                    // suites, so the spec accepts TLS 1.2 down to 1.0 and only the cipher suites
                    // listed below.
                    tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)

                    cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_ECDHE_ECDSA_WITH_RC4_128_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_RC4_128_SHA, CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA, CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA
                    )

                    build()
                }.let {
                    HttpLoggingInterceptor().apply {
                        // BODY level logs the headers and bodies of every request and response.
                        this.level = HttpLoggingInterceptor.Level.BODY
                    }.let { interceptor ->
                        OkHttpClient.Builder().apply {
                            // CLEARTEXT is listed as well, so plain http connections are allowed
                            // besides the TLS spec.
                            connectionSpecs(Arrays.asList(it, ConnectionSpec.CLEARTEXT))
                            connectTimeout(30L, TimeUnit.SECONDS)
                            // Reads may wait up to 90 seconds, three times the connect and write
                            // limits.
                            readTimeout(90L, TimeUnit.SECONDS)
                            writeTimeout(30L, TimeUnit.SECONDS)
                            addInterceptor(interceptor)
                        }.run {
                            build()
                        }
                    }
                }
            }
            else -> {
                val city = (module as CityHolder).city
                // Throws if the module holds no city, so null is never handed to the graph.
                Preconditions.checkNotNullFromProvides(city)
                return city

            }
        }
    }

}
