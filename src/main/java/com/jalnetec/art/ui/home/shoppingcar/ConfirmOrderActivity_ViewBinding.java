/*
 * Looks up the views of ConfirmOrderActivity's layout with Butter Knife, stores them in the
 * activity's fields and sends clicks on seven of them to the activity's onViewClicked. The
 * constructors do every lookup at once. unbind later clears both the activity's fields and the
 * click listeners set here. The binding holds the activity and the clickable views until unbind
 * runs, and a second unbind call throws.
 */
package com.jalnetec.art.ui.home.shoppingcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundButton;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeat unbind is
   * detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Each view that got a click listener is also held here so unbind can detach that listener after
   * the activity's fields are already null.
   */
  private View backIvView;

  private View addAddressTvView;

  private View addressLlView;

  private View alipayLlView;

  private View wechatpayLlView;

  private View serverIvView;

  private View submitBtnView;

  /**
   * Searches from the window's decor view, so any view in the activity's window, including its
   * content layout, can be found.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the field
   * when the id is not under source, and castView throws when the view is of another class. A
   * layout missing any of these ids therefore fails here rather than later at use.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Lookup, cast and listener are kept together per view: the same View goes into the activity
    // field and into backIvView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled. It then passes the view to onViewClicked, which gets the same call from all
    // seven sources and can tell them apart only by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_address_tv, "field 'addAddressTv' and method 'onViewClicked'");
    target.addAddressTv = Utils.castView(view, R.id.add_address_tv, "field 'addAddressTv'", TextView.class);
    addAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acceptNameTv = Utils.findRequiredViewAsType(source, R.id.accept_name_tv, "field 'acceptNameTv'", TextView.class);
    target.acceptPhoneTv = Utils.findRequiredViewAsType(source, R.id.accept_phone_tv, "field 'acceptPhoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onViewClicked'");
    target.addressLl = Utils.castView(view, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'containerLl'", LinearLayout.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.alipayIv = Utils.findRequiredViewAsType(source, R.id.alipay_iv, "field 'alipayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.alipay_ll, "field 'alipayLl' and method 'onViewClicked'");
    target.alipayLl = Utils.castView(view, R.id.alipay_ll, "field 'alipayLl'", LinearLayout.class);
    alipayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatIv = Utils.findRequiredViewAsType(source, R.id.wechat_iv, "field 'wechatIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechatpay_ll, "field 'wechatpayLl' and method 'onViewClicked'");
    target.wechatpayLl = Utils.castView(view, R.id.wechatpay_ll, "field 'wechatpayLl'", LinearLayout.class);
    wechatpayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.server_iv, "field 'serverIv' and method 'onViewClicked'");
    target.serverIv = Utils.castView(view, R.id.server_iv, "field 'serverIv'", ImageView.class);
    serverIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is cast to BoraxRoundButton, so a view of any other class under this id
    // fails the cast.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", BoraxRoundButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // this.target is cleared on the first call before anything else, so a second unbind finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views.
    target.backIv = null;
    target.titleTv = null;
    target.addAddressTv = null;
    target.acceptNameTv = null;
    target.acceptPhoneTv = null;
    target.addressTv = null;
    target.addressLl = null;
    target.containerLl = null;
    target.totalPriceTv = null;
    target.alipayIv = null;
    target.alipayLl = null;
    target.wechatIv = null;
    target.wechatpayLl = null;
    target.serverIv = null;
    target.submitBtn = null;
    target.remarkEt = null;

    // Listeners are removed through the stored views, not the activity fields, because those are
    // already null at this point.
    backIvView.setOnClickListener(null);
    backIvView = null;
    addAddressTvView.setOnClickListener(null);
    addAddressTvView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    alipayLlView.setOnClickListener(null);
    alipayLlView = null;
    wechatpayLlView.setOnClickListener(null);
    wechatpayLlView = null;
    serverIvView.setOnClickListener(null);
    serverIvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
