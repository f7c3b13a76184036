/*
 * Shows up to four cards of one trick in four fixed card views, north, east, south and west,
 * mapping each play position to a view with seatAt from the leader, play direction, view offset
 * and viewer's seat. refreshCards fills played positions, clears the rest and marks where the next
 * card goes. When cached rules exist and the preference asks for it, it then queries the AI
 * wrapper for the trick winner and dims the other played cards. The trick is read as a CardRange
 * throughout, and setTrick sets the offsets before refreshing because seatAt reads them.
 */
package com.briteren.android.cards.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cards.CardDrawables;
import app.cards.CardHighlightState;
import app.cards.UiUtils;

import app.game.ai.GameOptions;

import app.ui.HighlightTrickWinnerType;

import game.state.GameSettings;

import cards.Card;
import cards.CardRange;
import cards.SerializableDealMarker;
import cards.Strain;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;
import com.briteren.fivehundred.ai.FiveHundredCppAiWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * View that shows the cards of the current trick, one card view per seat.
 */
public class TrickLayout extends ConstraintLayout {

  public static final int DEFAULT_DIRECTION = 0;

  public final ArrayList<CardView> cardViews;
  /**
   * Card direction per view index; starts as 0..3, so each view uses its own index until
   * setCardDirection changes it.
   */
  public final ArrayList<Integer> cardDirections;

  public SerializableDealMarker trick;
  public boolean showToPlay = true;
  public int viewOffset = 0;
  public int mySeat = 2;

  public TrickLayout(Context context, AttributeSet attributes) {
    super(context, attributes);

    TypedArray a = context.obtainStyledAttributes(attributes, R.styleable.TrickLayout);
    try {
      int leader = a.getInt(2, DEFAULT_DIRECTION);

      String strValue = a.getString(0);
      // A missing card string gives an empty trick.
      List<Card> cards = Card.cardListFromString(strValue != null ? strValue : "");

      showToPlay = a.getBoolean(3, true);
      boolean clockwise =  a.getBoolean(1, false);

      trick = new CardRange(leader, Strain.NOTRUMP, clockwise);
      for (Card card : cards) {
        ((CardRange)trick).addCard(card);
      }

    }
    finally {
      a.recycle();
    }

    inflate(getContext(), R.layout.trick_layout, this);

    // Allow the card views to draw outside their bounds.
    setClipChildren(false);

    cardViews = new ArrayList<>();
    for (int id : Arrays.asList(R.id.trick_layout_north_card_view,
            R.id.trick_layout_east_card_view,
            R.id.trick_layout_south_card_view,
            R.id.trick_layout_west_card_view)) {
      cardViews.add(findViewById(id));
    }
    CardDrawables.getInstance();
    // Views 0 and 2, north and south, get the ratio as width:height, and views 1 and 3 get it with
    // the sides swapped.
    for (int i = 0; i < 4; i++) {
      ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) cardViews.get(i).getLayoutParams();
      if (i % 2 == 0) {
        lp.dimensionRatio = "0.6900369:1";
      }
      else {
        lp.dimensionRatio = "1:0.6900369";
      }
    }
    cardDirections = new ArrayList<>();
    for (int i = 0; i < 4; i++) {
      cardDirections.add(i);
    }
    // The first refresh runs in the constructor, so the trick from attributes shows at once.
    refreshCards(false);
  }

  public final void setCardDirection(int seat, int direction) {
    cardDirections.set(seat, direction);
    cardViews.get(seat).setDirection(direction);
  }

  public final void setTrick(SerializableDealMarker trickValue, boolean showToPlayValue, int viewOffsetValue, int mySeatValue) {
    showToPlay = showToPlayValue;
    trick = trickValue;
    viewOffset = viewOffsetValue;
    mySeat = mySeatValue;
    refreshCards(false);
  }

  /**
   * Maps play position i to a view index, adding i counter-clockwise and subtracting it clockwise;
   * with values in 0..3 the +4 and +8 keep the sum non-negative before %. Leader 1, viewOffset 0,
   * mySeat 2, i 0 counter-clockwise gives (1+0-2+2+0+4)%4 = 1, the east view.
   */
  public final int seatAt(int i) {
    if (((CardRange)trick).clockwise) {
      return (getLeader() + viewOffset - mySeat +
              2 - i + 8) % 4;
    }
    return (getLeader() + viewOffset - mySeat + 2 + i + 4) % 4;
  }

  /**
   * @param animate if true, attempt to animate differences.
   */
  public final void refreshCards(boolean animate) {
    for (int i = 0; i < 4; i++) {
      int seat = seatAt(i);
      CardView v = cardViews.get(seat);
      if (getCards().size() > i) {
        v.setCardAndDirection(getCards().get(i), cardDirections.get(seat));
        // bringToFront draws later plays above earlier ones.
        v.bringToFront();
      }
      else {
        // Unplayed positions get a transparent card and NORMAL, so no earlier highlight stays.
        v.setState(CardHighlightState.NORMAL);
        v.setCard(Card.transparent);
      }
    }
    // Show an arrow where the next card will be played.
    if (showToPlay && getCards().size() < 4) {
      // The next play position equals the number of cards played; its view index also serves as
      // the arrow's direction.
      int direction = seatAt(getCards().size());
      CardView card = cardViews.get(direction);
      card.setCardAndDirection(Card.arrow, direction);
    }
    GameSettings settings = FiveHundredApplication.appPreferences.cachedRules;
    if (settings != null) {
      GameOptions options = (GameOptions) settings;
      FiveHundredCppAiWrapper service = new FiveHundredCppAiWrapper();
      service.setGameState(options);
      app.ui.PostedTask r = new app.ui.PostedTask(22, this);
      switch (FiveHundredApplication.appPreferences.getHighlightTrickWinner()) {
        case AS_CARDS_ARE_PLAYED:
        case ONLY_WHEN_TRICK_IS_FULLY_PLAYED:
          if (HighlightTrickWinnerType.ONLY_WHEN_TRICK_IS_FULLY_PLAYED ==
                  FiveHundredApplication.appPreferences.getHighlightTrickWinner()) {
            // With this setting an incomplete trick skips the winner query and runs the posted
            // task instead.
            if (((CardRange) trick).cards.size() != 4) {
              r.run();
              break;
            }
          }
          // The query is "cw|" followed by the trick; the reply is parsed as a CardRange, and a
          // null winner leaves the cards unhighlighted.
          String score = service.query(UiUtils.concat2("cw|", trick.toString()));
          Integer playerToGetSurroundCard = new CardRange(score).getWinner();
          if (playerToGetSurroundCard != null) {
            int playerWithTheLead = playerToGetSurroundCard;
            for (int j = 0; j < 4; j++) {
              if (j >= getCards().size()) {
                break;
              }
              int direction = seatAt(j);
              CardView v = cardViews.get(direction);
              int d;
              // d is the player of the j-th card: leader 0 clockwise with j 1 gives (0-1+4)%4 = 3.
              if (((CardRange)trick).clockwise) {
                d = (getLeader() - j + 4) % 4;
              }
              else {
                d = (getLeader() + j) % 4;
              }
              // The winner's card is NORMAL and other played cards DIM, animated if requested.
              if (animate) {
                v.setState(d == playerWithTheLead ? CardHighlightState.NORMAL_ANIMATE : CardHighlightState.DIM_ANIMATE);
              }
              else {
                v.setState(d == playerWithTheLead ? CardHighlightState.NORMAL : CardHighlightState.DIM);
              }
            }
          }
          break;
        case DISABLED:
          r.run();
          break;
        default:
          break;
      }
    }
  }

  private List<Card> getCards() {
    CardRange range = (CardRange) trick;
    return new ArrayList<>(range.cards);
  }

  public void setShowToPlay(boolean showToPlayValue) {
    // Refreshes only when the value actually changes.
    if (showToPlay != showToPlayValue) {
      showToPlay = showToPlayValue;
      refreshCards(false);
    }
  }

  private int getLeader() {
    return ((CardRange)trick).leader;
  }
}
