// Stands in for kotlinx-coroutines' StandaloneCoroutine and LazyStandaloneCoroutine (private to
// kotlinx-coroutines-core 1.6.4, behind `launch`): the Job a launched block runs in. A failure is
// handed to the context's exception handler; the lazy one starts its block on the first start or
// join.
@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

open class StandaloneCoroutine(
  parentContext: CoroutineContext,
  active: Boolean
) : AbstractCoroutine<Unit>(parentContext, true, active) {

  override fun handleJobException(exception: Throwable): Boolean {
    handleCoroutineException(context, exception)
    return true
  }
}

class LazyStandaloneCoroutine(
  parentContext: CoroutineContext,
  block: suspend CoroutineScope.() -> Unit
) : StandaloneCoroutine(parentContext, active = false) {

  private val continuation = block.createCoroutineUnintercepted(this, this)

  override fun onStart() {
    continuation.intercepted().resumeWith(Result.success(Unit))
  }
}
