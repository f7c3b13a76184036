/*
 * Starts a work request for a given class: it assigns a random UUID, creates a JobSpec keyed by
 * that id and the class name, tags the request with the class name and sets the overwriting input
 * merger.
 */
package app.jobs;

import androidx.work.OverwritingInputMerger;

import java.util.HashSet;
import java.util.UUID;

public final class WorkRequestBuilder extends BaseRequestBuilder {
    public WorkRequestBuilder(Class cls) {
        this.tags = new HashSet();
        this.id = UUID.randomUUID();
        this.spec = new app.workspec.JobSpec(this.id.toString(), cls.getName());
        String name = cls.getName();
        this.tags.add(name);
        this.spec.inputMergerClassName = OverwritingInputMerger.class.getName();
    }
}
