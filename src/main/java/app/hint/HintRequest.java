package app.hint;

/**
 * One hint request of the play screen: the seat's solver, the activity the answer goes back to,
 * and the suggested move once the solver has answered. A cancelled request keeps its answer to
 * itself.
 */
public final class HintRequest {
    public final Object solver;
    public final Object activity;
    public volatile Object hint;
    public volatile boolean cancelled;

    public HintRequest(Object activity, Object solver) {
        this.activity = activity;
        this.solver = solver;
    }
}
