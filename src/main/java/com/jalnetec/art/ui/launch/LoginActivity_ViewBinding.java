/*
 * One debounced listener is built first and shared by the back icon and the submit, code, register
 * and forget views, so onViewClicked must tell them apart by view id. Views that the activity
 * keeps as fields are found, checked for type and stored on it. register_tv and forget_tv are
 * bound for clicks only and are held just in this class. unbind nulls every activity field and
 * detaches all five listeners, and it may run only once.
 */
package com.jalnetec.art.ui.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

/**
 * Binds LoginActivity's views and sends its clicks to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind, and null means the bindings are cleared.
   */
  private LoginActivity target;

  private View viewBack;

  private View viewSubmit;

  private View viewGetCode;

  /**
   * register_tv and forget_tv have no activity field, so these references exist only so that
   * unbind can detach them.
   */
  private View viewRegister;

  private View viewForget;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view lookup needs setContentView to have run, which LoginActivity does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One instance can serve all five views because it forwards the tapped view, and the id switch
    // in onViewClicked does the routing.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(listener);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    // codeLl and switchLl are plain View fields, so no cast is needed; LoginActivity only changes
    // their visibility.
    target.codeLl = Utils.findRequiredView(source, R.id.code_ll, "field 'codeLl'");
    target.vCodeEt = Utils.findRequiredViewAsType(source, R.id.v_code_et, "field 'vCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verify_code_tv, "field 'getVerifyCodeTv' and method 'onViewClicked'");
    target.getVerifyCodeTv = Utils.castView(view, R.id.get_verify_code_tv, "field 'getVerifyCodeTv'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(listener);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(listener);
    target.switchLl = Utils.findRequiredView(source, R.id.switch_ll, "field 'switchLl'");
    viewRegister = Utils.findRequiredView(source, R.id.register_tv, "method 'onViewClicked'");
    viewRegister.setOnClickListener(listener);
    viewForget = Utils.findRequiredView(source, R.id.forget_tv, "method 'onViewClicked'");
    viewForget.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.phoneEt = null;
    target.passwordEt = null;
    target.codeLl = null;
    target.vCodeEt = null;
    target.getVerifyCodeTv = null;
    target.nameEt = null;
    target.submitTv = null;
    target.switchLl = null;

    // Each listener captures the activity, so detaching them stops views that outlive it from
    // keeping it in memory.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
  }
}
