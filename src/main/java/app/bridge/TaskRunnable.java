/*
 * Packs many unrelated small jobs into one Runnable: the constructor stores an integer kind plus
 * two untyped arguments, and run switches on kind to cast owner and payload to the types that job
 * needs. Kinds 0 and 6 are the per-task wrappers SerialExecutor queues; their finally step
 * advances that executor's queue. Other kinds deliver table invalidations, complete providers and
 * futures, flush a report queue, gate ad and activity callbacks, and drive card-game steps such as
 * trick collection animations and move queuing. The caller must pair each kind with matching owner
 * and payload types, or the casts in run fail.
 */
package app.bridge;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.profileinstaller.ProfileInstallerInitializer;

import ads.AdHost;
import app.cards.AnimationEndCounter;
import app.cards.BaseTableLayout;
import app.cards.BetweenHandsPrompt;
import app.cards.ConfirmingMoveListener;
import app.cards.GameController;
import app.cards.GatedRunnable;
import app.cards.TableAction;
import app.telemetry.ActionBarController;
import app.ui.AdConsentStatus;
import app.ui.AdType;
import app.ui.AdsRunnable;
import app.ui.BaseGameActivity;
import app.ui.DeferredRunnable;
import app.ui.GameOverFragment;
import archcollections.SafeMapIterator;
import cards.CardRange;
import cards.Cards;
import cards.Direction;
import components.DeferredProvider;
import components.LazyProviderSet;
import concurrency.CustomThreadFactory;
import concurrency.TaskFuture;
import geometry.IntPoint;
import inject.ProviderHandler;
import inject.ValueProvider;
import priorities.SendPriority;
import profiling.AsyncHandlers;
import reports.ReportSendQueue;
import roomsync.InvalidationCallback;
import roomsync.InvalidationClient;
import roomsync.ObserverEntry;
import roomsync.TableObserver;
import roomsync.TableObserverRegistry;
import strictmode.StrictModeChecker;
import strictmode.StrictModePolicy;
import strictmode.StrictModeViolation;
import transport.TransportHandle;
import transport.TransportRuntimeHolder;
import transport.TransportTarget;
import screen.ActivityUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.briteren.android.cards.layout.CardView;
import com.briteren.android.cards.layout.HandLayout;
import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.cards.game.move.Move;
import com.briteren.cards.game.move.UndoMove;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** Runnable whose work is chosen by {@code kind}; {@code owner} and {@code payload} carry its arguments. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch branch in run; any value without its own case falls into the default
     * branch.
     */
    public final int kind;
    public final Object payload;
    public final Object owner;

    /**
     * Always builds kind 6, the wrapper SerialExecutor uses for its non-zero kinds.
     */
    public TaskRunnable(SerialExecutor executor, Runnable runnable) {
        kind = 6;
        payload = runnable;
        owner = executor;
    }

    /**
     * General constructor; owner and payload must be the types the chosen kind's case casts them
     * to.
     */
    public TaskRunnable(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            // Wrapper for a SerialExecutor task.
            case 0: {
                SerialExecutor executor = (SerialExecutor) owner;
                Runnable runnable = (Runnable) payload;
                executor.getClass();
                try {
                    runnable.run();
                } finally {
                    // Runs in finally so a throwing task still hands control to the next queued
                    // task instead of leaving the executor stuck with active set.
                    executor.runNext();
                }
                return;
            }
            case 1:
                ((ActionBarController) owner).applyTypeface((Typeface) payload);
                return;
            // Rethrows the stored violation on whatever thread runs this task.
            case 3: {
                StrictModeViolation violation = (StrictModeViolation) payload;
                StrictModePolicy policy = StrictModeChecker.defaultPolicy;
                ActionBarController.checkNotNullParameter(violation, "$violation");
                throw violation;
            }
            case 4: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) owner;
                Context context = (Context) payload;
                profileInstallerInitializer.getClass();
                Handler handler;
                // API 28 and later get an asynchronous main-thread handler from AsyncHandlers;
                // older versions use a plain main-looper Handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                Random random = new Random();
                // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms.
                int nextInt = random.nextInt(Math.max(1000, 1));
                Runnable runnable = new PlayHintsType(context, 1);
                // Delay ranges from 5000 to 5999 ms; a draw of 250 posts the hint task at 5250 ms.
                handler.postDelayed(runnable, nextInt + 5000);
                return;
            }
            // Delivers a set of invalidated table names to every observer registered with the
            // client's tracker.
            case 5: {
                InvalidationClient client = (InvalidationClient) owner;
                String[] tables = (String[]) payload;
                int i = InvalidationCallback.initMarker;
                ActionBarController.checkNotNullParameter(client, "this$0");
                ActionBarController.checkNotNullParameter(tables, "$tables");
                TableObserverRegistry registry = client.tracker;
                // Notifies with a copy, so later changes to the caller's array do not reach
                // observers.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                registry.getClass();
                ActionBarController.checkNotNullParameter(tablesCopy, "tables");
                // Iterates while holding observerMap's monitor, so observers cannot be added or
                // removed mid-notification.
                synchronized (registry.observerMap) {
                    Iterator it = registry.observerMap.iterator();
                    while (true) {
                        SafeMapIterator entries = (SafeMapIterator) it;
                        if (entries.hasNext()) {
                            Map.Entry entry = (Map.Entry) entries.next();
                            ActionBarController.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                            TableObserver observer = (TableObserver) entry.getKey();
                            ObserverEntry wrapper = (ObserverEntry) entry.getValue();
                            // Each wrapper is given the full table list and decides for itself
                            // whether its observer is affected.
                            wrapper.notifyByTableNames(tablesCopy);
                        } else {
                            return;
                        }
                    }
                }
            }
            // Kind-6 SerialExecutor wrapper; same run-then-advance contract as kind 0, with null
            // checks on both arguments first.
            case 6: {
                Runnable runnable = (Runnable) payload;
                SerialExecutor executor = (SerialExecutor) owner;
                ActionBarController.checkNotNullParameter(runnable, "$command");
                ActionBarController.checkNotNullParameter(executor, "this$0");
                try {
                    runnable.run();
                } finally {
                    executor.runNext();
                }
                return;
            }
            case 7: {
                JobService jobService = (JobInfoSchedulerService) owner;
                JobParameters jobParameters = (JobParameters) payload;
                int i = JobInfoSchedulerService.B;
                // Passing false to jobFinished tells the scheduler the job needs no reschedule.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            // Completes a DeferredProvider with its real value.
            case 8: {
                ValueProvider promise = (ValueProvider) payload;
                DeferredProvider provider = (DeferredProvider) owner;
                // The empty sentinel marks an unprovided instance; a second call finds a different
                // delegate and throws.
                if (provider.delegate != DeferredProvider.emptyProvider)
                    throw new IllegalStateException("provide() can be called only once.");
                ProviderHandler pending;
                // Handler swap and delegate assignment happen together under the provider's
                // monitor.
                synchronized (provider) {
                    pending = provider.handler;
                    provider.handler = null;
                    provider.delegate = promise;
                }
                // Called outside the lock so handler code cannot deadlock on the provider.
                pending.handle(promise);
                return;
            }
            // Adds a provider to a LazyProviderSet, deferring or resolving it depending on whether
            // values exist yet.
            case 9: {
                ValueProvider promise = (ValueProvider) payload;
                LazyProviderSet provider = (LazyProviderSet) owner;
                // A null values list means the set is not yet materialized, so the provider is
                // kept in pendingProviders; otherwise it is resolved at once with get.
                synchronized (provider) {
                    if (provider.values == null) {
                        provider.pendingProviders.add(promise);
                    } else {
                        provider.values.add(promise.get());
                    }
                }
                return;
            }
            // Thread body for threads built by CustomThreadFactory.
            case 11: {
                CustomThreadFactory factory = (CustomThreadFactory) owner;
                Runnable runnable = (Runnable) payload;
                // Priority and StrictMode policy are applied on the new thread before the task
                // runs, because both settings are per-thread.
                Process.setThreadPriority(factory.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            // Runs a Callable and completes the AdHost's pending future with its value or its
            // exception.
            case 12: {
                Callable callable = (Callable) owner;
                AdHost adHost = (AdHost) payload;
                try {
                    // Any checked or unchecked Exception lands in setException, so the future is
                    // always completed.
                    Object call = callable.call();
                    ((TaskFuture) adHost.pendingFuture).set(call);
                } catch (Exception e2) {
                    ((TaskFuture) adHost.pendingFuture).setException(e2);
                }
                return;
            }
            // Forces an upload of queued reports at HIGHEST priority, then releases the waiter.
            case 13: {
                ReportSendQueue queue = (ReportSendQueue) owner;
                CountDownLatch countDownLatch = (CountDownLatch) payload;
                queue.getClass();
                try {
                    TransportHandle transport = queue.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    // Only a TransportHandle can be retargeted; anything else is just logged at
                    // warning level (5 is Log.WARN).
                    if (transport instanceof TransportHandle) {
                        TransportTarget target = transport.transportContext.withPriority(priority);
                        TransportRuntimeHolder.getInstance().uploader.upload(target, 1);
                    } else if (Log.isLoggable("TRuntime.".concat("ForcedSender"), 5)) {
                        Log.w("TRuntime.".concat("ForcedSender"), String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                    }
                } catch (SQLException e) {
                }
                // Reached after the catch too, since SQLException is swallowed, so a database
                // failure still lets the waiting thread go on.
                countDownLatch.countDown();
                return;
            }
            // Decides whether ad consent must be asked before games start.
            case 14: {
                BaseGameActivity baseGameActivity = (BaseGameActivity) owner;
                AdHost adHost = (AdHost) payload;
                int i = BaseGameActivity.DEFAULT_VALUE;
                // Games start directly when ads are removed or consent is not REQUIRED; only
                // otherwise is consent requested, with an AdsRunnable as the follow-up.
                if (FiveHundredApplication.appPreferences.getAdChoice() == AdType.REMOVE_ADS
                        || FiveHundredApplication.appPreferences.getAdConsentType() != AdConsentStatus.REQUIRED) {
                    baseGameActivity.onGamesReady();
                } else {
                    adHost.requestConsent(baseGameActivity, new AdsRunnable(baseGameActivity, 1));
                }
                return;
            }
            // Runs an ad callback only if its activity is still alive.
            case 15: {
                BaseGameActivity baseGameActivity = (BaseGameActivity) owner;
                Runnable runnable = (Runnable) payload;
                int i = BaseGameActivity.DEFAULT_VALUE;
                // A destroyed or finishing activity just logs and drops the callback, so it never
                // touches a dead activity.
                if (baseGameActivity.isDestroyedOrFinishing()) {
                    baseGameActivity.logTag();
                    ActionBarController.log("ad returned when activity finishing");
                } else {
                    runnable.run();
                }
                return;
            }
            case 16: {
                androidx.fragment.app.Fragment gameOverFragment = (GameOverFragment) owner;
                BaseGameActivity baseGameActivity = (BaseGameActivity) payload;
                int i = GameOverFragment.INITIAL_VALUE;
                // A null activity payload does nothing; otherwise the fragment's host is updated
                // unless it is finishing.
                if (baseGameActivity != null) {
                    if (!gameOverFragment.getActivity().isFinishing()) {
                        ActivityUtils.apply(gameOverFragment.getActivity(), 4);
                    }
                } else
                    gameOverFragment.getClass();
                return;
            }
            // Detaches a card view from the given parent, only if it still has one.
            case 17: {
                CardView view = (CardView) owner;
                ViewGroup parentGroup = (ViewGroup) payload;
                if (view.getParent() != null) {
                    parentGroup.removeView(view);
                }
                return;
            }
            // Clears a hand's cards, then runs an optional completion task.
            case 18: {
                HandLayout handLayout = (HandLayout) owner;
                Runnable runnable = (Runnable) payload;
                int i = BaseTableLayout.INITIAL_INDEX;
                handLayout.setCards(new ArrayList());
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            // Animates the four cards of the last trick toward the winner's hand.
            case 19: {
                GameController gameController = (GameController) owner;
                BaseTableLayout baseTableLayout = (BaseTableLayout) payload;
                int i = GameController.initMarker;
                // Collection starts before the animation so the controller state reflects it while
                // cards are moving.
                gameController.beginTrickCollection();
                int winningHand = ((CardRange) gameController.game.getLastPlay()).getWinner();
                TableAction tableAction = new TableAction(gameController, 13);
                baseTableLayout.playSound(3);
                HandLayout anchorHand = baseTableLayout.getHandLayout(winningHand);
                int cardAnchorLeft = anchorHand.getLeft();
                int cardAnchorTop = anchorHand.getTop();
                int cardAnchorRight = anchorHand.getRight();
                int cardAnchorBottom = anchorHand.getBottom();
                // Start point is the center of the winner's hand; for bounds 100..300 by 400..500
                // it is (200, 450).
                IntPoint animStartPos = new IntPoint(
                        (cardAnchorLeft + cardAnchorRight) / 2,
                        (cardAnchorTop + cardAnchorBottom) / 2);
                Direction player = baseTableLayout.getDirectionForPlayer(winningHand);
                // West and north hands are shifted by one card width or height, so the target sits
                // beside the hand rather than on its center.
                if (player == Direction.WEST) {
                    animStartPos = new IntPoint(
                            animStartPos.x - anchorHand.getCardSize().width,
                            animStartPos.y);
                }
                if (player == Direction.NORTH) {
                    animStartPos = new IntPoint(
                            animStartPos.x,
                            animStartPos.y - anchorHand.getCardSize().height);
                }
                // Duration comes from app preferences, based on 400 and 100 ms.
                int durationMillis = baseTableLayout.getAppPreferences().scaleAnimationDuration(400, 100);
                // Builds the completion chain: the four animation ends feed the counter, which
                // runs the deferred runnable, then the gated runnables, then tableAction.
                GatedRunnable collectRunnable = new GatedRunnable(baseTableLayout, tableAction, 0);
                GatedRunnable myRunnable = new GatedRunnable(baseTableLayout, collectRunnable, 1);
                // collectRunnable is recorded in trackedSet on the layout.
                baseTableLayout.trackedSet.add(collectRunnable);
                DeferredRunnable endRunnable1 = new DeferredRunnable(2, myRunnable);
                // One counter is shared by all four animation sets, created with 4 to match the
                // four cards.
                AnimationEndCounter animationEndCounter = new AnimationEndCounter(4, endRunnable1);
                int index = 0;
                while (index < 4) {
                    AnimationSet animationSet = new AnimationSet(true);
                    View view = (View) baseTableLayout.trickLayout.cardViews.get(index);
                    final float animEndX = 0.5f;
                    // Offset from this card's trick slot center to the start point; each card gets
                    // its own path.
                    IntPoint animEndPos = animStartPos
                            .subtract(baseTableLayout.getTrickSlotBounds(index).center());
                    // Absolute translation of the offset divided by 0.5, i.e. doubled: an offset
                    // of 100 px becomes 200.
                    animationSet.addAnimation(new TranslateAnimation(
                            0, 0, 0, animEndPos.x / animEndX,
                            0, 0, 0, animEndPos.y / animEndX));
                    animationSet.addAnimation(new ScaleAnimation(
                            1, 0.5f, 1, 0.5f));
                    Animation fadeOut = new AlphaAnimation(1, 0);
                    // Fade begins at 80% of the duration; at 400 ms it starts at 320 ms.
                    fadeOut.setStartOffset((long) (durationMillis * 0.8));
                    animationSet.addAnimation(fadeOut);
                    float cycles = 8;
                    animationSet.setDuration(durationMillis);
                    // An acceleration factor of 8 keeps cards nearly still at first, then sweeps
                    // them quickly off at the end.
                    animationSet.setInterpolator(new AccelerateInterpolator(cycles));
                    animationSet.setAnimationListener(animationEndCounter);
                    view.startAnimation(animationSet);
                    index = index + 1;
                }
                return;
            }
            // Queues a move for the controller, allowing only one pending move at a time.
            case 20: {
                GameController gameController = (GameController) owner;
                Move newMove = (Move) payload;
                int i = GameController.initMarker;
                ActionBarController.log(gameController.game.gameId + " move: " + newMove.toString());
                // Undo is flagged separately so later steps can tell an undo from a normal move.
                if (newMove instanceof UndoMove) {
                    gameController.undoPending = true;
                } else {
                    gameController.undoPending = false;
                }
                // A second move while one is still pending is logged with both moves and rejected
                // with IllegalStateException.
                if (gameController.pendingMoves.size() > 0) {
                    Move issue = (Move) gameController.pendingMoves.peek();
                    String s = "issue: " + gameController.game.gameId +
                            " move: " + newMove.toString() +
                            " moves[0]: " + issue.toString();
                    ActionBarController.log(s);
                    throw new IllegalStateException(s);
                }
                gameController.pendingMoves.add(newMove);
                return;
            }
            // Runs the task only if the game controller has not been stopped.
            case 21: {
                GameController gameController = (GameController) owner;
                Runnable runnable = (Runnable) payload;
                int i = GameController.initMarker;
                if (!gameController.isStopped()) {
                    runnable.run();
                }
                return;
            }
            // Checks a card selection against the hand held before the last move.
            default: {
                ConfirmingMoveListener confirmingMoveListener = (ConfirmingMoveListener) owner;
                Cards cards = (Cards) payload;
                GameController controller = confirmingMoveListener.owner;
                Move move = (Move) controller.advisor.lastMove;
                Cards hand = new Cards((List) controller.cardsBeforeMove(move));
                // A valid selection is passed on and the between-hands prompt is cleared.
                if (controller.isValidSelection(move.playerIndex, cards, hand)) {
                    confirmingMoveListener.delegate.onSelected(cards);
                    confirmingMoveListener.owner.betweenHandsPrompt = null;
                } else {
                    // An invalid one marks the listener confirmed, shows the prompt again as
                    // pending, and rebuilds the action list.
                    confirmingMoveListener.confirmed = true;
                    controller.betweenHandsPrompt.showPrompt();
                    BetweenHandsPrompt prompt = controller.betweenHandsPrompt;
                    if (prompt instanceof BetweenHandsPrompt) {
                        prompt.selectionPending = true;
                    }
                    controller.rebuildActions();
                }
            }
        }
    }
}
