/*
 * Shows the shopping cart of ArtBean.userId, where items come in groups that each carry a
 * userName, a heardUrl and a list of items, and lets the user select items, see their summed price
 * and go on to order them. initData fetches the cart and hands it to ShoppingCarListAdapter.
 * computePrice sums the selected items and is called both from the select-all handler here and
 * from the goods adapter when one item is toggled. Selection lives in each item bean, so the
 * adapters and this screen read and write the same objects. doSubmit copies the selected items
 * into new groups for ConfirmOrderActivity, and a PAY_SUCCESS event closes this screen.
 */
package com.jalnetec.art.ui.home.shoppingcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.jalnetec.art.entity.GetShoppingCartListBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.BoraxRoundButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingCarActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.server_iv)
    ImageView serverIv;
    @BindView(R.id.submit_btn)
    BoraxRoundButton submitBtn;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.network_ll)
    LinearLayout networkLl;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Outer adapter over the groups. Its getData is the one source for counting, pricing and
     * submitting.
     */
    private ShoppingCarListAdapter adapter;

    /**
     * Number of items in all groups from the last successful load. computePrice compares the
     * selected count with it to set the select-all state.
     */
    private int totalCount;
    /**
     * Sum of the prices of the selected items. computePrice rebuilds it from zero each time, and
     * each load resets it.
     */
    private double totalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent can receive events for the
        // whole life of the activity, even while another screen is in front.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart each time the screen comes to the front, for example when returning
        // from ConfirmOrderActivity. On first start this runs after init has already called
        // initData, so two requests go out.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only PAY_SUCCESS is acted on; every other event is ignored.
        if (event == MessageEvent.PAY_SUCCESS) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        titleTv.setText("购物车");
        adapter = new ShoppingCarListAdapter(this);
        listView.setAdapter(adapter);
        Utils.setNumberFont(this, totalPriceTv);
        initData();
    }

    public void initData() {
        // dismissLoading opens both callbacks, so the indicator clears on success, on a server
        // error and on a network failure.
        showLoading();
        API.SERVICE.getShoppingCartList(ArtBean.userId)
                .enqueue(new Callback<GetShoppingCartListBean>() {
                    @Override
                    public void onResponse(Call<GetShoppingCartListBean> call, Response<GetShoppingCartListBean> response) {
                        dismissLoading();
                        // Any result other than "1" counts as an error. The server's message is
                        // shown, the network view replaces the empty view, and the adapter keeps
                        // its previous data.
                        if (!response.body().getResult().equals("1")) {
                            showToast(response.body().getMsg());
                            networkLl.setVisibility(View.VISIBLE);
                            emptyLl.setVisibility(View.GONE);
                            return;
                        } else {
                            networkLl.setVisibility(View.GONE);
                        }
                        // After a new list, the count and price are rebuilt from scratch and
                        // select-all is cleared. For example, groups of 2 and 3 items give
                        // totalCount 5, and the select-all label ends in (5).
                        adapter.refreshData(response.body().getData());
                        totalCount = 0;
                        for (GetShoppingCartListBean.DataBean dataBean : adapter.getData()) {
                            for (GetShoppingCartListBean.DataBean.ListBean listBean : dataBean.getList()) {
                                totalCount++;
                            }
                        }
                        selectAllTv.setText("全选(" + totalCount + ")");
                        selectAllTv.setSelected(false);
                        totalPrice = 0;
                        totalPriceTv.setText(ArtUtils.formatMoney(ShoppingCarActivity.this, totalPrice));
                        // The empty view shows only when there are no items at all, which includes
                        // groups that come back with empty lists.
                        if (totalCount == 0) {
                            emptyLl.setVisibility(View.VISIBLE);
                        } else {
                            emptyLl.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetShoppingCartListBean> call, Throwable t) {
                        // On a network failure the error view shows and the empty view hides,
                        // whatever was shown before.
                        dismissLoading();
                        emptyLl.setVisibility(View.GONE);
                        networkLl.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Walks every item of every group and adds the parsed price of each selected one. For example,
     * selected prices "100" and "50.5" among 3 items give 150.5 and a count of 2, so select-all is
     * cleared. A price string that is not a number makes parseDouble throw NumberFormatException.
     */
    public void computePrice() {
        totalPrice = 0;
        int count = 0;
        for (GetShoppingCartListBean.DataBean dataBean : adapter.getData()) {
            for (GetShoppingCartListBean.DataBean.ListBean listBean : dataBean.getList()) {
                if (listBean.isSelected()) {
                    totalPrice += Double.parseDouble(listBean.getArtworkPrice());
                    count++;
                }
            }
        }
        totalPriceTv.setText(ArtUtils.formatMoney(ShoppingCarActivity.this, totalPrice));
        // Select-all turns on only when every item is selected, so unticking a single item turns
        // it off again.
        if (count == totalCount) {
            selectAllTv.setSelected(true);
        } else {
            selectAllTv.setSelected(false);
        }
    }

    @OnClick({R.id.back_iv, R.id.select_all_tv, R.id.server_iv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.select_all_tv:
                // The new select-all state is pushed to every item. The list is then redrawn, and
                // computePrice sets the label's state again from the items.
                selectAllTv.setSelected(!selectAllTv.isSelected());
                for (GetShoppingCartListBean.DataBean dataBean : adapter.getData()) {
                    for (GetShoppingCartListBean.DataBean.ListBean listBean : dataBean.getList()) {
                        listBean.setSelected(selectAllTv.isSelected());
                    }
                }
                adapter.notifyDataSetChanged();
                computePrice();
                break;
            case R.id.server_iv:
                ArtUtils.callPhone(ShoppingCarActivity.this);
                break;
            case R.id.submit_btn:
                doSubmit();
                break;
        }
    }

    /**
     * Builds a copy of the cart that holds only the selected items. Each group with at least one
     * selected item becomes a new DataBean with the same userName and heardUrl. For example, if
     * one of three items in group A is selected and none in group B, the result is one group
     * holding that one item.
     */
    private void doSubmit() {
        List<GetShoppingCartListBean.DataBean> temps = new ArrayList<>();
        for (GetShoppingCartListBean.DataBean dataBean : adapter.getData()) {
            List<GetShoppingCartListBean.DataBean.ListBean> tempBeans = new ArrayList<>();
            int count = 0;
            for (GetShoppingCartListBean.DataBean.ListBean listBean : dataBean.getList()) {
                if (listBean.isSelected()) {
                    count++;
                    tempBeans.add(listBean);
                }
            }
            if (count > 0) {
                GetShoppingCartListBean.DataBean tempBean = new GetShoppingCartListBean.DataBean();
                tempBean.setUserName(dataBean.getUserName());
                tempBean.setHeardUrl(dataBean.getHeardUrl());
                tempBean.setList(tempBeans);
                temps.add(tempBean);
            }
        }
        // With nothing selected, a toast asks the user to choose and no screen opens.
        if (temps.size() == 0) {
            showToast("请选择商品");
            return;
        }
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        // The list travels as a Serializable extra under "data". ConfirmOrderActivity must read
        // that key, and every bean inside must be serializable for the intent to be delivered.
        intent.putExtra("data", (Serializable) temps);
        startActivity(intent);
    }
}
