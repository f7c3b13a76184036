// Stand-in for the menu-presenter callback held by AppCompat's ToolbarActionBar (as the code names it).
package app.bridge;

public final class DelegateCallback {
    public final int kind;
    public final Object owner;

    public DelegateCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
