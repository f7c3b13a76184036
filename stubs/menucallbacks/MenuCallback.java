// Stand-in for the MenuBuilder.Callback of AppCompat's ToolbarActionBar (as the code names it).
package menucallbacks;

public final class MenuCallback {
    public final int kind;
    public final Object owner;

    public MenuCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
