package app.ui;

/**
 * The main activity is passed into each call instead of being held by the implementation.
 */
public interface ActivityCallback {

	void onReady(MainActivityBase activity);

	void onMessage(MainActivityBase activity, String message);

}
