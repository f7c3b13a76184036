// Stand-in for AndroidX CancellationSignal.OnCancelListener (as the code names it).
package app.signal;

public interface CancelListener {
    void onCancel();
}
