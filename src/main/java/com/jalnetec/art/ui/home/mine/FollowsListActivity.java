/*
 * Shows a paged, pull-to-refresh list of users with a follow toggle on each row. onCreate binds
 * the views, registers on EventBus, sets the title from getTitleText, sets the adapter, wires
 * refresh and load-more, and loads page 1. getTitleText and getList are the hooks FansListActivity
 * overrides to reuse all of this for followers. currentPage is the only paging state: refreshData
 * resets it to 1 and replaces the rows, while loadMore increments it and appends. Follow taps post
 * REFRESH_ARTIST, which this activity also receives and answers by reloading from page 1.
 */
package com.jalnetec.art.ui.home.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.jalnetec.art.entity.GetFollowListBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.artistdetail.ArtistDetailActivity;
import com.jalnetec.art.ui.artistdetail.UserDetailActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.adapter.BaseListAdapter;
import com.jalnetec.lib.utils.Utils;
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
 * The users the user follows, paged. A row opens the artist's page, or the user page of anyone
 * else; its follow button follows or unfollows and posts REFRESH_ARTIST, on which the list reloads.
 */
public class FollowsListActivity extends BaseActivity {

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

    /**
     * Created in onCreate before the first request, so the callbacks always find it.
     */
    private FollowAdapter adapter;
    /**
     * Last requested page, counting from 1; shared by refreshData and loadMore.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);
        ButterKnife.bind(this);
        // Stays registered until onDestroy, so events also arrive while the activity is in the
        // background.
        EventBus.getDefault().register(this);

        titleTv.setText(getTitleText());
        adapter = new FollowAdapter();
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
        // First load; later loads come from the refresh layout's listener.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding the destroyed activity and delivering events
        // to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets refreshData touch views even when the event is posted from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.REFRESH_ARTIST) {
            refreshData();
        }
    }

    /**
     * Hook for subclasses to supply their own title.
     */
    protected String getTitleText() {
        return "我的关注";
    }

    /**
     * Hook for subclasses to change the endpoint while keeping the paging code; the page number is
     * sent as a string.
     */
    protected Call<GetFollowListBean> getList(int page) {
        return API.SERVICE.getFollowList(ArtBean.userId, "" + page);
    }

    private void refreshData() {
        // Resetting the page here means the next loadMore asks for page 2.
        currentPage = 1;
        // Turns load-more back on in case an earlier empty page had marked the end.
        refreshLayout.setNoMoreData(false);
        getList(currentPage).enqueue(new Callback<GetFollowListBean>() {
            @Override
            public void onResponse(Call<GetFollowListBean> call, Response<GetFollowListBean> response) {
                // Stops the refresh spinner on both the success and the error path.
                refreshLayout.finishRefresh();
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    emptyLl.setVisibility(View.GONE);
                    networkLl.setVisibility(View.VISIBLE);
                    return;
                }
                networkLl.setVisibility(View.GONE);
                adapter.refreshData(response.body().getData());
                // Decided from the adapter's count after the update: zero rows shows the empty
                // panel.
                emptyLl.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<GetFollowListBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                emptyLl.setVisibility(View.GONE);
                networkLl.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadMore() {
        // Incremented before the request, so with page 1 loaded this asks for page 2.
        currentPage++;
        getList(currentPage).enqueue(new Callback<GetFollowListBean>() {
            @Override
            public void onResponse(Call<GetFollowListBean> call, Response<GetFollowListBean> response) {
                // On a server error the spinner stops and the message is toasted; the rows already
                // shown stay.
                if (!response.body().getResult().equals("1")) {
                    refreshLayout.finishLoadMore();
                    showToast(response.body().getMsg());
                    return;
                }
                // An empty page marks the end of the list.
                if (response.body().getData().size() == 0) {
                    // Stops further load-more requests until refreshData clears the flag with
                    // setNoMoreData(false).
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                    adapter.loadMore(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<GetFollowListBean> call, Throwable t) {
                // A failure only stops the spinner, with no message.
                refreshLayout.finishLoadMore();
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
     * An inner class, so rows can start activities and post events through the enclosing activity.
     */
    class FollowAdapter extends BaseListAdapter<GetFollowListBean.DataBean> {

        FollowAdapter() {
            super(FollowsListActivity.this);
        }

        @Override
        public View getView(int p, View contentView, ViewGroup viewGroup) {
            final GetFollowListBean.DataBean bean = list.get(p);
            // Row views are looked up again on every call, whether the row is new or recycled; no
            // holder is kept in a tag.
            if (contentView == null) {
                contentView = LayoutInflater.from(FollowsListActivity.this)
                        .inflate(R.layout.follow_list_item, viewGroup, false);
            }
            ImageView avatarIv = contentView.findViewById(R.id.avatar_iv);
            TextView nameTv = contentView.findViewById(R.id.name_tv);
            final ImageView followIv = contentView.findViewById(R.id.follow_iv);
            Utils.loadAvatar(FollowsListActivity.this, bean.getHeardUrl(), avatarIv);
            nameTv.setText(bean.getUserName());
            // The selected state shows whether the user follows this row's user, with "1" meaning
            // yes.
            followIv.setSelected(bean.getIsFollow().equals("1"));
            // Listeners are replaced on each call, so a recycled row acts on the bean it now
            // shows.
            followIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArtUtils.doFollowArtist(FollowsListActivity.this, followIv, bean.getUserId(), new ArtUtils.FollowArtistListener() {
                        @Override
                        public void onFinished() {
                            // Posting REFRESH_ARTIST makes this activity reload from page 1
                            // through onEvent, so the follow states come back from the server.
                            EventBus.getDefault().post(MessageEvent.REFRESH_ARTIST);
                        }
                    });
                }
            });
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An artist has an artist page; anyone else only a user page.
                    Intent intent = new Intent(FollowsListActivity.this, bean.getIsArtist().equals("1")
                            ? ArtistDetailActivity.class : UserDetailActivity.class);
                    // Both detail pages take the user id under "id".
                    intent.putExtra("id", bean.getUserId());
                    startActivity(intent);
                }
            });
            return contentView;
        }
    }
}
