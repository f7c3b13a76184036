// Stand-in for the mobile ads SDK's AdLauncherIntentInfoParcel (as the code names it).
package app.adlaunch;

public final class LaunchInfo {
    public boolean preferActivityContext;
    public LaunchListener listener;
}
