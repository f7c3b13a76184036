/*
 * Turns the native wrapper's pipe-delimited per-seat text into a FiveHundredGameState and caches
 * the result per seat. loadState reads each known field from a fixed position, parses but drops
 * several others, and then attaches a SeatGroup built from the wrapper's separate status summary.
 * That SeatGroup lives in roundInfo and is shared by every seat loaded afterwards until a step
 * triggers a rebuild. cache and aiWrapper must be set before loadState runs, because both are
 * dereferenced without checks.
 */
package game.state;

import bidding.BidState;

import bridge.contract.BoardResult;

import cards.CardRange;
import cards.Cards;
import cards.Deal;
import cards.Suit;

import app.telemetry.CardListCodec;

import com.briteren.fivehundred.ai.FiveHundredCppAiWrapper;

import dealing.DealInfo;

import app.game.ai.FiveHundredGameState;
import app.game.ai.GameRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StateParser  {

    /**
     * Shared across seats and replaced only inside loadState: it is rebuilt when it is null, or
     * when a freshly parsed state is at initialize, startGame or endHandStart.
     */
    public SeatGroup roundInfo;

    public FiveHundredCppAiWrapper aiWrapper;

    public CardListCodec cardCodec;

    /**
     * Keyed by Integer seat. Nothing in this class removes entries, so a seat keeps returning the
     * same object, with the round it had when first parsed.
     */
    public HashMap cache;

    public final GameState loadState(int seat) {
        if (this.cache.containsKey(seat)) {
            return (GameState) this.cache.get(seat);
        }
        Integer key = seat;
        String s = aiWrapper.getPlayerState(seat);
        GameState state = new FiveHundredGameState();
        state.settings = aiWrapper.game;
        // The -1 limit keeps trailing empty fields. The text needs at least 35 fields (indexes 0
        // to 34), or the reads below throw ArrayIndexOutOfBoundsException; index 4 is never read.
        String[] a = s.split("\\|", -1);
        state.gameId = Long.parseLong(a[0]);
        // parsed but not kept
        Long.parseLong(a[1]);
        StateText.parseInteger(a[2]);
        StateText.parseIntegers(a[3]);
        state.step = GameStep.fromString(a[5]);
        Long.parseLong(a[6]);
        StateText.parseIntegers(a[7]);
        state.dealer = StateText.parseInteger(a[8]);
        state.team1Score = StateText.parseInteger(a[9]);
        state.targetScore = StateText.parseInteger(a[10]);
        // Index 11 may be empty, but a non-empty value must parse as a long, or
        // NumberFormatException is thrown.
        if (!a[11].isEmpty()) {
            Long.parseLong(a[11]);
        }
        state.handOverCards = StateText.parseHands(a[12]);
        state.actualCards = StateText.parseHands(a[13]);
        state.visibleCards = StateText.parseHands(a[14]);

        String bidCards = a[15];
        // Empty bid text gives an empty list while the step is bidBid, and null at any other step.
        if (bidCards.isEmpty()) {
            state.bids = state.step == GameStep.bidBid ? Collections.emptyList() : null;
        } else {
            state.bids = CardListCodec.parse(bidCards);
        }

        state.legalBids = CardListCodec.parse(a[16]);

        String disc = a[17];
        if (!disc.isEmpty()) {
            ArrayList discards = new ArrayList();
            for (String part : disc.split(" ")) {
                discards.add(null);
            }
        }

        if (a[18].isEmpty()) {
            state.contract = null;
        } else {
            state.contract = new BoardResult(a[18]);
        }

        state.dealtCards = StateText.parseHands(a[19]);
        StateText.parseHands(a[20]);

        String next = a[21];
        BidState biddingRound;
        // A non-empty bidding round needs six ';'-separated parts: the bid integers, the four
        // deals for hands 0 to 3, and the status.
        if (next.isEmpty()) {
            biddingRound = null;
        } else {
            biddingRound = new BidState();
            String[] parts = next.split(";", -1);
            biddingRound.bids = StateText.parseIntegers(parts[0]);
            biddingRound.deal0 = new Deal(parts[1]);
            biddingRound.deal1 = new Deal(parts[2]);
            biddingRound.deal2 = new Deal(parts[3]);
            biddingRound.deal3 = new Deal(parts[4]);
            biddingRound.status = BidState.parseStatus(parts[5]);
        }
        state.biddingRound = biddingRound;

        next = a[22];
        state.scoreSheet = null;
        if (!next.isEmpty()) {
            state.scoreSheet = new ScoreSheet(next);
        }

        StateText.parseHands(a[23]);

        next = a[24];
        state.plays = next.isEmpty() ? null : CardRange.parse(next);

        next = a[25];
        state.legalCards = next.isEmpty() ? null : new Cards(next);

        next = a[26];
        state.currentPlayer = StateText.parseInteger(next);

        next = a[27];
        state.deal = null;
        if (!next.isEmpty()) {
            state.deal = new DealInfo(next);
        }

        next = a[28];
        SuitHoldings layout;
        // Suit holdings text needs at least four ';'-separated parts: trump cards, suit-to-players
        // entries, player-to-suits entries, and hand text.
        if (!next.isEmpty()) {
            layout = new SuitHoldings();
            String[] parts = next.split(";", -1);
            layout.trump = new Cards(parts[0]);
            layout.cardsBySuit = new HashMap();
            // Every suit in SUITS_WITH_JOKERS first gets an empty set, so a suit with no entry
            // still maps to an empty set, and the add below finds a set for those suits.
            for (Object suit : Suit.SUITS_WITH_JOKERS) {
                layout.cardsBySuit.put(suit, new HashSet());
            }
            // entries look like "<suit>-<player digits>"
            for (String entry : parts[1].split(",", -1)) {
                if (!entry.isEmpty()) {
                    String[] pair = entry.split("-", -1);
                    Suit suit = Suit.fromString(pair[0]);
                    // Each character after the dash is one player digit, so an entry with digits 0
                    // and 2 adds players 0 and 2 to that suit's set.
                    for (int j = 0; j < pair[1].length(); j++) {
                        int player = Integer.parseInt(String.valueOf(pair[1].charAt(j)));
                        ((Set) layout.cardsBySuit.get(suit)).add(player);
                    }
                }
            }
            layout.cardsByPlayer = new ArrayList();
            // Exactly four player sets are created, so the player numbers in the entries below
            // must be 0 to 3.
            for (int j = 0; j < 4; j++) {
                layout.cardsByPlayer.add(new HashSet());
            }
            // entries look like "<player>-<suit letters>"
            for (String entry : parts[2].split(",", -1)) {
                if (!entry.isEmpty()) {
                    String[] pair = entry.split("-", -1);
                    int player = Integer.parseInt(pair[0]);
                    // Each character after the dash is parsed as its own suit, so two letters add
                    // two suits to that player's set.
                    for (int j = 0; j < pair[1].length(); j++) {
                        Suit suit = Suit.fromString(String.valueOf(pair[1].charAt(j)));
                        ((Set) layout.cardsByPlayer.get(player)).add(suit);
                    }
                }
            }
            String handsText = parts[3];
            ArrayList matches = new ArrayList();
            List handStrings = matches;
            if (handsText.contains(":")) {
                handStrings = Arrays.asList(handsText.split(":"));
            } else {
                Matcher matcher = Pattern.compile("\\[\\s*(\\w\\w,?\\s*)*]").matcher(handsText);
                while (matcher.find()) {
                    matches.add(matcher.group());
                }
                if (matches.size() == 0 && handsText.length() > 0) {
                    matches.add(handsText);
                }
            }
            int count = handStrings.size();
            ArrayList hands = new ArrayList();
            for (int j = 0; j < count; j++) {
                hands.add(new Cards((String) handStrings.get(j)));
            }
        } else {
            layout = null;
        }
        state.suitHoldings = layout;

        next = a[29];
        if (!next.isEmpty()) {
            StateText.parseIntegers(next);
        }

        next = a[30];
        state.teamTricksTaken = next.isEmpty() ? null : StateText.parseIntegers(next);

        StateText.parseHands(a[31]);
        StateText.parseHands(a[32]);

        next = a[33];
        state.handRecord = null;
        if (!next.isEmpty()) {
            state.handRecord = new GameRecord(next);
        }

        StateText.parseIntegers(a[34]);

        // The new state is cached before round is attached. The object read back is the same
        // instance, so the assignment of round below still reaches the cached entry.
        this.cache.put(key, state);

        state = (GameState) this.cache.get(seat);

        // Clearing the shared round at initialize makes the check below always rebuild it.
        if (state.step == GameStep.initialize) {
            roundInfo = null;
        }
        if (roundInfo == null || state.step == GameStep.endHandStart || state.step == GameStep.startGame) {
            String info = aiWrapper.getStatusSummary();
            SeatGroup newInfo = null;
            // An empty summary leaves roundInfo null. Otherwise the summary splits on '@': first
            // '%'-separated GameRecord texts with empty pieces skipped, then two integer lists
            // that become totalScores and activeSeats; two totals make isSeatActive fold seats
            // into teams.
            if (!info.isEmpty()) {
                String[] b = info.split("@", -1);
                List<GameRecord> records = new ArrayList<>();
                String[] rec = b[0].split("%");
                for (String sss: rec) {
                    if (!sss.isEmpty()) {
                        records.add(new GameRecord(sss));
                    }
                }
                List names = StateText.parseIntegers(b[1]);
                List be = StateText.parseIntegers(b[2]);

                newInfo = new SeatGroup();
                newInfo.seats = records;
                newInfo.totalScores = names;
                newInfo.activeSeats = be;
            }

            roundInfo = newInfo;
        }

        state.round = roundInfo;

        return (GameState) this.cache.get(seat);
    }

    /**
     * Prints the wrapper's transcript rather than anything parsed here.
     */
    @Override
    public final String toString() {
        return aiWrapper.getTranscript();
    }


}
