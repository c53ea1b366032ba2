/*
 * Binds the remind-delivery button of the undelivered-order row on top of the shared row views,
 * and clears it before handing the rest to the parent unbind.
 */
package com.jalnetec.art.ui.home.mine.bought;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundTextView;

public class BoughtAllRecyclerAdapter$UndeliveredViewHolder_ViewBinding extends BoughtAllRecyclerAdapter$BaseViewHolder_ViewBinding {
	/**
	 * Kept apart from the parent's own target so this level can detect a second unbind on its own.
	 */
	private BoughtAllRecyclerAdapter.UndeliveredViewHolder target;

	@UiThread
	public BoughtAllRecyclerAdapter$UndeliveredViewHolder_ViewBinding(BoughtAllRecyclerAdapter.UndeliveredViewHolder target, View source) {
		super(target, source);

		this.target = target;

		target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", BoraxRoundTextView.class);
	}

	@Override
	public void unbind() {
		BoughtAllRecyclerAdapter.UndeliveredViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.hintTv = null;

		super.unbind();
	}
}
