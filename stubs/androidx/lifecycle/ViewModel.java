// Stand-in for AndroidX ViewModel.
package androidx.lifecycle;

public abstract class ViewModel {
    public void onCleared() {
    }
}
