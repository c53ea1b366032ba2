/*
 * Connects EditArtworkActivity's fields to its layout by id and wires six views (back, intro, more
 * info, submit, the year row and the type row) to the single onViewClicked(View), which receives
 * the clicked view and can tell them apart by id. The edit texts, pic container and display texts
 * are only bound. unbind nulls every bound field first, then takes each listener off its view; it
 * may run once per binding.
 */
package com.jalnetec.art.ui.home.mine.publish;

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
import com.jalnetec.lib.view.FlowLayout;

public class EditArtworkActivity_ViewBinding implements Unbinder {
  private EditArtworkActivity target;

  /**
   * Each of these keeps one view that got a click listener, so unbind can remove exactly those
   * listeners; views without a click handler get no such field.
   */
  private View backIvClickView;
  private View introTvClickView;
  private View moreInfoTvClickView;
  private View submitBtnClickView;
  private View yearLlClickView;
  private View typeLlClickView;

  @UiThread
  public EditArtworkActivity_ViewBinding(EditArtworkActivity target) {
    // Searching from the decor view covers the whole window, so setContentView must have run
    // before the binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditArtworkActivity_ViewBinding(final EditArtworkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View that is then cast into the field type; castView throws
    // if back_iv is not an ImageView, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // Every handler passes the clicked view on as p0; because the listeners debounce, a quick
    // second tap on any of these views is dropped until the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and typed in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.intro_tv, "field 'introTv' and method 'onViewClicked'");
    target.introTv = Utils.castView(view, R.id.intro_tv, "field 'introTv'", TextView.class);
    introTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_info_tv, "field 'moreInfoTv' and method 'onViewClicked'");
    target.moreInfoTv = Utils.castView(view, R.id.more_info_tv, "field 'moreInfoTv'", TextView.class);
    moreInfoTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // picContainerFl is the library's FlowLayout; the layout must declare pic_container_fl with
    // that type or binding fails.
    target.picContainerFl = Utils.findRequiredViewAsType(source, R.id.pic_container_fl, "field 'picContainerFl'", FlowLayout.class);
    target.lengthEt = Utils.findRequiredViewAsType(source, R.id.length_et, "field 'lengthEt'", EditText.class);
    target.widthEt = Utils.findRequiredViewAsType(source, R.id.width_et, "field 'widthEt'", EditText.class);
    target.heightEt = Utils.findRequiredViewAsType(source, R.id.height_et, "field 'heightEt'", EditText.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
    // The submit button is a BoraxRoundButton; its click reaches the same onViewClicked as the
    // others.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", BoraxRoundButton.class);
    submitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_ll, "field 'yearLl' and method 'onViewClicked'");
    target.yearLl = Utils.castView(view, R.id.year_ll, "field 'yearLl'", LinearLayout.class);
    yearLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_ll, "field 'typeLl' and method 'onViewClicked'");
    target.typeLl = Utils.castView(view, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
    typeLlClickView = view;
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
    EditArtworkActivity target = this.target;
    // Throws on a second unbind; the local copy lets the fields be cleared after this.target is
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.nameEt = null;
    target.introTv = null;
    target.moreInfoTv = null;
    target.picContainerFl = null;
    target.lengthEt = null;
    target.widthEt = null;
    target.heightEt = null;
    target.yearTv = null;
    target.typeTv = null;
    target.priceEt = null;
    target.submitBtn = null;
    target.yearLl = null;
    target.typeLl = null;

    // Each listener captures the activity, so all six are removed and their view references
    // dropped, letting the activity be freed.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    introTvClickView.setOnClickListener(null);
    introTvClickView = null;
    moreInfoTvClickView.setOnClickListener(null);
    moreInfoTvClickView = null;
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
    yearLlClickView.setOnClickListener(null);
    yearLlClickView = null;
    typeLlClickView.setOnClickListener(null);
    typeLlClickView = null;
  }
}
