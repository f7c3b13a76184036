package app.ui;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import app.telemetry.ActionBarController;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import java.io.IOException;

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

	/**
	 * Plays sound {@code index} when the sound-effects setting is on and the activity has its player
	 * (from onStart to onStop). A sound that cannot be played is only logged.
	 */
	public void play(int index) {
		if (player == null || !app.prefs.getBoolean("soundEffects", true))
			return;
		try (AssetFileDescriptor sound = context.getResources().openRawResourceFd(soundIds[index])) {
			player.reset();
			player.setDataSource(sound.getFileDescriptor(), sound.getStartOffset(), sound.getLength());
			player.prepare();
			player.start();
		} catch (IOException | RuntimeException e) {
			ActionBarController.log("sound " + index + " not played: " + e);
		}
	}
}
