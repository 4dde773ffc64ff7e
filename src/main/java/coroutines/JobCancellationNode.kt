package coroutines

import kotlinx.coroutines.internal.i_2
import coroutines.a1_2
import coroutines.d1_2
import coroutines.f0_2
import coroutines.p0_2
import coroutines.t0_2
import coroutines.x_2

/**
 * Node kept in the state of its [job]; disposing it takes it out of that state.
 */
abstract class JobCancellationNode : i_2(), f0_2, p0_2, (Throwable?) -> Unit {
    lateinit var job: a1_2

    final override fun c() {
        val job = this.job
        while (true) {
            val state = job.x()
            if (state !is JobCancellationNode) {
                if (state is p0_2 && state.g() != null) {
                    p()
                }
                return
            }
            if (state !== this) {
                return
            }
            val empty = x_2.s
            var replaced: Boolean
            // Swap this node for the empty state unless another thread changed the state first
            while (true) {
                val updater = a1_2.c
                if (updater.compareAndSet(job, state, empty)) {
                    replaced = true
                    break
                }
                if (updater.get(job) !== state) {
                    replaced = false
                    break
                }
            }
            if (replaced) {
                return
            }
        }
    }

    final override fun toString(): String = "${javaClass.simpleName}@${x_2.q(this)}[job@${x_2.q(job)}]"

    final override fun a(): Boolean = true

    final override fun g(): d1_2? = null

    open val parent: t0_2
        get() = job

    abstract fun handle(cause: Throwable?)
}
