/*
 * Binds the picture, name, artist and price views of one popular-artwork row to
 * ArtworkPopularListAdapter.ViewHolder by id, and nulls them on unbind. The holder's constructor
 * runs this through ButterKnife.bind when getView inflates a new row.
 */
package com.jalnetec.art.ui.home.arwork.popular;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The holder drops the returned binding, so unbind is never called from the adapter.
 */
public class ArtworkPopularListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArtworkPopularListAdapter.ViewHolder target;

  @UiThread
  public ArtworkPopularListAdapter$ViewHolder_ViewBinding(ArtworkPopularListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.artistTv = Utils.findRequiredViewAsType(source, R.id.artist_tv, "field 'artistTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtworkPopularListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.nameTv = null;
    target.artistTv = null;
    target.priceTv = null;
  }
}
