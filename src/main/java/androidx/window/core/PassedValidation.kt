/*
 * Holds a value that has passed every check so far. c() tests the value against condition and, on
 * a miss, returns a FailedValidation that carries the message, tag, logger and mode.
 */
package androidx.window.core

import androidx.window.layout.q_2

internal class PassedValidation<T : Any>(
        private val value: T,
        private val verificationMode: d_2,
        private val logger: c_2
) : e_2<T>() {

    private val tag = "r"

    override fun a(): T = value

    override fun c(message: String, condition: q_2): e_2<T> =
            if (condition(value)) {
                this
            } else {
                FailedValidation(value, tag, message, logger, verificationMode)
            }

}
