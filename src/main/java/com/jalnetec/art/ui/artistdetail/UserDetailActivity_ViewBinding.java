/*
 * Binds UserDetailActivity's header views and its back-arrow click from a source view, and undoes
 * both on unbind. The one-argument constructor uses the window's decor view as the source, so it
 * must run after setContentView. The back view is kept in its own field because unbind still has
 * to remove its click listener after the activity's fields are nulled.
 */
package com.jalnetec.art.ui.artistdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailActivity_ViewBinding implements Unbinder {
  private UserDetailActivity target;

  /**
   * Reference to the back arrow, kept only so unbind can detach its listener.
   */
  private View backIvView;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and it appears in the exception
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so quick repeated taps do not keep
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.realNameVerifyIv = Utils.findRequiredViewAsType(source, R.id.real_name_verify_iv, "field 'realNameVerifyIv'", ImageView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.containerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'containerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.nameTv = null;
    target.realNameVerifyIv = null;
    target.locationTv = null;
    target.avatarIv = null;
    target.containerFl = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
