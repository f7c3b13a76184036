// Stand-in for AndroidX MutableCreationExtras (as the code names it).
package app.extras;

public final class MutableExtras extends Extras {
    public MutableExtras(Extras initial) {
        map.putAll(initial.map);
    }
}
