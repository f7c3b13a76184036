package app.ui;

public final class BooleanObserver implements androidx.lifecycle.d0_2 {
    public final BaseActivity owner;

    public BooleanObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object value) {
        Boolean bool = (Boolean) value;
        BaseActivity owner = this.owner;
        // A null value counts as false.
        owner.updateAdChoice(bool != null && bool);
    }
}
