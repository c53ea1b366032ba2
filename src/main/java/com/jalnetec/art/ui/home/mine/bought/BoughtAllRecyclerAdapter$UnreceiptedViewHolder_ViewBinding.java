/*
 * Binds the view-detail and confirm-receipt buttons of the unreceipted-order row after the parent
 * has bound the shared row views; unbind nulls both and then defers to the parent, so the holder
 * keeps no view references afterwards.
 */
package com.jalnetec.art.ui.home.mine.bought;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundTextView;

public class BoughtAllRecyclerAdapter$UnreceiptedViewHolder_ViewBinding extends BoughtAllRecyclerAdapter$BaseViewHolder_ViewBinding {
	private BoughtAllRecyclerAdapter.UnreceiptedViewHolder target;

	@UiThread
	public BoughtAllRecyclerAdapter$UnreceiptedViewHolder_ViewBinding(BoughtAllRecyclerAdapter.UnreceiptedViewHolder target, View source) {
		super(target, source);

		this.target = target;

		// Both buttons must exist in the unreceipted row layout, otherwise the lookup throws while
		// the holder is built.
		target.viewDetailTv = Utils.findRequiredViewAsType(source, R.id.view_detail_tv, "field 'viewDetailTv'", BoraxRoundTextView.class);
		target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", BoraxRoundTextView.class);
	}

	@Override
	public void unbind() {
		BoughtAllRecyclerAdapter.UnreceiptedViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewDetailTv = null;
		target.confirmTv = null;

		super.unbind();
	}
}
