/*
 * Resolves one on-sale row's picture, its three text views and its edit and delete buttons by id,
 * and casts each to the type the holder declares. A missing id, or a view of a different class,
 * makes the lookup throw, so the row layout and the holder's fields must be changed together. The
 * adapter's ViewHolder constructor creates one of these for each newly inflated row.
 */
package com.jalnetec.art.ui.home.mine.sold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fills a row holder's fields from the row view, and clears them again on unbind.
 */
public class SoldSellingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SoldSellingListAdapter.ViewHolder target;

  @UiThread
  public SoldSellingListAdapter$ViewHolder_ViewBinding(SoldSellingListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", RoundedImageView.class);
    target.artistNameTv = Utils.findRequiredViewAsType(source, R.id.artist_name_tv, "field 'artistNameTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", BoraxRoundTextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", BoraxRoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoldSellingListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.artistNameTv = null;
    target.infoTv = null;
    target.priceTv = null;
    target.editTv = null;
    target.deleteTv = null;
  }
}
