/*
 * Shows the current user's messages by fetching a buy list and a sell list for ArtBean.userId in
 * one request. The buy list goes to a RecyclerView adapter, and each sell entry is inflated into
 * its own row in a separate container. The first display and every pull-to-refresh run the same
 * fetch, and each successful fetch replaces both lists. A failed call, or a result other than "1",
 * shows the network layout instead. Each sell row has a deliver button that opens DeliverActivity
 * for that order.
 */
package com.jalnetec.art.ui.home.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetMessageListBean;
import com.jalnetec.art.ui.home.mine.sold.deliver.DeliverActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.BoraxRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageListActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.hint_container_ll)
    LinearLayout hintContainerLl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.network_ll)
    LinearLayout networkLl;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in init before the first fetch, so refreshData always has an adapter to fill; each
     * successful fetch replaces its rows.
     */
    private MessageRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // Must follow setContentView, because binding looks the views up in the inflated layout
        // and init uses them right after.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        titleTv.setText("我的消息");
        adapter = new MessageRecyclerAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh reruns the same request as the first load; initData stops the spinner on
        // both outcomes.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        initData();
    }

    private void initData() {
        // Asynchronous Retrofit call; on Android its callbacks arrive on the main thread, so they
        // can touch views directly.
        API.SERVICE.getMessageList(ArtBean.userId).enqueue(new Callback<GetMessageListBean>() {
            @Override
            public void onResponse(Call<GetMessageListBean> call, Response<GetMessageListBean> response) {
                // Called before the result check so the refresh spinner stops on success and on a
                // rejected result alike.
                refreshLayout.finishRefresh();
                // Only the result string "1" counts as success; any other value shows the server's
                // message and swaps in the network layout.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    emptyLl.setVisibility(View.GONE);
                    networkLl.setVisibility(View.VISIBLE);
                    return;
                }
                networkLl.setVisibility(View.GONE);
                // Appends one default-constructed entry after the server's items, so the adapter
                // gets one more row than the server sent, e.g. 3 entries become 4.
                response.body().getData().getBuyList().add(new GetMessageListBean.DataBean.BuyListBean());
                adapter.refreshData(response.body().getData().getBuyList());
                initSellData(response.body().getData().getSellList());
            }

            @Override
            public void onFailure(Call<GetMessageListBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                emptyLl.setVisibility(View.GONE);
                networkLl.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
        }
    }

    /**
     * Rebuilds the sell rows from scratch on each successful fetch; an empty list hides the
     * container.
     */
    private void initSellData(List<GetMessageListBean.DataBean.SellListBean> sellList) {
        if (sellList.size() == 0) {
            hintContainerLl.setVisibility(View.GONE);
        } else {
            hintContainerLl.setVisibility(View.VISIBLE);
        }
        // Clears rows from the previous fetch so that a refresh does not stack duplicate rows.
        hintContainerLl.removeAllViews();
        for (final GetMessageListBean.DataBean.SellListBean data : sellList) {
            // Inflated without attaching so the container's layout params apply; the row is added
            // explicitly at the end of the loop.
            View view = LayoutInflater.from(this).inflate(R.layout.message_undelivered_item,
                    hintContainerLl, false);
            RoundedImageView picIv = view.findViewById(R.id.pic_iv);
            TextView nameTv = view.findViewById(R.id.name_tv);
            TextView priceTv = view.findViewById(R.id.price_tv);
            Utils.setNumberFont(this, priceTv);
            Utils.loadImage(this, data.getArtworkImageUrl(), picIv);
            nameTv.setText(data.getArtworkName());
            // getOrderPrice must be numeric text: "1200.5" parses to 1200.5 before formatMoney,
            // while non-numeric text makes parseDouble throw NumberFormatException.
            priceTv.setText(ArtUtils.formatMoney(this,
                    Double.parseDouble(data.getOrderPrice())));
            BoraxRoundTextView deliverTv = view.findViewById(R.id.deliver_tv);
            deliverTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MessageListActivity.this,
                            DeliverActivity.class);
                    // data is final per iteration, so each button sends its own order number as
                    // the "id" extra.
                    intent.putExtra("id", data.getOrderNumber());
                    startActivity(intent);
                }
            });
            hintContainerLl.addView(view);
        }
    }

}
