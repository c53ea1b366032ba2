/*
 * Shows the user's profile page and sends its taps to other screens. init chooses the layout from
 * the shared ArtBean.userId. When the id is empty, only the login entry is shown. Otherwise
 * avatar, name and counters are shown and initData fetches the user's info asynchronously to fill
 * them, hiding artist-only entries for non-artists. init runs when the view is created, on every
 * resume, and when one of four MessageEvent kinds arrives, so the page refreshes after login or
 * profile changes.
 */
package com.jalnetec.art.ui.home.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetUserInfoBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.home.AboutUsActivity;
import com.jalnetec.art.ui.home.mine.bought.BoughtContainerActivity;
import com.jalnetec.art.ui.home.mine.fav.MineFavActivity;
import com.jalnetec.art.ui.home.mine.message.MessageListActivity;
import com.jalnetec.art.ui.home.mine.publish.PublishArtworkActivity;
import com.jalnetec.art.ui.home.mine.sold.SoldContainerActivity;
import com.jalnetec.art.ui.home.mine.verify.MineVerifyActivity;
import com.jalnetec.art.ui.home.mine.wallet.WalletActivity;
import com.jalnetec.art.ui.home.shoppingcar.ShoppingCarActivity;
import com.jalnetec.art.ui.launch.LoginActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.fragment.BaseFragment;
import com.jalnetec.lib.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFragment extends BaseFragment {


    @BindView(R.id.shopping_car_iv)
    ImageView shoppingCarIv;
    @BindView(R.id.setting_iv)
    ImageView settingIv;
    @BindView(R.id.join_tv)
    TextView joinTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.follow_num_tv)
    TextView followNumTv;
    @BindView(R.id.follow_ll)
    LinearLayout followLl;
    @BindView(R.id.fans_num_tv)
    TextView fansNumTv;
    @BindView(R.id.fans_ll)
    LinearLayout fansLl;
    @BindView(R.id.fav_num_tv)
    TextView favNumTv;
    @BindView(R.id.fav_ll)
    LinearLayout favLl;
    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;
    @BindView(R.id.mine_new_tv)
    TextView mineNewTv;
    @BindView(R.id.mine_wallet_tv)
    TextView mineWalletTv;
    @BindView(R.id.mine_sold_tv)
    TextView mineSoldTv;
    @BindView(R.id.mine_bought_tv)
    TextView mineBoughtTv;
    @BindView(R.id.mine_verify_tv)
    TextView mineVerifyTv;
    @BindView(R.id.message_ll)
    LinearLayout messageLl;
    @BindView(R.id.mine_feedback_tv)
    TextView mineFeedbackTv;
    @BindView(R.id.mine_about_us_tv)
    TextView mineAboutUsTv;
    @BindView(R.id.message_num_tv)
    TextView messageNumTv;
    /**
     * Holds the binding returned in onCreateView; onDestroy releases it, which also removes the
     * click listeners that keep this fragment reachable from its views.
     */
    Unbinder unbinder;
    @BindView(R.id.name_ll)
    LinearLayout nameLl;
    @BindView(R.id.num_ll)
    LinearLayout numLl;
    @BindView(R.id.login_tv)
    TextView loginTv;

    /**
     * No arguments are passed, so every value shown comes from ArtBean.userId and the user-info
     * request.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before init, because init reads and changes the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The registration is matched by the unregister call in onDestroyView, so a view created
        // again registers again. Events arrive at onEvent.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls every bound field and throws if the binding was already cleared, so it must
        // run once per bind.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // ArtBean.userId is read again on each resume, so a change made while this fragment was
        // paused is picked up here.
        init();
    }

    /**
     * MAIN delivers on the UI thread, so init may touch views directly; event kinds other than the
     * four listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.LOGIN || event == MessageEvent.REFRESH_ARTIST || event == MessageEvent.CHANGE_USER_INFO || event == MessageEvent.REFRESH_FAV) {
            init();
        }
    }

    /**
     * A null or empty ArtBean.userId gives the logged-out layout with only loginTv shown; any
     * other value shows the avatar, name row and counter row and starts a fetch. The number font
     * is reapplied to the three counters on every call.
     */
    private void init() {
        Utils.setNumberFont(getContext(), followNumTv);
        Utils.setNumberFont(getContext(), fansNumTv);
        Utils.setNumberFont(getContext(), favNumTv);
        if (TextUtils.isEmpty(ArtBean.userId)) {
            avatarIv.setVisibility(View.GONE);
            nameLl.setVisibility(View.GONE);
            numLl.setVisibility(View.GONE);
            loginTv.setVisibility(View.VISIBLE);
        } else {
            avatarIv.setVisibility(View.VISIBLE);
            nameLl.setVisibility(View.VISIBLE);
            numLl.setVisibility(View.VISIBLE);
            loginTv.setVisibility(View.GONE);
            initData();
        }
    }

    /**
     * 获取用户信息
     */
    private void initData() {
        // Repeats the check from init so a direct call cannot send a request with an empty id.
        if (TextUtils.isEmpty(ArtBean.userId)) {
            return;
        }
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callback on the main thread, so onResponse can update views.
        API.SERVICE.getUserInfo(ArtBean.userId).enqueue(new Callback<GetUserInfoBean>() {
            @Override
            public void onResponse(Call<GetUserInfoBean> call, Response<GetUserInfoBean> response) {
                // The response may arrive after onDestroyView; getView() is then null and the
                // method returns without touching views.
                if (getView() == null) return;
                // Any result other than "1" is treated as an error. Only the server's message is
                // shown, leaving the previous values on screen.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                GetUserInfoBean.DataBean data = response.body().getData();
                // For example, isArtist "1" hides the join entry, while any other value such as
                // "0" shows it; the same flag decides the artist-only rows further down.
                if (data.getIsArtist().equals("1")) {//是艺术家
                    joinTv.setVisibility(View.GONE);
                } else {//不是艺术家
                    joinTv.setVisibility(View.VISIBLE);
                }
                nameTv.setText(data.getUserName());
                Utils.loadAvatar(getContext(), data.getHeardUrl(), avatarIv);
                // The counters arrive as strings and are shown exactly as sent, with no number
                // formatting.
                followNumTv.setText(data.getFollowCount());
                fansNumTv.setText(data.getFansCount());
                favNumTv.setText(data.getCollectionCount());
                // A count of "0" hides the badge, and "5" shows it with the text 5. Only the exact
                // string "0" hides it.
                if (data.getMessageCount().equals("0")) {
                    messageNumTv.setVisibility(View.GONE);
                } else {
                    messageNumTv.setVisibility(View.VISIBLE);
                    messageNumTv.setText(data.getMessageCount());
                }
                // Fans, publish, wallet and sold entries are shown only to artists. The click
                // handler does not check this flag itself and relies on the views being hidden.
                if (data.getIsArtist().equals("1")) {//是艺术家
                    fansLl.setVisibility(View.VISIBLE);
                    mineNewTv.setVisibility(View.VISIBLE);
                    mineWalletTv.setVisibility(View.VISIBLE);
                    mineSoldTv.setVisibility(View.VISIBLE);
                } else {
                    fansLl.setVisibility(View.GONE);
                    mineNewTv.setVisibility(View.GONE);
                    mineWalletTv.setVisibility(View.GONE);
                    mineSoldTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GetUserInfoBean> call, Throwable t) {

            }
        });
    }


    /**
     * All fifteen clickable views arrive here through the binding class. Every case except
     * about-us first asks ArtUtils.checkIsLogin and stops when it returns false, so those screens
     * open only after that check passes.
     */
    @OnClick({R.id.shopping_car_iv, R.id.setting_iv, R.id.join_tv, R.id.follow_ll, R.id.fans_ll, R.id.fav_ll, R.id.mine_new_tv, R.id.mine_wallet_tv, R.id.mine_sold_tv, R.id.mine_bought_tv, R.id.mine_verify_tv, R.id.message_ll, R.id.mine_feedback_tv, R.id.mine_about_us_tv,R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopping_car_iv:
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), ShoppingCarActivity.class));
                break;
            case R.id.setting_iv:
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.follow_ll:
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), FollowsListActivity.class));
                break;
            case R.id.fans_ll:
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), FansListActivity.class));
                break;
            case R.id.fav_ll:
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), MineFavActivity.class));
                break;
            case R.id.mine_new_tv://发布作品
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), PublishArtworkActivity.class));
                break;
            case R.id.mine_wallet_tv:
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), WalletActivity.class));
                break;
            case R.id.mine_sold_tv:
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), SoldContainerActivity.class));
                break;
            case R.id.mine_bought_tv:
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), BoughtContainerActivity.class));
                break;
            // join_tv and mine_verify_tv both open MineVerifyActivity.
            case R.id.join_tv:
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), MineVerifyActivity.class));
                break;
            case R.id.mine_verify_tv:
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), MineVerifyActivity.class));
                break;
            case R.id.message_ll:
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), MessageListActivity.class));
                break;
            case R.id.mine_feedback_tv:
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            // About-us is the one entry that opens without the login check.
            case R.id.mine_about_us_tv:
                startActivity(new Intent(getContext(), AboutUsActivity.class));
                break;
            case R.id.login_tv:
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
        }
    }
}
