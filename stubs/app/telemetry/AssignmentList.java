// Stand-in for Crashlytics' AutoValue RolloutsState (as the code names it).
package app.telemetry;

import java.util.List;

public final class AssignmentList extends Assignments {
    public List assignments;
}
