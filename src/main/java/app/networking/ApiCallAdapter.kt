package app.networking

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 *
 * Call adapter whose result depends on [kind]
 */
class ApiCallAdapter(@JvmField val kind: Int, @JvmField val responseType: Type) : CallAdapter<Any, Any> {

    constructor(responseType: Type) : this(0, responseType) {

    }

    override fun adapt(call: Call<Any>): Any {
        when (kind) {
            0 -> {
                return ResponseLiveData(call)
            }
            1 -> {
                return adaptCall(call)
            }
            else -> {
                return adaptCall(call)
            }
        }
    }

    override fun responseType(): Type {
        return responseType
    }

    // Kinds 1 and 2 are Retrofit's CompletableFuture call adapters, merged into this class; their
    // classes are private to Retrofit and the app makes only kind 0 (ResultCallAdapterFactory), so
    // they are not adapted here.
    fun adaptCall(call: Call<Any>): Any = throw UnsupportedOperationException("kind $kind")
}
