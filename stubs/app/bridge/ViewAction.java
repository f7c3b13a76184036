// Stand-in for Play Games' setViewForPopups call (as the code names it; kind 27).
package app.bridge;

import android.view.View;

import app.api.ApiClient;
import app.calls.CallBuilder;
import app.games.GamesClient;

public final class ViewAction implements CallBuilder.RemoteCall {
    public final int kind;
    public final View view;

    public ViewAction(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Object run(ApiClient client) {
        GamesClient.popupView = new java.lang.ref.WeakReference<>(view);
        return null;
    }
}
