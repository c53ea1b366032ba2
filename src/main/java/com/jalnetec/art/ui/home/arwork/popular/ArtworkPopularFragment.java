/*
 * Shows a paged, pull-to-refresh list of artworks loaded from API.SERVICE.getArtworkList and opens
 * a detail screen when a row is tapped. onCreateView binds the views and calls init, which sets up
 * the adapter and listeners and then loads the first page. A pull-down runs refreshData, which
 * resets currentPage to 1 and replaces the adapter's items. A pull-up runs loadMore, which
 * advances currentPage and appends the returned items. Both paths share currentPage and toggle the
 * empty and network panels, and every callback returns early once getView() is null.
 */
package com.jalnetec.art.ui.home.arwork.popular;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtworkListBean;
import com.jalnetec.art.ui.ArtworkDetailActivity;
import com.jalnetec.lib.fragment.BaseFragment;
import com.jalnetec.lib.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtworkPopularFragment extends BaseFragment {

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.network_ll)
    LinearLayout networkLl;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which sets the bound view
     * fields back to null.
     */
    Unbinder unbinder;
    private ArtworkPopularListAdapter adapter;

    /**
     * One-based number of the page last requested. refreshData sets it to 1, and loadMore raises
     * it before sending its request.
     */
    private int currentPage = 1;

    public static ArtworkPopularFragment newInstance() {
        return new ArtworkPopularFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artwork_popluar, container, false);
        unbinder = ButterKnife.bind(this, view);
        // init reads the bound views, so it must run after ButterKnife.bind.
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {

        // Row width in pixels is the screen width minus a 13dp margin on each side. For example,
        // on a 1080 px screen where 13dp is 39 px, the adapter gets 1080 - 78 = 1002.
        int size = Utils.getScreenWidth(getActivity()) - Utils.dip2px(getContext(), 13) * 2;
        adapter = new ArtworkPopularListAdapter(getContext(), size);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), ArtworkDetailActivity.class);
                // The detail screen reads the artwork id under the key "id".
                intent.putExtra("id", adapter.getItem(position).getArtworkId());
                startActivity(intent);
            }
        });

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
        // Loads the first page at once, after both listeners are set.
        refreshData();
    }

    private void refreshData() {
        currentPage = 1;
        // Clears any end-of-list state left by an earlier load-more, so pulling up works again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
        // The page number is sent as a string; the other two arguments are fixed.
        API.SERVICE.getArtworkList(currentPage + "", "", "2").enqueue(new Callback<ArtworkListBean>() {
            @Override
            public void onResponse(Call<ArtworkListBean> call, Response<ArtworkListBean> response) {
                // The reply can arrive after the view is destroyed, when the bound fields are
                // null.
                if (getView() == null) return;
                refreshLayout.finishRefresh();
                // Any result other than "1" is treated as an error: it shows the server message
                // and the network panel and leaves the list as it is.
                if (!response.body().getResult().equals("1")){
                    showToast(response.body().getMsg());
                    emptyLl.setVisibility(View.GONE);
                    networkLl.setVisibility(View.VISIBLE);
                    return;
                }
                networkLl.setVisibility(View.GONE);
                // The adapter's items are replaced even when the page is empty; in that case the
                // empty panel stands in for the list.
                if (response.body().getData().size() == 0) {
                    emptyLl.setVisibility(View.VISIBLE);
                } else {
                    emptyLl.setVisibility(View.GONE);
                }
                adapter.refreshData(response.body().getData());
            }

            @Override
            public void onFailure(Call<ArtworkListBean> call, Throwable t) {
                if (getView() == null) return;
                // On failure the refresh indicator stops and the network panel shows; the list
                // keeps its items.
                refreshLayout.finishRefresh();
                emptyLl.setVisibility(View.GONE);
                networkLl.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadMore() {
        // Advanced before the request. The failure path and the error-result path step it back.
        currentPage++;
        API.SERVICE.getArtworkList(currentPage + "", "", "2").enqueue(new Callback<ArtworkListBean>() {
            @Override
            public void onResponse(Call<ArtworkListBean> call, Response<ArtworkListBean> response) {
                if (getView() == null) return;
                if (!response.body().getResult().equals("1")){
                    Utils.showToast(getContext(), response.body().getMsg());
                    refreshLayout.finishLoadMore();
                    // Steps back so the next pull-up asks for the same page again. For example, if
                    // page 3 fails, currentPage returns to 2 and the retry requests 3.
                    currentPage--;
                    return;
                }
                // An empty page marks the end of the list; further pull-ups stay blocked until
                // refreshData clears the flag.
                if (response.body().getData().size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                    adapter.loadMore(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<ArtworkListBean> call, Throwable t) {
                if (getView() == null) return;
                refreshLayout.finishLoadMore();
                currentPage--;
            }
        });
    }
}
