/*
 * Binds IncomeDetailActivity's five view fields by id and routes clicks on the back icon to
 * onViewClicked. The one-argument constructor searches the window's decor view. unbind nulls the
 * fields, detaches the click listener, and throws if it is called a second time.
 */
package com.jalnetec.art.ui.home.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

public class IncomeDetailActivity_ViewBinding implements Unbinder {
  private IncomeDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View backIvView;

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailActivity_ViewBinding(final IncomeDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
    target.managementPriceTv = Utils.findRequiredViewAsType(source, R.id.management_price_tv, "field 'managementPriceTv'", TextView.class);
    target.accountPriceTv = Utils.findRequiredViewAsType(source, R.id.account_price_tv, "field 'accountPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.orderPriceTv = null;
    target.managementPriceTv = null;
    target.accountPriceTv = null;

    // Removing the listener drops the anonymous class's reference to target along with it.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
