/*
 * Connects a SoldDetailActivity to its layout. The constructor finds each required view by id,
 * casts it to the field's type and assigns it to the activity. Clicks on the back and server views
 * are routed to onViewClicked. Those two clickable views are also held here, so unbind can clear
 * their listeners after it nulls every bound field. Unbind may run once; a second call throws.
 */
package com.jalnetec.art.ui.home.mine.sold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SoldDetailActivity_ViewBinding implements Unbinder {
  private SoldDetailActivity target;

  private View view7f070141;

  private View view7f07014a;

  @UiThread
  public SoldDetailActivity_ViewBinding(SoldDetailActivity target) {
    // The decor view is the search root, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoldDetailActivity_ViewBinding(final SoldDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the description text if back_iv is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f070141 = view;
    // Debounced, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.server_iv, "field 'serverIv' and method 'onViewClicked'");
    target.serverIv = Utils.castView(view, R.id.server_iv, "field 'serverIv'", ImageView.class);
    view7f07014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views receive no clicks, so they are only assigned, and unbind just nulls
    // them.
    target.goodsContainerLl = Utils.findRequiredViewAsType(source, R.id.goods_container_ll, "field 'goodsContainerLl'", LinearLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.transNameTv = Utils.findRequiredViewAsType(source, R.id.trans_name_tv, "field 'transNameTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    // At binding time only the layout's own date_tv exists. The tracking rows, which also contain
    // a date_tv, are added later, so this lookup cannot pick one of them.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", RoundedImageView.class);
    target.artistNameTv = Utils.findRequiredViewAsType(source, R.id.artist_name_tv, "field 'artistNameTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'containerLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SoldDetailActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.serverIv = null;
    target.goodsContainerLl = null;
    target.statusTv = null;
    target.transNameTv = null;
    target.orderNumTv = null;
    target.dateTv = null;
    target.picIv = null;
    target.artistNameTv = null;
    target.infoTv = null;
    target.priceTv = null;
    target.containerLl = null;

    // Removing the listeners drops references to the activity held by the anonymous listeners.
    view7f070141.setOnClickListener(null);
    view7f070141 = null;
    view7f07014a.setOnClickListener(null);
    view7f07014a = null;
  }
}
