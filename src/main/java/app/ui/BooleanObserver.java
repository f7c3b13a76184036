/*
 * Observer that passes a Boolean to the activity's ad-choice update, treating null as false.
 */
package app.ui;

public final class BooleanObserver implements androidx.lifecycle.d0_2 {
    public final BaseGameActivity owner;

    public BooleanObserver(BaseGameActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object value) {
        Boolean bool = (Boolean) value;
        BaseGameActivity owner = this.owner;
        owner.updateAdChoice(bool != null && bool);
    }
}
