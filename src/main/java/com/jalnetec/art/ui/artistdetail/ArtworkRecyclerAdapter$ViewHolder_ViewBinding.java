package com.jalnetec.art.ui.artistdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

/**
 * Binding created by ButterKnife.bind in the ViewHolder constructor.
 */
public class ArtworkRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArtworkRecyclerAdapter.ViewHolder target;

  @UiThread
  public ArtworkRecyclerAdapter$ViewHolder_ViewBinding(ArtworkRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtworkRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.nameTv = null;
    target.priceTv = null;
  }
}
