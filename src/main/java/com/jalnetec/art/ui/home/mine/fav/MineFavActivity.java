/*
 * Shows the signed-in user's favourited artworks in a two-column grid, loaded from the server by
 * `ArtBean.userId`. The header button works in two steps. The first tap puts the adapter into
 * selection mode. The second tap sends the ids of the selected items for removal. After a
 * successful removal the activity posts `REFRESH_FAV` on EventBus and receives that event itself,
 * which reloads the list from the server. After each load, at most one of the empty panel and the
 * network panel is visible.
 */
package com.jalnetec.art.ui.home.mine.fav;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.art.entity.GetFavListBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class MineFavActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.network_ll)
    LinearLayout networkLl;
    private MineFavRecyclerAdapter adapter;

    /**
     * Becomes true on the first tap of `save_tv`. It goes back to false only after a successful
     * delete, so a failed delete leaves selection mode on.
     */
    private boolean isEditStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fav);
        ButterKnife.bind(this);
        // Registering here lets this activity receive the `REFRESH_FAV` it posts after deleting.
        // It is paired with the unregister in `onDestroy`.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread because `initData` touches views. Any `MessageEvent` other than
     * `REFRESH_FAV` is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.REFRESH_FAV) {
            initData();
        }
    }


    private void init() {
        titleTv.setText("收藏");
        saveTv.setText("编辑");

        // Each cell is half of what is left after 16dp and two 8dp gaps. For example, on a 1080px
        // screen where 16dp is 48px and 8dp is 24px: (1080 - 48 - 48) / 2 = 492.
        int picWidth = (Utils.getScreenWidth(this) - Utils.dip2px(this, 16) - Utils.dip2px(this, 8) * 2) / 2;

        // The adapter's even/odd padding relies on this span count of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(this, R.drawable.recycler_divider_bg));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter sizes each image from `picWidth`, so the width must be known before the
        // adapter is built.
        adapter = new MineFavRecyclerAdapter(MineFavActivity.this, picWidth);
        recyclerView.setAdapter(adapter);


        initData();

    }


    private void initData() {
        showLoading();
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // changed directly inside them.
        API.SERVICE.getFavListBean(ArtBean.userId).enqueue(new retrofit2.Callback<GetFavListBean>() {
            @Override
            public void onResponse(Call<GetFavListBean> call, Response<GetFavListBean> response) {
                dismissLoading();
                // A result of "1" is treated as success. Any other result shows the server message
                // and the network panel instead of the list.
                if (response.body().getResult().equals("1")) {
                    networkLl.setVisibility(View.GONE);
                    if (response.body().getData().size() == 0) {
                        emptyLl.setVisibility(View.VISIBLE);
                    } else {
                        emptyLl.setVisibility(View.GONE);
                    }
                    // Replaces the adapter's list with the new response list, so any earlier
                    // selection flags are dropped along with the old beans.
                    adapter.refreshData(response.body().getData());
                } else {
                    showToast(response.body().getMsg());
                    networkLl.setVisibility(View.VISIBLE);
                    emptyLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GetFavListBean> call, Throwable t) {
                // On a transport failure the previous list stays in the adapter, hidden behind the
                // network panel.
                dismissLoading();
                emptyLl.setVisibility(View.GONE);
                networkLl.setVisibility(View.VISIBLE);
            }
        });
    }


    @OnClick({R.id.back_iv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                MineFavActivity.this.onBackPressed();
                break;
            case R.id.save_tv:
                // While in selection mode, every further tap tries to delete. The button leaves
                // selection mode only when the server confirms.
                if (!isEditStatus) {
                    isEditStatus = true;
                    saveTv.setText("删除");
                    adapter.changeEditStatus(isEditStatus);
                } else {
                    doDelete();
                }
                break;
        }
    }

    private void doDelete() {
        // Builds a comma-separated id list from the beans the adapter marked as selected. For ids
        // 3 and 7 the loop gives "3,7," and the trim below gives "3,7".
        String ids = "";
        for (GetFavListBean.DataBean bean : adapter.getData()) {
            if (bean.isSelected()) {
                ids += bean.getArtworkId() + ",";
            }
        }

        // An empty string here means no item is selected, so no request is sent.
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择要删除的艺术品");
        } else {
            ids = ids.substring(0, ids.length() - 1);

            showLoading();
            API.SERVICE.postDisLikeArtwork(ArtBean.userId, ids).enqueue(new retrofit2.Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    dismissLoading();
                    if (response.body().getResult().equals("1")) {
                        showToast("删除成功");

                        isEditStatus = false;
                        saveTv.setText("编辑");
                        adapter.changeEditStatus(isEditStatus);

                        // Instead of removing items locally, this posts `REFRESH_FAV`, and this
                        // activity's own `onEvent` reloads the list from the server.
                        EventBus.getDefault().post(MessageEvent.REFRESH_FAV);
                    } else {
                        showToast(response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {
                    // Selection mode and the selected flags are kept, so the user can retry the
                    // delete.
                    dismissLoading();
                    showToast(getString(R.string.network_error));
                }
            });
        }
    }
}
