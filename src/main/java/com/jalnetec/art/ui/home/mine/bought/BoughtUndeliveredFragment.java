/*
 * Lists the user's bought orders in a pull-to-refresh ListView, requesting them with the extra
 * parameter "2", one page at a time. onCreateView binds the views, registers with EventBus and
 * loads page 1. Pulling down reloads page 1 and pulling up appends the next page. REFRESH_ORDER
 * and PAY_SUCCESS events also trigger a reload. Every callback returns early once the view is
 * gone, because onDestroyView nulls the bound fields and unregisters from EventBus.
 */
package com.jalnetec.art.ui.home.mine.bought;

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
import com.jalnetec.art.entity.GetBoughtListBean;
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

public class BoughtUndeliveredFragment extends BaseFragment {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.network_ll)
    LinearLayout networkLl;

    /**
     * Set in onCreateView and used in onDestroyView to null the bound view fields.
     */
    Unbinder unbinder;
    private BoughtUndeliveredListAdapter adapter;

    /**
     * The page number is 1-based. refreshData resets it to 1, and loadMore advances it before each
     * request and steps it back when that page is refused or fails.
     */
    private int currentPage = 1;

    public static BoughtUndeliveredFragment newInstance() {
        return new BoughtUndeliveredFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bought_undelivered, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This registration is paired with unregister in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so refreshData can touch views even when
     * an event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.REFRESH_ORDER || event == MessageEvent.PAY_SUCCESS) {
            refreshData();
        }
    }

    private void init() {
        adapter = new BoughtUndeliveredListAdapter(getContext());
        // The adapter is set once, and later loads only feed it data through refreshData or
        // loadMore.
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

        refreshData();
    }

    private void refreshData() {
        // Resetting the page to 1 and clearing the no-more-data flag lets load-more work again
        // after an earlier empty page ended paging.
        currentPage = 1;
        refreshLayout.setNoMoreData(false);
        // The page number is sent as a string, e.g. "1", and the trailing "2" is the same on every
        // request from both refresh and load-more.
        API.SERVICE.getBoughtList(ArtBean.userId, "" + currentPage, "2").enqueue(new Callback<GetBoughtListBean>() {
            @Override
            public void onResponse(Call<GetBoughtListBean> call, Response<GetBoughtListBean> response) {
                // Returns if the view was destroyed while the request was pending, since the bound
                // fields are null by then.
                if (getView() == null) return;
                refreshLayout.finishRefresh();

                // A result other than "1" shows the server message and the network panel, and
                // leaves the adapter's rows unchanged.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    emptyLl.setVisibility(View.GONE);
                    networkLl.setVisibility(View.VISIBLE);
                    return;
                }

                // An empty first page shows the empty panel; a non-empty page hides both panels.
                if (response.body().getData().size() == 0) {
                    emptyLl.setVisibility(View.VISIBLE);
                    networkLl.setVisibility(View.GONE);
                }else {
                    emptyLl.setVisibility(View.GONE);
                    networkLl.setVisibility(View.GONE);
                }

                // The adapter receives the list in both cases, including when it is empty.
                adapter.refreshData(response.body().getData());
            }

            @Override
            public void onFailure(Call<GetBoughtListBean> call, Throwable t) {
                if (getView() == null) return;
                refreshLayout.finishRefresh();
                emptyLl.setVisibility(View.GONE);
                // On failure the network panel replaces the empty panel, and the list keeps its
                // earlier rows.
                networkLl.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadMore() {
        // The counter moves forward before the request; for example, the first load-more after a
        // refresh asks for page 2.
        currentPage++;
        API.SERVICE.getBoughtList(ArtBean.userId, "" + currentPage, "2").enqueue(new Callback<GetBoughtListBean>() {
            @Override
            public void onResponse(Call<GetBoughtListBean> call, Response<GetBoughtListBean> response) {
                if (getView() == null) return;

                // For a refused page the counter moves back, so the next load-more asks for the
                // same page again.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    refreshLayout.finishLoadMore();
                    currentPage--;
                    return;
                }

                // An empty page ends paging until refreshData clears the flag. The counter stays
                // where it is, but the next refresh sets it back to 1.
                if (response.body().getData().size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                    // Only a non-empty page is appended to the adapter's rows.
                    adapter.loadMore(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<GetBoughtListBean> call, Throwable t) {
                if (getView() == null) return;
                // On failure the loading spinner is stopped and the page counter steps back, so
                // the next load-more asks for the same page; the adapter keeps its current rows.
                refreshLayout.finishLoadMore();
                currentPage--;
            }
        });
    }
}
