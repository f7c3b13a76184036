// Stand-in for AndroidX SpecialEffectsController.Operation (as the code names it).
package androidx.fragment.app;

public final class h1_2 {
}
