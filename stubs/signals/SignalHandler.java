// Stand-in for a library interface that app.ui.ActionDispatcher declares (as the code names it).
package signals;

public interface SignalHandler {
}
