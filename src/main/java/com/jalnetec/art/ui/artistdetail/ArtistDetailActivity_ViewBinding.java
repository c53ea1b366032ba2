/*
 * Looks up each of ArtistDetailActivity's bound views under a root view, checks its type and
 * stores it on the activity. Nine of them also get a debounced listener that passes the clicked
 * view to onViewClicked, which tells them apart by that view. The binding keeps its own reference
 * to each clickable view so that unbind can still remove the listeners after clearing the
 * activity's fields. Build it after the layout is set, and call unbind at most once.
 */
package com.jalnetec.art.ui.artistdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds views and click listeners for ArtistDetailActivity; every clickable view calls
 * onViewClicked. unbind() reverses all of it.
 */
public class ArtistDetailActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, which nulls it and relies on that to refuse
   * a second call.
   */
  private ArtistDetailActivity target;
  /**
   * Each of these keeps the clickable view itself, apart from the activity's typed field, so that
   * unbind can reach it after those fields are nulled.
   */
  private View backIvView;
  private View shareIvView;
  private View followIvView;
  private View tabArtworkTvView;
  private View tabIntroTvView;
  private View tabExperienceTvView;
  private View titleBackIvView;
  private View titleFollowIvView;
  private View titleShareIvView;

  @UiThread
  public ArtistDetailActivity_ViewBinding(ArtistDetailActivity target) {
    // Uses the activity window's decor view as the search root, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistDetailActivity_ViewBinding(final ArtistDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in its message, if back_iv is missing from
    // the layout, and castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has gone through, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view is how onViewClicked tells the nine views apart.
        target.onViewClicked(clicked);
      }
    });
    // share_iv follows the same four steps as back_iv: required lookup, type check, kept reference
    // and forwarding listener.
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onViewClicked'");
    target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no reference in this binding.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.realNameVerifyIv = Utils.findRequiredViewAsType(source, R.id.real_name_verify_iv, "field 'realNameVerifyIv'", ImageView.class);
    target.artistVerifyIv = Utils.findRequiredViewAsType(source, R.id.artist_verify_iv, "field 'artistVerifyIv'", ImageView.class);
    target.fansNumTv = Utils.findRequiredViewAsType(source, R.id.fans_num_tv, "field 'fansNumTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    // The lookup order has no effect, because each lookup is independent of the others.
    view = Utils.findRequiredView(source, R.id.follow_iv, "field 'followIv' and method 'onViewClicked'");
    target.followIv = Utils.castView(view, R.id.follow_iv, "field 'followIv'", ImageView.class);
    followIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // avatar_iv must be a CircleImageView in the layout, or the type check throws.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    // toolbar must be the support Toolbar and collapsingToolbar the design library layout, because
    // the check uses those exact classes.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // The three tab labels share onViewClicked with the header buttons, so tab switching runs
    // through the same method.
    view = Utils.findRequiredView(source, R.id.tab_artwork_tv, "field 'tabArtworkTv' and method 'onViewClicked'");
    target.tabArtworkTv = Utils.castView(view, R.id.tab_artwork_tv, "field 'tabArtworkTv'", TextView.class);
    tabArtworkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_intro_tv, "field 'tabIntroTv' and method 'onViewClicked'");
    target.tabIntroTv = Utils.castView(view, R.id.tab_intro_tv, "field 'tabIntroTv'", TextView.class);
    tabIntroTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_experience_tv, "field 'tabExperienceTv' and method 'onViewClicked'");
    target.tabExperienceTv = Utils.castView(view, R.id.tab_experience_tv, "field 'tabExperienceTv'", TextView.class);
    tabExperienceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The title bar has its own back, follow and share icons, separate from back_iv, share_iv and
    // follow_iv, and each gets the same forwarding listener.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onViewClicked'");
    target.titleBackIv = Utils.castView(view, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_follow_iv, "field 'titleFollowIv' and method 'onViewClicked'");
    target.titleFollowIv = Utils.castView(view, R.id.title_follow_iv, "field 'titleFollowIv'", ImageView.class);
    titleFollowIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_share_iv, "field 'titleShareIv' and method 'onViewClicked'");
    target.titleShareIv = Utils.castView(view, R.id.title_share_iv, "field 'titleShareIv'", ImageView.class);
    titleShareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like every other lookup here, these throw if their id is missing, so a layout change must
    // keep all of these ids.
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
    target.containerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'containerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the fields can still be cleared after this.target is
    // nulled.
    ArtistDetailActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity finds null.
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
    target.titleBackIv = null;
    target.titleFollowIv = null;
    target.titleShareIv = null;
    target.titleNameTv = null;
    target.containerFl = null;

    // Listeners are removed through the kept references, because the activity's fields were just
    // nulled. Once removed, a late click can no longer call into the activity, and each reference
    // is then dropped too.
    backIvView.setOnClickListener(null);
    backIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    followIvView.setOnClickListener(null);
    followIvView = null;
    tabArtworkTvView.setOnClickListener(null);
    tabArtworkTvView = null;
    tabIntroTvView.setOnClickListener(null);
    tabIntroTvView = null;
    tabExperienceTvView.setOnClickListener(null);
    tabExperienceTvView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    titleFollowIvView.setOnClickListener(null);
    titleFollowIvView = null;
    titleShareIvView.setOnClickListener(null);
    titleShareIvView = null;
  }
}
