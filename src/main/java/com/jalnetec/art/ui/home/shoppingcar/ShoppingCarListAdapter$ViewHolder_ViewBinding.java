/*
 * Binds a cart row holder's avatar image, seller name and the linear layout that holds the
 * seller's goods rows, and nulls all three on unbind. All lookups are required, so a missing id or
 * a view of another type throws.
 */
package com.jalnetec.art.ui.home.shoppingcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

public class ShoppingCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarListAdapter.ViewHolder target;

  @UiThread
  public ShoppingCarListAdapter$ViewHolder_ViewBinding(ShoppingCarListAdapter.ViewHolder target,
      View source) {
    // Cleared by unbind, and a second unbind that finds null throws.
    this.target = target;

    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // goodsLl must be a LinearLayout, since the adapter adds goods rows into it directly.
    target.goodsLl = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goodsLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.goodsLl = null;
  }
}
