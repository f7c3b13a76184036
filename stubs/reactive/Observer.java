// Stand-in for RxJava's Observer (as the code names it).
package reactive;

import disposables.Disposable;

public interface Observer {
    void onSubscribe(Disposable disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
