// Stand-in for a library interface that app.ui.ActionDispatcher declares (as the code names it).
package events;

public interface EventHandler {
}
