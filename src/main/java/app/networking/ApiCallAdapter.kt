package app.networking

import g9.e_2
import g9.g_2
import g9.h_2
import g9.y_2
import java.lang.reflect.Type

/**
 *
 * Call adapter whose result depends on [kind]
 */
class ApiCallAdapter(@JvmField val kind: Int, @JvmField val responseType: Type) : e_2<Any, Any> {

    constructor(responseType: Type) : this(0, responseType) {

    }

    override fun a(call: y_2<Any>): Any {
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

    override fun b(): Type {
        return responseType
    }

    fun adaptCall(call: y_2<Any>): h_2<Any> {
        when (kind) {
            1 -> {
                return h_2<Any>(call).also { call.G(g_2(0, this, it)) }
            }
            else -> {
                return h_2<Any>(call).also { call.G(g_2(1, this, it)) }
            }
        }
    }
}
