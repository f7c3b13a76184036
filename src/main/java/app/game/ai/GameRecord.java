/*
 * Parses one '$'-separated text record of a deal into public final fields, and answers whether a
 * side took exactly ten tricks in a non-nullo contract. The constructor reads segments 0 to 8 by
 * fixed position, so all nine must be present. Segment 1 is itself split on ';' into a hands
 * field, a kitty and a card list.
 */
package app.game.ai;

import game.state.StateText;

import bridge.contract.BoardResult;
import bridge.contract.Bid;
import cards.Card;
import cards.CardRange;
import cards.Cards;
import cards.Direction;
import game.state.HandsAndKitty;
import text.Converter;
import text.ListParser;
import text.Separator;
import util.SplitStrategy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GameRecord implements Serializable {

  public final Direction round;
  public final HandsAndKitty rules;
  public final BoardResult contract;
  public final Integer claimSeat;
  public final ArrayList cardRanges;
  public final List tricks;
  public final List scores;

  public GameRecord(String encoding) {
    String[] phases = encoding.split("\\$");
    round = Direction.get(Integer.parseInt(phases[0]));
    // Limit -1 keeps trailing empty fields, so "a;;" yields three params and the length checks
    // below still see the empty ones.
    String[] params = phases[1].split(";", -1);
    String ps = params[0];

    List nicks;
    if (ps.contains(":")) nicks = Arrays.asList(ps.split(":"));
    else {
      nicks = new ArrayList<>();
      Matcher matcher = Pattern.compile("""
          \\[\\s*(\\w\\w,?\\s*)*]""").matcher(ps);
      while (matcher.find()) nicks.add(matcher.group());
      if (nicks.size() == 0 && ps.length() > 0) nicks.add(ps);
    }

    List hands = new ArrayList();
    // One Cards per entry, kept in encoding order.
    for (int i = 0; i < nicks.size(); i++) hands.add(new Cards((String) nicks.get(i)));
    // A missing or empty second field yields an empty Cards.
    Cards kitty = params.length < 2 || params[1].isEmpty()
        ? new Cards() : new Cards(params[1]);
    List<Card> murders = params.length < 3 || params[2].isEmpty()
        ? Collections.emptyList() : Card.cardListFromString(params[2]);
    rules = new HandsAndKitty(phases[2]);
    Bid pass = Bid.PASS;
    List<String> bidStrings = new ListParser(new SplitStrategy(6, new Converter()), true,
        Separator.DEFAULT, Integer.MAX_VALUE).parse(phases[3]);
    List openBids = new ArrayList();
    for (String s : bidStrings) openBids.add(Bid.parse(s));
    this.contract = new BoardResult(phases[4]);
    this.claimSeat = StateText.parseInteger(phases[5]);
    this.cardRanges = CardRange.parse(phases[6]);
    this.tricks = StateText.parseIntegers(phases[7]);
    this.scores = StateText.parseIntegers(phases[8]);
  }

  /**
   * A nullo contract returns false before tricks is read; otherwise tricks needs an entry at index
   * n % 2, which is negative when n is negative.
   */
  public final boolean scoresTenForSide(int n) {
    int side = n % 2;
    // Example n=3: true only if side 1 took exactly 10 tricks, declarer's ordinal is odd, and
    // the contract is not nullo.
    return !contract.isNullo() && ((Integer) tricks.get(side)).intValue() == 10
        && contract.declarer.ordinal() % 2 == side;
  }
}
