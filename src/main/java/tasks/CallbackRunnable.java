package tasks;

import app.cards.AnimationEndCounter;

/** Kind 21: one card animation has ended; it counts toward its group's end counter. */
public final class CallbackRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public CallbackRunnable(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21:
                ((AnimationEndCounter) payload).run();
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
