// Stand-in for Crashlytics' Session.Event.Application.Execution.Signal (as the code names it).
package app.telemetry;

public final class Signal {
    public final String name;
    public final String code;
    public final long address;

    public Signal(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }
}
