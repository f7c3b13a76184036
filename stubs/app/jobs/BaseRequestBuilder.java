// Stand-in for WorkManager's WorkRequest.Builder (as the code names it).
package app.jobs;

import app.workspec.JobSpec;

import java.util.Set;
import java.util.UUID;

public abstract class BaseRequestBuilder {
    public Set tags;
    public UUID id;
    public JobSpec spec;
}
