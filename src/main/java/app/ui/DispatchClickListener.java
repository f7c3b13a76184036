/*
 * One click handler shared by several views: kind decides how target is cast and what index is
 * used for, such as choosing a radio option, handing the index to c (kinds 1 and 3 do the same),
 * or marking one item of a selection list and closing its dialog.
 */
package app.ui;

import android.view.View;

import java.util.List;

import app.bidding.BidSectionAdapter;
import selection.SelectableItem;
import selection.SelectionAdapter;

public final class DispatchClickListener implements View.OnClickListener {
  public final int kind;

  public final Object target;

  public final int index;

  public DispatchClickListener(int index,
      int kind,
      Object target) {
    this.kind = kind;
    this.target = target;
    this.index = index;
  }

  @Override
  public final void onClick(final View v) {
    switch (kind) {
      case 0:
        ((app.ui.RuleDialogView) target).selectRadio(index);
    break;
      case 1:
          i.j_2 adapter = (i.j_2) target;
         adapter.c(index);
    break;
      case 2:
          SelectionAdapter selection = (SelectionAdapter) target;
    // Exactly one item ends selected, the one at index; an index outside the list leaves every
    // item unselected, and the dialog is dismissed either way.
    for (int j = 0; j < selection.items.size(); j++) {
      List items = selection.items;
      if (j == index) {
        final SelectableItem info = (SelectableItem) items.get(j);
        info.selected = true;
      } else {
        final SelectableItem info = (SelectableItem) items.get(j);
        info.selected = false;
      }
    }
    selection.fragment.mDialog.dismiss();
    break;
      case 3:
          i.j_2 b = (i.j_2) target;
         b.c(index);
    break;
      default:
          BidSectionAdapter adapterBid = (BidSectionAdapter) target;
  View v2 = (View) v.getParent();
  adapterBid.listView.getPositionForView(v2);
    break;
    }
  }
}
