// Stand-in for Crashlytics' FileLogStore (as the code names it).
package app.crashlog;

public interface LogStore {
    void write(long timestamp, String message);

    String readText();

    byte[] readBytes();

    void close();

    void delete();
}
