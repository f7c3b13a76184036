// Stand-in for Crashlytics' HttpResponse (as the code names it): a response's body and code.
package app.calls;

public final class Payload {
    public final int kind;
    public final String body;
    public final int code;

    public Payload(String body, int code, int kind) {
        this.kind = kind;
        this.body = body;
        this.code = code;
    }
}
