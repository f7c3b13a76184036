// Stand-in for WorkManager's OverwritingInputMerger; the code names only its class.
package androidx.work;

public final class OverwritingInputMerger {
}
