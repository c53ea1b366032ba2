/*
 * Lists the artists that match a keyword from the launching Intent, page by page, in a ListView
 * inside a SmartRefreshLayout. Pull-to-refresh calls refreshData, which resets currentPage to 1
 * and hands the first page to the adapter. Pulling up calls loadMore, which requests the next page
 * and appends it. Only refreshData switches the empty and network panels. Load-more results never
 * touch those panels, so artists already listed stay visible when a later page fails.
 */
package com.jalnetec.art.ui.home.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.jalnetec.art.entity.ArtistListBean;
import com.jalnetec.art.ui.home.artist.ArtistListAdapter;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtistSearchResultActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.network_ll)
    LinearLayout networkLl;

    private ArtistListAdapter adapter;
    private int currentPage = 1;
    private String keyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_search_result);
        ButterKnife.bind(this);
        // Read before init because init sends the first request with this value. It is null when
        // the Intent has no "keyword" extra.
        keyWord = getIntent().getStringExtra("keyword");
        init();
    }

    private void init() {
        titleTv.setText("艺术家");
        // Example: if dip2px(13) returned 39 and dip2px(16) returned 48 on a 1080-pixel-wide
        // screen, the width is (1080 - 78 - 96) / 3 = 302, using integer division.
        int picWidth = (Utils.getScreenWidth(this) - Utils.dip2px(this, 13) * 2 - Utils.dip2px(this, 16) * 2) / 3;
        adapter = new ArtistListAdapter(this, picWidth);
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // Loads the first page without waiting for a pull. Both callbacks call finishRefresh, so
        // the refresh state ends on success and on failure.
        refreshData();
    }

    private void refreshData() {
        currentPage = 1;
        // Clears the no-more-data state left by an earlier finishLoadMoreWithNoMoreData, so
        // pulling up works again after a refresh.
        refreshLayout.setNoMoreData(false);
        API.SERVICE.getArtistList(currentPage + "", "1", ArtBean.userId, keyWord).enqueue(new Callback<ArtistListBean>() {
            @Override
            public void onResponse(Call<ArtistListBean> call, Response<ArtistListBean> response) {
                refreshLayout.finishRefresh();
                if (response.body().getResult().equals("1")) {
                    // Both branches still pass the list to adapter.refreshData below; they differ
                    // only in which panels are shown.
                    if (response.body().getData().size() == 0) {
                        emptyLl.setVisibility(View.VISIBLE);
                        networkLl.setVisibility(View.GONE);
                    } else {
                        emptyLl.setVisibility(View.GONE);
                        networkLl.setVisibility(View.GONE);
                    }
                    adapter.refreshData(response.body().getData());
                } else {
                    // A result other than "1" is shown as a toast plus the network panel, the same
                    // panel a transport failure shows.
                    showToast(response.body().getMsg());
                    emptyLl.setVisibility(View.GONE);
                    networkLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ArtistListBean> call, Throwable t) {
                emptyLl.setVisibility(View.GONE);
                networkLl.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
            }
        });
    }

    private void loadMore() {
        // Incremented before the request is sent, and stepped back when the page is refused or
        // fails. refreshData is the only place that sets it back to 1.
        currentPage++;
        API.SERVICE.getArtistList(currentPage + "", "1", ArtBean.userId, keyWord).enqueue(new Callback<ArtistListBean>() {
            @Override
            public void onResponse(Call<ArtistListBean> call, Response<ArtistListBean> response) {

                if (response.body().getResult().equals("1")) {
                    // An empty page ends paging until refreshData clears the state. currentPage
                    // keeps that page's number: if pages 1 and 2 had data and page 3 is empty, it
                    // stays 3 until a refresh sets it back to 1.
                    if (response.body().getData().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                        adapter.loadMore(response.body().getData());
                    }
                } else {
                    showToast(response.body().getMsg());
                    refreshLayout.finishLoadMore();
                    currentPage--;
                }
            }

            @Override
            public void onFailure(Call<ArtistListBean> call, Throwable t) {
                refreshLayout.finishLoadMore();
                // Example: if page 2 fails, currentPage returns to 1, so the next pull requests
                // page 2 again.
                currentPage--;
            }
        });
    }

    /**
     * Bound only to the back arrow, so the handler needs no View argument.
     */
    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        onBackPressed();
    }
}
