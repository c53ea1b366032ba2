/*
 * init reads a bundled province-and-city JSON once and flattens it into a single city list. That
 * list goes to an IndexableAdapter, which groups and indexes the rows. A tap sends only the city
 * name through postChangeCity. On success it posts CHANGE_USER_INFO on EventBus so subscribers can
 * reload user data, then finishes.
 */
package com.jalnetec.art.ui.home.mine.city;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.art.entity.CityPickerBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cities of area.json in a list indexed by pinyin initial. Tapping one makes it the user's city
 * (user/change_city) and closes the screen.
 */
public class CityListActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.indexable_layout)
    IndexableLayout indexableLayout;

    private CityListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        titleTv.setText("所在城市");
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CityListAdapter(this);
        indexableLayout.setAdapter(adapter);
        // Shows the touched index letter in the middle of the screen.
        indexableLayout.setOverlayStyle_Center();

        // The file is read and parsed synchronously while the screen is being created.
        CityPickerBean cityPickerBean = JSON.parseObject(ArtUtils.getJson(this, "area.json"), CityPickerBean.class);
        List<CityPickerBean.ProvincesBean.CitiesBean> cities = new ArrayList<>();
        // Cities keep province order here, and province names are dropped. A city name listed
        // under two provinces would appear twice, and only the name reaches the server.
        for (CityPickerBean.ProvincesBean provincesBean : cityPickerBean.getProvinces()) {
            cities.addAll(provincesBean.getCities());
        }
        // Data and click listener are both set in onCreate, so no tap can arrive before either is
        // in place.
        adapter.setDatas(cities);
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityPickerBean.ProvincesBean.CitiesBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityPickerBean.ProvincesBean.CitiesBean entity) {
                doSave(entity.getCity());
            }
        });
    }

    private void doSave(String city) {
        showLoading();
        API.SERVICE.postChangeCity(ArtBean.userId, city).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Only result "1" is success. Any other value toasts the server's msg and keeps
                // the list open for another pick.
                dismissLoading();
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                showToast("修改成功");
                EventBus.getDefault().post(MessageEvent.CHANGE_USER_INFO);
                finish();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A failure only hides the loading indicator; no message is shown and the screen
                // stays open.
                dismissLoading();
            }
        });
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        onBackPressed();
    }
}
