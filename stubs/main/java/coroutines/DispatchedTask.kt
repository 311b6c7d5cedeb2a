// Stands in for kotlinx-coroutines' DispatchedTask and DispatchedContinuation (internal to
// kotlinx-coroutines-core 1.6.4): a task holding the state a continuation is to be resumed with,
// and a continuation wrapped for dispatch together with the count of thread-context elements of
// its context.
package coroutines

import kotlin.coroutines.Continuation

abstract class DispatchedTask<in T> {

  /** Takes the state to resume with; a failure stands in it as [CompletedExceptionally]. */
  abstract fun takeState(): Any?

  @Suppress("UNCHECKED_CAST")
  open fun <T> getSuccessfulResult(state: Any?): T = state as T

  open fun getExceptionalResult(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause
}

/** The state of a task whose computation failed with [cause]. */
class CompletedExceptionally(@JvmField val cause: Throwable)

class DispatchedContinuation<T>(
  @JvmField val continuation: Continuation<T>
) : Continuation<T> by continuation {

  @JvmField
  val countOrElement: Any? = threadContextElements(continuation.context)
}
