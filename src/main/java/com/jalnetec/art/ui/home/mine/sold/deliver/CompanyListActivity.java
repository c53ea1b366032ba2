/*
 * Loads the express company list from the server into an indexable list and hands the company the
 * user taps back to the caller. onCreate binds the views, then init sets the layout manager and
 * adapter before initData starts the request. The adapter must exist before the response arrives,
 * because the callback fills it. A tap puts the company name and id in a result Intent with code
 * 200 and closes the screen.
 */
package com.jalnetec.art.ui.home.mine.sold.deliver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.GetExpressListBean;
import com.jalnetec.lib.activity.base.BaseActivity;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyListActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.indexable_layout)
    IndexableLayout indexableLayout;

    private CompanyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局
        setContentView(R.layout.activity_company_list);
        // Binding must follow setContentView so the annotated fields can find their views, and
        // init uses them right away.
        ButterKnife.bind(this);
        // 初始化
        init();
    }

    private void init() {
        titleTv.setText("快递");
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyListAdapter(this);
        indexableLayout.setAdapter(adapter);
        initData();
    }

    private void initData() {
        showLoading();
        // The only query argument is an empty string. The callback runs after onCreate has
        // returned, so the views and adapter are already in place.
        API.SERVICE.getExpressList("").enqueue(new Callback<GetExpressListBean>() {
            @Override
            public void onResponse(Call<GetExpressListBean> call, Response<GetExpressListBean> response) {
                dismissLoading();
                // Any result other than "1" shows the server message and returns, leaving the list
                // empty.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                // Compare mode and overlay style are set before and after the data is handed to
                // the adapter.
                indexableLayout.setCompareMode(0);
                adapter.setDatas(response.body().getData());
                indexableLayout.setOverlayStyle_Center();
                // The item click listener is attached only after a successful load.
                adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<GetExpressListBean.DataBean>() {
                    @Override
                    public void onItemClick(View v, int originalPosition, int currentPosition, GetExpressListBean.DataBean entity) {
                        Intent intent = new Intent();
                        intent.putExtra("name", entity.getExpressName());
                        intent.putExtra("id", entity.getExpressId());
                        // DeliverActivity matches result code 200 and reads the "name" and "id"
                        // extras to rebuild the chosen company.
                        setResult(200, intent);
                        onBackPressed();
                    }
                });
            }

            @Override
            public void onFailure(Call<GetExpressListBean> call, Throwable t) {
                dismissLoading();
                // A network failure only shows a toast, and the list stays empty.
                showToast(getString(R.string.network_error));
            }
        });
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        onBackPressed();
    }

}
