// Stands in for kotlinx-coroutines' thread-context helpers (internal to kotlinx-coroutines-core
// 1.6.4: NO_THREAD_ELEMENTS, updateThreadContext, restoreThreadContext, UndispatchedCoroutine and
// updateUndispatchedCompletion): each ThreadContextElement of a context installs its value on the
// current thread for the time a continuation runs, and the old values come back afterwards, unless
// an undispatched completion up the caller chain has taken them over to restore itself.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.ThreadContextElement

/** The old value of a context that holds no thread-context element. */
@JvmField
val NO_THREAD_ELEMENTS: Any = object : Any() {
  override fun toString() = "NO_THREAD_ELEMENTS"
}

fun threadContextElements(context: CoroutineContext): Any =
  context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }

/** Installs every thread-context element of [context]; returns what [restoreThreadContext] needs. */
@Suppress("UNCHECKED_CAST")
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
  val count = (countOrElement ?: threadContextElements(context)) as Int
  if (count == 0) {
    return NO_THREAD_ELEMENTS
  }
  val oldValues = ArrayList<Pair<ThreadContextElement<Any?>, Any?>>(count)
  context.fold(Unit) { _, element ->
    if (element is ThreadContextElement<*>) {
      val threadElement = element as ThreadContextElement<Any?>
      oldValues.add(threadElement to threadElement.updateThreadContext(context))
    }
  }
  return oldValues
}

/** Puts back the values [updateThreadContext] replaced, the last installed first. */
@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
  if (oldState === NO_THREAD_ELEMENTS) {
    return
  }
  val oldValues = oldState as List<Pair<ThreadContextElement<Any?>, Any?>>
  for (i in oldValues.indices.reversed()) {
    val (element, oldValue) = oldValues[i]
    element.restoreThreadContext(context, oldValue)
  }
}

/**
 * A completion that restores a saved thread context itself when it is resumed, so the code that
 * resumed a continuation undispatched leaves the context to it.
 */
class UndispatchedCoroutine<in T>(
  private val completion: Continuation<T>
) : Continuation<T>, CoroutineStackFrame {

  private var savedContext: CoroutineContext? = null
  private var savedOldValue: Any? = null

  override val context: CoroutineContext
    get() = completion.context

  override val callerFrame: CoroutineStackFrame?
    get() = completion as? CoroutineStackFrame

  override fun getStackTraceElement(): StackTraceElement? = null

  fun saveThreadContext(context: CoroutineContext, oldValue: Any?) {
    savedContext = context
    savedOldValue = oldValue
  }

  /** Drops the saved context; true when one was saved, so the caller must restore it. */
  fun clearThreadContext(): Boolean {
    if (savedContext == null) {
      return false
    }
    savedContext = null
    savedOldValue = null
    return true
  }

  override fun resumeWith(result: Result<T>) {
    savedContext?.let { restoreThreadContext(it, savedOldValue) }
    clearThreadContext()
    completion.resumeWith(result)
  }
}

/**
 * Finds the undispatched completion up the caller chain of this continuation and hands it the
 * thread context to restore; null when there is none.
 */
fun Continuation<*>.updateUndispatchedCompletion(context: CoroutineContext, oldValue: Any?): UndispatchedCoroutine<*>? {
  var frame: CoroutineStackFrame? = this as? CoroutineStackFrame
  while (frame != null) {
    if (frame is UndispatchedCoroutine<*>) {
      frame.saveThreadContext(context, oldValue)
      return frame
    }
    frame = frame.callerFrame
  }
  return null
}
