/*
 * onCreate binds the views, registers for EventBus events and loads the list through initData, the
 * only place the adapter receives data. A successful set-default or delete calls initData again
 * directly, and a REFRESH_ADDRESS_LIST event does the same. Each row's buttons call back into
 * setDefault, delete or the edit screen with that row's bean. Registering in onCreate is paired
 * with unregistering in onDestroy.
 */
package com.jalnetec.art.ui.home.mine.shippingaddress;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.art.entity.GetAddressListBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.adapter.BaseListAdapter;
import com.jalnetec.lib.view.BoraxRoundButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's shipping addresses: set the default one (the address an order uses), edit, delete,
 * add. Reloads on REFRESH_ADDRESS_LIST, which the add and edit screens post.
 */
public class ShippingAddressListActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.submit_btn)
    BoraxRoundButton submitBtn;

    private AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address_list);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without that the bus would keep a reference to this
        // finished activity and keep reloading into it.
        EventBus.getDefault().register(this);

        titleTv.setText("收货地址");
        adapter = new AddressAdapter();
        listView.setAdapter(adapter);
        initData();
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so initData may touch views and the adapter from
     * here; other MessageEvent values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.REFRESH_ADDRESS_LIST) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // The request runs asynchronously through Retrofit's enqueue, and on Android Retrofit
        // calls back on the main thread, so onResponse may update the adapter and emptyLl.
        API.SERVICE.getAddressList(ArtBean.userId).enqueue(new Callback<GetAddressListBean>() {
            @Override
            public void onResponse(Call<GetAddressListBean> call, Response<GetAddressListBean> response) {
                // Only a result of "1" goes on to replace the rows; any other result shows the
                // server's msg and leaves the current rows as they were.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                adapter.refreshData(response.body().getData());
                // The empty hint follows the new count: zero addresses shows emptyLl, and three
                // addresses hide it.
                emptyLl.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<GetAddressListBean> call, Throwable t) {
                // A failed call only shows the network error text; the rows already shown stay as
                // they are.
                showToast(getString(R.string.network_error));
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.submit_btn:
                // No result is awaited here; the reload comes later through onEvent.
                startActivity(new Intent(this, AddShippingAddressActivity.class));
                break;
        }
    }

    /**
     * Asks the server to make addressId the default, then reloads the whole list so every row's
     * default flag is redrawn from server data rather than patched locally.
     */
    private void setDefault(String addressId) {
        API.SERVICE.postSetDefaultAddress(ArtBean.userId, addressId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                showToast("设置默认地址成功");
                initData();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                showToast(getString(R.string.network_error));
            }
        });
    }

    private void delete(final String addressId) {
        // Nothing is sent until the user confirms; the cancel button has no listener and just
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定删除该地址吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        API.SERVICE.postDeleteAddress(ArtBean.userId, addressId).enqueue(new Callback<BaseBean>() {
                            @Override
                            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                if (!response.body().getResult().equals("1")) {
                                    showToast(response.body().getMsg());
                                    return;
                                }
                                showToast("删除成功");
                                initData();
                            }

                            @Override
                            public void onFailure(Call<BaseBean> call, Throwable t) {
                                showToast(getString(R.string.network_error));
                            }
                        });
                    }
                })
                .create().show();
    }

    class AddressAdapter extends BaseListAdapter<GetAddressListBean.DataBean> {

        AddressAdapter() {
            super(ShippingAddressListActivity.this);
        }

        @Override
        public View getView(int p, View contentView, ViewGroup viewGroup) {
            final GetAddressListBean.DataBean bean = list.get(p);
            // Reuses the recycled row view when one is passed in and inflates a new one otherwise;
            // views are looked up by id on every call, with no holder.
            if (contentView == null) {
                contentView = LayoutInflater.from(ShippingAddressListActivity.this)
                        .inflate(R.layout.shipping_address_item, viewGroup, false);
            }
            TextView nameTv = contentView.findViewById(R.id.name_tv);
            TextView phoneTv = contentView.findViewById(R.id.phone_tv);
            TextView addressTv = contentView.findViewById(R.id.address_tv);
            TextView defaultTv = contentView.findViewById(R.id.default_tv);
            nameTv.setText(bean.getContact());
            phoneTv.setText(bean.getContactNumber());
            // Joins the four address parts with single spaces, e.g. province A, city B, area C and
            // street D become "A B C D".
            addressTv.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getArea() + " " + bean.getAddress());
            // Only the string "1" counts as the default address; any other value shows the
            // set-default label.
            final boolean isDefault = bean.getIsDefault().equals("1");
            defaultTv.setSelected(isDefault);
            defaultTv.setText(isDefault ? "默认地址" : "设为默认");
            // Listeners are set anew on every call, so a recycled row never acts on the bean it
            // showed before; bean and isDefault are captured per call for this.
            defaultTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row that is already default sends no request.
                    if (!isDefault) {
                        setDefault(bean.getAddressId());
                    }
                }
            });
            contentView.findViewById(R.id.edit_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ShippingAddressListActivity.this, EditShippingAddressActivity.class);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                }
            });
            contentView.findViewById(R.id.delete_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delete(bean.getAddressId());
                }
            });
            return contentView;
        }
    }
}
