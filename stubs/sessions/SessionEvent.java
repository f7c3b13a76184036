// Stand-in for Firebase sessions' SessionEvent (as the code names it); it carries no fields here.
package sessions;

public final class SessionEvent {
}
