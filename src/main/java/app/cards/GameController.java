package app.cards;

import android.app.Activity;
import android.app.Dialog;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import analytics.Analytics;

import app.bridge.AppDialog;
import app.bridge.TaskRunnable;
import app.bridge2.ActionHandler;
import app.dialog.AlertBuilder;
import app.game.ai.CppAiPlayer;
import app.game.ai.GameContext;
import app.game.ai.GameRecord;
import app.hint.HintRequest;
import app.menu.MenuDelegate;
import app.ui.ActionDispatcher;
import app.ui.AdType;
import app.ui.BaseGameActivity;
import app.ui.ClaimChoicePromptFragment;
import app.ui.ClaimResultPromptFragment;
import app.ui.DismissMode;
import app.ui.GameHost;
import app.ui.GameOverFragment;
import app.ui.InterstitialAdCloseListener;
import app.ui.LastTrickFragment;
import app.ui.PartnershipScoresFragment;
import app.ui.PassReceivedPromptFragment;
import app.ui.PlayLogPromptFragment;
import app.ui.ComputerPlayerSlot;
import app.ui.PlayHintsType;
import app.ui.PromptHost;
import app.ui.ScoresPromptFragment;
import app.ui.Settings;
import app.ui.SportKittyContinuePromptFragment;
import app.ui.TrickInputMode;

import cards.Card;
import cards.CardRange;
import cards.Cards;
import cards.Direction;
import cards.BaseBid;

import com.briteren.android.cards.PlayActivity;
import com.briteren.android.cards.layout.HandLayout;
import com.briteren.android.fivehundred.R;
import com.briteren.cards.game.move.ActionMove;
import com.briteren.cards.game.move.BidMove;
import com.briteren.cards.game.move.GameMove;
import com.briteren.cards.game.move.KittyMove;
import com.briteren.cards.game.move.Move;
import com.briteren.cards.game.move.MoveType;
import com.briteren.cards.game.move.PartnerSelectMove;
import com.briteren.cards.game.move.UndoMove;
import com.briteren.cards.game.move.UndoType;
import com.briteren.fivehundred.ai.FiveHundredCppAiWrapper;
import app.ui.InterstitialAdState;

import game.events.GameOverEvent;
import game.events.MovePlayedEvent;
import game.session.GameSession;
import game.state.GameState;
import game.state.GameStep;
import game.state.Player;

import interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The play screen: the table, a game of four seats run by the engine's turn loop on its own
 * thread, and the viewer's seat. The viewer is the loop's player for that seat: each step the loop
 * asks it for, the table shows, with the prompt or animation the step calls for, and the loop waits
 * until the viewer has moved or the screen lets the step go ({@link #advance}). Leaving the screen
 * stops the loop and saves the game; coming back goes on from the save.
 */
public abstract class GameController extends Fragment implements Player, DoneListener, PromptHost, GameHost {
    public static int initMarker;

    /** Where the prompts are shown, in the table's layout. */
    public static final int[] PROMPT_CONTAINERS = {R.id.above_south_hand_fragment_container,
            R.id.full_layout_info_fragment_container, R.id.between_kitty_and_hands_fragment_container,
            R.id.between_hands_fragment_container};

    /** The viewer's seat's state at the step shown; {@link #game} is the same state. */
    public GameState gameState;
    public GameState game;
    /** The viewer's move for the turn loop: at most one waits. */
    public final LinkedBlockingQueue<Move> pendingMoves = new LinkedBlockingQueue<>();
    public boolean undoPending;
    public boolean saveEnabled = true;
    public Dialog pendingDialog;
    public boolean dialogShown;
    public Toast toast;
    /** The card-selection prompt open for the viewer's discard. */
    public BetweenHandsPrompt betweenHandsPrompt;
    public final HintAdvice advisor = new HintAdvice();
    public boolean hintShown;
    /** The last claim made at the table. */
    public volatile Move pendingClaim;
    public final GameStatistics statistics = new GameStatistics();

    public int layoutId;
    public Long dealSequenceId;
    public BaseTableLayout tableView;
    public game.engine.GameController engine;
    public ComputerPlayerSlot[] slots;
    public Thread loop;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean stopped = true;
    public boolean awaitingMove;
    public boolean animating;
    public boolean gameOver;
    public boolean confirmedDifferent;
    public HintRequest hintRequest;
    public SelectionListener playListener;
    /** The viewer's seat for the game under way: the settings' seat when the game started. */
    public int viewerSeat = -1;
    /** The last deal whose end was recorded. */
    public String recordedDeal;
    /** The analytics event of the game's start (new or continued), logged at its first step. */
    public String startEvent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hint and undo items of the activity's menu come here.
        mHasMenu = true;
        layoutId = getArguments().getInt("layoutId");
        if (getArguments().containsKey("ARG_DEAL_SEQUENCE_ID"))
            dealSequenceId = getArguments().getLong("ARG_DEAL_SEQUENCE_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        tableView = view.findViewById(R.id.table_layout);
        tableView.setTrickOnClickListener(v -> showLastTrick());
        setClickListener(view, R.id.table_score_north_south_score, v -> showScores(false));
        setClickListener(view, R.id.table_score_east_west_score, v -> showScores(true));
        setClickListener(view, R.id.table_info_bid_row, v -> showBidSummary());
        setClickListener(view, R.id.table_info_declarer_row, v -> showPlayLog());
        ((PlayActivity) getActivity()).tableView = tableView;
        return view;
    }

    public static void setClickListener(View root, int id, View.OnClickListener listener) {
        if (root.findViewById(id) != null)
            root.findViewById(id).setOnClickListener(listener);
    }

    /** onResume: the game goes on, from the save if there is one. */
    @Override
    public void onResume() {
        super.onResume();
        stopped = false;
        if (engine == null && !gameOver)
            startGame();
    }

    /** onPause: the loop stops and the game is saved. */
    @Override
    public void onPause() {
        super.onPause();
        stopped = true;
        stopGame();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_undo) {
            undo();
            return true;
        }
        if (item.getItemId() == R.id.action_hint) {
            if (canAct())
                requestHint(new TableAction(this, 1));
            return true;
        }
        return false;
    }

    // --- the game and its turn loop

    /**
     * Sets the engine up, from the saved game or as a new game of the chosen rules (with the deal
     * sequence asked for, if the settings say so), and starts the turn loop.
     */
    public final void startGame() {
        Settings settings = getSettings();
        String saved = settings.prefs.getString("gameJson", null);
        if (saved == null && dealSequenceId == null && settings.prefs.getBoolean("customDealSequence", false)) {
            if (!dialogShown)
                showDealSequenceDialog();
            return;
        }
        viewerSeat = -1;
        FiveHundredCppAiWrapper wrapper = new FiveHundredCppAiWrapper();
        if (saved != null)
            wrapper.loadGame(saved);
        else
            wrapper.setConfig(settings.getGame().getName() + (dealSequenceId == null ? "" : "$" + dealSequenceId));
        settings.cachedRules = wrapper.game;
        game.engine.GameController engine = new game.engine.GameController(wrapper);
        String[] levels = wrapper.game.name == null ? new String[0] : wrapper.game.name.split(",");
        ArrayList players = new ArrayList();
        slots = new ComputerPlayerSlot[4];
        // The computer seats' moves are shown through their slots; the viewer's, by the screen itself.
        for (int seat = 0; seat < 4; seat++) {
            slots[seat] = seat == getViewerSeat() ? null : new ComputerPlayerSlot(seat, (PlayActivity) getActivity());
            players.add(seat == getViewerSeat() ? this : new CppAiPlayer(new GameContext(), wrapper.game, seat,
                    seat < levels.length && !levels[seat].isEmpty() ? levels[seat] : "3"));
        }
        engine.events.subscribe(new ActionHandler(18, engine));
        engine.events.subscribe(new ActionHandler(19, new GameSession(slots, players, engine)));
        engine.events.subscribe(event -> onEngineEvent(engine, event));
        this.engine = engine;
        loop = new Thread(() -> {
            try {
                // A game saved as it ended shows its end at once.
                if (engine.state.loadState(0).step == GameStep.endGame)
                    engine.events.publish(new GameOverEvent());
                else
                    engine.advance();
            } catch (CancellationException stoppedGame) {
                // the screen was left: the loop ends here
            }
        }, "game loop");
        loop.setDaemon(true);
        startEvent = saved == null ? "game_start" : "game_continue";
        loop.start();
    }

    /** Stops the turn loop and keeps the game for later: saved, or cleared when it is over or not to be kept. */
    public final void stopGame() {
        cancelHint();
        if (engine == null)
            return;
        engine.events.close();
        loop.interrupt();
        for (ComputerPlayerSlot slot : slots)
            if (slot != null && slot.latch != null)
                slot.latch.countDown();
        try {
            loop.join(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (gameOver || !saveEnabled)
            getSettings().clearSavedGame();
        else
            getSettings().prefs.edit().putString("gameJson", engine.state.toString()).apply();
        engine = null;
        awaitingMove = false;
        pendingMoves.clear();
        // The steps' prompts go (the step is shown again on return); the game-over prompt stays.
        if (!gameOver)
            clearPrompts();
    }

    /** On the loop's thread: notes claims, and shows the end of the game. */
    public final void onEngineEvent(game.engine.GameController engine, Object event) {
        if (event instanceof MovePlayedEvent && ((MovePlayedEvent) event).move.isClaim())
            pendingClaim = ((MovePlayedEvent) event).move;
        if (event instanceof GameOverEvent) {
            // The summary is read again: it now names the winners.
            engine.state.roundInfo = null;
            engine.state.cache.clear();
            GameState end = engine.state.loadState(getViewerSeat());
            post(() -> {
                if (this.engine == engine)
                    onGameOver(end);
            });
        }
    }

    /** Runs on the UI thread, unless the screen has been left by then. */
    public final void post(Runnable runnable) {
        handler.post(new TaskRunnable(this, 21, runnable));
    }

    public final boolean isStopped() {
        return stopped;
    }

    @Override
    public Move decideMove(GameState state) {
        return getMove(getViewerSeat(), state);
    }

    /** The viewer's answer to a step, on the loop's thread: the screen shows the step, then answers. */
    @Override
    public Move getMove(int playerIndex, GameState state) {
        Thread caller = Thread.currentThread();
        post(() -> {
            // A step of a loop stopped since is not shown.
            if (caller == loop)
                onStateChanged(state);
        });
        try {
            Move move;
            while ((move = pendingMoves.poll(100, TimeUnit.MILLISECONDS)) == null)
                if (stopped)
                    throw new CancellationException();
            return move;
        } catch (InterruptedException e) {
            throw new CancellationException();
        }
    }

    /** The table shows the step, and the step's prompt or animation starts; steps that need nothing go on. */
    public void onStateChanged(GameState state) {
        gameState = game = state;
        if (startEvent != null) {
            MenuDelegate properties = new MenuDelegate(getActivity(), null);
            addAnalyticsProperties(properties);
            Analytics.getInstance().logEvent(startEvent, properties.properties);
            startEvent = null;
        }
        awaitingMove = true;
        animating = false;
        hintShown = false;
        confirmedDifferent = false;
        cancelHint();
        advisor.suggestedMove = advisor.lastMove = null;
        betweenHandsPrompt = null;
        clearPrompts();
        getSettings().cachedRules = state.settings;
        tableView.setMyPlayerIndex(getViewerSeat());
        tableView.setTableState(state);
        boolean viewerActs = state.currentPlayer != null && state.currentPlayer == getViewerSeat();
        switch (EnumSwitchMaps.$SwitchMap$state$GameState[state.step.ordinal()]) {
            case 1: // bid-bid
                showBidding();
                if (!viewerActs)
                    advance();
                break;
            case 8: // bid-bidDone: the auction stays until Continue
                showBidding();
                break;
            case 4: // bid-bidExchangeCards
            case 5: // kitty-exchange
                if (viewerActs)
                    showCardSelection();
                else
                    advance();
                break;
            case 10: // pass-received
                showPrompt(new PassReceivedPromptFragment(), R.id.between_hands_fragment_container, null, "PassReceivedPromptFragment");
                break;
            case 12: { // kitty-sport
                SportKittyContinuePromptFragment prompt = new SportKittyContinuePromptFragment();
                prompt.controller = new PlayMoveListener(this, 0);
                showPrompt(prompt, R.id.between_hands_fragment_container, null, "SportKittyContinuePromptFragment");
                break;
            }
            case 16: // play-claimAccepted
            case 17: { // play-claimRejected
                Bundle args = new Bundle();
                args.putBoolean("ARG_ACCEPTED", state.step == GameStep.playClaimAccepted);
                args.putInt("ARG_CLAIM_PLAYER_INDEX", pendingClaim == null ? getViewerSeat() : pendingClaim.playerIndex);
                showPrompt(new ClaimResultPromptFragment(), R.id.between_hands_fragment_container, args, "ClaimResultPromptFragment");
                break;
            }
            case 19: { // endHand-start: the deal counts once, even when shown again
                String deal = state.gameId + "-" + (state.round == null ? 0 : state.round.seats.size());
                if (!deal.equals(recordedDeal)) {
                    recordedDeal = deal;
                    statistics.recordHand(state);
                    if (((BaseGameActivity) getActivity()).isSignedIn())
                        reportAchievements();
                }
                if (getSettings().prefs.getBoolean("showHandOver", true))
                    showHandOver();
                else
                    advance();
                break;
            }
            case 21: // play-claimChoice: the other seats answer the claim
                if (pendingClaim != null && pendingClaim.playerIndex != getViewerSeat()) {
                    Bundle args = new Bundle();
                    args.putString("ARG_NAME", getSettings().getPlayerName(Direction.get(pendingClaim.playerIndex)));
                    showPrompt(new ClaimChoicePromptFragment(), R.id.between_hands_fragment_container, args, "ClaimChoicePromptFragment");
                } else
                    advance();
                break;
            case 23: // play-playTrick
                if (viewerActs)
                    startPlay();
                else
                    advance();
                break;
            case 24: // deal-deal
                dealCards();
                break;
            case 32: // endHand-ad
                showInterstitial();
                break;
            case 28: // pass-animate
                tableView.playSound(1);
                advance();
                break;
            case 29: // play-endTrick: the trick goes to its winner (at once, or at a tap when set so), then the game goes on
                if (getSettings().readEnumPreference("autoFinishPlayType", Settings.defaultAutoFinish, new ActionDispatcher(2)) == DismissMode.TAP_TO_DISMISS_TRICK)
                    tableView.setTrickOnClickListener(v -> collectTrick());
                else
                    collectTrick();
                break;
            default:
                advance();
                break;
        }
    }

    /** The finished trick goes to its winner; with "Tap to clear a trick", a tap on it meanwhile clears it at once. */
    public final void collectTrick() {
        new TaskRunnable(this, 19, tableView).run();
        if (getSettings().prefs.getBoolean("clickToDismissTrick", false))
            tableView.setTrickOnClickListener(v -> {
                for (View card : tableView.trickLayout.cardViews)
                    card.clearAnimation();
                for (Object collect : new ArrayList<>(tableView.trackedSet))
                    new GatedRunnable(tableView, (Runnable) collect, 1).run();
            });
        else
            tableView.setTrickOnClickListener(v -> showLastTrick());
    }

    /**
     * An interstitial ad between hands, when one is loaded, it is time for one and ads are not
     * removed; the game goes on once it closes.
     */
    public final void showInterstitial() {
        InterstitialAdState ad = ((BaseGameActivity) getActivity()).interstitialAd;
        if (ad == null || ad.loadedAd == null || SystemClock.elapsedRealtime() < ad.nextShowTime) {
            advance();
            return;
        }
        InterstitialAd shown = ad.loadedAd;
        ad.onClosed = new TaskRunnable(this, 21, new TableAction(this, 4));
        if (getSettings().getAdChoice() != AdType.INTERSTITIAL_WITH_AUDIO)
            ((AudioManager) ad.audioManager).setStreamMute(AudioManager.STREAM_MUSIC, true);
        shown.setFullScreenContentCallback(new InterstitialAdCloseListener(ad));
        shown.show(getActivity());
    }

    /** The game is over: the table shows the end, and the game-over prompt with its choices. */
    public void onGameOver(GameState end) {
        gameState = game = end;
        gameOver = true;
        awaitingMove = false;
        clearPrompts();
        tableView.setTableState(end);
        getSettings().clearSavedGame();
        statistics.recordGame(end);
        if (((BaseGameActivity) getActivity()).isSignedIn())
            reportAchievements();
        int viewer = getViewerSeat();
        boolean won = end.round.isSeatActive(viewer), lost = end.round.isSeatActive(viewer + 1);
        Settings settings = getSettings();
        String[] names = new String[4];
        for (int seat = 0; seat < 4; seat++)
            names[seat] = settings.getPlayerName(Direction.get(seat));
        int them = (viewer + 1) % 2;
        String winnerLine = won && lost ? getActivity().getString(R.string.game_over_tie)
                : won ? getActivity().getString(R.string.game_over_winner_us, names[viewer], names[(viewer + 2) % 4])
                : getActivity().getString(R.string.game_over_winner_them, names[them], names[them + 2]);
        List totals = end.round.totalScores;
        String scoreLine = getActivity().getString(R.string.game_over_score_line, names[0], names[2], totals.get(0),
                names[1], names[3], totals.get(1));
        Cards cards = new Cards();
        if (end.dealtCards != null) {
            for (int seat = 0; seat < 4; seat++)
                cards.addAll(end.dealtCards.hands.getHand(seat));
            cards.addAll(end.dealtCards.kitty);
        }
        Bundle args = new Bundle();
        args.putBoolean("ARG_SHOW_CONTINUE_BUTTON_ONLY", false);
        args.putString("ARG_GAME_OVER_WINNER_LINE", winnerLine);
        args.putString("ARG_GAME_OVER_SCORE_LINE", scoreLine);
        args.putBoolean("ARG_SHOW_ANIMATION", won && !lost);
        args.putInt("ARG_DURATION", (int) (settings.interpolateAnimation(2000L, 4000L, 8000L) / 1000L));
        args.putString("ARG_CARDS", cards.toString());
        showPrompt(new GameOverFragment(), R.id.full_layout_info_fragment_container, args, "GameOverFragment");
    }

    // --- the viewer's moves

    /** The viewer may move: the loop waits for the viewer, and nothing is being shown or computed. */
    public boolean canAct() {
        return awaitingMove && !stopped && !animating && hintRequest == null;
    }

    /** The screen is done with the step: the viewer's seat lets it go. */
    public void advance() {
        if (!awaitingMove || gameState == null)
            return;
        sendMove(new GameMove(getViewerSeat(), gameState.step), null);
    }

    /**
     * A move the viewer chose. With hints set to show only for a different choice, a card that
     * differs from the suggestion is not played at once: the suggestion shows, and the next choice
     * goes.
     */
    public void submitMove(Move move) {
        if (!canAct())
            return;
        if (!confirmedDifferent && move.isPlayCard()
                && getSettings().getPlayHints() == PlayHintsType.WHEN_DIFFERENT) {
            confirmedDifferent = true;
            requestHint(() -> {
                if (advisor.lastMove == null || advisor.lastMove.toString().equals(move.toString()))
                    onMove(move);
                else
                    rebuildActions();
            });
            return;
        }
        onMove(move);
    }

    /** The table shows the viewer's move (a card goes to the trick), then the move goes. */
    public void onMove(Move move) {
        beginMove();
        animating = true;
        tableView.playMove(move, new TaskRunnable(this, 21, (Runnable) () -> sendMove(move, null)));
    }

    /** Hands the move to the turn loop, then runs {@code runnable} (if any). */
    public void sendMove(Move move, Runnable runnable) {
        beginMove();
        new TaskRunnable(this, 20, move).run();
        if (runnable != null)
            runnable.run();
    }

    /** The step is answered: the viewer's hand takes no more input. */
    public final void beginMove() {
        awaitingMove = false;
        cancelHint();
        if (tableView != null) {
            HandLayout hand = tableView.getHandLayout(getViewerSeat());
            hand.selectionListener = null;
            hand.pendingCount = 0;
            tableView.setTrickOnClickListener(v -> showLastTrick());
        }
    }

    /** Takes back the viewer's last decision. */
    public final void undo() {
        if (!canAct())
            return;
        UndoMove move = new UndoMove(getViewerSeat(), gameState.step);
        move.undoType = UndoType.lastMove;
        sendMove(move, null);
    }

    /** The viewer's turn to play: legal cards can be played, by a tap or (if set) a tap and a tap on the trick. */
    public final void startPlay() {
        HandLayout hand = tableView.getHandLayout(getViewerSeat());
        List<Card> legal = gameState.legalCards == null ? new ArrayList<>() : gameState.legalCards.toList();
        boolean tapTrick = getSettings().getSelectCardMethod() == TrickInputMode.TAP_TRICK;
        MoveSelectedListener moveListener = new MoveSelectedListener(this, false, getViewerSeat());
        playListener = new HandLayoutListener(tapTrick, hand, moveListener);
        hand.playableCards = legal;
        hand.pendingCount = 1;
        hand.selectionListener = this::onCardsChanged;
        hand.updateCardStates(false);
        hand.updateDimmedCards();
        if (tapTrick)
            tableView.setTrickOnClickListener(new app.ui.ActionClickListener(tableView, hand, moveListener, 2));
        if (getSettings().isAutomaticClaimEnabled())
            requestHint(() -> {
                if (advisor.lastMove != null && advisor.lastMove.isClaim())
                    onMove(advisor.lastMove);
                else
                    autoPlay(legal, hand.getCards());
            });
        else
            autoPlay(legal, hand.getCards());
    }

    /** Plays the card the auto-play setting leaves no choice about. */
    public final void autoPlay(List<Card> legal, List<Card> hand) {
        boolean play;
        switch (EnumSwitchMaps.$SwitchMap$options$AutoPlayMode[getSettings().getAutoPlayChoice().ordinal()]) {
            case 2:
                play = legal.size() == 1;
                break;
            case 3:
                play = hand.size() == 1;
                break;
            case 4:
                // Cards of one suit next to each other in rank are worth the same.
                play = !legal.isEmpty();
                for (Card card : legal)
                    play &= card.getSuit() == legal.get(0).getSuit()
                            && Math.abs(card.getRank().getIndex() - legal.get(0).getRank().getIndex()) < legal.size();
                break;
            default:
                play = false;
        }
        if (play)
            submitMove(new ActionMove(getViewerSeat(), gameState.step, legal.get(0)));
    }

    /** The viewer's discard: the prompt, and the hand taking the chosen cards. */
    public final void showCardSelection() {
        HandLayout hand = tableView.getHandLayout(getViewerSeat());
        int count = gameState.settings.getKittySize();
        ConfirmingMoveListener listener = new ConfirmingMoveListener(this, new PlayMoveListener(this, 0), true);
        betweenHandsPrompt = new BetweenHandsPrompt(getChildFragmentManager(), hand, hand.getCards(),
                R.string.select_cards_prompt_discard_line_one, R.string.select_cards_prompt_discard_line_two,
                R.string.generic_continue, count, count, new Cards(), listener);
        betweenHandsPrompt.showPrompt();
        hand.updateCardStates(false);
    }

    public void exchangeCards(Cards cards) {
        submitMove(new PartnerSelectMove(getViewerSeat(), gameState.step, cards));
    }

    /** Deals the hands on the table, from the dealer; the game goes on when the last card is down. */
    public final void dealCards() {
        if (!tableView.isLaidOut()) {
            advance();
            return;
        }
        animating = true;
        ArrayList<List<Card>> hands = GameState.buildCardLists(gameState.actualCards.hands, gameState.visibleCards.hands,
                getSettings().areAllHandsVisible());
        tableView.animateDealCards(gameState.dealer, tableView.getHandLayoutsPlayerIndexOrdered(), hands, hands,
                new TableAction(this, 0));
    }

    /** The trick is about to go to its winner. */
    public void beginTrickCollection() {
        animating = true;
    }

    public void onCardsChanged(Cards selectedCards) {
        if (playListener != null)
            playListener.onSelected(selectedCards);
    }

    /** Raises these cards of the viewer's hand. */
    public void onCardsSelected(List cards) {
        tableView.getHandLayout(getViewerSeat()).setSelectedCards(cards);
    }

    /** Takes the viewer's input again for the present step, with the suggestion shown. */
    public void rebuildActions() {
        if (gameState.step == GameStep.playPlayTrick)
            startPlay();
        tableView.getHandLayout(getViewerSeat()).updateCardStates(false);
        showHint(hintFor(advisor.lastMove));
        hintShown = true;
        if (betweenHandsPrompt != null)
            betweenHandsPrompt.updatePrompt();
    }

    // --- hints

    /** Asks the viewer's seat's computer player for its move, then runs {@code continuation}. */
    public final void requestHint(Runnable continuation) {
        if (hintRequest != null)
            return;
        String[] levels = gameState.settings.name == null ? new String[0] : gameState.settings.name.split(",");
        String level = getViewerSeat() < levels.length && !levels[getViewerSeat()].isEmpty() ? levels[getViewerSeat()] : "6";
        hintRequest = new HintRequest(getActivity(), new CppAiPlayer(new GameContext(), gameState.settings, getViewerSeat(), level));
        setProgressShown(true);
        new HintComputeThread(hintRequest, gameState, 0L, new TaskRunnable(this, 21, continuation)).start();
    }

    /** The hint has come back (before its continuation runs): it becomes the suggestion. */
    public final void onHintTaskFinished(long timeoutMs) {
        setProgressShown(false);
        // A request cancelled since, or one whose answer is not there yet, is not taken.
        if (hintRequest == null || hintRequest.cancelled || hintRequest.hint == null)
            return;
        advisor.suggestedMove = advisor.lastMove = (Move) hintRequest.hint;
        hintRequest = null;
    }

    public final void cancelHint() {
        if (hintRequest != null) {
            hintRequest.cancelled = true;
            hintRequest = null;
            setProgressShown(false);
        }
    }

    public final void setProgressShown(boolean shown) {
        View spinner = getActivity() == null ? null : getActivity().findViewById(R.id.progress_spinner);
        if (spinner != null)
            spinner.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** How a suggested move shows: its cards raised in the hand, or its bid's words. */
    public Object hintFor(Move move) {
        if (move instanceof ActionMove && ((ActionMove) move).type == MoveType.playCard)
            return Collections.singletonList(((ActionMove) move).card);
        if (move instanceof KittyMove)
            return ((KittyMove) move).cards.toList();
        if (move instanceof BidMove)
            return getBidText(((BidMove) move).bid);
        return null;
    }

    public void showHint(Object hint) {
        if (hint instanceof List)
            onCardsSelected((List) hint);
        else if (hint instanceof String) {
            if (toast != null)
                toast.cancel();
            toast = showToast(getActivity(), (String) hint, VerticalPosition.TOP);
        }
    }

    /** Ends a hint request: true plays the suggestion, false leaves it shown. */
    public void finish(boolean play) {
        cancelHint();
        if (play && advisor.suggestedMove != null)
            submitMove(advisor.suggestedMove);
    }

    /** Checks the viewer's choice against the suggestion first, then runs {@code runnable}. */
    public void confirmMove(Runnable runnable) {
        requestHint(runnable);
    }

    /** The cards of the seat that made {@code move}, before making it. */
    public List<Card> cardsBeforeMove(Move move) {
        return gameState.visibleCards.hands.getHand(move.playerIndex).toList();
    }

    /** A discard the seat holds the cards of, and the same as the suggested one. */
    public boolean isValidSelection(int playerIndex, Cards cards, Cards hand) {
        return hand.containsAll(cards)
                && (!(advisor.lastMove instanceof KittyMove) || ((KittyMove) advisor.lastMove).cards.equals(cards));
    }

    public void autoBid() {
        requestHint(new TableAction(this, 1));
    }

    // --- prompts

    public final void showPrompt(Fragment prompt, int containerId, Bundle args, String tag) {
        prompt.setArguments(args == null ? new Bundle() : args);
        getChildFragmentManager().beginTransaction().replace(containerId, prompt, tag).commitAllowingStateLoss();
    }

    /** Takes every prompt off the table. */
    public final void clearPrompts() {
        if (getActivity() == null)
            return;
        FragmentManager prompts = getChildFragmentManager();
        prompts.execPendingActions(true);
        BackStackRecord transaction = new BackStackRecord(prompts);
        for (int id : PROMPT_CONTAINERS) {
            Fragment prompt = prompts.findFragmentById(id);
            if (prompt != null)
                transaction.remove(prompt);
        }
        transaction.commitAllowingStateLoss();
        prompts.execPendingActions(true);
    }

    public final void startNextHand() {
        advance();
    }

    public final void continueGame() {
        advance();
    }

    /** The tricks of this hand so far, one at a time. */
    public final void showLastTrick() {
        if (gameState == null || gameState.plays == null)
            return;
        ArrayList tricks = new ArrayList();
        for (Object trick : gameState.plays)
            if (!((CardRange) trick).cards.isEmpty())
                tricks.add(trick);
        if (tricks.isEmpty())
            return;
        Bundle args = new Bundle();
        args.putSerializable("ARG_TRICKS", tricks);
        args.putBoolean("ARG_SWAP_POSITION_WITH_PARTNER", false);
        args.putInt("ARG_MY_PLAYER_INDEX", getViewerSeat());
        showPrompt(new LastTrickFragment(), R.id.full_layout_info_fragment_container, args, "LastTrickFragment");
    }

    /** The score of every hand so far: by partnership, or (second tap) by player. */
    public final void showScores(boolean byPlayer) {
        if (gameState == null || gameState.round == null)
            return;
        ArrayList rounds = new ArrayList();
        for (Object seat : gameState.round.seats) {
            List points = ((GameRecord) seat).scores;
            rounds.add(byPlayer ? new ArrayList(Arrays.asList(points.get(0), points.get(1), points.get(0), points.get(1)))
                    : new ArrayList(points));
        }
        List totals = gameState.round.totalScores;
        Bundle args = new Bundle();
        args.putSerializable("ROUND_SCORES_PARCELABLE", rounds);
        args.putSerializable("TOTAL_SCORE_PARCELABLE", byPlayer
                ? new ArrayList(Arrays.asList(totals.get(0), totals.get(1), totals.get(0), totals.get(1))) : new ArrayList(totals));
        args.putStringArrayList("PLAYER_NAMES_PARCELABLE", getSettings().getPlayerNames());
        showPrompt(byPlayer ? new ScoresPromptFragment() : new PartnershipScoresFragment(),
                R.id.full_layout_info_fragment_container, args, "ScoresPromptFragment");
    }

    /** The tricks of the hand under way, trick by trick. */
    public final void showPlayLog() {
        if (gameState == null || gameState.contract == null || gameState.plays == null)
            return;
        PlayLogPromptFragment prompt = PlayLogPromptFragment.newInstance(gameState.settings, gameState.contract,
                gameState.plays, getSettings().getPlayerNames());
        getChildFragmentManager().beginTransaction()
                .replace(R.id.full_layout_info_fragment_container, prompt, "PlayLogPromptFragment").commitAllowingStateLoss();
    }

    /** Asks for the number of the deal sequence to play, which can also be shared from here. */
    public final void showDealSequenceDialog() {
        long fallback = getSettings().prefs.getLong(getSettings().getDealSequenceKey(), System.currentTimeMillis() % 1000000L);
        EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(Long.toString(fallback));
        MenuDelegate host = new MenuDelegate(getActivity(), new TableUpdater(this));
        AlertBuilder builder = new AlertBuilder(getActivity());
        builder.setTitle(R.string.deal_sequence_title);
        builder.setView(input);
        builder.setCancelable(false);
        builder.setPositiveButton(new SequenceInputOkListener(host, input, fallback));
        builder.setNeutralButton(R.string.deal_sequence_share, null);
        AppDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(host, dialog, input, fallback));
        pendingDialog = dialog;
        dialogShown = true;
        dialog.show();
    }

    /** The deal sequence has been chosen: the game starts with it. */
    public final void startWithDealSequence() {
        dealSequenceId = getSettings().prefs.getLong(getSettings().getDealSequenceKey(), 0L);
        pendingDialog = null;
        if (!stopped && engine == null)
            startGame();
    }

    // --- what the game fragment fills in

    public abstract void showBidding();

    public abstract void showBidSummary();

    public abstract void showHandOver();

    public abstract void reportAchievements();

    public abstract Settings getSettings();

    public abstract String getBidText(BaseBid bid);

    public Settings getPreferences() {
        return getSettings();
    }

    /** Logs that the hand review was opened. */
    public void openCalnoLin() {
        Analytics.getInstance().logEvent("menu_play_review");
    }

    @Override
    public final void onDone() {
        openCalnoLin();
    }

    public void addAnalyticsProperties(MenuDelegate properties) {
        properties.putProperty("game_type", getSettings().getGame().variant);
        properties.putProperty("play_as_direction", Direction.get(getViewerSeat()));
        properties.putBoolean("custom_deal_sequence", dealSequenceId != null);
    }

    /** The viewer's seat, as the settings give it (south unless set otherwise). */
    public int getViewerSeat() {
        if (viewerSeat < 0)
            viewerSeat = getSettings().readEnumPreference("playAsDirectionType", Settings.defaultPlayAsDirection,
                    Direction::valueOf).ordinal();
        return viewerSeat;
    }

    public int getPlayerIndex() {
        return getViewerSeat();
    }

    public int getCurrentPlayerIndex() {
        return getViewerSeat();
    }

    public Toast showToast(Activity activity, String text, VerticalPosition position) {
        Toast shown = Toast.makeText(activity, text, Toast.LENGTH_LONG);
        switch (EnumSwitchMaps.$SwitchMap$app$cards$VerticalPosition[position.ordinal()]) {
            case 1:
                shown.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case 2:
                shown.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
        shown.show();
        return shown;
    }
}
