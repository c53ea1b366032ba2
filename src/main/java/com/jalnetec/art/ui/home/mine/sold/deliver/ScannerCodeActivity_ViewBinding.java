/*
 * Assigns ScannerCodeActivity's SurfaceView, its ViewfinderView and the back icon from its layout,
 * and sends back_iv taps to the no-argument onViewClicked. The one-argument constructor searches
 * the window's decor view. unbind nulls the three fields, removes the back listener, and throws if
 * called again.
 */
package com.jalnetec.art.ui.home.mine.sold.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.google.zxing.view.ViewfinderView;

public class ScannerCodeActivity_ViewBinding implements Unbinder {
  private ScannerCodeActivity target;

  private View view2131296329;

  @UiThread
  public ScannerCodeActivity_ViewBinding(ScannerCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerCodeActivity_ViewBinding(final ScannerCodeActivity target, View source) {
    this.target = target;

    View view;
    // scanner_view must be a SurfaceView and viewfinder_content a ViewfinderView, or binding
    // throws here.
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_content, "field 'viewfinderView'", ViewfinderView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296329 = view;
    // back_iv is the only view given a listener, and the debouncing wrapper filters rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerCodeActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerView = null;
    target.viewfinderView = null;
    target.backIv = null;

    // The back listener is detached and its reference dropped so the view no longer points at
    // target.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
