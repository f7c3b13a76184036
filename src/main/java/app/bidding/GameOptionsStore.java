/*
 * Saves the game-rule and scoring choices of a GameOptions in SharedPreferences and rebuilds a
 * GameOptions from them, with defaultOptions giving the fallback for each key. getInstance creates
 * one shared store on its first call and, at that point, moves two preference keys from an older
 * layout before anything is read. setGame and getGame use the same keys: enums are stored in
 * string form, and two-way choices are stored as booleans. getGame also reads computer-player keys
 * that setGame never writes. A static table, cardReplacements, maps each card of the cards package
 * to a card of the app.cards package.
 */
package app.bidding;

import android.content.SharedPreferences;

import app.game.ai.AllPassRule;
import app.game.ai.AcesAndFacesRule;
import app.game.ai.BidChangeSetting;
import app.game.ai.PlayVariant;
import app.game.ai.ContractPoints;
import app.game.ai.DeclarerScoring;
import app.game.ai.DefenderStopMode;
import app.game.ai.EightOrLowerScoring;
import app.game.ai.ExposureTiming;
import app.game.ai.GameOptions;
import app.game.ai.GameType;
import app.game.ai.JackStyle;
import app.game.ai.KittyPlayPolicy;
import app.game.ai.KittySize;
import app.game.ai.LeadOrder;
import app.game.ai.LowCardLevel;
import app.game.ai.NulloScore;
import app.game.ai.PointTarget;
import app.game.ai.RoundCount;
import app.game.ai.ScoreRangeMode;
import app.game.ai.ScoreTable;
import app.game.ai.ScoreTiming;
import app.game.ai.SixNoTrumpRule;
import app.game.ai.TieBreakMode;
import app.game.ai.VoidDeclarationRule;
import app.game.ai.VoidPlayRule;
import app.game.ai.YesNoChoice;

import cards.Card;

import app.ui.Settings;

import game.state.BonusLevel;
import game.state.GameSettings;
import game.state.PlayOutPolicy;
import game.state.ScoreMode;

import com.google.common.collect.ImmutableMap;


import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public final class GameOptionsStore extends Settings
{
	/**
	 * Supplies the fallback for every preference read in getGame and the options the singleton is
	 * built with, and its variant is the default game type.
	 */
	public static final GameOptions defaultOptions = new GameOptions( GameType.AUSTRALIAN_NO_NULLO );
	/**
	 * Filled once by the static block below, and never changed after that.
	 */
	public static final ImmutableMap cardReplacements;

	/**
	 * The store is built only on the first call, so the key migration below runs before any caller
	 * reads preferences; later calls return that same instance.
	 */
	public static GameOptionsStore getInstance()
	{
		if ( instance == null )
		{
			GameOptionsStore result = new GameOptionsStore( defaultOptions );
			SharedPreferences prefs = result.prefs;
			// Migrate preferences stored under older keys
			if ( prefs.contains( "nulloBiddingAggressiveness" ) )
			{
				// The old nullo value is not copied: the new key is set to 50 whatever the old key
				// held, and the old key is then removed, so this branch does not run again.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt( "nulloBiddingAggressiveness2", 50 );
				editor.remove( "nulloBiddingAggressiveness" );
				editor.apply();
			}
			if ( prefs.contains( "finishHandEarly" ) )
			{
				SharedPreferences.Editor editor = prefs.edit();
				// Unlike the nullo key, this flag keeps its stored value under the new name before
				// the old key is removed.
				editor.putBoolean( "finishEarlyWhenDetermined", prefs.getBoolean( "finishHandEarly", false ) );
				editor.remove( "finishHandEarly" );
				editor.apply();
			}
			instance = result;
		}
		return instance;
	}

	/**
	 * Writes the game-over settings and then the rule options as two separate edits, each applied
	 * asynchronously. The argument must be a GameOptions; otherwise the cast throws
	 * ClassCastException after the first batch has already been applied.
	 */
	@Override
	public final void setGame( GameSettings game )
	{
		SharedPreferences prefs = this.prefs;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString( "gameOverChoice", game.scoreMode.toString() );
		editor.putString( "handsToGameOver", Integer.toString(game.minBid) );
		editor.putString( "pointsToGameOver", Integer.toString(game.maxPoints) );
		// Only FINISH_EARLY_WHEN_DECIDED is stored as true, and getGame reads false back as
		// ALWAYS.
		editor.putBoolean( "finishEarlyWhenDetermined", game.playOutPolicy == PlayOutPolicy.FINISH_EARLY_WHEN_DECIDED );
		editor.putString( "setLimitToGameOverType", game.bonusLevel.toString() );
		editor.apply();
		GameOptions options = (GameOptions) game;
		editor = prefs.edit();
		editor.putString( "biddingType", options.roundMode.toString() );
		editor.putBoolean( "highestJokerInKitty", options.allowsExtra );
		editor.putString( "gameType", options.variant.toString() );
		editor.putString( "kittyType", options.kittySize.toString() );
		editor.putString( "defendingTeamTrickScoreType", options.nullBidPoints.toString() );
		editor.putString( "mustBidToWinType", options.defenderStop.toString() );
		// This option, raiseOwnBid, stickTheDealer and sixNotrumpShowsJoker are saved as booleans
		// that are true for just one constant. getGame turns false into the other constant, so any
		// playVariant other than INKLE comes back as TO_PLAY.
		editor.putBoolean( "inkleBids", options.playVariant == PlayVariant.INKLE );
		editor.putString( "nulloAllowedType", options.sevenTiming.toString() );
		editor.putString( "nulloBidValueType", options.bidPointLimit.toString() );
		editor.putString( "nulloBidRankingType", options.scoringMode.toString() );
		editor.putString( "openNulloAllowedType", options.eightTiming.toString() );
		editor.putString( "openNulloType", options.winningPoints.toString() );
		editor.putString( "openNulloBidRankingType", options.tieBreakRule.toString() );
		editor.putString( "takeAllTricksType", options.eightOrLowerRule.toString() );
		editor.putString( "jokerPlayDuringNulloType", options.voidPlayRule.toString() );
		editor.putString( "jokerLeadDuringNotrumpType", options.declareRule.toString() );
		editor.putString( "initialLeadType", options.startingPlayer.toString() );
		editor.putBoolean( "raiseOwnBid", options.bidderChooses == YesNoChoice.YES );
		editor.putString( "reenterBiddingType", options.bidChangeRule.toString() );
		editor.putBoolean( "stickTheDealer", options.misdealRule == AllPassRule.STICK_THE_DEALER );
		editor.putString( "notrumpType", options.jokerStyle.toString() );
		editor.putBoolean( "sixNotrumpShowsJoker", options.sixNoTrumpRule == SixNoTrumpRule.SIX_NOTRUMP_SHOWS_JOKER );
		editor.putString( "nulloWithKittyType", options.kittyUsage.toString() );
		editor.putString( "misdealType", options.noAcesRule.toString() );
		editor.putString( "minimumBidType", options.minimumBid.toString() );
		editor.putString( "whenSetType", options.bidPointsRule.toString() );
		editor.putString( "scoringTableType", options.scoreSheetStyle.toString() );
		editor.apply();
	}

	/**
	 * Read on its own because getGame needs the variant before it can construct its result; the
	 * fallback is the variant of defaultOptions.
	 */
	public final GameType getGameType()
	{
		return readEnumPreference( "gameType", defaultOptions.variant, GameType::valueOf );
	}

	/**
	 * Builds a new GameOptions for the stored variant and then overwrites each rule field from
	 * preferences. Fallbacks come from defaultOptions, not from the new object, so a missing key
	 * takes the default variant's value even when a different variant is stored.
	 */
	@Override
	public final GameOptions getGame()
	{
		GameType variant = getGameType();
		GameOptions result = new GameOptions( variant );
		GameOptions defaults = defaultOptions;
		result.roundMode = readEnumPreference( "biddingType", defaults.roundMode, RoundCount::valueOf );
		result.allowsExtra = prefs.getBoolean( "highestJokerInKitty", defaults.allowsExtra );
		result.kittySize = readEnumPreference( "kittyType", defaults.kittySize, KittySize::valueOf );
		result.nullBidPoints = readEnumPreference( "defendingTeamTrickScoreType", defaults.nullBidPoints, NulloScore::valueOf );
		result.defenderStop = readEnumPreference( "mustBidToWinType", defaults.defenderStop, DefenderStopMode::valueOf );
		result.playVariant = prefs.getBoolean( "inkleBids", defaults.playVariant == PlayVariant.INKLE ) ? PlayVariant.INKLE : PlayVariant.TO_PLAY;
		result.sevenTiming = readEnumPreference( "nulloAllowedType", defaults.sevenTiming, ExposureTiming::valueOf );
		result.bidPointLimit = readEnumPreference( "nulloBidValueType", defaults.bidPointLimit, PointTarget::valueOf );
		result.scoringMode = readEnumPreference( "nulloBidRankingType", defaults.scoringMode, ScoreRangeMode::valueOf );
		result.eightTiming = readEnumPreference( "openNulloAllowedType", defaults.eightTiming, ScoreTiming::valueOf );
		result.winningPoints = readEnumPreference( "openNulloType", defaults.winningPoints, ContractPoints::valueOf );
		result.tieBreakRule = readEnumPreference( "openNulloBidRankingType", defaults.tieBreakRule, TieBreakMode::valueOf );
		result.eightOrLowerRule = readEnumPreference( "takeAllTricksType", defaults.eightOrLowerRule, EightOrLowerScoring::valueOf );
		result.voidPlayRule = readEnumPreference( "jokerPlayDuringNulloType", defaults.voidPlayRule, VoidPlayRule::valueOf );
		result.declareRule = readEnumPreference( "jokerLeadDuringNotrumpType", defaults.declareRule, VoidDeclarationRule::valueOf );
		result.startingPlayer = readEnumPreference( "initialLeadType", defaults.startingPlayer, LeadOrder::valueOf );
		result.bidderChooses = prefs.getBoolean( "raiseOwnBid", defaults.bidderChooses == YesNoChoice.YES ) ? YesNoChoice.YES : YesNoChoice.NO;
		result.bidChangeRule = readEnumPreference( "reenterBiddingType", defaults.bidChangeRule, BidChangeSetting::valueOf );
		result.misdealRule = prefs.getBoolean( "stickTheDealer", defaults.misdealRule == AllPassRule.STICK_THE_DEALER ) ?
				AllPassRule.STICK_THE_DEALER : AllPassRule.PASS_OUT;
		result.jokerStyle = readEnumPreference( "notrumpType", defaults.jokerStyle, JackStyle::valueOf );
		result.sixNoTrumpRule = prefs.getBoolean( "sixNotrumpShowsJoker", defaults.sixNoTrumpRule == SixNoTrumpRule.SIX_NOTRUMP_SHOWS_JOKER ) ?
				SixNoTrumpRule.SIX_NOTRUMP_SHOWS_JOKER : SixNoTrumpRule.DISABLED;
		result.kittyUsage = readEnumPreference( "nulloWithKittyType", defaults.kittyUsage, KittyPlayPolicy::valueOf );
		result.noAcesRule = readEnumPreference( "misdealType", defaults.noAcesRule, AcesAndFacesRule::valueOf );
		result.minimumBid = readEnumPreference( "minimumBidType", defaults.minimumBid, LowCardLevel::valueOf );
		result.bidPointsRule = readEnumPreference( "whenSetType", defaults.bidPointsRule, DeclarerScoring::valueOf );
		result.scoreSheetStyle = readEnumPreference( "scoringTableType", defaults.scoreSheetStyle, ScoreTable::valueOf );
		// The default string splits into four entries of "3", one per seat; whatever number of
		// entries is stored is used as is.
		String[] playerLevels = prefs.getString( "playerComputerLevels", "3,3,3,3" ).split( "," );
		// Each entry is "level-biddingAggressiveness-nulloBiddingAggressiveness"
		ArrayList<String> aggressiveness = new ArrayList<>();
		for (String playerLevel : playerLevels)
		{
			// Both biases are read from global keys inside the loop, so every seat gets the same
			// values and only the level part differs between entries.
			double voiceBias = getScaledPreference( 0.5, 0, 101, "biddingAggressiveness2" );
			double nulloBias = getScaledPreference( 0.5, 0, 101, "nulloBiddingAggressiveness2" );
			// Locale.US fixes a period as the decimal separator, so a device locale that uses
			// commas cannot add commas that would mix with the ones joining the entries. For
			// example, level 3 with biases 0.5 and 0.75 gives 3-0.50-0.75.
			DecimalFormat format = new DecimalFormat( "0.00", new DecimalFormatSymbols( Locale.US ) );
			aggressiveness.add( playerLevel + "-" + format.format( voiceBias ) + "-" + format.format( nulloBias ) );
		}
		// With the default levels and both biases at 0.5, name becomes 3-0.50-0.50 repeated four
		// times, separated by commas.
		result.name = String.join( ",", aggressiveness );
		GameSettings game = defaultOptions;
		result.scoreMode = readEnumPreference( "gameOverChoice", game.scoreMode, ScoreMode::valueOf );
		// The stored string must parse as an int, or a NumberFormatException is thrown. maxHands
		// is then set to the negation, so 500 points gives -500.
		result.maxPoints = Integer.parseInt( prefs.getString( "pointsToGameOver", Integer.toString(game.maxPoints) ) );
		result.maxHands = -result.maxPoints;
		result.minBid = Integer.parseInt( prefs.getString( "handsToGameOver", Integer.toString(game.minBid) ) );
		// These three flags are read under their own keys with fixed defaults rather than from
		// defaultOptions.
		result.rated = prefs.getBoolean( "computerCanClaim", true );
		result.allowOverbid = prefs.getBoolean( "computerClaimsOnFirstTrick", false );
		result.jokerEnabled = prefs.getBoolean( "computerAlwaysAcceptsClaims", false );
		result.playOutPolicy = prefs.getBoolean( "finishEarlyWhenDetermined", game.playOutPolicy == PlayOutPolicy.FINISH_EARLY_WHEN_DECIDED) ?
				PlayOutPolicy.FINISH_EARLY_WHEN_DECIDED : PlayOutPolicy.ALWAYS;
		result.bonusLevel = readEnumPreference( "setLimitToGameOverType", game.bonusLevel, BonusLevel::valueOf );
		return result;
	}

	/**
	 * An instance built directly skips the key migration that getInstance performs.
	 */
	public GameOptionsStore( GameOptions options )
	{
		super( options );
	}

	/**
	 * Stays null until the first getInstance call assigns it.
	 */
	public static GameOptionsStore instance;

	/**
	 * Ranks two through queen move up two places in the same suit, so fiveOfHearts maps to
	 * sevenOfHearts. Ace maps to the jack of its own suit, king maps to the jack of the other suit
	 * of the same colour, and thirteen and fourteen map to the red and black jokers.
	 */
	static
	{
		// The expected size is only a capacity hint for the builder, and the map grows past it as
		// entries are added.
		ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize( 4 );
		builder.put( Card.twoOfClubs, app.cards.Card.fourOfClubs );
		builder.put( Card.threeOfClubs, app.cards.Card.fiveOfClubs );
		builder.put( Card.fourOfClubs, app.cards.Card.sixOfClubs );
		builder.put( Card.fiveOfClubs, app.cards.Card.sevenOfClubs );
		builder.put( Card.sixOfClubs, app.cards.Card.eightOfClubs );
		builder.put( Card.sevenOfClubs, app.cards.Card.nineOfClubs );
		builder.put( Card.eightOfClubs, app.cards.Card.tenOfClubs );
		builder.put( Card.nineOfClubs, app.cards.Card.jackOfClubs );
		builder.put( Card.tenOfClubs, app.cards.Card.queenOfClubs );
		builder.put( Card.jackOfClubs, app.cards.Card.kingOfClubs );
		builder.put( Card.queenOfClubs, app.cards.Card.aceOfClubs );
		builder.put( Card.kingOfClubs, app.cards.Card.jackOfSpades );
		builder.put( Card.aceOfClubs, app.cards.Card.jackOfClubs );
		builder.put( Card.thirteenOfClubs, app.cards.Card.redJoker );
		builder.put( Card.fourteenOfClubs, app.cards.Card.blackJoker );
		builder.put( Card.twoOfDiamonds, app.cards.Card.fourOfDiamonds );
		builder.put( Card.threeOfDiamonds, app.cards.Card.fiveOfDiamonds );
		builder.put( Card.fourOfDiamonds, app.cards.Card.sixOfDiamonds );
		builder.put( Card.fiveOfDiamonds, app.cards.Card.sevenOfDiamonds );
		builder.put( Card.sixOfDiamonds, app.cards.Card.eightOfDiamonds );
		builder.put( Card.sevenOfDiamonds, app.cards.Card.nineOfDiamonds );
		builder.put( Card.eightOfDiamonds, app.cards.Card.tenOfDiamonds );
		builder.put( Card.nineOfDiamonds, app.cards.Card.jackOfDiamonds );
		builder.put( Card.tenOfDiamonds, app.cards.Card.queenOfDiamonds );
		builder.put( Card.jackOfDiamonds, app.cards.Card.kingOfDiamonds );
		builder.put( Card.queenOfDiamonds, app.cards.Card.aceOfDiamonds );
		builder.put( Card.kingOfDiamonds, app.cards.Card.jackOfHearts );
		builder.put( Card.aceOfDiamonds, app.cards.Card.jackOfDiamonds );
		builder.put( Card.thirteenOfDiamonds, app.cards.Card.redJoker );
		builder.put( Card.fourteenOfDiamonds, app.cards.Card.blackJoker );
		builder.put( Card.twoOfHearts, app.cards.Card.fourOfHearts );
		builder.put( Card.threeOfHearts, app.cards.Card.fiveOfHearts );
		builder.put( Card.fourOfHearts, app.cards.Card.sixOfHearts );
		builder.put( Card.fiveOfHearts, app.cards.Card.sevenOfHearts );
		builder.put( Card.sixOfHearts, app.cards.Card.eightOfHearts );
		builder.put( Card.sevenOfHearts, app.cards.Card.nineOfHearts );
		builder.put( Card.eightOfHearts, app.cards.Card.tenOfHearts );
		builder.put( Card.nineOfHearts, app.cards.Card.jackOfHearts );
		builder.put( Card.tenOfHearts, app.cards.Card.queenOfHearts );
		builder.put( Card.jackOfHearts, app.cards.Card.kingOfHearts );
		builder.put( Card.queenOfHearts, app.cards.Card.aceOfHearts );
		builder.put( Card.kingOfHearts, app.cards.Card.jackOfDiamonds );
		builder.put( Card.aceOfHearts, app.cards.Card.jackOfHearts );
		builder.put( Card.thirteenOfHearts, app.cards.Card.redJoker );
		builder.put( Card.fourteenOfHearts, app.cards.Card.blackJoker );
		builder.put( Card.twoOfSpades, app.cards.Card.fourOfSpades );
		builder.put( Card.threeOfSpades, app.cards.Card.fiveOfSpades );
		builder.put( Card.fourOfSpades, app.cards.Card.sixOfSpades );
		builder.put( Card.fiveOfSpades, app.cards.Card.sevenOfSpades );
		builder.put( Card.sixOfSpades, app.cards.Card.eightOfSpades );
		builder.put( Card.sevenOfSpades, app.cards.Card.nineOfSpades );
		builder.put( Card.eightOfSpades, app.cards.Card.tenOfSpades );
		builder.put( Card.nineOfSpades, app.cards.Card.jackOfSpades );
		builder.put( Card.tenOfSpades, app.cards.Card.queenOfSpades );
		builder.put( Card.jackOfSpades, app.cards.Card.kingOfSpades );
		builder.put( Card.queenOfSpades, app.cards.Card.aceOfSpades );
		builder.put( Card.kingOfSpades, app.cards.Card.jackOfClubs );
		builder.put( Card.aceOfSpades, app.cards.Card.jackOfSpades );
		builder.put( Card.thirteenOfSpades, app.cards.Card.redJoker );
		builder.put( Card.fourteenOfSpades, app.cards.Card.blackJoker );
		// In the joker suit only two and three map to real jokers; four through king all map to
		// transparent.
		builder.put( Card.twoOfJokers, app.cards.Card.redJoker );
		builder.put( Card.threeOfJokers, app.cards.Card.blackJoker );
		builder.put( Card.fourOfJokers, app.cards.Card.transparent );
		builder.put( Card.fiveOfJokers, app.cards.Card.transparent );
		builder.put( Card.sixOfJokers, app.cards.Card.transparent );
		builder.put( Card.sevenOfJokers, app.cards.Card.transparent );
		builder.put( Card.eightOfJokers, app.cards.Card.transparent );
		builder.put( Card.nineOfJokers, app.cards.Card.transparent );
		builder.put( Card.tenOfJokers, app.cards.Card.transparent );
		builder.put( Card.jackOfJokers, app.cards.Card.transparent );
		builder.put( Card.queenOfJokers, app.cards.Card.transparent );
		builder.put( Card.kingOfJokers, app.cards.Card.transparent );
		// Arrow, card back and transparent map to the app.cards cards with the same names.
		builder.put( Card.arrow, app.cards.Card.arrow );
		builder.put( Card.cardBack, app.cards.Card.cardBack );
		builder.put( Card.transparent, app.cards.Card.transparent );
		// Each key above appears only once, so Guava's duplicate-key check in build() passes and
		// the table is frozen from here on.
		cardReplacements = builder.build();
	}
}
