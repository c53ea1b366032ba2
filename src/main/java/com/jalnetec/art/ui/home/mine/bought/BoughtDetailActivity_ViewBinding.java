/*
 * Connects BoughtDetailActivity to its layout. Each required view is looked up under a source view
 * and written into the activity's fields. The back and service icons get debouncing listeners that
 * forward to the activity's onViewClicked. Only those two clickable views are also kept in this
 * object's fields, because unbind needs them to detach the listeners after the activity's fields
 * are cleared.
 */
package com.jalnetec.art.ui.home.mine.bought;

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

public class BoughtDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private BoughtDetailActivity target;

  private View view2131296329;

  private View view2131296638;

  @UiThread
  public BoughtDetailActivity_ViewBinding(BoughtDetailActivity target) {
    // This form searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoughtDetailActivity_ViewBinding(final BoughtDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing; the description text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward to this one handler, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.server_iv, "field 'serverIv' and method 'onViewClicked'");
    target.serverIv = Utils.castView(view, R.id.server_iv, "field 'serverIv'", ImageView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last eleven views are only looked up and cast; a view of the wrong type in the layout
    // fails here rather than at first use.
    target.goodsContainerLl = Utils.findRequiredViewAsType(source, R.id.goods_container_ll, "field 'goodsContainerLl'", LinearLayout.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.transNameTv = Utils.findRequiredViewAsType(source, R.id.trans_name_tv, "field 'transNameTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", RoundedImageView.class);
    target.artistNameTv = Utils.findRequiredViewAsType(source, R.id.artist_name_tv, "field 'artistNameTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'containerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtDetailActivity target = this.target;
    // A second unbind is rejected instead of running into the nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.serverIv = null;
    target.goodsContainerLl = null;
    target.totalPriceTv = null;
    target.statusTv = null;
    target.transNameTv = null;
    target.orderNumTv = null;
    target.dateTv = null;
    target.picIv = null;
    target.artistNameTv = null;
    target.infoTv = null;
    target.priceTv = null;
    target.containerLl = null;

    // Clearing the listeners drops the anonymous objects, which hold the activity, from the two
    // icons.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
  }
}
