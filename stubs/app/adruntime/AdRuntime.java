// Stand-in for the mobile ads SDK's runtime singleton (as the code names it).
package app.adruntime;

import app.adutil.ActivityStarter;
import app.support.SharedAdapter;

public final class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();

    public SharedAdapter adapter;
    public ActivityStarter activityStarter = new ActivityStarter();
}
