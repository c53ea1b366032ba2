/*
 * Fills a goods-row ViewHolder with the check mark, picture, name and price views found under a
 * row view, and unbind nulls them again. An id missing from the row makes the constructor throw,
 * and unbind throws if called twice.
 */
package com.jalnetec.art.ui.home.shoppingcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShoppingCarGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarGoodsListAdapter.ViewHolder target;

  @UiThread
  public ShoppingCarGoodsListAdapter$ViewHolder_ViewBinding(ShoppingCarGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // No listeners are set here; the adapter sets the check mark's listener for each row as it
    // draws it.
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkIv'", ImageView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarGoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkIv = null;
    target.picIv = null;
    target.nameTv = null;
    target.priceTv = null;
  }
}
