// Stand-in for a WorkManager base class (as the code names it).
package app.jobs;

public abstract class WorkBase {
}
