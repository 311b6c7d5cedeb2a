package tasks;

/**
 * Stand-in for Play services' Continuation: runs when a task completes. Some continuations name
 * the method translateResult; an implementation overrides one of the two and the other hands on.
 */
public interface TaskContinuation {
    default Object then(PendingTask task) throws Exception {
        return translateResult(task);
    }

    default Object translateResult(PendingTask task) throws Exception {
        return then(task);
    }
}
