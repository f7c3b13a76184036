// Stand-in for kotlinx-coroutines-android's AndroidExceptionPreHandler (as the code names it).
package platform;

import handlers.ExceptionHandler;

public final class AndroidExceptionHandler implements ExceptionHandler {
}
