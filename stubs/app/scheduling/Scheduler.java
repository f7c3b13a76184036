// Stand-in for a scheduler type read and unused where Play Games calls were inlined (as the code
// names it).
package app.scheduling;

public final class Scheduler {
}
