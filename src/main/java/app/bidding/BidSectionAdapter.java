package app.bidding;

import android.widget.ListView;

/**
 * The list of bid sections and the list view that shows it.
 */
public final class BidSectionAdapter {
    public final ListView listView;

    public BidSectionAdapter(ListView listView) {
        this.listView = listView;
    }
}
