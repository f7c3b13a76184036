package consent;

/** Runs after the consent form, asked for again from the menu, has closed; nothing follows it. */
public final class ConsentRequest implements Runnable {
    public final int kind;

    public ConsentRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
