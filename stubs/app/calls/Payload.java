// Stand-in for Crashlytics' HttpResponse (as the code names it): a response's body and code.
package app.calls;

public final class Payload implements CallBuilder.RemoteCall {
    public final int kind;
    public final String body;
    public final int code;

    public Payload(String body, int code, int kind) {
        this.kind = kind;
        this.body = body;
        this.code = code;
    }

    // Shell: the code also names Play Games' increment-achievement call so (method key 6607); its
    // body is the achievement, which goes one step up.

    public Payload(String achievementId) {
        this(achievementId, 0, 6607);
    }

    @Override
    public Object run(app.api.ApiClient client) {
        app.games.GamesClient.achievementSteps.merge(body, 1, Integer::sum);
        return null;
    }
}
