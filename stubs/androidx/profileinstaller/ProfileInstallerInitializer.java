// Stand-in for AndroidX ProfileInstaller's initializer (as the code names it).
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
