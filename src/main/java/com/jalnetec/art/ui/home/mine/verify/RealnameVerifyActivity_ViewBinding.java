/*
 * Connects RealnameVerifyActivity's annotated fields to the views in its layout, and routes clicks
 * on five of them to onViewClicked(View). The two-argument constructor does every lookup. unbind
 * reverses the work and can succeed only once per instance, because it clears target first and
 * throws when target is already null.
 */
package com.jalnetec.art.ui.home.mine.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundButton;
import com.jalnetec.lib.view.BoraxRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class RealnameVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; its null state marks this instance
   * as unbound.
   */
  private RealnameVerifyActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can detach the listener later. The five
   * such fields cover back, get-code, both photo containers and submit.
   */
  private View view2131296329;

  private View view2131296434;

  private View view2131296558;

  private View view2131296561;

  private View view2131296678;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public RealnameVerifyActivity_ViewBinding(RealnameVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameVerifyActivity_ViewBinding(final RealnameVerifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296329 = view;
    // The debouncing listener drops a click that comes right after another one has been handled.
    // It then forwards the clicked view, and onViewClicked switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one call, and no reference to them is kept
    // here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'realNameEt'", EditText.class);
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'idCardEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verify_code_tv, "field 'getVerifyCodeTv' and method 'onViewClicked'");
    target.getVerifyCodeTv = Utils.castView(view, R.id.get_verify_code_tv, "field 'getVerifyCodeTv'", BoraxRoundTextView.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vCodeEt = Utils.findRequiredViewAsType(source, R.id.v_code_et, "field 'vCodeEt'", EditText.class);
    target.pic1Iv = Utils.findRequiredViewAsType(source, R.id.pic1_iv, "field 'pic1Iv'", RoundedImageView.class);
    target.pic1AddRl = Utils.findRequiredViewAsType(source, R.id.pic1_add_rl, "field 'pic1AddRl'", RelativeLayout.class);
    // The whole container, not the inner image, takes the click, so tapping an already uploaded
    // photo opens the picker again.
    view = Utils.findRequiredView(source, R.id.pic1_container_rl, "field 'pic1ContainerRl' and method 'onViewClicked'");
    target.pic1ContainerRl = Utils.castView(view, R.id.pic1_container_rl, "field 'pic1ContainerRl'", RelativeLayout.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pic2Iv = Utils.findRequiredViewAsType(source, R.id.pic2_iv, "field 'pic2Iv'", RoundedImageView.class);
    target.pic2AddRl = Utils.findRequiredViewAsType(source, R.id.pic2_add_rl, "field 'pic2AddRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pic2_container_rl, "field 'pic2ContainerRl' and method 'onViewClicked'");
    target.pic2ContainerRl = Utils.castView(view, R.id.pic2_container_rl, "field 'pic2ContainerRl'", RelativeLayout.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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

  /**
   * Reading target and then clearing the field makes a second call throw IllegalStateException
   * instead of nulling fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    RealnameVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.backIv = null;
    target.titleTv = null;
    target.realNameEt = null;
    target.idCardEt = null;
    target.phoneEt = null;
    target.getVerifyCodeTv = null;
    target.vCodeEt = null;
    target.pic1Iv = null;
    target.pic1AddRl = null;
    target.pic1ContainerRl = null;
    target.pic2Iv = null;
    target.pic2AddRl = null;
    target.pic2ContainerRl = null;
    target.submitBtn = null;

    // The listeners capture target, so removing them ends that reference; then the stored views
    // are dropped.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
  }
}
