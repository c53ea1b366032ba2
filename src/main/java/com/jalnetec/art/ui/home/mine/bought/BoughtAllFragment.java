/*
 * A SmartRefreshLayout drives two request paths against getBoughtList. Pull-to-refresh restarts at
 * page 1 and replaces the adapter's rows; load-more asks for the next page and appends.
 * currentPage is the only paging state the two paths share. Responses switch between the list, the
 * empty layout and the network-error layout, and every callback first checks that the view still
 * exists. EventBus registration spans the view's lifetime, from onCreateView to onDestroyView.
 */
package com.jalnetec.art.ui.home.mine.bought;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * Paged list of bought orders of one type (argument "type": "0" all here, "1" unpaid and "3"
 * shipped not received in the subclasses), each row drawn by BoughtAllRecyclerAdapter for its
 * status. It reloads on order or payment events.
 */
public class BoughtAllFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.network_ll)
    LinearLayout networkLl;

    /**
     * Set in onCreateView. unbind nulls the view fields, which is why each callback tests
     * getView() first.
     */
    Unbinder unbinder;
    private BoughtAllRecyclerAdapter adapter;

    /**
     * The last page requested, counted from 1; refreshData resets it.
     */
    private int currentPage = 1;
    private String type;

    public static BoughtAllFragment newInstance() {
        return newInstance(new BoughtAllFragment(), "0");
    }

    /**
     * Generic so each subclass's newInstance returns its own type, with only the "type" argument
     * differing. onCreateView reads that argument back, so fragments must be created through this
     * method.
     */
    static <T extends BoughtAllFragment> T newInstance(T fragment, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bought_all, container, false);
        unbinder = ButterKnife.bind(this, view);
        type = getArguments().getString("type");
        // Registered after binding, because onEvent leads to refreshData, which touches
        // refreshLayout.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unregistering before unbind keeps events from reaching refreshData after the view fields
        // are nulled.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Other events are ignored. Both listed ones reload from page 1 rather than patching a
        // single row.
        if (event == MessageEvent.REFRESH_ORDER || event == MessageEvent.PAY_SUCCESS) {
            refreshData();
        }
    }

    private void init() {
        // The pay button of a row casts the adapter's context to the container activity.
        adapter = new BoughtAllRecyclerAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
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

        refreshData();
    }

    private void refreshData() {
        currentPage = 1;
        // Clears a no-more-data state left by an earlier load-more, so paging works again after a
        // refresh.
        refreshLayout.setNoMoreData(false);
        API.SERVICE.getBoughtList(ArtBean.userId, "" + currentPage, type).enqueue(new Callback<GetBoughtListBean>() {
            @Override
            public void onResponse(Call<GetBoughtListBean> call, Response<GetBoughtListBean> response) {
                // The reply may land after onDestroyView, when the views are null; a null
                // getView() means it is dropped.
                if (getView() == null) return;
                refreshLayout.finishRefresh();
                // A refusal (any result other than "1") shows the network layout, not the empty
                // one, and keeps the old rows in the adapter.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    emptyLl.setVisibility(View.GONE);
                    networkLl.setVisibility(View.VISIBLE);
                    return;
                }
                // An empty page 1 shows the empty layout, and the adapter still gets the empty
                // list, which clears earlier rows.
                if (response.body().getData().size() == 0) {
                    emptyLl.setVisibility(View.VISIBLE);
                    networkLl.setVisibility(View.GONE);
                } else {
                    emptyLl.setVisibility(View.GONE);
                    networkLl.setVisibility(View.GONE);
                }
                adapter.refreshData(response.body().getData());
            }

            @Override
            public void onFailure(Call<GetBoughtListBean> call, Throwable t) {
                if (getView() == null) return;
                // A failed refresh leaves the adapter's rows as they were, with the network layout
                // shown.
                refreshLayout.finishRefresh();
                emptyLl.setVisibility(View.GONE);
                networkLl.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadMore() {
        // Incremented before the request so it asks for the next page; the refusal and failure
        // paths undo it. Example: with pages 1 and 2 loaded, currentPage is 2 and load-more asks
        // for 3. On failure it drops back to 2, so the next pull asks for 3 again.
        currentPage++;
        API.SERVICE.getBoughtList(ArtBean.userId, "" + currentPage, type).enqueue(new Callback<GetBoughtListBean>() {
            @Override
            public void onResponse(Call<GetBoughtListBean> call, Response<GetBoughtListBean> response) {
                if (getView() == null) return;
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    refreshLayout.finishLoadMore();
                    currentPage--;
                    return;
                }
                // An empty page ends paging: the footer shows no more data. currentPage stays at
                // the empty page's number (e.g. 4) until the next refresh resets it to 1.
                if (response.body().getData().size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                    adapter.loadMore(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<GetBoughtListBean> call, Throwable t) {
                if (getView() == null) return;
                refreshLayout.finishLoadMore();
                currentPage--;
            }
        });
    }
}
