package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Adds each element to the accumulated context; the constructor arguments are not used.
 */
class PlusFold(ref: Ref.ObjectRef<*>, foldImmutable : Boolean) : Lambda<CoroutineContext>(2), Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    override fun invoke(result: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        return result + element
    }
}
