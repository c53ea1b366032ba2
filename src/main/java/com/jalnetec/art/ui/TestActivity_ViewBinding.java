/*
 * Fills each @BindView field of TestActivity by looking up its id and checking its type, then
 * clears those fields again in unbind. The one-argument constructor searches the activity's whole
 * window, so the content view has to be set before it runs. Every lookup is required, so a missing
 * id or a view of the wrong class fails at bind time with an exception naming the field. The
 * target reference doubles as a flag: unbind nulls it first, so a second unbind throws instead of
 * clearing twice.
 */
package com.jalnetec.art.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind tests it to reject a repeat call.
   */
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // The decor view is the root of the window, so ids inside included layouts are found as well.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // The quoted text appears only in the exception message, raised when the id is absent or the
    // view is not an ImageView.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.realNameVerifyIv = Utils.findRequiredViewAsType(source, R.id.real_name_verify_iv, "field 'realNameVerifyIv'", ImageView.class);
    target.artistVerifyIv = Utils.findRequiredViewAsType(source, R.id.artist_verify_iv, "field 'artistVerifyIv'", ImageView.class);
    target.fansNumTv = Utils.findRequiredViewAsType(source, R.id.fans_num_tv, "field 'fansNumTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.followIv = Utils.findRequiredViewAsType(source, R.id.follow_iv, "field 'followIv'", ImageView.class);
    // The type check here is against CircleImageView, so a plain ImageView under avatar_iv would
    // fail the bind.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabArtworkTv = Utils.findRequiredViewAsType(source, R.id.tab_artwork_tv, "field 'tabArtworkTv'", TextView.class);
    target.tabIntroTv = Utils.findRequiredViewAsType(source, R.id.tab_intro_tv, "field 'tabIntroTv'", TextView.class);
    target.tabExperienceTv = Utils.findRequiredViewAsType(source, R.id.tab_experience_tv, "field 'tabExperienceTv'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call even if clearing a
    // field were to fail.
    this.target = null;

    // Drops every field the constructor set, so the activity keeps no view references after
    // unbinding.
    target.backIv = null;
    target.shareIv = null;
    target.nameTv = null;
    target.realNameVerifyIv = null;
    target.artistVerifyIv = null;
    target.fansNumTv = null;
    target.locationTv = null;
    target.followIv = null;
    target.avatarIv = null;
    target.titleRl = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.tabArtworkTv = null;
    target.tabIntroTv = null;
    target.tabExperienceTv = null;
    target.appbar = null;
  }
}
