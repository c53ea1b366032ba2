/*
 * Connects SettingActivity's annotated fields to views found under a root view and sends clicks on
 * ten of them to onViewClicked. For each id the constructor calls findRequiredView or
 * findRequiredViewAsType, which throw when the view is missing or has the wrong type, and casts
 * the result into the matching field. For clickable views it also keeps the view in a numbered
 * field so unbind can reach it later. unbind may run only once: it drops the target, nulls every
 * bound field and removes each stored click listener.
 */
package com.jalnetec.art.ui.home.mine;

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
import com.jalnetec.lib.view.BoraxRoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A non-null target means the bindings are active; unbind sets it to null to mark them as cleared.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each numbered field holds one clickable view so unbind can remove its listener. The
   * constructor sets which view each one holds; for example, view2131296329 holds back_iv.
   */
  private View view2131296460;

  private View view2131296280;

  private View view2131296354;

  private View view2131296306;

  private View view2131296329;

  private View view2131296327;

  private View view2131296407;

  private View view2131296640;

  private View view2131296524;

  private View view2131296410;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding an activity without a root uses its window's decor view, so the layout must already
    // be set. SettingActivity does this by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the exception if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296329 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call and are not kept in a numbered field,
    // because they have no listener to remove.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picStatusTv = Utils.findRequiredViewAsType(source, R.id.pic_status_tv, "field 'picStatusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name_ll, "field 'nameLl' and method 'onViewClicked'");
    target.nameLl = Utils.castView(view, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_ll, "field 'sexLl' and method 'onViewClicked'");
    target.sexLl = Utils.castView(view, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_ll, "field 'cityLl' and method 'onViewClicked'");
    target.cityLl = Utils.castView(view, R.id.city_ll, "field 'cityLl'", LinearLayout.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.introTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'introTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.intro_ll, "field 'introLl' and method 'onViewClicked'");
    target.introLl = Utils.castView(view, R.id.intro_ll, "field 'introLl'", LinearLayout.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.experienceTv = Utils.findRequiredViewAsType(source, R.id.experience_tv, "field 'experienceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.experience_ll, "field 'experienceLl' and method 'onViewClicked'");
    target.experienceLl = Utils.castView(view, R.id.experience_ll, "field 'experienceLl'", LinearLayout.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address and account rows are plain text views, but they are bound for clicks the same
    // way as the layout rows.
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_tv, "field 'accountSafeTv' and method 'onViewClicked'");
    target.accountSafeTv = Utils.castView(view, R.id.account_safe_tv, "field 'accountSafeTv'", TextView.class);
    view2131296280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view at exit_tv is cast to BoraxRoundTextView; a layout that declares another type there
    // fails at this call.
    view = Utils.findRequiredView(source, R.id.exit_tv, "field 'exitTv' and method 'onViewClicked'");
    target.exitTv = Utils.castView(view, R.id.exit_tv, "field 'exitTv'", BoraxRoundTextView.class);
    view2131296407 = view;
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
    SettingActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.backIv = null;
    target.titleTv = null;
    target.avatarIv = null;
    target.picStatusTv = null;
    target.nameTv = null;
    target.nameLl = null;
    target.sexTv = null;
    target.sexLl = null;
    target.cityTv = null;
    target.cityLl = null;
    target.introTv = null;
    target.introLl = null;
    target.experienceTv = null;
    target.experienceLl = null;
    target.addressTv = null;
    target.accountSafeTv = null;
    target.exitTv = null;

    // Each stored view loses its click listener, so a late click cannot call onViewClicked on the
    // unbound activity, and then the field is cleared.
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296280.setOnClickListener(null);
    view2131296280 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
  }
}
