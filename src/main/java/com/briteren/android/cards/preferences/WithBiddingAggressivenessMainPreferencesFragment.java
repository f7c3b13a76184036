/*
 * Main preferences fragment that supplies a different XML resource for the computer-players
 * section through the getComputerPlayersSectionResId hook.
 */
package com.briteren.android.cards.preferences;

import com.briteren.android.fivehundred.R;

public class WithBiddingAggressivenessMainPreferencesFragment extends MainPreferencesFragment {
    @Override
    public final int getComputerPlayersSectionResId() {
        return R.xml.main_preferences_section_computer_players_bidding_aggressiveness;
    }
}
