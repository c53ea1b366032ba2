/*
 * Binds the account safety screen. Ten views are looked up by id and written into the activity's
 * fields. Four of them get click listeners that all call the one onViewClicked, which then
 * switches on the view id: the back arrow, the code button and the two change buttons. Each
 * clickable view is also held in a field of its own, so unbind can detach its listener.
 */
package com.jalnetec.art.ui.home.mine.accountsafe;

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

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View backIvView;

  private View getVerifyCodeTvView;

  private View changePhoneTvView;

  private View changePasswordTvView;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Uses the window's decor view as root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the field and method; a layout lacking any
    // of the ten ids fails the whole bind.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    // castView also checks the found view's class; a view of another type throws, naming the
    // field.
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Debouncing ignores further clicks on any debounced view until the frame ends, so a double
    // tap on change-phone sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers need no local reference here; findRequiredViewAsType finds and
    // type-checks them in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.vCodeEt = Utils.findRequiredViewAsType(source, R.id.v_code_et, "field 'vCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verify_code_tv, "field 'getVerifyCodeTv' and method 'onViewClicked'");
    target.getVerifyCodeTv = Utils.castView(view, R.id.get_verify_code_tv, "field 'getVerifyCodeTv'", TextView.class);
    getVerifyCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_tv, "field 'changePhoneTv' and method 'onViewClicked'");
    target.changePhoneTv = Utils.castView(view, R.id.change_phone_tv, "field 'changePhoneTv'", TextView.class);
    changePhoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPasswordEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    target.rePasswordEt = Utils.findRequiredViewAsType(source, R.id.re_password_et, "field 'rePasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_password_tv, "field 'changePasswordTv' and method 'onViewClicked'");
    target.changePasswordTv = Utils.castView(view, R.id.change_password_tv, "field 'changePasswordTv'", TextView.class);
    changePasswordTvView = view;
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
    AccountSafeActivity target = this.target;
    // The guard makes unbind one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.phoneEt = null;
    target.vCodeEt = null;
    target.getVerifyCodeTv = null;
    target.changePhoneTv = null;
    target.oldPasswordEt = null;
    target.newPasswordEt = null;
    target.rePasswordEt = null;
    target.changePasswordTv = null;

    // Listeners are removed as well as fields nulled, because each listener captures target and
    // would keep the activity reachable through its view.
    backIvView.setOnClickListener(null);
    backIvView = null;
    getVerifyCodeTvView.setOnClickListener(null);
    getVerifyCodeTvView = null;
    changePhoneTvView.setOnClickListener(null);
    changePhoneTvView = null;
    changePasswordTvView.setOnClickListener(null);
    changePasswordTvView = null;
  }
}
