/*
 * Connects AddShippingAddressActivity's fields and click handler to the views in its layout. The
 * one-argument constructor searches under the window's decor view, and the two-argument
 * constructor finds each view by id and casts it to the field's type. For back_iv, area_tv and
 * submit_btn it keeps the view in a field and attaches a listener that calls onViewClicked. unbind
 * clears all of this and can run only once.
 */
package com.jalnetec.art.ui.home.mine.shippingaddress;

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

public class AddShippingAddressActivity_ViewBinding implements Unbinder {
    private AddShippingAddressActivity target;

    private View view2131296315;
    private View view2131296329;
    private View view2131296678;

    @UiThread
    public AddShippingAddressActivity_ViewBinding(AddShippingAddressActivity target) {
        // The decor view holds the layout only after setContentView, which is why the activity
        // binds after setting its content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddShippingAddressActivity_ViewBinding(final AddShippingAddressActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout, findRequiredView throws with this description
        // naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        // The view is kept so that unbind can later remove the listener attached below.
        view2131296329 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession before
        // forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers need no extra field, so lookup and cast are done in one
        // call.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'onViewClicked'");
        target.areaTv = Utils.castView(view, R.id.area_tv, "field 'areaTv'", TextView.class);
        view2131296315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", BoraxRoundButton.class);
        view2131296678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddShippingAddressActivity target = this.target;
        // Clearing target before the other steps makes a second unbind throw here instead of
        // running again on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.nameEt = null;
        target.phoneEt = null;
        target.areaTv = null;
        target.addressEt = null;
        target.submitBtn = null;
        target.rootLl = null;

        // Removing each listener breaks the reference the anonymous listener holds to the
        // activity.
        view2131296329.setOnClickListener(null);
        view2131296329 = null;
        view2131296315.setOnClickListener(null);
        view2131296315 = null;
        view2131296678.setOnClickListener(null);
        view2131296678 = null;
    }
}
