package app.networking

import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture
import retrofit2.Call as y_2
import retrofit2.CallAdapter as e_2
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 *
 * Call adapter whose result depends on [kind]
 */
class ApiCallAdapter(@JvmField val kind: Int, @JvmField val responseType: Type) : e_2<Any, Any> {

    constructor(responseType: Type) : this(0, responseType) {

    }

    override fun adapt(call: y_2<Any>): Any {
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

    // Kind 1 completes with the body (an HttpException past 2xx), other kinds with the Response;
    // cancelling the future cancels the call.
    fun adaptCall(call: y_2<Any>): CompletableFuture<Any> {
        val future = object : CompletableFuture<Any>() {
            override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
                if (mayInterruptIfRunning) call.cancel()
                return super.cancel(mayInterruptIfRunning)
            }
        }
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: y_2<Any>, response: Response<Any>) {
                when {
                    kind != 1 -> future.complete(response)
                    response.isSuccessful -> future.complete(response.body())
                    else -> future.completeExceptionally(HttpException(response))
                }
            }

            override fun onFailure(call: y_2<Any>, t: Throwable) {
                future.completeExceptionally(t)
            }
        })
        return future
    }
}
