/*
 * Looks up the shipping-address screen's back icon, title, list, empty-state layout and submit
 * button by id, and stores each in the activity's field of the same name. Clicks on the back icon
 * and on the submit button both pass through debouncing listeners to the activity's one
 * onViewClicked(View), so that method has to tell the two apart by view id. The one-argument
 * constructor binds against the window's decor view, so the activity's content view must already
 * be set. unbind() undoes every step and may run only once.
 */
package com.jalnetec.art.ui.home.mine.shippingaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundButton;

public class ShippingAddressListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and checked there, so it also records whether the bindings are already
   * cleared.
   */
  private ShippingAddressListActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still reach the view and detach its
   * listener after that field is nulled.
   */
  private View backIvView;

  private View submitBtnView;

  @UiThread
  public ShippingAddressListActivity_ViewBinding(ShippingAddressListActivity target) {
    // The decor view is the root of the whole window; if setContentView has not run yet, the
    // required-view lookups below find nothing and throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingAddressListActivity_ViewBinding(final ShippingAddressListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string becomes part of that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // A debouncing listener drops repeat clicks that arrive before the current click has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", BoraxRoundButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAddressListActivity target = this.target;
    // A second call to unbind lands here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.listView = null;
    target.emptyLl = null;
    target.submitBtn = null;

    // The anonymous listeners hold the final target, so they are detached here to keep the views
    // from holding on to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
