// Stand-in for Crashlytics' NativeSessionFileProvider (as the code names it).
package nativecrash;

public interface SessionFileProvider {
}
