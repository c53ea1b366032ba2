/*
 * Fills the seven view fields of a `MineFavRecyclerAdapter.ViewHolder` from an item's root view.
 * Each lookup is required and typed, so a missing id or a wrong view class fails at bind time.
 * Unlike the activity binding, no listeners are attached here. `unbind` nulls every field and
 * throws if it is called again.
 */
package com.jalnetec.art.ui.home.mine.fav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFavRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MineFavRecyclerAdapter.ViewHolder target;

    /**
     * `source` is the item view that the ViewHolder wraps. Every field below must exist in the
     * `mine_fav_recycler_item` layout.
     */
    @UiThread
    public MineFavRecyclerAdapter$ViewHolder_ViewBinding(MineFavRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", RoundedImageView.class);
        target.selectRl = Utils.findRequiredViewAsType(source, R.id.select_rl, "field 'selectRl'", RelativeLayout.class);
        target.containerRl = Utils.findRequiredViewAsType(source, R.id.container_rl, "field 'containerRl'", RelativeLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.containerLl = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'containerLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFavRecyclerAdapter.ViewHolder target = this.target;
        // A null `target` means `unbind` already ran, and a second call would otherwise null
        // fields on a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageIv = null;
        target.selectRl = null;
        target.containerRl = null;
        target.nameTv = null;
        target.addressTv = null;
        target.moneyTv = null;
        target.containerLl = null;
    }
}
