package app.ui;

import android.content.Context;
import android.media.MediaPlayer;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

public final class SoundPlayer {

	/**
	 * A sound's position in this array is its index, so reordering changes which sound an index
	 * plays.
	 */
	public static final int[] soundIds = {
			R.raw.shuffle,
			R.raw.pass_cards,
			R.raw.play_card,
			R.raw.take_trick,
			R.raw.win
	};

	public final Context context;
	public MediaPlayer player;
	public final Settings app;

	public SoundPlayer(Context context) {
		this.context = context;
		app = FiveHundredApplication.appPreferences;
	}

}
