/*
 * Shared helpers for coroutine plumbing and Koin wiring: assertion helpers that throw, Koin scope
 * lookup for Android components, routing coroutine failures to a context handler or the global
 * one, launching standalone coroutines with a default dispatcher, resuming a dispatched task's
 * continuation, and packing Koin parameters. checkTrue builds on assertionFailed, and
 * resumeWithMode reads its task's state once before resuming.
 */
@file:JvmName("CoroutineUtilsKt")

package app.coroutines

import android.content.ComponentCallbacks
import coroutines.DispatchedContinuation
import coroutines.DispatchedTask
import coroutines.LazyStandaloneCoroutine
import coroutines.NO_THREAD_ELEMENTS
import coroutines.StandaloneCoroutine
import coroutines.handleUncaughtCoroutineException
import coroutines.restoreThreadContext
import coroutines.updateThreadContext
import coroutines.updateUndispatchedCompletion
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Never returns normally: it throws the error it builds, so the declared return type only lets
 * callers write throw assertionFailed(...).
 */
public fun assertionFailed(msg: String, vararg parameters: Any?): AssertionError {
  throw AssertionError("INTERNAL ASSERTION FAILED: ${msg.format(*parameters)}")
}

/**
 * Same message as assertionFailed, but the cause is attached before throwing so the original stack
 * trace stays reachable.
 */
public inline fun assertionFailedWithCause(cause: Throwable, msg: String, vararg parameters: Any?): AssertionError {
  val error = AssertionError("INTERNAL ASSERTION FAILED: ${msg.format(*parameters)}")
  error.initCause(cause)
  throw error
}

@OptIn(KoinInternalApi::class)
public fun ComponentCallbacks.getKoinScope(): Scope {
  // Branch order matters: an Android scope component uses its own scope; otherwise the root scope
  // of the component's Koin instance is used, or that of the global context when this is not a
  // KoinComponent.
  return when (this) {
    is AndroidScopeComponent -> scope
    is KoinScopeComponent -> scope
    else -> ((this as? KoinComponent)?.getKoin() ?: GlobalContext.get())
      .scopeRegistry
      .rootScope
  }
}

internal fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
  try {
    // Invoke an exception handler from the context if present
    context[CoroutineExceptionHandler]?.let {
      it.handleException(context, exception)
      return
    }
  } catch (t: Throwable) {
    // If the handler fails with a different throwable, that failure is wrapped and the original
    // exception kept as suppressed; if it rethrows the same exception, that exception is passed on
    // unwrapped so it is not reported both as cause and as suppressed.
    val handled: Throwable = if (t !== exception) {
      RuntimeException("Exception while trying to handle coroutine exception", t).apply {
        addSuppressed(exception)
      }
    } else {
      exception
    }
    handleUncaughtCoroutineException(context, handled)
    return
  }
  // If a handler is not present in the context, fall back to the global handler
  handleUncaughtCoroutineException(context, exception)
}

internal fun CoroutineScope.startCoroutine(
  context: CoroutineContext = EmptyCoroutineContext,
  start: CoroutineStart = CoroutineStart.DEFAULT,
  block: suspend CoroutineScope.() -> Unit
): Job {
  // Default dispatcher is used when the combined context has no interceptor
  var newContext = coroutineContext + context
  // Example: a scope holding only a Job plus an empty context has no interceptor, so
  // Dispatchers.Default is added; a context already carrying any dispatcher is left as is.
  if (newContext !== Dispatchers.Default && newContext[ContinuationInterceptor] == null) {
    newContext += Dispatchers.Default
  }
  // LAZY gets the lazy variant, which receives block up front; every other mode gets an active
  // coroutine and block is passed only to start.
  val coroutine = if (start == CoroutineStart.LAZY) {
    LazyStandaloneCoroutine(newContext, block)
  } else {
    StandaloneCoroutine(newContext, active = true)
  }
  coroutine.start(start, coroutine, block)
  return coroutine
}

/**
 * The index goes into the message so a caller walking a list can report which position was null.
 */
internal fun <T : Any?> T?.requireNotNullAtIndex(index: Int): T = this ?: throw NullPointerException("at index $index")

internal fun checkTrue(value: Boolean, msg: String, vararg parameters: Any?) {
  if (!value) {
    throw assertionFailed(msg, *parameters)
  }
}

/**
 * True only for the values 1 and 2.
 */
internal val Int.isUndispatchedOrAtomic: Boolean
  get() = (this == 1) || (this == 2)

/**
 * Returns result of `n mod m`.
 * Unlike, [Int.rem] always returns non-negative number.
 */
internal fun Int.floorMod(m: Int): Int {
  // Example: -3.floorMod(5): -3 % 5 is -3, plus 5 gives 2; an m of 0 throws ArithmeticException.
  val r = this % m
  return if (r < 0) r + m else r
}

/**
 * Arguments keep their call order in the holder, and null arguments are stored as elements too.
 */
public fun params(vararg params: Any?): ParametersHolder = ParametersHolder(params.toMutableList())

internal fun <T> DispatchedTask<T>.resumeWithMode(delegate: Continuation<T>, undispatched: Boolean) {
  // The state is taken once and read first as an exceptional result, so a failure takes precedence
  // over a value.
  val state = takeState()
  val exception = getExceptionalResult(state)
  val result: Result<T> =
    if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state))
  if (undispatched) {
    // Resume in place with the continuation's thread context installed
    val dc = delegate as DispatchedContinuation<T>
    val continuation = dc.continuation
    val countOrElement = dc.countOrElement
    val context = continuation.context
    // When updateThreadContext returns NO_THREAD_ELEMENTS, no undispatched completion is looked up
    // and the finally block restores with that value.
    val oldValue = updateThreadContext(context, countOrElement)
    val undispatchedCompletion =
      if (oldValue !== NO_THREAD_ELEMENTS) continuation.updateUndispatchedCompletion(context, oldValue) else null
    try {
      dc.continuation.resumeWith(result)
    } finally {
      // The old thread context is restored unless an undispatched completion exists and its
      // clearThreadContext returns false.
      if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
        restoreThreadContext(context, oldValue)
      }
    }
  } else {
    // Dispatched mode hands the result straight to the delegate.
    delegate.resumeWith(result)
  }
}
