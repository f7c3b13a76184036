// Stand-in for Play services' PendingResultUtil status listener (also
// app.pendingresult.TaskResultBridge in the code): completes a task from a pending result.
package app.taskbridge;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.apiclient.ServiceException;
import app.results.ResultCodec;
import app.tasks.TaskSource;

public final class TaskBridge implements BasePendingResult.StatusListener {
    final BasePendingResult pending;
    final TaskSource source;
    final ResultCodec converter;

    public TaskBridge(BasePendingResult pending, TaskSource source, ResultCodec converter) {
        this.pending = pending;
        this.source = source;
        this.converter = converter;
    }

    @Override
    public void onComplete(Status status) {
        if (status.B <= 0) {
            source.setResult(converter.convert(pending.await()));
        } else {
            source.setException(new ServiceException(status));
        }
    }
}
