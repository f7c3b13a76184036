// Stand-in for Play services' Continuation (also tasks.TaskContinuation in the code).
package app.tasks;

public interface TaskContinuation {
    Object then(PendingTask task) throws Exception;
}
