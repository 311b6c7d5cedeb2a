// Stands in for kotlinx-coroutines' handleUncaughtCoroutineException (internal to
// kotlinx-coroutines-core): the last stop of an exception no handler in the context took, the
// current thread's uncaught-exception handler.
package coroutines

import kotlin.coroutines.CoroutineContext

fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
  val thread = Thread.currentThread()
  thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}
