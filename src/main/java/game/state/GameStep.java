/*
 * Fine-grained steps of the game flow, each tied through main to the coarse GamePhase it belongs
 * to. Steps convert to and from hyphenated text such as "bid-bidDone" through one static Guava
 * BiMap, so fromString and toString are exact inverses for the registered names. Most phases are
 * split into a start step, action steps and an end step, and some also have a finished step.
 * Constant order fixes the ordinals that StateSwitchMap indexes by, so reordering changes which
 * slot each step uses there.
 */
package game.state;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

public enum GameStep {
    preinitialize(GamePhase.preinitialize),
    initialize(GamePhase.initialize),
    startGame(GamePhase.startGame),
	startHand(GamePhase.startHand),

	/**
	 * Several constants share one phase, so code that only needs the phase should compare main
	 * rather than list every step of that phase.
	 */
	dealStart(GamePhase.deal),
	dealDeal(GamePhase.deal),
	dealEnd(GamePhase.deal),
    dealFinished(GamePhase.deal),

	/**
	 * The bid and play phases have nine steps each, more than any other phase; every one of them
	 * reports GamePhase.bid or GamePhase.play as its main phase.
	 */
	bidStart(GamePhase.bid),
	bidBid(GamePhase.bid),
	bidBidDone(GamePhase.bid),
	bidBidTakeCards(GamePhase.bid),
	bidBidExchangeCards(GamePhase.bid),
	bidBidFinishExchangeCards(GamePhase.bid),
	bidShowSecondDeal(GamePhase.bid),
	bidBidChoice(GamePhase.bid),
	bidEnd(GamePhase.bid),

	bidChoiceStart(GamePhase.bidChoice),
	bidChoiceBidChoice(GamePhase.bidChoice),
	bidChoiceEnd(GamePhase.bidChoice),

	kittyStart(GamePhase.kitty),
	kittySport(GamePhase.kitty),
	kittyTake(GamePhase.kitty),
	kittyExchange(GamePhase.kitty),
	kittyDiscard(GamePhase.kitty),
	kittyExchangeJokers(GamePhase.kitty),
	kittyEnd(GamePhase.kitty),

	passStart(GamePhase.pass),
	passPass(GamePhase.pass),
	passAnimate(GamePhase.pass),
	passReceived(GamePhase.pass),
	passEnd(GamePhase.pass),

	discardStart(GamePhase.discard),
	discardDiscard(GamePhase.discard),
	discardAnimate(GamePhase.discard),
	discardEnd(GamePhase.discard),

	stockDiscardStart(GamePhase.stockDiscard),
	stockDiscardDiscard(GamePhase.stockDiscard),
	stockDiscardAnimate(GamePhase.stockDiscard),
	stockDiscardEnd(GamePhase.stockDiscard),

	playInitialize(GamePhase.play),
	playStartTrick(GamePhase.play),
	playPlayTrick(GamePhase.play),
	playEndTrick(GamePhase.play),
	playClaimChoice(GamePhase.play),
	playClaimAccepted(GamePhase.play),
	playClaimRejected(GamePhase.play),
	playEndPlay(GamePhase.play),
    playFinished(GamePhase.play),

    /**
     * Like the four setup steps and endGame, this step is the only one in its phase, and its text
     * name is the bare phase name with no hyphen.
     */
    waitForDuplicate(GamePhase.waitForDuplicate),

    surrenderStart(GamePhase.surrender),
    surrenderSurrender(GamePhase.surrender),
    surrenderEnd(GamePhase.surrender),
    surrenderFinished(GamePhase.surrender),

	meldStart(GamePhase.meld),
	meldMeld(GamePhase.meld),
	meldEnd(GamePhase.meld),
    meldFinished(GamePhase.meld),

	scoreStart(GamePhase.score),
	scoreScore(GamePhase.score),
	scoreEnd(GamePhase.score),
    scoreFinished(GamePhase.score),

	shootStart(GamePhase.shoot),
	shootShoot(GamePhase.shoot),
	shootEnd(GamePhase.shoot),
    shootFinished(GamePhase.shoot),

	endHandStart(GamePhase.endHand),
	endHandAd(GamePhase.endHand),
    endHandEnd(GamePhase.endHand),
    endHandFinished(GamePhase.endHand),

    endGame(GamePhase.endGame)

    ;

    /**
     * Each constant records its phase once, when the enum is loaded, and main never changes after
     * that.
     */
    GameStep(GamePhase a) {
        this.main = a;
    }

    public final GamePhase main;

    /**
     * Looks the text up in the BiMap. Text that was never registered returns null rather than
     * throwing, including a Java constant name that differs from its text, such as "dealStart",
     * whose text is "deal-start".
     */
    public static GameStep fromString(String s) {
        return GameStep.stringGameStateBiMap.get(s);
    }

    /**
     * Returns the registered text, not the Java name; for example, bidBidDone prints as
     * "bid-bidDone". Every constant is put into the map below, so this does not yield null.
     */
    @Override
    public String toString() {
        return GameStep.stringGameStateBiMap.inverse().get(this);
    }

    /**
     * Filled in the static block below, which runs after all constants exist. HashBiMap.put throws
     * IllegalArgumentException if a text is reused for a different step, so each new constant
     * needs its own unique text and an entry there; without one, toString returns null for it and
     * fromString cannot find it.
     */
    private static BiMap<String, GameStep> stringGameStateBiMap = HashBiMap.create();

    static {
        // Text format is "<phase>-<step>" with the step part in camel case, for example
        // "play-claimAccepted". Insertion order here does not matter, because lookups go by key.
        stringGameStateBiMap.put("preinitialize", preinitialize);
        stringGameStateBiMap.put("initialize", initialize);
		stringGameStateBiMap.put("startGame", GameStep.startGame);
		stringGameStateBiMap.put("startHand", GameStep.startHand);

		stringGameStateBiMap.put("deal-start", GameStep.dealStart);
		stringGameStateBiMap.put("deal-deal", GameStep.dealDeal);
		stringGameStateBiMap.put("deal-end", GameStep.dealEnd);
		stringGameStateBiMap.put("deal-finished", GameStep.dealFinished);

		stringGameStateBiMap.put("bid-start", GameStep.bidStart);
		stringGameStateBiMap.put("bid-bid", GameStep.bidBid);
		stringGameStateBiMap.put("bid-bidDone", GameStep.bidBidDone);
		stringGameStateBiMap.put("bid-bidTakeCards", GameStep.bidBidTakeCards);
		stringGameStateBiMap.put("bid-bidExchangeCards", GameStep.bidBidExchangeCards);
		stringGameStateBiMap.put("bid-bidFinishExchangeCards", GameStep.bidBidFinishExchangeCards);
		stringGameStateBiMap.put("bid-showSecondDeal", GameStep.bidShowSecondDeal);
		stringGameStateBiMap.put("bid-bidChoice", GameStep.bidBidChoice);
		stringGameStateBiMap.put("bid-end", GameStep.bidEnd);

		stringGameStateBiMap.put("kitty-start", GameStep.kittyStart);
		stringGameStateBiMap.put("kitty-sport", GameStep.kittySport);
		stringGameStateBiMap.put("kitty-take", GameStep.kittyTake);
		stringGameStateBiMap.put("kitty-exchange", GameStep.kittyExchange);
		stringGameStateBiMap.put("kitty-discard", GameStep.kittyDiscard);
		stringGameStateBiMap.put("kitty-exchangeJokers", GameStep.kittyExchangeJokers);
		stringGameStateBiMap.put("kitty-end", GameStep.kittyEnd);

		stringGameStateBiMap.put("pass-start", GameStep.passStart);
		stringGameStateBiMap.put("pass-pass", GameStep.passPass);
		stringGameStateBiMap.put("pass-animate", GameStep.passAnimate);
		stringGameStateBiMap.put("pass-received", GameStep.passReceived);
		stringGameStateBiMap.put("pass-end", GameStep.passEnd);

		stringGameStateBiMap.put("bidChoice-start", GameStep.bidChoiceStart);
		stringGameStateBiMap.put("bidChoice-bidChoice", GameStep.bidChoiceBidChoice);
		stringGameStateBiMap.put("bidChoice-end", GameStep.bidChoiceEnd);

		stringGameStateBiMap.put("discard-start", GameStep.discardStart);
		stringGameStateBiMap.put("discard-discard", GameStep.discardDiscard);
		stringGameStateBiMap.put("discard-animate", GameStep.discardAnimate);
		stringGameStateBiMap.put("discard-end", GameStep.discardEnd);

		stringGameStateBiMap.put("stockDiscard-start", GameStep.stockDiscardStart);
		stringGameStateBiMap.put("stockDiscard-discard", GameStep.stockDiscardDiscard);
		stringGameStateBiMap.put("stockDiscard-animate", GameStep.stockDiscardAnimate);
		stringGameStateBiMap.put("stockDiscard-end", GameStep.stockDiscardEnd);

		stringGameStateBiMap.put("play-initialize", GameStep.playInitialize);
		stringGameStateBiMap.put("play-startTrick", GameStep.playStartTrick);
		stringGameStateBiMap.put("play-playTrick", GameStep.playPlayTrick);
		stringGameStateBiMap.put("play-endTrick", GameStep.playEndTrick);
		stringGameStateBiMap.put("play-claimChoice", GameStep.playClaimChoice);
		stringGameStateBiMap.put("play-claimAccepted", GameStep.playClaimAccepted);
		stringGameStateBiMap.put("play-claimRejected", GameStep.playClaimRejected);
		stringGameStateBiMap.put("play-endPlay", GameStep.playEndPlay);
        stringGameStateBiMap.put("play-finished", GameStep.playFinished);

        stringGameStateBiMap.put("score-start", GameStep.scoreStart);
		stringGameStateBiMap.put("score-score", GameStep.scoreScore);
		stringGameStateBiMap.put("score-end", GameStep.scoreEnd);
        stringGameStateBiMap.put("score-finished", GameStep.scoreFinished);

		stringGameStateBiMap.put("shoot-start", GameStep.shootStart);
		stringGameStateBiMap.put("shoot-shoot", GameStep.shootShoot);
		stringGameStateBiMap.put("shoot-end", GameStep.shootEnd);
        stringGameStateBiMap.put("shoot-finished", GameStep.shootFinished);

		stringGameStateBiMap.put("surrender-start", GameStep.surrenderStart);
		stringGameStateBiMap.put("surrender-surrender", GameStep.surrenderSurrender);
		stringGameStateBiMap.put("surrender-end", GameStep.surrenderEnd);
        stringGameStateBiMap.put("surrender-finished", GameStep.surrenderFinished);


		stringGameStateBiMap.put("meld-start", GameStep.meldStart);
		stringGameStateBiMap.put("meld-meld", GameStep.meldMeld);
		stringGameStateBiMap.put("meld-end", GameStep.meldEnd);
        stringGameStateBiMap.put("meld-finished", GameStep.meldFinished);

		stringGameStateBiMap.put("endHand-start", GameStep.endHandStart);
		stringGameStateBiMap.put("endHand-ad", GameStep.endHandAd);
		stringGameStateBiMap.put("endHand-end", GameStep.endHandEnd);
        stringGameStateBiMap.put("endHand-finished", GameStep.endHandFinished);

        stringGameStateBiMap.put("endGame", GameStep.endGame);

        stringGameStateBiMap.put("waitForDuplicate", GameStep.waitForDuplicate);

    }
}
