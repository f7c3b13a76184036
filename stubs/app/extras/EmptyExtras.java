// Stand-in for AndroidX CreationExtras.Empty (as the code names it).
package app.extras;

public final class EmptyExtras extends Extras {
    public static final EmptyExtras instance = new EmptyExtras();
}
