// Stand-in for Play services' TaskExecutors (also app.tasks.MainExecutors in the code).
package app.tasks;

import app.executors.MainThreadExecutor;

public final class TaskExecutors {
    public static final MainThreadExecutor main = new MainThreadExecutor();
}
