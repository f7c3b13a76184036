/*
 * Turns a tap on a bid-prompt button into a selection or a finished bid. Number and suit choices
 * are stored on the shared prompt, and a Bid is submitted once both are set, while special buttons
 * submit their own Bid directly.
 */
package app.bidding;

import android.view.View;

import bridge.contract.Bid;

import cards.Strain;

public final class BidButtonClickListener implements View.OnClickListener
{
	/**
	 * 0 handles number buttons, 1 handles suit buttons, and any other value handles special-bid
	 * buttons.
	 */
	public final int mode;
	public final BidPromptFragment prompt;

	public BidButtonClickListener( BidPromptFragment prompt, int mode )
	{
		this.mode = mode;
		this.prompt = prompt;
	}

	@Override
	public final void onClick(View view)
	{
		Integer number = null;
		Strain suit = null;
		int id;
		Integer checkedId;
		switch ( mode )
		{
			case 0:
				id = view.getId();
					prompt.numberGroup.toggle( id );
					checkedId = prompt.numberGroup.checkedId;
					// Tapping the already checked button unchecks it, so checkedId no longer
					// matches the id and the selection is cleared to null.
					if ( checkedId != null && checkedId.intValue() == id )
						number = (Integer) BidPromptFragment.numberButtons.get( id );
					prompt.selectedNumber = number;
				if ( prompt.selectedSuit != null && number != null )
				{
					prompt.submitBid( new Bid( prompt.selectedNumber.intValue(), prompt.selectedSuit ) );
				} else {
					prompt.updateButtonStates();
				}

					return;
			case 1:
				id = view.getId();
					prompt.suitGroup.toggle( id );
					checkedId = prompt.suitGroup.checkedId;
					if ( checkedId != null && checkedId.intValue() == id )
						suit = (Strain) BidPromptFragment.suitButtons.get( id );
					prompt.selectedSuit = suit;
					if ( suit != null && prompt.selectedNumber != null )
					{
						prompt.submitBid( new Bid( prompt.selectedNumber.intValue(), prompt.selectedSuit ) );
				
					} else {
						prompt.updateButtonStates();
					}

					return;
					
			default:
				id = view.getId();
				Bid bid = (Bid) BidPromptFragment.specialButtons.get( id );
					// An id missing from specialButtons gives null, and the tap is ignored.
					if ( bid != null )
						prompt.submitBid( bid );
					return;
		}
	}
}
