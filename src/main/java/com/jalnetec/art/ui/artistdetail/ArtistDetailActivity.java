/*
 * Shows an artist profile for the id passed in the intent: a collapsing header, three tabs hosted
 * in one container, and share and follow actions. Startup reads the id, hooks the app bar state,
 * starts the async info request, then adds the three tab fragments and shows the first. The header
 * and the collapsed title row offer the same back, share and follow buttons; follow state is
 * copied across after each toggle so both icons agree. A finished follow toggle posts
 * REFRESH_ARTIST on EventBus and reloads the info to refresh the header.
 */
package com.jalnetec.art.ui.artistdetail;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetArtistInfoBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.AppBarStateChangeListener;
import com.jalnetec.art.ui.ShareDialog;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtistDetailActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.real_name_verify_iv)
    ImageView realNameVerifyIv;
    @BindView(R.id.artist_verify_iv)
    ImageView artistVerifyIv;
    @BindView(R.id.fans_num_tv)
    TextView fansNumTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.follow_iv)
    ImageView followIv;
    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tab_artwork_tv)
    TextView tabArtworkTv;
    @BindView(R.id.tab_intro_tv)
    TextView tabIntroTv;
    @BindView(R.id.tab_experience_tv)
    TextView tabExperienceTv;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.title_back_iv)
    ImageView titleBackIv;
    @BindView(R.id.title_follow_iv)
    ImageView titleFollowIv;
    @BindView(R.id.title_share_iv)
    ImageView titleShareIv;
    @BindView(R.id.title_name_tv)
    TextView titleNameTv;
    @BindView(R.id.container_fl)
    FrameLayout containerFl;

    /**
     * Stays null until getArtistInfo returns result "1". The share buttons do nothing while it is
     * null.
     */
    private GetArtistInfoBean.DataBean data;
    /**
     * Artist id from the "id" extra, null if the extra is absent; the request and all three
     * fragments receive it.
     */
    private String id;

    /**
     * Index-aligned with tabList: 0 artwork, 1 intro, 2 experience; setTab relies on both lists
     * keeping this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<View> tabList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_detail);
        ButterKnife.bind(this);

        // Read before init, which hands it to the request and the fragments.
        id = getIntent().getStringExtra("id");

        init();

    }

    private void init() {
        // The toolbar and title row appear together only when fully collapsed; any other state
        // hides both, so only one set of buttons is ever on screen.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    toolbar.setVisibility(View.GONE);
                    //展开状态
                    titleRl.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    toolbar.setVisibility(View.VISIBLE);
                    //折叠状态
                    titleRl.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setVisibility(View.GONE);
                    //中间状态
                    titleRl.setVisibility(View.GONE);
                }
            }
        });

        // Only queues the request; the fragments below are added without waiting for it.
        initData();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After a recreation the manager has restored the old tabs; they go before the new ones come.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) transaction.remove(fragment);

        ArtworkFragment artworkFragment = ArtworkFragment.newInstance(id);
        fragmentList.add(artworkFragment);
        transaction.add(R.id.container_fl, artworkFragment);
        tabList.add(tabArtworkTv);

        IntroFragment introFragment = IntroFragment.newInstance(id);
        fragmentList.add(introFragment);
        transaction.add(R.id.container_fl, introFragment);
        tabList.add(tabIntroTv);

        ExperienceFragment experienceFragment = ExperienceFragment.newInstance(id);
        fragmentList.add(experienceFragment);
        transaction.add(R.id.container_fl, experienceFragment);
        tabList.add(tabExperienceTv);

        // Both transactions are queued and run in commit order, so setTab's show/hide acts on
        // fragments that have already been added.
        transaction.commit();
        setTab(0);

    }

    private void initData() {
        API.SERVICE.getArtistInfo(ArtBean.userId, id).enqueue(new Callback<GetArtistInfoBean>() {
            @Override
            public void onResponse(Call<GetArtistInfoBean> call, Response<GetArtistInfoBean> response) {
                // Any result other than "1" shows the server message and leaves data and the
                // header as they were.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                } else {
                    data = response.body().getData();

                    Utils.loadAvatar(ArtistDetailActivity.this, data.getHeardUrl(), avatarIv);
                    nameTv.setText(data.getUserName());
                    titleNameTv.setText(data.getUserName());
                    fansNumTv.setText(data.getFansCount());
                    locationTv.setText(data.getLocation());
                    // Both badges are hidden before the flags are read, so a reload clears a badge
                    // whose flag is no longer "1".
                    realNameVerifyIv.setVisibility(View.GONE);
                    artistVerifyIv.setVisibility(View.GONE);
                    if (data.getIsRealName().equals("1")) {
                        realNameVerifyIv.setVisibility(View.VISIBLE);
                    }
                    if (data.getIsArtist().equals("1")) {
                        artistVerifyIv.setVisibility(View.VISIBLE);
                    }
                    // Both follow icons take the same state, keeping header and title row in step
                    // after each load.
                    if (data.getIsFollow().equals("1")) {
                        followIv.setSelected(true);
                        titleFollowIv.setSelected(true);
                    } else {
                        followIv.setSelected(false);
                        titleFollowIv.setSelected(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetArtistInfoBean> call, Throwable t) {
                showToast(getString(R.string.network_error));
                // A failed load posts REFRESH_ARTIST, the same event a finished follow toggle
                // posts.
                EventBus.getDefault().post(MessageEvent.REFRESH_ARTIST);
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.share_iv, R.id.tab_artwork_tv, R.id.tab_intro_tv, R.id.tab_experience_tv, R.id.follow_iv, R.id.title_back_iv, R.id.title_share_iv, R.id.title_follow_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.title_back_iv:
                onBackPressed();
                break;
            case R.id.share_iv:
            case R.id.title_share_iv:
                // Share waits for a successful load, since title, subject, image and url all come
                // from data.
                if (data == null) return;
                new ShareDialog(this, data.getShareTitle(), data.getShareSubject(), data.getShareImage(), data.getShareUrl()).show();
                break;
            case R.id.tab_artwork_tv:
                // Tab indexes match the order the fragments were added in init.
                setTab(0);
                break;
            case R.id.tab_intro_tv:
                setTab(1);
                break;
            case R.id.tab_experience_tv:
                setTab(2);
                break;
            case R.id.follow_iv:
                // On finish the title icon copies whatever selected state the call left on
                // followIv, then the info is reloaded so counts and flags come from the server.
                ArtUtils.doFollowArtist(this, followIv, id, new ArtUtils.FollowArtistListener() {
                    @Override
                    public void onFinished() {
                        titleFollowIv.setSelected(followIv.isSelected());
                        EventBus.getDefault().post(MessageEvent.REFRESH_ARTIST);
                        initData();
                    }
                });
                break;
            case R.id.title_follow_iv:
                // Mirror of the header case: here the header icon copies the title icon's state.
                ArtUtils.doFollowArtist(this, titleFollowIv, id, new ArtUtils.FollowArtistListener() {
                    @Override
                    public void onFinished() {
                        followIv.setSelected(titleFollowIv.isSelected());
                        EventBus.getDefault().post(MessageEvent.REFRESH_ARTIST);
                        initData();
                    }
                });
                break;
        }
    }

    /**
     * Shows the fragment at position and hides the rest, marking only that tab selected. For
     * setTab(2), experience is shown and selected while artwork and intro are hidden and
     * unselected. A position outside 0 to 2 matches no index, so all three fragments are hidden
     * and no tab is selected.
     */
    private void setTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == position) {
                transaction.show(fragmentList.get(i));
                tabList.get(i).setSelected(true);
            } else {
                transaction.hide(fragmentList.get(i));
                tabList.get(i).setSelected(false);
            }
        }
        // One commit applies all shows and hides together, so no two tabs are shown at once
        // between steps.
        transaction.commit();
    }
}
