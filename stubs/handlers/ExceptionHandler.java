// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler (as the code names it).
package handlers;

public interface ExceptionHandler {
}
