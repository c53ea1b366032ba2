/*
 * Binds the cancel and pay buttons of the unpaid-order row after the parent has bound the shared
 * row views; unbind clears these two first, then calls the parent.
 */
package com.jalnetec.art.ui.home.mine.bought;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundTextView;

public class BoughtAllRecyclerAdapter$UnpayViewHolder_ViewBinding extends BoughtAllRecyclerAdapter$BaseViewHolder_ViewBinding {
	private BoughtAllRecyclerAdapter.UnpayViewHolder target;

	@UiThread
	public BoughtAllRecyclerAdapter$UnpayViewHolder_ViewBinding(BoughtAllRecyclerAdapter.UnpayViewHolder target, View source) {
		super(target, source);

		this.target = target;

		target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", BoraxRoundTextView.class);
		target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", BoraxRoundTextView.class);
	}

	@Override
	public void unbind() {
		BoughtAllRecyclerAdapter.UnpayViewHolder target = this.target;
		// A second call throws here, before the parent unbind runs, so the shared fields are
		// cleared exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cancelTv = null;
		target.payTv = null;

		super.unbind();
	}
}
