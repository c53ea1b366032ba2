/*
 * Extends the shared row binding with the edit and delete buttons of a row whose artwork is still
 * for sale. The base constructor binds the shared fields before these two, and unbind releases
 * these two before handing over to the base.
 */
package com.jalnetec.art.ui.home.mine.sold;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundTextView;

public class SoldAllRecyclerAdapter$SellingViewHolder_ViewBinding extends SoldAllRecyclerAdapter$BaseViewHolder_ViewBinding {
  private SoldAllRecyclerAdapter.SellingViewHolder target;

  @UiThread
  public SoldAllRecyclerAdapter$SellingViewHolder_ViewBinding(SoldAllRecyclerAdapter.SellingViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", BoraxRoundTextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", BoraxRoundTextView.class);
  }

  @Override
  public void unbind() {
    SoldAllRecyclerAdapter.SellingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTv = null;
    target.deleteTv = null;

    // The base unbind is annotated CallSuper; it clears the shared fields and its own target.
    super.unbind();
  }
}
