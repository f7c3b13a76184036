// Stand-in for the mobile ads SDK's launch listener (as the code names it).
package app.adlaunch;

public interface LaunchListener {
}
