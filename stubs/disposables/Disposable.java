// Stand-in for RxJava's Disposable (as the code names it).
package disposables;

public interface Disposable {
    void dispose();
}
