/*
 * Represents a check that has failed. It builds one exception up front, and a() then throws it,
 * logs the formatted message under the tag, or returns null, chosen by the ordinal of
 * verificationMode. c() returns this same object, so once a chain fails it stays failed.
 */
package androidx.window.core

import android.util.Log
import androidx.window.core.WindowStrictModeException
import androidx.window.layout.q_2

internal class FailedValidation<T: Any> (
        private val value: T,
        private val tag: String,
        private val message: String,
        private val logger: c_2,
        private val verificationMode: d_2
) : e_2<T>() {

    private val exception = WindowStrictModeException(e_2.b(value, message))

    init {
        // This runs once per instance, so the thrown exception carries the shortened trace.
        exception.stackTrace = exception.stackTrace.dropLast(1).toTypedArray()
    }

    // mode by ordinal: 0 throws, 1 logs, 2 stays quiet
    override fun a(): T? = when (verificationMode.ordinal) {
        0 -> throw exception
        1 -> null.also {
            Log.d(tag, e_2.b(value, message))
        }
        2 -> null
        else -> throw NoWhenBranchMatchedException()
    }

    override fun c(message: String, condition: q_2): e_2<T> = this
}
