/*
 * Fills the five view fields of a GetmoneyListAdapter.ViewHolder from one list-row view, looking
 * each up by id and requiring its type, and nulls them on unbind. The holder's constructor binds
 * once per inflated row, so these lookups run when a row is created, not on every getView.
 */
package com.jalnetec.art.ui.home.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundTextView;

public class GetmoneyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetmoneyListAdapter.ViewHolder target;

  @UiThread
  public GetmoneyListAdapter$ViewHolder_ViewBinding(GetmoneyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    // Both status badges are looked up as BoraxRoundTextView, and the lookup fails if the layout
    // declares another type.
    target.finishTv = Utils.findRequiredViewAsType(source, R.id.finish_tv, "field 'finishTv'", BoraxRoundTextView.class);
    target.processingTv = Utils.findRequiredViewAsType(source, R.id.processing_tv, "field 'processingTv'", BoraxRoundTextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetmoneyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.dateTv = null;
    target.finishTv = null;
    target.processingTv = null;
    target.priceTv = null;
  }
}
