package app.bidding;

import android.view.View;

import bridge.contract.Bid;

import cards.Suit2;

/**
 * One listener per button group. Mode 0 handles number buttons, mode 1 handles suit buttons, and
 * any other mode handles special bids.
 */
public final class BidButtonClickListener implements View.OnClickListener
{
	public final int mode;
	public final BidPromptFragment table;

	public BidButtonClickListener( BidPromptFragment table, int mode )
	{
		this.mode = mode;
		this.table = table;
	}

	@Override
	public final void onClick(View view)
	{
		Integer number = null;
		Suit2 suit = null;
		int id;
		Integer checkedId;
		switch ( mode )
		{
			case 0:
				id = view.getId();
					table.numberGroup.toggle( id );
					checkedId = table.numberGroup.checkedId;
					// The checked id equals this button only if the toggle left it checked.
					// Clicking the selected button again clears the selection to null.
					if ( checkedId != null && checkedId.intValue() == id )
						number = (Integer) BidPromptFragment.numberButtons.get( id );
					table.selectedNumber = number;
				// A bid goes out as soon as both a number and a suit are chosen. Otherwise only
				// the button states are refreshed.
				if ( table.selectedSuit != null && number != null )
				{
					table.submitBid( new Bid( table.selectedNumber.intValue(), table.selectedSuit ) );
				} else {
					table.updateButtonStates();
				}

					return;
			case 1:
				id = view.getId();
					table.suitGroup.toggle( id );
					checkedId = table.suitGroup.checkedId;
					if ( checkedId != null && checkedId.intValue() == id )
						suit = (Suit2) BidPromptFragment.suitButtons.get( id );
					table.selectedSuit = suit;
					if ( suit != null && table.selectedNumber != null )
					{
						table.submitBid( new Bid( table.selectedNumber.intValue(), table.selectedSuit ) );
				
					} else {
						table.updateButtonStates();
					}

					return;
					
			default:
				id = view.getId();
				Bid bid = (Bid) BidPromptFragment.specialButtons.get( id );
					// Ids that have no entry in specialButtons are ignored.
					if ( bid != null )
						table.submitBid( bid );
					return;
		}
	}
}
