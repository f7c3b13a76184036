/*
 * Fills a panel of up to twelve icon-and-label tiles with other card games, in random order. The
 * constructor builds a list of games, drops the one whose package matches the running app and
 * shuffles the rest with a shared random source. It then binds each of the first twelve to a tile
 * with its title, its icon and a click listener built from the game's package address.
 * iconLabelViews and displayedGames stay aligned by index, and onSizeChanged relies on this when
 * it resizes the title, the two dividers and each tile in proportion to the view's height.
 */
package com.briteren.android.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briteren.android.fivehundred.R;

import app.ui.ActionClickListener;
import app.ui.LabeledIntPair;

import java.util.ArrayList;
import java.util.Collections;

import layout.MarginRunnable;

import cards.SeededRandom;

import util.RandomSource;

public class MoreGamesView extends FrameLayout {

    /**
     * Tiles in layout order; the tile at index i shows displayedGames entry i.
     */
    public ArrayList<IconLabelView> iconLabelViews;
    /**
     * Games actually shown, at most one per tile, in shuffled order.
     */
    public ArrayList<LabeledIntPair> displayedGames;

    public MoreGamesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(getContext(), R.layout.more_games_view, this);

        // All list setup happens only for views inflated with attributes; otherwise both lists
        // stay null.
        if (attributeSet != null) {
            iconLabelViews = new ArrayList<>();
            iconLabelViews.add((IconLabelView) findViewById(R.id.icon_label_view1));
            iconLabelViews.add((IconLabelView) findViewById(R.id.icon_label_view2));
            iconLabelViews.add((IconLabelView) findViewById(R.id.icon_label_view3));
            iconLabelViews.add((IconLabelView) findViewById(R.id.icon_label_view4));
            iconLabelViews.add((IconLabelView) findViewById(R.id.icon_label_view5));
            iconLabelViews.add((IconLabelView) findViewById(R.id.icon_label_view6));
            iconLabelViews.add((IconLabelView) findViewById(R.id.icon_label_view7));
            iconLabelViews.add((IconLabelView) findViewById(R.id.icon_label_view8));
            iconLabelViews.add((IconLabelView) findViewById(R.id.icon_label_view9));
            iconLabelViews.add((IconLabelView) findViewById(R.id.icon_label_view10));
            iconLabelViews.add((IconLabelView) findViewById(R.id.icon_label_view11));
            iconLabelViews.add((IconLabelView) findViewById(R.id.icon_label_view12));

            // In LabeledIntPair, label holds the package name, first the title string resource and
            // second the icon drawable resource.
            displayedGames = new ArrayList<>();
            ArrayList<LabeledIntPair> gameList = new ArrayList<>();
            gameList.add(new LabeledIntPair(context.getString(R.string.more_games_view_hearts_package),
                    R.string.more_games_view_hearts, R.drawable.ic_hearts));
            gameList.add(new LabeledIntPair(context.getString(R.string.more_games_view_spades_package),
                    R.string.more_games_view_spades, R.drawable.ic_spades));
            gameList.add(new LabeledIntPair(context.getString(R.string.more_games_view_bid_whist_package),
                    R.string.more_games_view_bid_whist, R.drawable.ic_bid_whist));
            gameList.add(new LabeledIntPair(context.getString(R.string.more_games_view_bridge_package),
                    R.string.more_games_view_bridge, R.drawable.ic_bridge));
            gameList.add(new LabeledIntPair(context.getString(R.string.more_games_view_whist_package),
                    R.string.more_games_view_whist, R.drawable.ic_whist ));
            gameList.add(new LabeledIntPair(context.getString(R.string.more_games_view_euchre_package),
                    R.string.more_games_view_euchre, R.drawable.ic_euchre ));
            gameList.add(new LabeledIntPair(context.getString(R.string.more_games_view_oh_hell_package),
                    R.string.more_games_view_oh_hell, R.drawable.ic_oh_hell ));
            gameList.add(new LabeledIntPair(context.getString(R.string.more_games_view_pinochle_package),
                    R.string.more_games_view_pinochle, R.drawable.ic_pinochle ));
            gameList.add(new LabeledIntPair(context.getString(R.string.more_games_view_pitch_package),
                    R.string.more_games_view_pitch, R.drawable.ic_pitch ));
            gameList.add(new LabeledIntPair(context.getString(R.string.more_games_view_five_hundred_package),
                    R.string.more_games_view_five_hundred, R.drawable.ic_five_hundred ));
            gameList.add(new LabeledIntPair(context.getString(R.string.more_games_view_twenty_nine_package),
                    R.string.more_games_view_twenty_nine, R.drawable.ic_twenty_nine ));
            gameList.add(new LabeledIntPair(context.getString(R.string.more_games_view_bid_euchre_package),
                    R.string.more_games_view_bid_euchre, R.drawable.ic_bid_euchre));
            gameList.add(new LabeledIntPair(context.getString(R.string.more_games_view_minnesota_whist_package),
                    R.string.more_games_view_minnesota_whist, R.drawable.ic_minnesota_whist));

            // The running app's own package is left out so the panel does not offer the game being
            // played. At most one entry matches, and breaking right after the remove ends the
            // for-each loop before its iterator sees the changed list.
            String excludedPackage = context.getApplicationContext().getPackageName();
            if (excludedPackage != null) {
                for (LabeledIntPair game : gameList) {
                    if (game.label.equals(excludedPackage)) {
                        gameList.remove(game);
                        break;
                    }
                }
            }

            // Lazily create the shared random source.
            if (RandomSource.instance == null) {
                SeededRandom seededRandom = SeededRandom.current.get();
                RandomSource randomSource = new RandomSource();
                randomSource.random = seededRandom;
                RandomSource.instance = randomSource;
            }
            // Shuffling before the first maxOptions entries are taken makes the chosen subset
            // random, not just the order, when there are more games than tiles.
            Collections.shuffle(gameList, RandomSource.instance.random);

            int maxOptions = iconLabelViews.size();
            int randomSize = gameList.size();
            // With 13 games and 12 tiles, a matching exclusion leaves 12 and every tile is used;
            // without a match the first 12 shuffled games are shown and the 13th is not.
            for (int i = 0; i < maxOptions; i++) {
                if (i < randomSize)
                    displayedGames.add(gameList.get(i));
                else {
                    // remove any extra layouts
                    IconLabelView iconLabelView = iconLabelViews.get(i);
                    iconLabelView.setVisibility(View.GONE);
                    iconLabelViews.remove(iconLabelView);
                }
            }

            for (int i=0; i<displayedGames.size(); i++) {
                IconLabelView iconLabelView = iconLabelViews.get(i);
                LabeledIntPair game = displayedGames.get(i);
                String title = getResources().getString(game.first);
                Drawable icon = getResources().getDrawable(game.second);
                // The game's package name fills the address format string, and the result is the
                // url handed to the tile's ActionClickListener along with the title.
                String url = getResources().getString(R.string.more_games_view_address_format, game.label);
                iconLabelView.setText(title);
                iconLabelView.setImageDrawable(icon);
                iconLabelView.setOnClickListener(new ActionClickListener(title, url, context, 0));
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // All sizes are derived only from the height, so nothing is redone when only the width
        // changed.
        if (h != oldh) {
            // For h = 500: tiles are 300 wide (h2) and 400 tall (h3), the title gets h4 = 100 and
            // margins of h5 = 10, and each divider is 5 tall.
            final int h2 = h*3/5;
            final int h3 = h*4/5;
            final int h4 = h/5;
            final int h5 = (int)(h4*0.1);
            final TextView titleView = (TextView)findViewById(R.id.more_games_title_text);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)titleView.getLayoutParams();
            layoutParams.bottomMargin = h5;
            layoutParams.topMargin = h5;
            layoutParams.rightMargin = h5;
            layoutParams.leftMargin = h5;
            // The title's params and h4 go to MarginRunnable, which is posted to the view's
            // message queue so it runs after this size change instead of inside it.
            titleView.post(new MarginRunnable(titleView, layoutParams, h4, 3));
            View view = findViewById(R.id.more_games_right_divider_view);
            LinearLayout.LayoutParams lp  = (LinearLayout.LayoutParams)view.getLayoutParams();
            lp.rightMargin = h5;
            lp.leftMargin = h5;
            lp.height = h5/2;
            view.setLayoutParams(lp);
            view = findViewById(R.id.more_games_left_divider_view);
            lp  = (LinearLayout.LayoutParams)view.getLayoutParams();
            lp.rightMargin = h5;
            lp.leftMargin = h5;
            lp.height = h5/2;
            view.setLayoutParams(lp);
            // The loop runs over displayedGames rather than iconLabelViews, so only tiles bound to
            // a game get the padding and the new fixed size.
            for (int i=0; i<displayedGames.size(); i++) {
                IconLabelView iconLabelView = iconLabelViews.get(i);
                iconLabelView.setPadding(h5, 0, h5, 0);
                iconLabelView.setLayoutParams(new LinearLayout.LayoutParams(h2, h3));
            }
        }
    }
}
