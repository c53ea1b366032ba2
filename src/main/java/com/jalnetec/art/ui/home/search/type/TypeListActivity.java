/*
 * Lets the user pick categories from a server-supplied list and hands the picks back to the screen
 * that opened it. The caller's current picks arrive as a HashMap keyed by class id in the "data"
 * extra. onCreate reads that map before init runs, and both the row click listener and the
 * list-load callback then edit the same map. Selected flags live on the list beans and are kept in
 * step with the map. Submitting sends the map back under "data".
 */
package com.jalnetec.art.ui.home.search.type;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.GetTypeListBean;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.view.BoraxRoundButton;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TypeListActivity extends BaseActivity {

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.submit_btn)
    BoraxRoundButton submitBtn;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    private TypeListAdapter adapter;
    /**
     * Selected entries keyed by class id; this one object is received from, edited for and
     * returned to the caller.
     */
    private HashMap<String, GetTypeListBean.DataBean.ClassListBean> typeMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_list);
        ButterKnife.bind(this);

        typeMap = (HashMap<String, GetTypeListBean.DataBean.ClassListBean>) getIntent().getSerializableExtra("data");

        init();
    }

    private void init() {
        titleTv.setText("分类");
        adapter = new TypeListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetTypeListBean.DataBean.ClassListBean bean = adapter.getItem(position);
                // Tapping a selected row unselects it. Otherwise row 0 and the other rows exclude
                // each other: picking row 0 empties the map and every flag, and picking another
                // row drops row 0 from both.
                if (bean.isSelected()) {
                    typeMap.remove(bean.getClassId());
                } else {
                    if (position == 0) {
                        typeMap.clear();
                        for (GetTypeListBean.DataBean.ClassListBean object : adapter.getData()) {
                            object.setSelected(false);
                        }
                    } else {
                        typeMap.remove(adapter.getItem(0).getClassId());
                        adapter.getItem(0).setSelected(false);
                    }
                    typeMap.put(bean.getClassId(), bean);
                }
                // Flips the flag from bean's current value; for a newly picked row 0 the loop
                // above has just set it false, so it ends true.
                adapter.getItem(position).setSelected(!bean.isSelected());
                adapter.notifyDataSetChanged();
            }
        });

        initData();
    }

    private void initData() {
        // The loading indicator is dismissed in both callbacks, whatever the outcome.
        showLoading();
        API.SERVICE.getTypeList("1").enqueue(new Callback<GetTypeListBean>() {
            @Override
            public void onResponse(Call<GetTypeListBean> call, Response<GetTypeListBean> response) {
                dismissLoading();
                if (response.body().getResult().equals("1")) {
                    List<GetTypeListBean.DataBean.ClassListBean> list = response.body().getData().getClassList();
                    //处理选中状态
                    for (int i = 0; i < list.size(); i++) {
                        GetTypeListBean.DataBean.ClassListBean bean = list.get(i);
                        if (typeMap.containsKey(bean.getClassId())) {
                            bean.setSelected(true);
                        }
                    }
                    // With nothing chosen, the first row is selected and stored, e.g. an empty
                    // incoming map leaves with one entry for list.get(0).
                    if (typeMap.size() == 0) {
                        GetTypeListBean.DataBean.ClassListBean bean = list.get(0);
                        bean.setSelected(true);
                        typeMap.put(bean.getClassId(), bean);
                    }
                    adapter.refreshData(list);
                } else {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<GetTypeListBean> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.submit_btn:
                Intent intent = new Intent();
                intent.putExtra("data", typeMap);
                // The caller gets result code 100 with the map under "data"; the back icon leaves
                // without calling setResult.
                setResult(100, intent);
                onBackPressed();
                break;
        }
    }
}
