// Stand-in for WorkManager's WorkSpec (as the code names it).
package app.workspec;

public final class JobSpec {
    public final String id;
    public final String workerClassName;
    public String inputMergerClassName;

    public JobSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
