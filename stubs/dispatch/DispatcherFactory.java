// Stand-in for kotlinx-coroutines' MainDispatcherFactory (as the code names it).
package dispatch;

public interface DispatcherFactory {
}
