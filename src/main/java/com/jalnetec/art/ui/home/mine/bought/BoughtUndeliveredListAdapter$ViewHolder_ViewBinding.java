/*
 * Takes the row view of an undelivered order and writes its nine child views into the holder, so
 * getView can fill a recycled row without new lookups. No listeners are set here; the adapter
 * attaches the remind click itself on each bind.
 */
package com.jalnetec.art.ui.home.mine.bought;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills a row holder's fields from the row view, and clears them again on unbind.
 */
public class BoughtUndeliveredListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoughtUndeliveredListAdapter.ViewHolder target;

  @UiThread
  public BoughtUndeliveredListAdapter$ViewHolder_ViewBinding(BoughtUndeliveredListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if bought_undelivered_item lacks the id.
    // The class argument also makes a mismatched view fail; hint_tv, for example, must be a
    // BoraxRoundTextView, and a plain TextView there would fail the cast.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", RoundedImageView.class);
    target.artistNameTv = Utils.findRequiredViewAsType(source, R.id.artist_name_tv, "field 'artistNameTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.total_num_tv, "field 'totalNumTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", BoraxRoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtUndeliveredListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.picIv = null;
    target.artistNameTv = null;
    target.infoTv = null;
    target.priceTv = null;
    target.totalNumTv = null;
    target.totalPriceTv = null;
    target.hintTv = null;
  }
}
