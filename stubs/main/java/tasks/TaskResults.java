package tasks;

/** Stand-in for Play services' Tasks: tasks that are already complete. */
public final class TaskResults {
    private TaskResults() {
    }

    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }

    public static PendingTask forException(Exception exception) {
        PendingTask task = new PendingTask();
        task.setException(exception);
        return task;
    }
}
