// Stand-in for AndroidX SpecialEffectsController and its Operation.
package androidx.fragment.app;

public final class SpecialEffectsController {
    public static final class Operation {
    }
}
