/*
 * Shows the artworks that match a keyword plus class, year, size, price and sort values from the
 * launching Intent, in a two-column grid that pages through results. refreshData resets
 * currentPage to 1 and hands the adapter fresh data; loadMore advances the page and appends. Every
 * request sends the same filter values, read once in onCreate, so only the page number changes
 * between requests. Only refreshData switches the empty and network panels, so a failed later page
 * leaves the grid as it is.
 */
package com.jalnetec.art.ui.home.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtworkListBean;
import com.jalnetec.art.ui.home.arwork.all.ArtworkAllRecyclerAdapter;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtworkSearchResultActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.network_ll)
    LinearLayout networkLl;

    private String classId;
    private String yearId;
    private String sizeId;
    private String priceId;
    private String artworkSort;
    private String keyword;
    private ArtworkAllRecyclerAdapter adapter;
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artwork_search_result);
        ButterKnife.bind(this);
        // Any extra missing from the Intent is read as null and passed as null to every
        // getArtworkFilterList call.
        classId = getIntent().getStringExtra("classId");
        yearId = getIntent().getStringExtra("yearId");
        sizeId = getIntent().getStringExtra("sizeId");
        priceId = getIntent().getStringExtra("priceId");
        artworkSort = getIntent().getStringExtra("artworkSort");
        keyword = getIntent().getStringExtra("keyword");
        init();
    }

    private void init() {
        titleTv.setText("艺术品");
        // Subtracts three 8dp amounts and halves the rest. Example: if dip2px(8) returned 24 on a
        // 1080-pixel-wide screen, the width is (1080 - 24 - 48) / 2 = 504.
        int picWidth = (Utils.getScreenWidth(this) - Utils.dip2px(this, 8) - Utils.dip2px(this, 8) * 2) / 2;

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // VERTICAL orientation draws recycler_divider_bg below each item, which separates the rows
        // of the grid.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycler_divider_bg));
        recyclerView.addItemDecoration(divider);

        adapter = new ArtworkAllRecyclerAdapter(this, picWidth);
        recyclerView.setAdapter(adapter);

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

        // Loads the first page without waiting for a pull; both callbacks call finishRefresh.
        refreshData();
    }

    private void refreshData() {
        currentPage = 1;
        // Undoes any no-more-data state from earlier paging, so load-more works again from the new
        // first page.
        refreshLayout.setNoMoreData(false);
        // Arguments are positional and must follow getArtworkFilterList's parameter order. The
        // page goes as a string, "1" on this path.
        API.SERVICE.getArtworkFilterList(
                currentPage + "",
                keyword,
                "1",
                artworkSort,
                sizeId,
                yearId,
                classId,
                priceId
        ).enqueue(new Callback<ArtworkListBean>() {
            @Override
            public void onResponse(Call<ArtworkListBean> call, Response<ArtworkListBean> response) {
                refreshLayout.finishRefresh();
                if (response.body().getResult().equals("1")) {
                    // Both branches still pass the list to adapter.refresh below; they differ only
                    // in which panels are shown.
                    if (response.body().getData().size() == 0) {
                        emptyLl.setVisibility(View.VISIBLE);
                        networkLl.setVisibility(View.GONE);
                    } else {
                        emptyLl.setVisibility(View.GONE);
                        networkLl.setVisibility(View.GONE);
                    }
                    adapter.refresh(response.body().getData());
                } else {
                    // A result other than "1" is shown as a toast plus the network panel, the same
                    // panel a transport failure shows.
                    showToast(response.body().getMsg());
                    emptyLl.setVisibility(View.GONE);
                    networkLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ArtworkListBean> call, Throwable t) {
                emptyLl.setVisibility(View.GONE);
                networkLl.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
            }
        });
    }

    private void loadMore() {
        // Advanced before the request, stepped back when the page is refused or fails. Only
        // refreshData resets it to 1.
        currentPage++;
        // Clears any earlier no-more-data state before this page is requested.
        refreshLayout.setNoMoreData(false);
        API.SERVICE.getArtworkFilterList(
                currentPage + "",
                keyword,
                "1",
                artworkSort,
                sizeId,
                yearId,
                classId,
                priceId
        ).enqueue(new Callback<ArtworkListBean>() {
            @Override
            public void onResponse(Call<ArtworkListBean> call, Response<ArtworkListBean> response) {
                if (response.body().getResult().equals("1")) {
                    // An empty page calls finishLoadMoreWithNoMoreData and keeps currentPage at
                    // that page's number. For example, with two full pages, an empty page 3 leaves
                    // currentPage at 3 until refreshData runs.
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
            public void onFailure(Call<ArtworkListBean> call, Throwable t) {
                refreshLayout.finishLoadMore();
                // Example: if page 4 fails, currentPage drops back to 3, so the next pull requests
                // page 4 again.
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
