// Stand-in for kotlinx-coroutines-android's AndroidDispatcherFactory (as the code names it).
package platform;

import dispatch.DispatcherFactory;

public final class AndroidDispatcherFactory implements DispatcherFactory {
}
