/*
 * Adds four order-summary views to the shared row binding for an order awaiting receipt: the item
 * count and total price texts, and the detail and reminder buttons. The base constructor binds the
 * shared fields first; unbind nulls these four, then calls the base unbind.
 */
package com.jalnetec.art.ui.home.mine.sold;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundTextView;

public class SoldAllRecyclerAdapter$UnreceiptedViewHolder_ViewBinding extends SoldAllRecyclerAdapter$BaseViewHolder_ViewBinding {
  private SoldAllRecyclerAdapter.UnreceiptedViewHolder target;

  @UiThread
  public SoldAllRecyclerAdapter$UnreceiptedViewHolder_ViewBinding(
      SoldAllRecyclerAdapter.UnreceiptedViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.total_num_tv, "field 'totalNumTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    // The detail and reminder buttons are looked up as BoraxRoundTextView, so the layout must
    // declare them with that class or the lookup throws.
    target.viewDetailTv = Utils.findRequiredViewAsType(source, R.id.view_detail_tv, "field 'viewDetailTv'", BoraxRoundTextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", BoraxRoundTextView.class);
  }

  @Override
  public void unbind() {
    SoldAllRecyclerAdapter.UnreceiptedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalNumTv = null;
    target.totalPriceTv = null;
    target.viewDetailTv = null;
    target.hintTv = null;

    super.unbind();
  }
}
