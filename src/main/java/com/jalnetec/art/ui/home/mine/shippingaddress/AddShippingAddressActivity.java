/*
 * Lets the user enter a new shipping address and send it to the server. onCreate binds the views
 * and builds a three-level province, city and county picker from the bundled area.json. Confirming
 * the picker fills the province, city and county fields and the area text. Clicks on the back
 * arrow, area text and submit button all go through onViewClicked, and submit runs doSave. doSave
 * validates the inputs, calls postAddAddress, and on success posts REFRESH_ADDRESS_LIST on the
 * default EventBus and leaves the screen.
 */
package com.jalnetec.art.ui.home.mine.shippingaddress;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;
import cn.jeesoft.widget.pickerview.OnOptionChangedListener;

import com.alibaba.fastjson.JSON;
import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.art.entity.CityPickerBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.view.BoraxRoundButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddShippingAddressActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.submit_btn)
    BoraxRoundButton submitBtn;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    private CharacterPickerWindow pickerWindow;

    /**
     * These stay null until the picker is confirmed, and doSave refuses to send while any is
     * empty.
     */
    private String province;
    private String city;
    private String county;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shipping_address);
        // Binding must come after setContentView because the views it looks up belong to that
        // layout; the setText calls below would otherwise hit null fields.
        ButterKnife.bind(this);

        titleTv.setText("收货地址");
        submitBtn.setText("保存");

        // The picker is built once here, so later taps on the area text only have to show it.
        initPickerWheel();
    }

    // 初始化省市区三级联动
    private void initPickerWheel() {
        // The parsed bean is final because the confirm listener reads it again to turn the chosen
        // wheel indexes back into names.
        final CityPickerBean cityPickerBean = JSON.parseObject(ArtUtils.getJson(this, "area.json"), CityPickerBean.class);

        // 初始化数据源
        List<String> provinceName = new ArrayList<>();
        // Three parallel lists where entry i of each belongs to province i. For example,
        // countyListName.get(2).get(1) holds the counties of the second city of the third province.
        List<List<String>> cityListName = new ArrayList<>();
        List<List<List<String>>> countyListName = new ArrayList<>();
        // Each province appends exactly one entry to all three lists, even when it has no cities,
        // so index i stays aligned across provinceName, cityListName and countyListName.
        for (CityPickerBean.ProvincesBean provincesBean : cityPickerBean.getProvinces()) {
            provinceName.add(provincesBean.getProvince());

            List<String> cityName = new ArrayList<>();
            List<List<String>> countyChildList = new ArrayList<>();
            for (CityPickerBean.ProvincesBean.CitiesBean bean : provincesBean.getCities()) {
                cityName.add(bean.getCity());

                List<String> countyName = new ArrayList<>();
                for (CityPickerBean.ProvincesBean.CitiesBean.CountiesBean countiesBean : bean.getCounties()) {
                    countyName.add(countiesBean.getCounty());
                }
                countyChildList.add(countyName);
            }
            cityListName.add(cityName);
            countyListName.add(countyChildList);
        }

        pickerWindow = new CharacterPickerWindow(this);
        // 联动情况下
        pickerWindow.getPickerView().setPicker(provinceName, cityListName, countyListName);
        // 点击确认按钮事件
        pickerWindow.setOnoptionsSelectListener(new OnOptionChangedListener() {
            @Override
            public void onOptionChanged(int option1, int option2, int option3) {
                // The indexes are looked up in the parsed bean rather than the name lists; both
                // follow the same order, so option1=0, option2=1, option3=2 selects the third
                // county of the second city of the first province.
                province = cityPickerBean.getProvinces().get(option1).getProvince();
                city = cityPickerBean.getProvinces().get(option1).getCities().get(option2).getCity();
                county = cityPickerBean.getProvinces().get(option1).getCities().get(option2).getCounties().get(option3).getCounty();
                // The area text joins the three names with single spaces, the same format
                // EditShippingAddressActivity uses for a saved address.
                areaTv.setText(province + " " + city + " " + county);
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.area_tv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.area_tv:
                // The keyboard is hidden first so it does not cover the picker, which is shown at
                // the bottom of rootLl.
                hideKeyBoard();
                pickerWindow.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.submit_btn:
                doSave();
                break;
        }
    }

    /**
     * The checks run in a fixed order: name, phone present, phone format, region, then detailed
     * address. The first failure shows its toast and returns, so the user sees one message at a
     * time and no request is sent.
     */
    private void doSave() {
        String name = nameEt.getText().toString();
        String phone = phoneEt.getText().toString();
        String address = addressEt.getText().toString();

        if (TextUtils.isEmpty(name)) {
            showToast("请输入收件人");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        if (!ArtUtils.isCellphone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        // Before the picker is first confirmed these fields are still null, and TextUtils.isEmpty
        // counts null as empty, so an unchosen region is caught here.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(county)) {
            showToast("请选择地区");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }

        // The loading indicator is dismissed in both callbacks, so every path that reaches enqueue
        // also clears it.
        showLoading();
        // The arguments are positional (user id, detailed address, province, city, county, phone,
        // name), so reordering them here silently swaps the values sent.
        API.SERVICE.postAddAddress(ArtBean.userId, address, province, city, county, phone, name).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                // Only a result of "1" counts as success; any other result shows the server's
                // message and keeps the screen open so the user can correct and resubmit.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                showToast("添加地址成功");
                // Posting REFRESH_ADDRESS_LIST tells subscribers to reload their address list
                // before this screen closes.
                EventBus.getDefault().post(MessageEvent.REFRESH_ADDRESS_LIST);
                onBackPressed();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissLoading();
                // A transport failure shows the shared network error string and leaves the form
                // filled in.
                showToast(getString(R.string.network_error));
            }
        });
    }
}
