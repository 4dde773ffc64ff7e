/*
 * A two-argument function whose kind picks the operation applied to an accumulator and an element.
 * The companion holds one shared instance per kind.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.internal.w_2

/**
 * Fold operations over context elements, selected by [kind].
 */
class ContextFold(@JvmField val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 adds the element to the context, kind 2 compares both arguments, kind 3 counts by
     * returning acc plus one, and kind 4 returns acc unchanged.
     */
    override fun invoke(acc: Any?, element: Any?): Any? = when (kind) {
        0 -> (acc as CoroutineContext).plus(element as CoroutineContext.Element)
        1 -> acc as Boolean
        2 -> acc == element
        3 -> (acc as Number).toInt() + 1
        4 -> acc
        5 -> {
            androidx.activity.e_2.B(acc)
            null
        }
        else -> acc as w_2
    }

    companion object {
        @JvmField val PLUS_FOLD = ContextFold(0)
        @JvmField val BOOLEAN_FOLD = ContextFold(1)
        @JvmField val EQUALS_FOLD = ContextFold(2)
        @JvmField val INCREMENT_FOLD = ContextFold(3)
        @JvmField val IDENTITY_FOLD = ContextFold(4)
        @JvmField val NULL_FOLD = ContextFold(5)
        @JvmField val CAST_FOLD = ContextFold(6)
    }
}
