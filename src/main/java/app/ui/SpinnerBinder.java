/*
 * Callbacks on the main activity: a ready signal and selecting a string value.
 */
package app.ui;

public interface SpinnerBinder {

	void onReady(MainActivityBase activity);

	void selectValue(MainActivityBase activity, String value);

}
