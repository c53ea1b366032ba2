/*
 * Connects MineFragment to the views of its inflated layout and releases them again. The
 * constructor looks up each view by id under the given root and stores it into the matching
 * fragment field. For the clickable views, it also installs a debouncing listener that passes the
 * tapped view to onViewClicked. References to the clickable views are kept here so that unbind can
 * detach their listeners after nulling the fragment's fields. MineFragment reaches this class
 * through ButterKnife.bind and keeps the result in its unbinder field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind relies on null here to detect a second
   * call.
   */
  private MineFragment target;

  /**
   * One entry per clickable view, kept only so unbind can remove the listener; views bound just
   * for display are not stored.
   */
  private View shoppingCarIvClickView;
  private View settingIvClickView;
  private View joinTvClickView;
  private View followLlClickView;
  private View fansLlClickView;
  private View favLlClickView;
  private View mineNewTvClickView;
  private View mineWalletTvClickView;
  private View mineSoldTvClickView;
  private View mineBoughtTvClickView;
  private View mineVerifyTvClickView;
  private View messageLlClickView;
  private View mineFeedbackTvClickView;
  private View mineAboutUsTvClickView;
  private View loginTvClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error carrying the description when the id is missing from
    // the layout, and castView fails when the view is not of the field's type. A layout lacking
    // one of these ids therefore stops binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.shopping_car_iv, "field 'shoppingCarIv' and method 'onViewClicked'");
    target.shoppingCarIv = Utils.castView(view, R.id.shopping_car_iv, "field 'shoppingCarIv'", ImageView.class);
    shoppingCarIvClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run the
    // re-enable posted by the previous click, so a quick double tap reaches onViewClicked once.
    // doClick passes the tapped view, and the switch on its id picks the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_iv, "field 'settingIv' and method 'onViewClicked'");
    target.settingIv = Utils.castView(view, R.id.setting_iv, "field 'settingIv'", ImageView.class);
    settingIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which looks up and type-checks in one step,
    // and get neither a listener nor a stored reference.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // Every clickable view follows the same pattern: look it up, cast it into the fragment field,
    // remember the view, and attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.join_tv, "field 'joinTv' and method 'onViewClicked'");
    target.joinTv = Utils.castView(view, R.id.join_tv, "field 'joinTv'", TextView.class);
    joinTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.followNumTv = Utils.findRequiredViewAsType(source, R.id.follow_num_tv, "field 'followNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_ll, "field 'followLl' and method 'onViewClicked'");
    target.followLl = Utils.castView(view, R.id.follow_ll, "field 'followLl'", LinearLayout.class);
    followLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fansNumTv = Utils.findRequiredViewAsType(source, R.id.fans_num_tv, "field 'fansNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fans_ll, "field 'fansLl' and method 'onViewClicked'");
    target.fansLl = Utils.castView(view, R.id.fans_ll, "field 'fansLl'", LinearLayout.class);
    fansLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.favNumTv = Utils.findRequiredViewAsType(source, R.id.fav_num_tv, "field 'favNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fav_ll, "field 'favLl' and method 'onViewClicked'");
    target.favLl = Utils.castView(view, R.id.fav_ll, "field 'favLl'", LinearLayout.class);
    favLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // avatarIv is checked as a CircleImageView, so a plain ImageView under that id fails the type
    // check.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_new_tv, "field 'mineNewTv' and method 'onViewClicked'");
    target.mineNewTv = Utils.castView(view, R.id.mine_new_tv, "field 'mineNewTv'", TextView.class);
    mineNewTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wallet_tv, "field 'mineWalletTv' and method 'onViewClicked'");
    target.mineWalletTv = Utils.castView(view, R.id.mine_wallet_tv, "field 'mineWalletTv'", TextView.class);
    mineWalletTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sold_tv, "field 'mineSoldTv' and method 'onViewClicked'");
    target.mineSoldTv = Utils.castView(view, R.id.mine_sold_tv, "field 'mineSoldTv'", TextView.class);
    mineSoldTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bought_tv, "field 'mineBoughtTv' and method 'onViewClicked'");
    target.mineBoughtTv = Utils.castView(view, R.id.mine_bought_tv, "field 'mineBoughtTv'", TextView.class);
    mineBoughtTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_verify_tv, "field 'mineVerifyTv' and method 'onViewClicked'");
    target.mineVerifyTv = Utils.castView(view, R.id.mine_verify_tv, "field 'mineVerifyTv'", TextView.class);
    mineVerifyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_ll, "field 'messageLl' and method 'onViewClicked'");
    target.messageLl = Utils.castView(view, R.id.message_ll, "field 'messageLl'", LinearLayout.class);
    messageLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback_tv, "field 'mineFeedbackTv' and method 'onViewClicked'");
    target.mineFeedbackTv = Utils.castView(view, R.id.mine_feedback_tv, "field 'mineFeedbackTv'", TextView.class);
    mineFeedbackTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us_tv, "field 'mineAboutUsTv' and method 'onViewClicked'");
    target.mineAboutUsTv = Utils.castView(view, R.id.mine_about_us_tv, "field 'mineAboutUsTv'", TextView.class);
    mineAboutUsTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // messageNumTv, nameLl and numLl have no click handling; their visibility is driven by
    // MineFragment.init and initData.
    target.messageNumTv = Utils.findRequiredViewAsType(source, R.id.message_num_tv, "field 'messageNumTv'", TextView.class);
    target.nameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
    target.numLl = Utils.findRequiredViewAsType(source, R.id.num_ll, "field 'numLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvClickView = view;
    // The login entry is also in MineFragment's @OnClick list, so its clicks go to onViewClicked
    // like the rest.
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
    // Reading target before clearing it makes a second unbind throw IllegalStateException instead
    // of failing later on null fields.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views; any access to them after unbind sees
    // null.
    target.shoppingCarIv = null;
    target.settingIv = null;
    target.nameTv = null;
    target.joinTv = null;
    target.followNumTv = null;
    target.followLl = null;
    target.fansNumTv = null;
    target.fansLl = null;
    target.favNumTv = null;
    target.favLl = null;
    target.avatarIv = null;
    target.mineNewTv = null;
    target.mineWalletTv = null;
    target.mineSoldTv = null;
    target.mineBoughtTv = null;
    target.mineVerifyTv = null;
    target.messageLl = null;
    target.mineFeedbackTv = null;
    target.mineAboutUsTv = null;
    target.messageNumTv = null;
    target.nameLl = null;
    target.numLl = null;
    target.loginTv = null;

    // Each listener holds the fragment through its captured target, so removing the listeners
    // stops the views from keeping the fragment reachable. The stored click views are then cleared
    // as well.
    shoppingCarIvClickView.setOnClickListener(null);
    shoppingCarIvClickView = null;
    settingIvClickView.setOnClickListener(null);
    settingIvClickView = null;
    joinTvClickView.setOnClickListener(null);
    joinTvClickView = null;
    followLlClickView.setOnClickListener(null);
    followLlClickView = null;
    fansLlClickView.setOnClickListener(null);
    fansLlClickView = null;
    favLlClickView.setOnClickListener(null);
    favLlClickView = null;
    mineNewTvClickView.setOnClickListener(null);
    mineNewTvClickView = null;
    mineWalletTvClickView.setOnClickListener(null);
    mineWalletTvClickView = null;
    mineSoldTvClickView.setOnClickListener(null);
    mineSoldTvClickView = null;
    mineBoughtTvClickView.setOnClickListener(null);
    mineBoughtTvClickView = null;
    mineVerifyTvClickView.setOnClickListener(null);
    mineVerifyTvClickView = null;
    messageLlClickView.setOnClickListener(null);
    messageLlClickView = null;
    mineFeedbackTvClickView.setOnClickListener(null);
    mineFeedbackTvClickView = null;
    mineAboutUsTvClickView.setOnClickListener(null);
    mineAboutUsTvClickView = null;
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
  }
}
