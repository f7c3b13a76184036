package app.bridge;

import java.util.concurrent.Executor;

/**
 * Executor that starts a new thread for each task in mode 0 and otherwise runs the task on the
 * calling thread.
 */
public final class ThreadExecutor implements Executor {

    public final int mode;

    /**
     * Mode 0 starts a new unpooled thread per task; any other mode runs the task synchronously on
     * the caller.
     */
    public ThreadExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute(Runnable command) {
        switch (mode) {
            case 0:
                new Thread(command).start();
                break;
            default:
                command.run();
        }
    }
}
