/*
 * Lists sold orders page by page in a pull-to-refresh list. refreshData resets to page 1 and hands
 * the result to adapter.refreshData, while loadMore requests the next page and hands it to
 * adapter.loadMore. A REFRESH_ORDER event on the EventBus also triggers refreshData. currentPage
 * is the state both paths share: loadMore advances it before sending and rolls it back when the
 * reply fails. Every callback returns early once the fragment's view is gone, because
 * onDestroyView nulls the bound views.
 */
package com.jalnetec.art.ui.home.mine.sold;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetSoldListBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.lib.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoldSellingFragment extends BaseFragment {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.network_ll)
    LinearLayout networkLl;

    /**
     * 1-based number of the last page requested, sent to the server as a string.
     */
    private int currentPage = 1;

    private SoldSellingListAdapter adapter;
    /**
     * Kept so onDestroyView can release the view binding.
     */
    Unbinder unbinder;

    public static SoldSellingFragment newInstance() {
        return new SoldSellingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sold_sellinng, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration lasts until onDestroyView, where the views are unbound too.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    /**
     * MAIN thread mode runs this handler on the UI thread, so refreshData can touch views even
     * when the event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Events other than REFRESH_ORDER are ignored.
        if (event == MessageEvent.REFRESH_ORDER) {
            refreshData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // EventBus rejects registering the same subscriber twice, so unregistering here lets a
        // later onCreateView register again.
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        adapter = new SoldSellingListAdapter(getContext());
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // Loads the first page as soon as the list is set up.
        refreshData();
    }

    private void refreshData() {
        currentPage = 1;
        // Clears an earlier no-more-data state so that load more works again after a refresh.
        refreshLayout.setNoMoreData(false);
        API.SERVICE.getSoldList(ArtBean.userId, "1", currentPage + "").enqueue(new Callback<GetSoldListBean>() {
            @Override
            public void onResponse(Call<GetSoldListBean> call, Response<GetSoldListBean> response) {
                // A reply can arrive after onDestroyView has nulled the bound views. A null view
                // means they are gone, so nothing is touched.
                if (getView() == null) return;
                refreshLayout.finishRefresh();
                // A result other than "1" shows the message and the network view, and skips the
                // adapter call, so the current items stay.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    emptyLl.setVisibility(View.GONE);
                    networkLl.setVisibility(View.VISIBLE);
                    return;
                }
                // An empty first page shows the empty view, and the empty list is still passed to
                // adapter.refreshData.
                if (response.body().getData().size() == 0){
                    emptyLl.setVisibility(View.VISIBLE);
                    networkLl.setVisibility(View.GONE);
                }else {
                    emptyLl.setVisibility(View.GONE);
                    networkLl.setVisibility(View.GONE);
                }
                adapter.refreshData(response.body().getData());
            }

            @Override
            public void onFailure(Call<GetSoldListBean> call, Throwable t) {
                if (getView() == null) return;
                refreshLayout.finishRefresh();
                // On failure only the network view shows, and the adapter is not called.
                emptyLl.setVisibility(View.GONE);
                networkLl.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadMore() {
        // Advanced before sending so the request asks for the next page; after a refresh,
        // currentPage goes from 1 to 2.
        currentPage ++;
        API.SERVICE.getSoldList(ArtBean.userId, "1", currentPage + "").enqueue(new Callback<GetSoldListBean>() {
            @Override
            public void onResponse(Call<GetSoldListBean> call, Response<GetSoldListBean> response) {
                if (getView() == null) return;
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    refreshLayout.finishLoadMore();
                    // Rolls back so the next load more asks for the same page again. For example,
                    // a failed page 3 leaves currentPage at 2.
                    currentPage--;
                    return;
                }
                // An empty page ends loading: the footer offers no more until refreshData clears
                // the flag. currentPage stays at the empty page's number.
                if (response.body().getData().size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                    adapter.loadMore(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<GetSoldListBean> call, Throwable t) {
                if (getView() == null) return;
                refreshLayout.finishLoadMore();
                // Same rollback as a rejected reply, so the page is retried on the next load more.
                currentPage--;
            }
        });
    }
}
