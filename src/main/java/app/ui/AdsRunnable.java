/*
 * Sets up ad consent for an activity, or skips it. In mode 0, a remove-ads choice sends the
 * activity straight to onGamesReady. Otherwise a task is run on an executor taken from the consent
 * session; it gets the activity, a ConsentRequestParameters object and two DelayedTask wrappers
 * around the same TaskRunnable. Any other mode just calls onGamesReady.
 */
package app.ui;

import com.briteren.android.fivehundred.FiveHundredApplication;

import ads.AdHost;
import app.bridge.TaskRunnable;

import java.util.concurrent.Executor;

public final class AdsRunnable implements Runnable {
	public final BaseGameActivity owner;
	public final int mode;

	public AdsRunnable(BaseGameActivity owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				BaseGameActivity owner = this.owner;
				// With ads removed there is nothing to consent to, so the games are reported ready
				// at once and no session is created.
				if (FiveHundredApplication.appPreferences.getAdChoice() == AdType.REMOVE_ADS) {
					owner.onGamesReady();
					return;
				}
				AdHost adHost = FiveHundredApplication.instance.adManager;
				TaskRunnable taskRunnable = new TaskRunnable(owner, 14, adHost);
				com.google.android.ump.ConsentRequestParameters requestParams = new com.google.android.ump.ConsentRequestParameters();
				requestParams.a = false;
				requestParams.b = null;
				requestParams.c = null;
				d5.t0_2 clientSession = (d5.t0_2)((d5.p0_2)d5.c_2.d(owner).l).a_5();
				// The session is kept on the shared ad host, so code that holds adHost can reach
				// it later.
				adHost.session = clientSession;
				DelayedTask delayedTask = new DelayedTask(adHost, taskRunnable);
				DelayedTask delayedTask2 = new DelayedTask(adHost, taskRunnable);
				// The flag is written while holding the session's d monitor.
				synchronized (clientSession.d) {
					clientSession.e = true;
				}
				d2.m_2 taskQueue = clientSession.b;
				((Executor) taskQueue.E).execute(new i0.e1_2(taskQueue, owner, requestParams, delayedTask, delayedTask2, 3));
				break;
			// Every mode other than 0 goes here.
			default:
				this.owner.onGamesReady();
				break;
		}
	}
}
