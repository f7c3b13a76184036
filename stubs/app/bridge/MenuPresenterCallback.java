// Stand-in for the MenuPresenter.Callback of AppCompat's ToolbarActionBar (as the code names it).
package app.bridge;

public final class MenuPresenterCallback {
    public final Object owner;

    public MenuPresenterCallback(Object owner) {
        this.owner = owner;
    }
}
