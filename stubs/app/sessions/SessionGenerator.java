// Stand-in for Firebase sessions' SessionGenerator (as the code names it).
package app.sessions;

public final class SessionGenerator {
}
