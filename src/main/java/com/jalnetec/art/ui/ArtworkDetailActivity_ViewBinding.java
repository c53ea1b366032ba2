/*
 * Connects ArtworkDetailActivity's fields to the views of its layout and routes clicks to its
 * onViewClicked. The constructor looks up each id under the given root, casts the view to the
 * field's type and assigns it. The eight clickable views also get a listener and are kept in
 * private fields. unbind reverses this by clearing the activity's view fields and the listeners,
 * and it may run only once.
 */
package com.jalnetec.art.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundTextView;

/**
 * Unbinder returned by ButterKnife.bind for the activity; it holds the target so that unbind can
 * clear it.
 */
public class ArtworkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private ArtworkDetailActivity target;

  /**
   * The clickable views are kept here because unbind clears the activity fields first, and the
   * listeners still have to be removed from these views.
   */
  private View backIvView;
  private View shoppingCarIvView;
  private View likeIvView;
  private View shareIvView;
  private View artistIntroTvView;
  private View moreInfoTvView;
  private View serverIvView;
  private View addShoppingCarIvView;

  @UiThread
  public ArtworkDetailActivity_ViewBinding(ArtworkDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole content set
    // by setContentView; setContentView must therefore run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtworkDetailActivity_ViewBinding(final ArtworkDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when R.id.back_iv is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and names the field in its error if it
    // is not.
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener forwards the click to onViewClicked, which switches on the clicked
    // view's id; rapid repeat taps are filtered before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopping_car_iv, "field 'shoppingCarIv' and method 'onViewClicked'");
    target.shoppingCarIv = Utils.castView(view, R.id.shopping_car_iv, "field 'shoppingCarIv'", ImageView.class);
    shoppingCarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.lyDots = Utils.findRequiredViewAsType(source, R.id.ly_dots, "field 'lyDots'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.artworkNameTv = Utils.findRequiredViewAsType(source, R.id.artwork_name_tv, "field 'artworkNameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.like_iv, "field 'likeIv' and method 'onViewClicked'");
    target.likeIv = Utils.castView(view, R.id.like_iv, "field 'likeIv'", ImageView.class);
    likeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onViewClicked'");
    target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.artist_intro_tv, "field 'artistIntroTv' and method 'onViewClicked'");
    target.artistIntroTv = Utils.castView(view, R.id.artist_intro_tv, "field 'artistIntroTv'", TextView.class);
    artistIntroTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_info_tv, "field 'moreInfoTv' and method 'onViewClicked'");
    target.moreInfoTv = Utils.castView(view, R.id.more_info_tv, "field 'moreInfoTv'", TextView.class);
    moreInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.server_iv, "field 'serverIv' and method 'onViewClicked'");
    target.serverIv = Utils.castView(view, R.id.server_iv, "field 'serverIv'", ImageView.class);
    serverIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_shopping_car_iv, "field 'addShoppingCarIv' and method 'onViewClicked'");
    // This view is cast to BoraxRoundTextView, so the field's declared type must stay compatible
    // with that class.
    target.addShoppingCarIv = Utils.castView(view, R.id.add_shopping_car_iv, "field 'addShoppingCarIv'", BoraxRoundTextView.class);
    addShoppingCarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.artistIntroContentTv = Utils.findRequiredViewAsType(source, R.id.artist_intro_content_tv, "field 'artistIntroContentTv'", TextView.class);
    target.moreInfoContentTv = Utils.findRequiredViewAsType(source, R.id.more_info_content_tv, "field 'moreInfoContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtworkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so that a repeated unbind hits the check above.
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views.
    target.backIv = null;
    target.titleTv = null;
    target.shoppingCarIv = null;
    target.viewPager = null;
    target.lyDots = null;
    target.nameTv = null;
    target.artworkNameTv = null;
    target.typeTv = null;
    target.sizeTv = null;
    target.priceTv = null;
    target.likeIv = null;
    target.shareIv = null;
    target.artistIntroTv = null;
    target.moreInfoTv = null;
    target.serverIv = null;
    target.addShoppingCarIv = null;
    target.artistIntroContentTv = null;
    target.moreInfoContentTv = null;

    // Each listener references target, so it is removed from its view before the stored view
    // reference is dropped.
    backIvView.setOnClickListener(null);
    backIvView = null;
    shoppingCarIvView.setOnClickListener(null);
    shoppingCarIvView = null;
    likeIvView.setOnClickListener(null);
    likeIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    artistIntroTvView.setOnClickListener(null);
    artistIntroTvView = null;
    moreInfoTvView.setOnClickListener(null);
    moreInfoTvView = null;
    serverIvView.setOnClickListener(null);
    serverIvView = null;
    addShoppingCarIvView.setOnClickListener(null);
    addShoppingCarIvView = null;
  }
}
