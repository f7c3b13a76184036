/*
 * Converts one variant's game settings between enum and flag fields and a colon-separated option
 * string. The string constructor splits the text, reads the version and variant, and then moves a
 * position index through the fields. It reads later groups only when the leading version allows
 * them. getName() writes every field back in the same slot order at the newest version, so its
 * output can be parsed again. The GameType constructor asks the native AI wrapper for a type's
 * option string and parses the reply, the static block builds the preset list that way, and
 * getKittySize() turns the stored kitty size into a card count.
 */
package app.game.ai;

import checks.ArrayChecks;
import collections.FixedList;
import collections.FixedLists;
import game.state.StateText;
import com.briteren.fivehundred.ai.FiveHundredCppAiWrapper;

import game.state.BonusLevel;
import game.state.GameSettings;
import game.state.PlayOutPolicy;
import game.state.ScoreMode;

import java.util.ArrayList;

/**
 * Game options for one variant, stored as a colon-separated string. The string constructor reads
 * fields by position and getName() writes them back in the same order, so any new field must be
 * added at the same place in both. PRESETS holds the AMERICAN, CANADIAN, AUSTRALIAN and
 * AUSTRALIAN_NO_NULLO options.
 */
public final class GameOptions extends GameSettings {
    /**
     * Built once during class initialization. Each entry is parsed from an option string the
     * native AI wrapper returns, so a reply that fails to parse makes class loading fail with
     * ExceptionInInitializerError.
     */
    public static final FixedList PRESETS;
    /**
     * Read only from strings of version 3 or higher, and stays false otherwise. getName() always
     * writes it, right before the play variant.
     */
    public boolean allowsExtra;
    /**
     * voidPlayRule and declareRule form the version 4 group. Older strings keep PLAY_ANYTIME_VOID
     * and DECLARE_ANY_SUIT.
     */
    public VoidPlayRule voidPlayRule;
    public VoidDeclarationRule declareRule;
    /**
     * startingPlayer, bidderChooses and bidChangeRule form the version 5 group. Older strings keep
     * DECLARER, NO and NO.
     */
    public LeadOrder startingPlayer;
    public YesNoChoice bidderChooses;
    public BidChangeSetting bidChangeRule;
    /**
     * misdealRule, jokerStyle and sixNoTrumpRule form the version 6 group, with defaults PASS_OUT,
     * STANDARD and DISABLED.
     */
    public AllPassRule misdealRule;
    public JackStyle jokerStyle;
    public SixNoTrumpRule sixNoTrumpRule;
    /**
     * bidPointLimit, scoringMode and tieBreakRule form the version 7 group. bidPointLimit accepts
     * only 150, 210, 230 and 250, a different set from winningPoints.
     */
    public PointTarget bidPointLimit;
    public ScoreRangeMode scoringMode;
    public TieBreakMode tieBreakRule;
    /**
     * The only version 8 field. The code "uo" selects WITH_KITTY_UNLESS_OPEN.
     */
    public KittyPlayPolicy kittyUsage;
    /**
     * The only version 9 field. It stays DISABLED unless the string says "nanf".
     */
    public AcesAndFacesRule noAcesRule;
    /**
     * minimumBid, bidPointsRule and scoreSheetStyle form the version 10 group, which is the last
     * group getName() writes.
     */
    public LowCardLevel minimumBid;
    public DeclarerScoring bidPointsRule;
    public ScoreTable scoreSheetStyle;
    /**
     * Set from the code in the second field. An unknown or empty code throws IllegalStateException
     * before any other setting is read.
     */
    public GameType variant;
    /**
     * Present in every version, and getKittySize() turns it into a card count.
     */
    public KittySize kittySize;
    public NulloScore nullBidPoints;
    public DefenderStopMode defenderStop;
    public ExposureTiming sevenTiming;
    /**
     * sevenTiming and eightTiming share the codes "a", "d" and "a7", but only eightTiming accepts
     * "a8".
     */
    public ScoreTiming eightTiming;
    /**
     * Codes are the point values themselves: 250, 330, 350, 430, 500 or 520. Only "250" is also a
     * bidPointLimit code.
     */
    public ContractPoints winningPoints;
    public EightOrLowerScoring eightOrLowerRule;
    public RoundCount roundMode;
    /**
     * In a version 2 string this sits right after roundMode. From version 3 on, allowsExtra comes
     * between them.
     */
    public PlayVariant playVariant;

    static {
        // Each constructor here creates a wrapper and sends one query, so loading this class makes
        // four native queries before PRESETS is assigned.
        Object[] presets = {new GameOptions(GameType.AMERICAN), new GameOptions(GameType.CANADIAN),
                new GameOptions(GameType.AUSTRALIAN), new GameOptions(GameType.AUSTRALIAN_NO_NULLO)};
        // The count 4 passed here and to fromArray matches the four entries built just above.
        ArrayChecks.requireNonNullElements(4, presets);
        PRESETS = FixedLists.fromArray(4, presets);
    }

    /**
     * Parses a colon-separated option string; fields added in later format versions
     * are only read when the leading version number is high enough.
     */
    public GameOptions(String serializedString) {
        // createdAt is always replaced below, either from the third field or with 1. The other
        // defaults here matter only for groups an older version leaves out: a version 6 string,
        // for example, keeps bidPointLimit at POINTS_250 and minimumBid at SIX.
        this.createdAt = 2L;
        // bonusLevel stays NONE when the sub-version is below 2, because its slot is then skipped
        // rather than read.
        this.bonusLevel = BonusLevel.NONE;
        this.allowsExtra = false;
        this.voidPlayRule = VoidPlayRule.PLAY_ANYTIME_VOID;
        this.declareRule = VoidDeclarationRule.DECLARE_ANY_SUIT;
        this.startingPlayer = LeadOrder.DECLARER;
        this.bidderChooses = YesNoChoice.NO;
        this.bidChangeRule = BidChangeSetting.NO;
        this.misdealRule = AllPassRule.PASS_OUT;
        this.jokerStyle = JackStyle.STANDARD;
        this.sixNoTrumpRule = SixNoTrumpRule.DISABLED;
        this.bidPointLimit = PointTarget.POINTS_250;
        this.scoringMode = ScoreRangeMode.BETWEEN_SEVEN_AND_EIGHT;
        this.tieBreakRule = TieBreakMode.POINTS_BASED_TIES_HIGHER;
        this.kittyUsage = KittyPlayPolicy.ALWAYS_WITH_KITTY;
        this.noAcesRule = AcesAndFacesRule.DISABLED;
        this.minimumBid = LowCardLevel.SIX;
        this.bidPointsRule = DeclarerScoring.DECLARER_RECEIVES_MINUS_BID_POINTS;
        this.scoreSheetStyle = ScoreTable.AVONDALE;
        // The -1 limit keeps trailing empty fields, so an empty last value still holds its
        // position. A string with too few fields throws ArrayIndexOutOfBoundsException further
        // down. getName() escapes any ':' in the name, so the name keeps to its one field.
        String[] parts = serializedString.split(":", -1);
        // The leading version decides which optional groups are read further down. getName()
        // always writes 10, so every group is present in its output.
        long version = Integer.parseInt(parts[0]);
        // getName() writes variant.toCodeString() in this slot, so those codes must match these
        // cases.
        switch (parts[1]) {
            case "a":
                this.variant = GameType.AUSTRALIAN;
                break;
            case "c":
                this.variant = GameType.CANADIAN;
                break;
            case "am":
                this.variant = GameType.AMERICAN;
                break;
            case "c1":
                this.variant = GameType.CUSTOM;
                break;
            case "c2":
                this.variant = GameType.CUSTOM_1;
                break;
            case "c3":
                this.variant = GameType.CUSTOM_2;
                break;
            case "ann":
                this.variant = GameType.AUSTRALIAN_NO_NULLO;
                break;
            default:
                // Any code not listed, including an empty second field, stops parsing here.
                throw new IllegalStateException();
        }
        // index marks the slot of the rated flag. Each fixed field up to the joker flag is read at
        // a set offset from it.
        int index;
        // The third field is optional. If it starts with a digit it is the sub-version and the
        // rest begins at index 3; otherwise the rest begins at index 2 and the sub-version counts
        // as 1. An empty third field throws StringIndexOutOfBoundsException from charAt(0). For
        // example, "10:am:2:t:..." gives createdAt 2 and reads rated from slot 3.
        if (Character.isDigit(parts[2].charAt(0))) {
            this.createdAt = Long.parseLong(parts[2]);
            index = 3;
        } else {
            this.createdAt = 1L;
            index = 2;
        }
        // Only the exact text "t" counts as true. Any other value, including an empty field, reads
        // as false.
        this.rated = parts[index].equals("t");
        String scoreString = parts[index + 1];
        // Only "nh" and "np" are accepted. getName() writes "nh" for NUMBER_OF_HANDS and "np" for
        // any other mode.
        if (scoreString.equals("nh")) {
            this.scoreMode = ScoreMode.NUMBER_OF_HANDS;
        } else if (scoreString.equals("np")) {
            this.scoreMode = ScoreMode.NUMBER_OF_POINTS;
        } else {
            throw new IllegalStateException();
        }
        // maxPoints comes from the field after the score mode. maxHands is set again on the next
        // line from the following field, and that is the value it keeps.
        this.maxHands = -(this.maxPoints = Integer.parseInt(parts[index + 2]));
        this.maxHands = Integer.parseInt(parts[index + 3]);
        // parseInt throws NumberFormatException on an empty or non-numeric field. getName() writes
        // any value below -100000 as -100000, so its own output never holds a lower number in
        // these three slots.
        this.minBid = Integer.parseInt(parts[index + 4]);
        // getName() writes '%' and ':' in the name as "%25" and "%3A".
        this.name = parts[index + 5].replace("%3A", ":").replace("%25", "%");
        // the field at index + 6 is not read
        this.timeLimit = Integer.parseInt(parts[index + 7]);
        // getName() writes "pe" for ALWAYS and "fe" for FINISH_EARLY_WHEN_DECIDED. Any other code
        // throws.
        String playOutString = parts[index + 8];
        if (playOutString.equals("fe")) {
            this.playOutPolicy = PlayOutPolicy.FINISH_EARLY_WHEN_DECIDED;
        } else if (playOutString.equals("pe")) {
            this.playOutPolicy = PlayOutPolicy.ALWAYS;
        } else {
            throw new IllegalStateException();
        }
        // Same rule as the rated flag: only "t" is true.
        this.allowOverbid = parts[index + 9].equals("t");
        this.jokerEnabled = parts[index + 10].equals("t");
        // From here on, position advances after each field is read. Each optional group therefore
        // moves every later field by its own size.
        int position = index + 11;
        // With the sub-version present, index is 3 and the bonus level is read from slot 14, so
        // the kitty size comes from slot 15. Without it, index is 2, slot 13 is skipped, and the
        // kitty size comes from slot 14.
        if (this.createdAt < 2L) {
            // before sub-version 2 this slot holds no bonus level and is skipped
            position++;
        } else {
            String bonusString = parts[position++];
            // "n" means NONE and the digits 2 to 5 give the levels of the same number. Anything
            // else throws.
            switch (bonusString) {
                case "2":
                    this.bonusLevel = BonusLevel.TWO;
                    break;
                case "3":
                    this.bonusLevel = BonusLevel.THREE;
                    break;
                case "4":
                    this.bonusLevel = BonusLevel.FOUR;
                    break;
                case "5":
                    this.bonusLevel = BonusLevel.FIVE;
                    break;
                case "n":
                    this.bonusLevel = BonusLevel.NONE;
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
        String kittyString = parts[position++];
        // Codes "1" to "6" match the card counts getKittySize() returns for each size. For
        // example, "4" gives FOUR_CARD_KITTY and a count of 4.
        switch (kittyString) {
            case "1":
                this.kittySize = KittySize.ONE_CARD_KITTY;
                break;
            case "2":
                this.kittySize = KittySize.TWO_CARD_KITTY;
                break;
            case "3":
                this.kittySize = KittySize.THREE_CARD_KITTY;
                break;
            case "4":
                this.kittySize = KittySize.FOUR_CARD_KITTY;
                break;
            case "5":
                this.kittySize = KittySize.FIVE_CARD_KITTY;
                break;
            case "6":
                this.kittySize = KittySize.SIX_CARD_KITTY;
                break;
            default:
                throw new IllegalStateException();
        }
        // A String switch compares the whole field, so "10nullo" never matches the "10" case.
        switch (parts[position++]) {
            case "0":
                this.nullBidPoints = NulloScore.ZERO;
                break;
            case "10":
                this.nullBidPoints = NulloScore.TEN;
                break;
            case "10nullo":
                this.nullBidPoints = NulloScore.TEN_WHEN_NULLO_TEN_PER_DECLARER_TRICK;
                break;
            default:
                throw new IllegalStateException();
        }
        // "dsfs" and "dsts" pick the forty-short and ten-short stop modes, while "d" and "e"
        // simply turn the mode off or on.
        switch (parts[position++]) {
            case "d":
                this.defenderStop = DefenderStopMode.DISABLED;
                break;
            case "e":
                this.defenderStop = DefenderStopMode.ENABLED;
                break;
            case "dsfs":
                this.defenderStop = DefenderStopMode.DEFENDERS_STOP_FORTY_SHORT;
                break;
            case "dsts":
                this.defenderStop = DefenderStopMode.DEFENDERS_STOP_TEN_SHORT;
                break;
            default:
                throw new IllegalStateException();
        }
        switch (parts[position++]) {
            case "a":
                this.sevenTiming = ExposureTiming.ANYTIME;
                break;
            case "d":
                this.sevenTiming = ExposureTiming.DISABLED;
                break;
            case "a7":
                this.sevenTiming = ExposureTiming.AFTER_SEVEN;
                break;
            default:
                throw new IllegalStateException();
        }
        switch (parts[position++]) {
            case "a":
                this.eightTiming = ScoreTiming.ANYTIME;
                break;
            case "d":
                this.eightTiming = ScoreTiming.DISABLED;
                break;
            case "a7":
                this.eightTiming = ScoreTiming.AFTER_SEVEN;
                break;
            case "a8":
                this.eightTiming = ScoreTiming.AFTER_EIGHT;
                break;
            default:
                throw new IllegalStateException();
        }
        // The code text is the number in the constant's name, so "430" gives POINTS_430.
        switch (parts[position++]) {
            case "250":
                this.winningPoints = ContractPoints.POINTS_250;
                break;
            case "330":
                this.winningPoints = ContractPoints.POINTS_330;
                break;
            case "350":
                this.winningPoints = ContractPoints.POINTS_350;
                break;
            case "430":
                this.winningPoints = ContractPoints.POINTS_430;
                break;
            case "500":
                this.winningPoints = ContractPoints.POINTS_500;
                break;
            case "520":
                this.winningPoints = ContractPoints.POINTS_520;
                break;
            default:
                throw new IllegalStateException();
        }
        // Only "std" and "8ol250" are accepted.
        String eightOrLowerString = parts[position++];
        if (eightOrLowerString.equals("std")) {
            this.eightOrLowerRule = EightOrLowerScoring.EIGHT_OR_LOWER_STANDARD_SCORE;
        } else if (eightOrLowerString.equals("8ol250")) {
            this.eightOrLowerRule = EightOrLowerScoring.EIGHT_OR_LOWER_TWO_HUNDRED_FIFTY;
        } else {
            throw new IllegalStateException();
        }
        String roundString = parts[position++];
        if (roundString.equals("mr")) {
            this.roundMode = RoundCount.MULTIPLE_ROUNDS;
        } else if (roundString.equals("sr")) {
            this.roundMode = RoundCount.SINGLE_ROUND;
        } else {
            throw new IllegalStateException();
        }
        // A version 2 string has no allowsExtra slot, so the play variant is read from the slot
        // right after roundMode. From version 3 on, it is read one slot later.
        if (version >= 3) {
            this.allowsExtra = parts[position++].equals("t");
        }
        // Read for every version, unlike the groups around it.
        String playString = parts[position++];
        if (playString.equals("i")) {
            this.playVariant = PlayVariant.INKLE;
        } else if (playString.equals("p")) {
            this.playVariant = PlayVariant.TO_PLAY;
        } else {
            throw new IllegalStateException();
        }
        // Each version check below adds one group, and the checks run in increasing order. A
        // version 10 string reads all of them, while a version 4 string reads only the two void
        // rules.
        if (version >= 4) {
            String voidPlayString = parts[position++];
            if (voidPlayString.equals("mpasav")) {
                this.voidPlayRule = VoidPlayRule.MUST_PLAY_AS_SOON_AS_VOID;
            } else if (voidPlayString.equals("pav")) {
                this.voidPlayRule = VoidPlayRule.PLAY_ANYTIME_VOID;
            } else {
                throw new IllegalStateException();
            }
            // Four codes are accepted: "das", "lto", "dnlys" and "dnsvs". Anything else throws.
            switch (parts[position++]) {
                case "das":
                    this.declareRule = VoidDeclarationRule.DECLARE_ANY_SUIT;
                    break;
                case "lto":
                    this.declareRule = VoidDeclarationRule.LAST_TRICK_ONLY;
                    break;
                case "dnlys":
                    this.declareRule = VoidDeclarationRule.DECLARE_NOT_LED_YET_SUIT;
                    break;
                case "dnsvs":
                    this.declareRule = VoidDeclarationRule.DECLARE_NOT_SHOWN_VOID_SUIT;
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
        // Version 5 adds three fields: the opening lead, whether the bidder chooses, and the
        // bid-change setting.
        if (version >= 5) {
            String leadString = parts[position++];
            if (leadString.equals("d")) {
                this.startingPlayer = LeadOrder.DECLARER;
            } else if (leadString.equals("lod")) {
                this.startingPlayer = LeadOrder.LEFT_OF_DEALER;
            } else {
                throw new IllegalStateException();
            }
            String chooseString = parts[position++];
            if (chooseString.equals("n")) {
                this.bidderChooses = YesNoChoice.NO;
            } else if (chooseString.equals("y")) {
                this.bidderChooses = YesNoChoice.YES;
            } else {
                throw new IllegalStateException();
            }
            // The letters "c", "n" and "y" mean other things in nearby fields, so only the
            // position decides which setting a letter belongs to.
            switch (parts[position++]) {
                case "c":
                    this.bidChangeRule = BidChangeSetting.ON_BID_CHANGE;
                    break;
                case "n":
                    this.bidChangeRule = BidChangeSetting.NO;
                    break;
                case "y":
                    this.bidChangeRule = BidChangeSetting.YES;
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
        // Version 6 adds the all-pass rule, the joker style and the six no-trump rule.
        if (version >= 6) {
            String allPassString = parts[position++];
            if (allPassString.equals("p")) {
                this.misdealRule = AllPassRule.PASS_OUT;
            } else if (allPassString.equals("s")) {
                this.misdealRule = AllPassRule.STICK_THE_DEALER;
            } else {
                throw new IllegalStateException();
            }
            switch (parts[position++]) {
                case "d":
                    this.jokerStyle = JackStyle.DISABLED;
                    break;
                case "j":
                    this.jokerStyle = JackStyle.J5_STYLE;
                    break;
                case "s":
                    this.jokerStyle = JackStyle.STANDARD;
                    break;
                default:
                    throw new IllegalStateException();
            }
            String sixNoTrumpString = parts[position++];
            if (sixNoTrumpString.equals("d")) {
                this.sixNoTrumpRule = SixNoTrumpRule.DISABLED;
            } else if (sixNoTrumpString.equals("s")) {
                this.sixNoTrumpRule = SixNoTrumpRule.SIX_NOTRUMP_SHOWS_JOKER;
            } else {
                throw new IllegalStateException();
            }
        }
        // Version 7 adds the bid point limit, the scoring range and the tie-break rule.
        if (version >= 7) {
            switch (parts[position++]) {
                case "150":
                    this.bidPointLimit = PointTarget.POINTS_150;
                    break;
                case "210":
                    this.bidPointLimit = PointTarget.POINTS_210;
                    break;
                case "230":
                    this.bidPointLimit = PointTarget.POINTS_230;
                    break;
                case "250":
                    this.bidPointLimit = PointTarget.POINTS_250;
                    break;
                default:
                    throw new IllegalStateException();
            }
            // "pb" gives POINTS_BASED and "bse" gives BETWEEN_SEVEN_AND_EIGHT, which is also the
            // default set earlier.
            String rangeString = parts[position++];
            if (rangeString.equals("pb")) {
                this.scoringMode = ScoreRangeMode.POINTS_BASED;
            } else if (rangeString.equals("bse")) {
                this.scoringMode = ScoreRangeMode.BETWEEN_SEVEN_AND_EIGHT;
            } else {
                throw new IllegalStateException();
            }
            // The last letter of each code, e, h or l, picks equal, higher or lower ties.
            switch (parts[position++]) {
                case "pbte":
                    this.tieBreakRule = TieBreakMode.POINTS_BASED_TIES_EQUAL;
                    break;
                case "pbth":
                    this.tieBreakRule = TieBreakMode.POINTS_BASED_TIES_HIGHER;
                    break;
                case "pbtl":
                    this.tieBreakRule = TieBreakMode.POINTS_BASED_TIES_LOWER;
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
        // Version 8 adds only the kitty usage policy.
        if (version >= 8) {
            switch (parts[position++]) {
                case "a":
                    this.kittyUsage = KittyPlayPolicy.ALWAYS_WITH_KITTY;
                    break;
                case "n":
                    this.kittyUsage = KittyPlayPolicy.NEVER_WITH_KITTY;
                    break;
                case "uo":
                    this.kittyUsage = KittyPlayPolicy.WITH_KITTY_UNLESS_OPEN;
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
        // Version 9 adds only the aces-and-faces rule.
        if (version >= 9) {
            String acesString = parts[position++];
            if (acesString.equals("d")) {
                this.noAcesRule = AcesAndFacesRule.DISABLED;
            } else if (acesString.equals("nanf")) {
                this.noAcesRule = AcesAndFacesRule.NO_ACES_NO_FACES;
            } else {
                throw new IllegalStateException();
            }
        }
        // Version 10 is the version getName() writes. It adds the minimum bid, the bid-points rule
        // and the score sheet style.
        if (version >= 10) {
            switch (parts[position++]) {
                // Codes "6" to "8" give SIX to EIGHT. Any other value throws.
                case "6":
                    this.minimumBid = LowCardLevel.SIX;
                    break;
                case "7":
                    this.minimumBid = LowCardLevel.SEVEN;
                    break;
                case "8":
                    this.minimumBid = LowCardLevel.EIGHT;
                    break;
                default:
                    throw new IllegalStateException();
            }
            String bidPointsString = parts[position++];
            if (bidPointsString.equals("drbp")) {
                this.bidPointsRule = DeclarerScoring.DEFENDERS_RECEIVE_BID_POINTS;
            } else if (bidPointsString.equals("drmbp")) {
                this.bidPointsRule = DeclarerScoring.DECLARER_RECEIVES_MINUS_BID_POINTS;
            } else {
                throw new IllegalStateException();
            }
            // This is the last field read, so position is not advanced. A full string from
            // getName() has 41 fields, and this one is at slot 40. Any fields after it are
            // ignored.
            switch (parts[position]) {
                case "a":
                    this.scoreSheetStyle = ScoreTable.AVONDALE;
                    break;
                case "o":
                    this.scoreSheetStyle = ScoreTable.ORIGINAL;
                    break;
                case "p":
                    this.scoreSheetStyle = ScoreTable.PERFECT;
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Creates a new wrapper for each call and sends it "opt|" followed by the type's code. The
     * reply must be a full option string in the format read above, and any parse failure passes
     * out of this constructor.
     */
    public GameOptions(GameType type) {
        this(new FiveHundredCppAiWrapper().query("opt|" + type.toCodeString()));
    }

    /**
     * Rebuilds the option string in the slot order the string constructor reads. It always writes
     * version 10 and sub-version 2, so every optional group is present and each enum setting coded
     * in this class reads back the same. A re-parsed object always has createdAt 2, whatever this
     * one holds.
     */
    @Override
    public final String getName() {
        ArrayList arrayList = new ArrayList();
        // The version and sub-version written here decide what the parser reads: 10 makes it read
        // every versioned group, and 2 makes it read the bonus level.
        arrayList.add(Long.toString(10L));
        arrayList.add(this.variant.toCodeString());
        arrayList.add(Long.toString(2L));
        // For a flag to read back as true, its text must be exactly "t", because that is the only
        // value the parser accepts as true.
        arrayList.add(StateText.flag(Boolean.valueOf(this.rated)));
        // Any score mode other than NUMBER_OF_HANDS is written as "np".
        arrayList.add(this.scoreMode == ScoreMode.NUMBER_OF_HANDS ? "nh" : "np");
        int points = this.maxPoints;
        // Values below -100000 are written as -100000, so -250000 becomes "-100000". All larger
        // values, however big, are written unchanged.
        arrayList.add(points < -100000 ? "-100000" : Integer.toString(points));
        int hands = this.maxHands;
        arrayList.add(hands < -100000 ? "-100000" : Integer.toString(hands));
        int bid = this.minBid;
        arrayList.add(bid < -100000 ? "-100000" : Integer.toString(bid));
        // '%' and ':' are escaped, so a name with ':' does not split into more fields.
        arrayList.add(this.name.replace("%", "%25").replace(":", "%3A"));
        // Fills the slot the parser skips, so this value is never read back.
        arrayList.add(Integer.toString(4));
        arrayList.add(Integer.toString(this.timeLimit));
        String playOutString;
        // Here and in the bonus switch, an unmatched value throws IllegalStateException. A null
        // policy throws NullPointerException from the switch itself.
        switch (this.playOutPolicy) {
            case ALWAYS:
                playOutString = "pe";
                break;
            case FINISH_EARLY_WHEN_DECIDED:
                playOutString = "fe";
                break;
            default:
                throw new IllegalStateException();
        }
        arrayList.add(playOutString);
        arrayList.add(StateText.flag(Boolean.valueOf(this.allowOverbid)));
        arrayList.add(StateText.flag(Boolean.valueOf(this.jokerEnabled)));
        String str;
        // Written even when createdAt is below 2, because the sub-version slot above always says
        // 2.
        switch (this.bonusLevel) {
            case NONE:
                str = "n";
                break;
            case TWO:
                str = "2";
                break;
            case THREE:
                str = "3";
                break;
            case FOUR:
                str = "4";
                break;
            case FIVE:
                str = "5";
                break;
            default:
                throw new IllegalStateException();
        }
        arrayList.add(str);
        // Each remaining switch has a case for every code the parser accepts. A value with no case
        // adds no field, and a null field throws NullPointerException.
        switch (this.kittySize) {
            case ONE_CARD_KITTY:
                arrayList.add("1");
                break;
            case TWO_CARD_KITTY:
                arrayList.add("2");
                break;
            case THREE_CARD_KITTY:
                arrayList.add("3");
                break;
            case FOUR_CARD_KITTY:
                arrayList.add("4");
                break;
            case FIVE_CARD_KITTY:
                arrayList.add("5");
                break;
            case SIX_CARD_KITTY:
                arrayList.add("6");
                break;
            default:
                break;
        }
        switch (this.nullBidPoints) {
            case ZERO:
                arrayList.add("0");
                break;
            case TEN:
                arrayList.add("10");
                break;
            case TEN_WHEN_NULLO_TEN_PER_DECLARER_TRICK:
                arrayList.add("10nullo");
                break;
            default:
                break;
        }
        switch (this.defenderStop) {
            case DISABLED:
                arrayList.add("d");
                break;
            case ENABLED:
                arrayList.add("e");
                break;
            case DEFENDERS_STOP_TEN_SHORT:
                arrayList.add("dsts");
                break;
            case DEFENDERS_STOP_FORTY_SHORT:
                arrayList.add("dsfs");
                break;
            default:
                break;
        }
        switch (this.sevenTiming) {
            case DISABLED:
                arrayList.add("d");
                break;
            case AFTER_SEVEN:
                arrayList.add("a7");
                break;
            case ANYTIME:
                arrayList.add("a");
                break;
            default:
                break;
        }
        switch (this.eightTiming) {
            case DISABLED:
                arrayList.add("d");
                break;
            case AFTER_SEVEN:
                arrayList.add("a7");
                break;
            case AFTER_EIGHT:
                arrayList.add("a8");
                break;
            case ANYTIME:
                arrayList.add("a");
                break;
            default:
                break;
        }
        switch (this.winningPoints) {
            case POINTS_250:
                arrayList.add("250");
                break;
            case POINTS_330:
                arrayList.add("330");
                break;
            case POINTS_350:
                arrayList.add("350");
                break;
            case POINTS_430:
                arrayList.add("430");
                break;
            case POINTS_500:
                arrayList.add("500");
                break;
            case POINTS_520:
                arrayList.add("520");
                break;
            default:
                break;
        }
        switch (this.eightOrLowerRule) {
            case EIGHT_OR_LOWER_TWO_HUNDRED_FIFTY:
                arrayList.add("8ol250");
                break;
            case EIGHT_OR_LOWER_STANDARD_SCORE:
                arrayList.add("std");
                break;
            default:
                break;
        }
        switch (this.roundMode) {
            case SINGLE_ROUND:
                arrayList.add("sr");
                break;
            case MULTIPLE_ROUNDS:
                arrayList.add("mr");
                break;
            default:
                break;
        }
        // Placed between roundMode and playVariant, which matches where the parser reads it for
        // version 3 and above.
        arrayList.add(StateText.flag(Boolean.valueOf(this.allowsExtra)));
        switch (this.playVariant) {
            case TO_PLAY:
                arrayList.add("p");
                break;
            case INKLE:
                arrayList.add("i");
                break;
            default:
                break;
        }
        // From here on, each switch writes one field of the versioned groups, in the order
        // versions 4 to 10 are read.
        switch (this.voidPlayRule) {
            case PLAY_ANYTIME_VOID:
                arrayList.add("pav");
                break;
            case MUST_PLAY_AS_SOON_AS_VOID:
                arrayList.add("mpasav");
                break;
            default:
                break;
        }
        switch (this.declareRule) {
            case DECLARE_ANY_SUIT:
                arrayList.add("das");
                break;
            case DECLARE_NOT_LED_YET_SUIT:
                arrayList.add("dnlys");
                break;
            case LAST_TRICK_ONLY:
                arrayList.add("lto");
                break;
            case DECLARE_NOT_SHOWN_VOID_SUIT:
                arrayList.add("dnsvs");
                break;
            default:
                break;
        }
        switch (this.startingPlayer) {
            case DECLARER:
                arrayList.add("d");
                break;
            case LEFT_OF_DEALER:
                arrayList.add("lod");
                break;
            default:
                break;
        }
        switch (this.bidderChooses) {
            case YES:
                arrayList.add("y");
                break;
            case NO:
                arrayList.add("n");
                break;
            default:
                break;
        }
        // Uses the same "y" and "n" as bidderChooses, plus "c" for ON_BID_CHANGE.
        switch (this.bidChangeRule) {
            case YES:
                arrayList.add("y");
                break;
            case NO:
                arrayList.add("n");
                break;
            case ON_BID_CHANGE:
                arrayList.add("c");
                break;
            default:
                break;
        }
        switch (this.misdealRule) {
            case PASS_OUT:
                arrayList.add("p");
                break;
            case STICK_THE_DEALER:
                arrayList.add("s");
                break;
            default:
                break;
        }
        switch (this.jokerStyle) {
            case STANDARD:
                arrayList.add("s");
                break;
            case J5_STYLE:
                arrayList.add("j");
                break;
            case DISABLED:
                arrayList.add("d");
                break;
            default:
                break;
        }
        switch (this.sixNoTrumpRule) {
            case DISABLED:
                arrayList.add("d");
                break;
            case SIX_NOTRUMP_SHOWS_JOKER:
                arrayList.add("s");
                break;
            default:
                break;
        }
        switch (this.bidPointLimit) {
            case POINTS_150:
                arrayList.add("150");
                break;
            case POINTS_210:
                arrayList.add("210");
                break;
            case POINTS_230:
                arrayList.add("230");
                break;
            case POINTS_250:
                arrayList.add("250");
                break;
            default:
                break;
        }
        switch (this.scoringMode) {
            case POINTS_BASED:
                arrayList.add("pb");
                break;
            case BETWEEN_SEVEN_AND_EIGHT:
                arrayList.add("bse");
                break;
            default:
                break;
        }
        switch (this.tieBreakRule) {
            case POINTS_BASED_TIES_HIGHER:
                arrayList.add("pbth");
                break;
            case POINTS_BASED_TIES_LOWER:
                arrayList.add("pbtl");
                break;
            case POINTS_BASED_TIES_EQUAL:
                arrayList.add("pbte");
                break;
            default:
                break;
        }
        switch (this.kittyUsage) {
            case ALWAYS_WITH_KITTY:
                arrayList.add("a");
                break;
            case NEVER_WITH_KITTY:
                arrayList.add("n");
                break;
            case WITH_KITTY_UNLESS_OPEN:
                arrayList.add("uo");
                break;
            default:
                break;
        }
        switch (this.noAcesRule) {
            case DISABLED:
                arrayList.add("d");
                break;
            case NO_ACES_NO_FACES:
                arrayList.add("nanf");
                break;
            default:
                break;
        }
        switch (this.minimumBid) {
            case SIX:
                arrayList.add("6");
                break;
            case SEVEN:
                arrayList.add("7");
                break;
            case EIGHT:
                arrayList.add("8");
                break;
            default:
                break;
        }
        switch (this.bidPointsRule) {
            case DECLARER_RECEIVES_MINUS_BID_POINTS:
                arrayList.add("drmbp");
                break;
            case DEFENDERS_RECEIVE_BID_POINTS:
                arrayList.add("drbp");
                break;
            default:
                break;
        }
        // The score sheet style is the last field written, in slot 40, matching the parser's final
        // read that does not advance position.
        switch (this.scoreSheetStyle) {
            case AVONDALE:
                arrayList.add("a");
                break;
            case ORIGINAL:
                arrayList.add("o");
                break;
            case PERFECT:
                arrayList.add("p");
                break;
            default:
                break;
        }
        // Entries are joined with ':' between them and none at the end, which split(":", -1) in
        // the constructor reverses, empty entries included.
        StringBuilder sb = new StringBuilder();
        for (int i4 = 0; i4 < arrayList.size(); i4++) {
            sb.append((String) arrayList.get(i4));
            if (i4 != arrayList.size() - 1) {
                sb.append(":");
            }
        }
        return sb.toString();
    }

    /**
     * Returns 1, 2, 4, 5 or 6 for the matching sizes. THREE_CARD_KITTY falls to the default
     * branch, which returns 3 for it and for any other value. A null kittySize throws
     * NullPointerException.
     */
    @Override
    public final int getKittySize() {
        // ONE_CARD_KITTY depends on this starting value, because its case only breaks.
        int count = 1;
        switch (this.kittySize) {
            case ONE_CARD_KITTY:
                break;
            case TWO_CARD_KITTY:
                count = 2;
                break;
            case FOUR_CARD_KITTY:
                count = 4;
                break;
            case FIVE_CARD_KITTY:
                count = 5;
                break;
            case SIX_CARD_KITTY:
                count = 6;
                break;
            default:
                return 3;
        }
        return count;
    }
}
