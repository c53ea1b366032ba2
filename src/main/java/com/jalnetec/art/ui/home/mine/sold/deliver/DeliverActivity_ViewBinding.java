/*
 * Assigns DeliverActivity's fourteen annotated view fields from its layout. It sends taps on
 * back_iv, scanner_iv, company_ll and submit_btn to onViewClicked(View), which switches on the
 * view id. The one-argument constructor searches the window's decor view. unbind nulls every
 * field, detaches the four listeners and can run only once.
 */
package com.jalnetec.art.ui.home.mine.sold.deliver;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class DeliverActivity_ViewBinding implements Unbinder {
  /**
   * target becomes null after unbind, and that is how a repeat call is detected.
   */
  private DeliverActivity target;

  /**
   * Each click target is kept in its own field so unbind can detach its listener.
   */
  private View view2131296329;

  private View view2131296613;

  private View view2131296362;

  private View view2131296678;

  @UiThread
  public DeliverActivity_ViewBinding(DeliverActivity target) {
    // The decor view spans the whole window, so any id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverActivity_ViewBinding(final DeliverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if back_iv is absent. A bad layout
    // therefore fails during binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296329 = view;
    // The clicked view is passed through so onViewClicked can tell the targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.acceptNameTv = Utils.findRequiredViewAsType(source, R.id.accept_name_tv, "field 'acceptNameTv'", TextView.class);
    target.acceptPhoneTv = Utils.findRequiredViewAsType(source, R.id.accept_phone_tv, "field 'acceptPhoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.orderNumEt = Utils.findRequiredViewAsType(source, R.id.order_num_et, "field 'orderNumEt'", EditText.class);
    // scanner_iv follows the same pattern as back_iv: look up, cast, store, then route the tap to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.scanner_iv, "field 'scannerIv' and method 'onViewClicked'");
    target.scannerIv = Utils.castView(view, R.id.scanner_iv, "field 'scannerIv'", ImageView.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    // castView throws if company_ll is not a LinearLayout in the layout.
    view = Utils.findRequiredView(source, R.id.company_ll, "field 'companyLl' and method 'onViewClicked'");
    target.companyLl = Utils.castView(view, R.id.company_ll, "field 'companyLl'", LinearLayout.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing filters rapid repeat taps on submit, which lowers the chance of sending
    // postDeliver twice from one double tap.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", BoraxRoundButton.class);
    view2131296678 = view;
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
    DeliverActivity target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.backIv = null;
    target.titleTv = null;
    target.picIv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.acceptNameTv = null;
    target.acceptPhoneTv = null;
    target.addressTv = null;
    target.remarkTv = null;
    target.orderNumEt = null;
    target.scannerIv = null;
    target.companyTv = null;
    target.companyLl = null;
    target.submitBtn = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which reference
    // target.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
  }
}
