/*
 * Binds and releases the six view fields that every sold-list row holder shares. The constructor
 * fills each field from the row view by ID, and unbind nulls them again, after which this binding
 * is spent. The three subclass bindings call this constructor first and this unbind last.
 */
package com.jalnetec.art.ui.home.mine.sold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SoldAllRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private SoldAllRecyclerAdapter.BaseViewHolder target;

  @UiThread
  public SoldAllRecyclerAdapter$BaseViewHolder_ViewBinding(SoldAllRecyclerAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", RoundedImageView.class);
    target.artistNameTv = Utils.findRequiredViewAsType(source, R.id.artist_name_tv, "field 'artistNameTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoldAllRecyclerAdapter.BaseViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.picIv = null;
    target.artistNameTv = null;
    target.infoTv = null;
    target.priceTv = null;
  }
}
