/*
 * Adds the deliver button to the shared row binding for an order not yet delivered; its own target
 * field keeps the narrower holder type so the extra field can be set and cleared.
 */
package com.jalnetec.art.ui.home.mine.sold;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundTextView;

public class SoldAllRecyclerAdapter$UndeliveredViewHolder_ViewBinding extends SoldAllRecyclerAdapter$BaseViewHolder_ViewBinding {
  private SoldAllRecyclerAdapter.UndeliveredViewHolder target;

  @UiThread
  public SoldAllRecyclerAdapter$UndeliveredViewHolder_ViewBinding(
      SoldAllRecyclerAdapter.UndeliveredViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.deliveredTv = Utils.findRequiredViewAsType(source, R.id.delivered_tv, "field 'deliveredTv'", BoraxRoundTextView.class);
  }

  @Override
  public void unbind() {
    SoldAllRecyclerAdapter.UndeliveredViewHolder target = this.target;
    // A repeated unbind throws here, before the base binding is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveredTv = null;

    super.unbind();
  }
}
