/*
 * Shows a suit-choice prompt with a title taken from the arguments, hides the notrump row and
 * wires the four suit buttons. A static two-way map ties each button view id to its suit. onCreate
 * reads the legal suits, and onCreateView, which the fragment lifecycle runs afterwards, enables
 * only the buttons whose suits are legal. Every button shares one click listener.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cards.Suit;
import app.callbacks.SuitChoiceHandler;
import collect.IdMap;

import com.briteren.android.fivehundred.R;

import java.util.List;

public class SuitChoiceFragment extends androidx.fragment.app.Fragment {
  public static final IdMap suitButtonIds;

  static {
    Integer clubsId = R.id.bid_choice_clubs;
    Suit clubs = Suit.CLUBS;
    Integer diamondsId = R.id.bid_choice_diamonds;
    Suit diamonds = Suit.DIAMONDS;
    Integer heartsId = R.id.bid_choice_hearts;
    Suit hearts = Suit.HEARTS;
    Integer spadesId = R.id.bid_choice_spades;
    Suit spades = Suit.SPADES;
    sa.a_2.e(clubsId, clubs);
    sa.a_2.e(diamondsId, diamonds);
    sa.a_2.e(heartsId, hearts);
    sa.a_2.e(spadesId, spades);
    // Keys and values alternate in the array (id, suit, id, suit), and the inverse lookup in
    // onCreateView relies on each suit appearing exactly once.
    suitButtonIds =
        new IdMap(
            4,
            new Object[] {
              clubsId, clubs, diamondsId, diamonds, heartsId, hearts, spadesId, spades
            });
  }

  public SuitChoiceHandler suitChoiceListener;
  /**
   * Holds Suit values and must be set by onCreate before onCreateView calls contains on it.
   */
  public List legalChoices;

  // Reads the legal suit choices; the matching suit buttons are enabled in onCreateView.
  @SuppressWarnings("unchecked")
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.legalChoices = (List) mArguments.getSerializable("ARG_LEGAL_CHOICES");
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.suit_choice_prompt, container, false);
    TextView textView = (TextView) view.findViewById(R.id.suit_choice_prompt);
    textView.setText(mArguments.getString("ARG_PROMPT_TITLE"));

    // Notrump isn't offered here; hook up the suit buttons.
    view.findViewById(R.id.bid_choice_notrump_row).setVisibility(View.GONE);
    for (Object id : suitButtonIds.keySet()) {
      // suitClickListener is a field initializer, so it already exists when this loop gives it to
      // every suit button.
      view.findViewById((Integer) id).setOnClickListener(suitClickListener);
    }
    for (Suit suit : Suit.SUITS_WITHOUT_JOKERS) {
      // Each suit in SUITS_WITHOUT_JOKERS needs an entry in the map, since unboxing a missing id
      // throws NullPointerException.
      int id = (Integer) suitButtonIds.inverse.get(suit);
      // A suit missing from legalChoices leaves its button visible but disabled.
      boolean isEnabled = legalChoices.contains(suit);
      view.findViewById(id).setEnabled(isEnabled);
    }
    return view;
  }

  // Listeners

  public final TableClickListener suitClickListener =
      new TableClickListener(
          9,
          this);
}
