/*
 * Displays a sorted hand as one CardView child per card, placing each child at a rectangle from a
 * CardLayout that a LayoutStrategy builds from the view's size, display mode, direction and
 * spacing. setCards sorts incoming cards, then either removes only the views of dropped cards or
 * rebuilds every view. The playable, dimmed and unplayable lists are shared by the state methods
 * and feed updateCardStates, which sets each view's highlight and selectability. Touches are taken
 * from the children, hover the topmost selectable card under the finger and click it on release,
 * and a hovered card is drawn at the opposite of its selected position.
 */
package com.briteren.android.cards.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.ui.TableClickListener;
import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import cards.Card;
import cards.Cards;
import cards.Direction;
import cards.Strain;

import app.cards.CardDrawables;
import app.cards.CardHighlightState;
import app.cards.CardViewProvider;
import app.cards.LayoutMode;
import app.cards.SelectionListener;
import app.cards.UnplayableDimMode;

import app.ui.Settings;
import app.ui.ActionDispatcher;

import options.CardDirections;

import builder.LayoutStrategyBuilder;

import delegate.CardPlacement;

import sorting.HandComparator;
import sorting.HandSortType;
import sorting.HandSorter;
import sorting.RankSortType;
import sorting.SortComparator;

import placement.CardLayout;
import placement.LayoutStrategy;
import placement.RowStrategy;

import geometry.CardRect;
import geometry.CardSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * View that lays out a hand of cards and highlights, dims and selects them.
 */
public class HandLayout extends RelativeLayout {

	public static final int DEFAULT_VALUE = 0;

	public final float spacing;
	public final int direction;
	public final float cardAspectRatio;
	/**
	 * Size the strategy lays cards into; a placeholder until onLayout sees a real size and
	 * rebuilds the strategy with it.
	 */
	public CardSize layoutSize;
	/**
	 * Positions for the current cards; replaced whenever cards, display mode or size change, and
	 * read by onMeasure, onLayout and the animation helper.
	 */
	public CardLayout cardLayout;
	public LayoutStrategy layoutStrategy;
	public LayoutMode handDisplayType;
	public HandSortType handSortType;
	public HandSorter handSorter;
	public ArrayList<Card> cards; // non-null after a call to setCards

	public UnplayableDimMode highlightMode = UnplayableDimMode.DISABLED;
	public SelectionListener selectionListener;
	public int pendingCount;
	/**
	 * Cards whose views updateCardStates makes selectable; resetCardStates and clearAll replace it
	 * with an empty list.
	 */
	public List<Card> playableCards = new ArrayList<>();
	public List<Card> dimmedCards = new ArrayList<>();
	/**
	 * Cards shown EXTRA_DIM; they win over the dimmed list, and resetCardStates leaves their views
	 * untouched.
	 */
	public List<Card> unplayableCards = new ArrayList<>();

	public HandLayout(Context context, AttributeSet attributes) {
		super(context, attributes);

		CardDrawables.getInstance();
		// common aspect ratio of the card drawables
		this.cardAspectRatio = 0.6900369f;

		TypedArray a = context.obtainStyledAttributes(attributes, R.styleable.HandLayout);

		ArrayList<Card> list = new ArrayList<>();
		// Only in the layout editor does attribute 0 supply the hand as a string for a preview; at
		// run time the hand starts empty.
		if (isInEditMode()) {
			String cards = a.getString(0);
			list = new Cards(cards != null ? cards : "").toList();
		}

		String direction = a.getString(1);
		// A named direction is mapped through CardDirections.BY_NAME; with no attribute
		// DEFAULT_VALUE is used.
		int d = direction != null ? CardDirections.BY_NAME.get(direction) : DEFAULT_VALUE;

		float spacing = a.getFloat(4, 0.10f);

		String mode = a.getString(6);
		if (mode == null) {
			mode = "single_row_half_card_max_spacing";
		}

		LayoutMode displayMode;
		if (mode.equals("two_rows_when_needed_standard_packing")) {
			displayMode = LayoutMode.TWO_ROWS_WHEN_NEEDED_STANDARD_PACKING;
		}
		else if (mode.equals("two_rows_when_needed_close_packing")) {
			displayMode = LayoutMode.TWO_ROWS_WHEN_NEEDED_CLOSE_PACKING;
		}
		else if (mode.equals("single_row_half_card_max_spacing")) {
			displayMode = LayoutMode.SINGLE_ROW_HALF_CARD_MAX_SPACING;
		}
		else {
			// Any mode string other than the three names fails construction;
			// SINGLE_ROW_FULL_MAX_SPACING can only be set later through setHandDisplayType.
			throw new IllegalArgumentException();
		}


		// Every attribute is read before recycle, since the TypedArray must not be used after it.
		a.recycle();

		this.direction = d;
		this.spacing = spacing;

		Settings settings = FiveHundredApplication.appPreferences;
		HandSortType handSortType = new HandSortType(
				settings.readEnumPreference("rankSortType", Settings.defaultRankSort, new ActionDispatcher(0)),
				settings.getSuitSortType(), settings.getTrumpLocationType(), Strain.NOTRUMP,
				settings.prefs.getBoolean("handSortingAlternateRedAndBlackSuits", false));
		HandSorter handSorter = new HandSorter(handSortType);
		this.handDisplayType = displayMode;
		this.handSortType = handSortType;
		this.handSorter = handSorter;
		layoutSize = new CardSize(100, 100); // default size, any will do
		layoutStrategy = createLayoutStrategy();
		// setCards comes last because it needs handSorter and layoutStrategy; with cards still
		// null it always takes a rebuilding branch.
		setCards(list);
	}

	public CardViewProvider getAnimationHelper() {
		// Positions come from the current cardLayout; the target is the card's selected position.
		return new CardViewProvider() {
			@Override
			public CardRect getCardTarget(int index) {
				return cardLayout.getPosition(index, true);
			}

			@Override
			public CardRect getCardFrame(int index) {
				return cardLayout.getPosition(index, false);
			}

			@Override
			public android.view.View getCardView(int index) {
				return getChildAt(index);
			}

			@Override
			public int getHandIndex(Card card) {
				// indexOf matches by equals and gives -1 for a card not in the hand.
				return cards.indexOf(card);
			}
		};
	}

	public CardSize getCardSize() {
		return cardLayout.getCardSize();
	}

	public List<Card> getCards() {
		return cards;
	}

	public int getDirection() {
		return direction;
	}

	public HandSorter getHandSorter() {
		return handSorter;
	}

	public int getNumCards() {
		return getChildCount();
	}

	/**
	 * Selection is read from the child views in child order, not from a stored list.
	 */
	public Cards getSelectedCards() {
		Cards selectedCards = new Cards();
		for (int i = 0; i < getChildCount(); i++) {
			CardView v = (CardView) getChildAt(i);
			if (v.selected) {
				selectedCards.addCard(v.getCard());
			}
		}
		return selectedCards;
	}

	public void setDimmedCards(List<Card> dimmedCards) {
		// Only a change in list contents triggers a refresh, and the new states are applied
		// without animation.
		if (!this.dimmedCards.equals(dimmedCards)) {
			this.dimmedCards = dimmedCards;
			updateCardStates(false);
		}
	}

	public void setHandDisplayType(LayoutMode handDisplayType) {
		if (this.handDisplayType != handDisplayType) {
			this.handDisplayType = handDisplayType;
			// The strategy is rebuilt before the layout because createLayoutStrategy reads
			// handDisplayType.
			layoutStrategy = createLayoutStrategy();
			cardLayout = layoutStrategy.createLayout(cards);
			requestLayout();
		}
	}

	public void setHandSortType(HandSortType handSortType) {
		if (!this.handSortType.equals(handSortType)) {
			this.handSortType = handSortType;
			handSorter = new HandSorter(handSortType);
			// Passing the current cards back through setCards re-sorts them with the new sorter;
			// if only the order changed, the removal check in setCards fails and all views are
			// rebuilt.
			setCards(getCards());
		}
	}

	/**
	 * If not DISABLED, cards not in the playable list will be dimmed.
	 * If animated, any dim cards not already dim will be dimmed with
	 * an animation.
	 */
	public void setHighlightPlayableCardsType(UnplayableDimMode highlightMode) {
		if (this.highlightMode != highlightMode) {
			this.highlightMode = highlightMode;
			updateDimmedCards();
		}
	}

	public void setSelectedCards(List<Card> cards) {
		for (int i = 0; i < getChildCount(); i++) {
			CardView v = (CardView) getChildAt(i);
			// Any card absent from the list is deselected; requestLayout then moves views between
			// their selected and unselected positions.
			v.setCardSelected(cards.contains(v.getCard()));
		}
		requestLayout();
	}

	/**
	 * Resets the state of all cards: no card is selected and all cards are no longer selectable.
	 * @param unhighlightPlayableCards if true removes any playable card highlights.
	 */
	public final void resetCardStates(boolean unhighlightPlayableCards) {
		selectionListener = null;
		for (int i = 0; i < getChildCount(); i++) {
			CardView v = (CardView) getChildAt(i);
			Card card = v.getCard();
			if (!unplayableCards.contains(card)) { // don't alter already unplayable cards
				CardHighlightState state = CardHighlightState.NORMAL;
				if (playableCards.contains(card)) {
					state = CardHighlightState.NORMAL;
				}
				else if ((highlightMode == UnplayableDimMode.DIM_UNPLAYABLE_CARDS || highlightMode == UnplayableDimMode.ANIMATE_DIM_UNPLAYABLE_CARDS) && unhighlightPlayableCards) {
					state = CardHighlightState.NORMAL_ANIMATE;
				}
				v.setState(state);
				v.setCardSelectable(false);
			}
		}
		pendingCount = 0;
		// Replacing playableCards only after the loop matters, because the loop reads the old
		// list.
		playableCards = new ArrayList<>();
	}

	/**
	 * Removes all cards high lights and playable card state.
	 */
	public final void clearAll() {
		pendingCount = 0;
		selectionListener = null;
		playableCards = new ArrayList<>();
		dimmedCards = new ArrayList<>();
		unplayableCards = new ArrayList<>();
		// With every list empty, each view becomes NORMAL and unselectable.
		updateCardStates(false);
	}

	public void setUnplayableCards(List<Card> unplayableCards) {
		if (!this.unplayableCards.equals(unplayableCards)) {
			this.unplayableCards = unplayableCards;
			updateCardStates(false);
		}
	}

	public final LayoutStrategy createLayoutStrategy() {
		LayoutStrategyBuilder s;
		switch (handDisplayType) {
			case TWO_ROWS_WHEN_NEEDED_STANDARD_PACKING:
				s = new LayoutStrategyBuilder(14);
				s.strategy = RowStrategy.TWO_ROWS_WHEN_NEEDED;
				s.maximumSpacing = 1.1f;
				s.middleSpacing = .30f;
				break;
			case TWO_ROWS_WHEN_NEEDED_CLOSE_PACKING:
				s = new LayoutStrategyBuilder(14);
				s.strategy = RowStrategy.TWO_ROWS_WHEN_NEEDED;
				s.maximumSpacing = 1.1f;
				s.middleSpacing = .16f;
				break;
			case SINGLE_ROW_HALF_CARD_MAX_SPACING:
				s = new LayoutStrategyBuilder(14);
				s.strategy = RowStrategy.ONE_ROW_ALWAYS;
				s.maximumSpacing = .5f;
				break;
			case SINGLE_ROW_FULL_MAX_SPACING:
				s = new LayoutStrategyBuilder(14);
				s.strategy = RowStrategy.ONE_ROW_ALWAYS;
				s.maximumSpacing = 1.1f;
				break;
			default:
				throw new IllegalStateException();
		}
		s.direction = Direction.get(direction);
		s.childSize = layoutSize;
		s.aspectRatio = cardAspectRatio;
		s.minimumSpacing = spacing;
		// Builder fields are read back through casts; a non-positive aspect ratio is rejected and
		// a negative minimum spacing is replaced by 0.1.
		if ((Float) s.aspectRatio <= 0.0f) {
			throw new IllegalArgumentException();
		}
		if ((Float) s.minimumSpacing < 0.0f) {
			s.minimumSpacing = 0.1f;
		}
		// One-row modes must leave middleSpacing unset and pass 0.001f in its place; two-row modes
		// pass the configured middle spacing, 0.30 for standard and 0.16 for close packing.
		switch ((RowStrategy) s.strategy) {
			case ONE_ROW_ALWAYS:
				// a single row has no spacing between rows
				if ((Float) s.middleSpacing != null) {
					throw new IllegalArgumentException();
				}
				return new LayoutStrategy((Direction) s.direction, (CardSize) s.childSize, (Float) s.aspectRatio,
						(Float) s.minimumSpacing, (Float) s.maximumSpacing, 0.001f);
			case TWO_ROWS_WHEN_NEEDED:
				return new LayoutStrategy((Direction) s.direction, (CardSize) s.childSize, (Float) s.aspectRatio,
						(Float) s.minimumSpacing, (Float) s.maximumSpacing, (Float) s.middleSpacing);
			default:
				throw new IllegalArgumentException();
		}
	}

	public final CardPlacement createPlacementAnimation(List<Card> cardsReference) {
		// Builds a layout for a prospective card list without replacing cardLayout, so placement
		// can be computed for cards not yet shown.
		CardLayout layout = layoutStrategy.createLayout(cardsReference);
		return new CardPlacement(this, layout, 0);
	}

	public final ArrayList<Card> excludeCards(List<Card> toExcludeList) {
		ArrayList<Card> filteredList = new ArrayList<>();
		for (Card card : cards) {
			if (!toExcludeList.contains(card)) {
				filteredList.add(card);
			}
		}
		return filteredList;
	}

	public final void rebuildCardViews() {
		// Views are created in the order the new cardLayout reports cards, so child i matches
		// layout index i as onMeasure and onLayout expect; one click listener serves every card
		// view.
		removeAllViews();
		cardLayout = layoutStrategy.createLayout(cards);
		TableClickListener clickListener = new TableClickListener(10, this);
		for (int i = 0; i < cards.size(); i++) {
			Card c = cardLayout.getCard(i);
			CardView v = new CardView(getContext());
			v.setCardAndDirection(c, direction);
			v.setOnClickListener(clickListener);
			addView(v);
		}
		// New views have no state yet, so states are applied at once without animation.
		updateCardStates(false);
	}

	/**
	 * Applies the selectable, dimmed and unplayable states to all card views.
	 */
	public final void updateCardStates(boolean animate) {
		for (int i = 0; i < getChildCount(); i++) {
			CardView v = (CardView) getChildAt(i);
			// Selectability depends only on the playable list, and an unplayable card takes
			// EXTRA_DIM even if it is also in the dimmed list.
			v.setCardSelectable(playableCards.contains(v.getCard()));
			if (unplayableCards.contains(v.getCard())) {
				v.setState(CardHighlightState.EXTRA_DIM);
			}
			else {
				boolean dim = dimmedCards.contains(v.getCard());
				if (animate) {
					v.setState(dim ? CardHighlightState.DIM_ANIMATE : CardHighlightState.NORMAL_ANIMATE);
				}
				else {
					v.setState(dim ? CardHighlightState.DIM : CardHighlightState.NORMAL);
				}
			}
		}
	}

	/**
	 * Recomputes the dimmed cards from the playable cards and the highlight mode.
	 */
	public final void updateDimmedCards() {
		List<Card> newDimmed = new ArrayList<>();
		if (highlightMode == UnplayableDimMode.DIM_UNPLAYABLE_CARDS || highlightMode == UnplayableDimMode.ANIMATE_DIM_UNPLAYABLE_CARDS) {
			// In dimming modes every non-playable card is dimmed: hand [A,B,C] with playable [B]
			// gives dimmed [A,C]; in other modes the dimmed list becomes empty.
			newDimmed = excludeCards(playableCards);
		}
		boolean animate = highlightMode == UnplayableDimMode.ANIMATE_DIM_UNPLAYABLE_CARDS;
		// Views are updated only if the dimmed set differs, so repeated calls with the same result
		// leave them alone.
		if (!dimmedCards.equals(newDimmed)) {
			dimmedCards = newDimmed;
			updateCardStates(animate);
		}
	}

	/**
	 * Intercepts all touch events so that this view handles them itself.
	 */
	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true routes every touch to onTouchEvent here instead of to the card views;
		// clicks reach them only through performClick.
		return true;
	}

	/**
	 * Handles the layout phase creating new layout if the size has changed.
	 */
	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Only a bounds change rebuilds the strategy and layout; e.g. left 0 and right 800 give a
		// layout width of 800.
		if (changed) {
			layoutSize = new CardSize(right - left, bottom - top);
			layoutStrategy = createLayoutStrategy();
			cardLayout = layoutStrategy.createLayout(cards);
		}
		int n = getChildCount();
		for (int i = 0; i < n; i++) {
			CardView v = (CardView) getChildAt(i);
			if (v.getVisibility() == GONE) {
				continue;
			}

			CardRect p;
			// A hovered card takes the opposite of its selection state, so an unselected card
			// under the finger is drawn where a selected one would be, and a selected one drops
			// back.
			if (v.getState() == CardHighlightState.HOVER) {
				p = cardLayout.getPosition(i, !v.selected);
			}
			else {
				p = cardLayout.getPosition(i, v.selected);
			}

			// Cards shift by the padding difference: paddingLeft 12 and paddingRight 4 move them 8
			// pixels right.
			int yAdj = (getPaddingTop() - getPaddingBottom());
			int xAdj = (getPaddingLeft() - getPaddingRight());
			v.layout(xAdj + p.left, yAdj + p.top, xAdj + p.right, yAdj + p.bottom);
		}
	}

	/**
	 * Handles the measurement phase of the layout process.
	 */
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super sets this view's own size first; each child is then measured exactly to the
		// rectangle onLayout will give it, using the same hover rule.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int n = getChildCount();
		for (int i = 0; i < n; i++) {
			CardView v = (CardView) getChildAt(i);
			if (v.getVisibility() == GONE) {
				continue;
			}

			CardRect p;
			if (v.getState() == CardHighlightState.HOVER) {
				p = cardLayout.getPosition(i, !v.selected);
			}
			else {
				p = cardLayout.getPosition(i, v.selected);
			}
			v.measure(
					MeasureSpec.makeMeasureSpec(p.width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY));
		}

		// No call to setMeasuredSize here, super takes the extra attributes and sets it.
	}

	/**
	 * Hovers the topmost selectable card under the touch and clicks it on release.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		if (selectionListener != null) {
			// Restores the states while selectionListener is set, which drops any HOVER left from an
			// earlier event before the new one is applied.
			updateCardStates(false);
		}
		int action = event.getAction();
		// Children are scanned from last to first so the card drawn on top is hit first; the loop
		// stops at the first card containing the touch, even an unselectable one, so cards beneath
		// it can't be hovered or clicked.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			CardView v = (CardView) getChildAt(i);

			boolean inRect = event.getX() >= v.getLeft()
					&& event.getX() < v.getLeft() + v.getWidth()
					&& event.getY() >= v.getTop()
					&& event.getY() < v.getTop() + v.getHeight();

			if (inRect) {
				if (v.selectable) {

					// Hover the card while it is pressed or moved over.
					if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
						v.setState(CardHighlightState.HOVER);
						result = true;
					}

					if (action == MotionEvent.ACTION_UP) {
						// A release over a selectable card clicks it through the listener set in
						// rebuildCardViews.
						v.performClick();
						result = true;
					}
				}
				break;
			}
		}
		if (result) {
			// Relayout is requested only when a card handled the event, so a new hover position
			// takes effect.
			requestLayout();
		}
		return result;
	}

	/**
	 * Sorts the cards and updates the card views. When cards were only removed,
	 * just their views are removed; otherwise all views are rebuilt.
	 */
	public void setCards(List<Card> newCards) {
		HandComparator comparator = new HandComparator(handSorter, newCards);
		ArrayList<Card> sortedCards = new ArrayList<>(newCards);
		Collections.sort(sortedCards, new SortComparator(0, comparator));
		// An empty hand always rebuilds, leaving no views and an empty layout.
		if (sortedCards.size() == 0) {
			removeAllViews();
			cards = sortedCards;
			rebuildCardViews();
		}
		else if (cards == null) {
			cards = sortedCards;
			rebuildCardViews();
		}
		else {
			if (sortedCards.equals(cards)) {
				return; // nothing changed
			}
			ArrayList<CardView> removedItems = new ArrayList<>();
			int i, j;
			// Walks the old hand with i and the new one with j, advancing j on each identical
			// reference and collecting unmatched old cards; old [A,B,C,D] and new [A,C,D] match A,
			// mark B, match C and D, and end with j at 3, the new size.
			for (i = 0, j = 0; i < cards.size(); i++) {
				if (j == sortedCards.size() || cards.get(i) != sortedCards.get(j)) {
					// Relies on child i showing cards.get(i).
					removedItems.add((CardView) getChildAt(i));
				}
				else {
					j++;
				}
			}
			// j at the end means the new hand is the old one with cards removed and order kept, so
			// only those views go and the rest keep their state; any addition or reordering falls
			// to a full rebuild.
			if (j == sortedCards.size()) {
				for (CardView child : removedItems) {
					removeView(child);
				}
				cards = sortedCards;
				cardLayout = layoutStrategy.createLayout(sortedCards);
				requestLayout();
			}
			else {
				cards = sortedCards;
				rebuildCardViews();
			}
		}
	}
}
