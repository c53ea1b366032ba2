/*
 * Shows a single-choice list of filter options of one kind (category, year, price or size), chosen
 * by the "type" extra, and returns the picked option to the caller. onCreate reads the extras and
 * sets the title, the request parameter urlType and the resultCode. It then calls init, which
 * attaches the adapter and the tap listener and starts the load in initData. The response becomes
 * TypeListBean rows, with the row matching typeId marked and its index kept in lastIndex. Taps
 * move that mark, and submit wraps the marked row in the matching bean, returns it under "data"
 * with resultCode, and closes.
 */
package com.jalnetec.art.ui.home.search.filter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.jalnetec.art.entity.TypeListBean;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.view.BoraxRoundButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterListActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate assigns these view fields through
     * FilterListActivity_ViewBinding, and its unbind sets them back to null.
     */
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.submit_btn)
    BoraxRoundButton submitBtn;
    /**
     * Created in init with the filter kind; it holds the rows that lastIndex points into.
     */
    private FilterListAdapter adapter;
    /**
     * The "type" extra, expected to be "type", "year", "price" or "size". Any other value matches
     * no case, so urlType stays null and resultCode stays 0.
     */
    private String type;
    /**
     * Id of the option chosen earlier, compared with the ids in the response to decide which row
     * starts selected. When it is null or empty, the first row is selected instead.
     */
    private String typeId;
    /**
     * Sent to getTypeList as "1" to "4", one value per filter kind.
     */
    private String urlType;
    /**
     * Index in the adapter of the selected row. It is set from typeId after loading.
     */
    private int lastIndex = 0;
    /**
     * From the "status" extra, default 0. Only the value 1 changes behaviour: it drops the row
     * named "全部" after loading.
     */
    private int status;

    /**
     * Passed to setResult so the caller can tell which filter answered: 100 for type, 200 for
     * year, 300 for price, 400 for size.
     */
    private int resultCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_list);
        ButterKnife.bind(this);
        // type must be present, because a Java switch on a null String throws
        // NullPointerException.
        type = getIntent().getStringExtra("type");
        typeId = getIntent().getStringExtra("typeId");
        status = getIntent().getIntExtra("status", 0);
        // Each case sets the title, the request parameter and the result code as one set, so the
        // three always refer to the same filter kind.
        switch (type) {
            case "type":
                titleTv.setText("分类");
                urlType = "1";
                resultCode = 100;
                break;
            case "year":
                titleTv.setText("年份");
                urlType = "2";
                resultCode = 200;
                break;
            case "price":
                titleTv.setText("价格");
                urlType = "3";
                resultCode = 300;
                break;
            case "size":
                titleTv.setText("尺寸");
                urlType = "4";
                resultCode = 400;
                break;
        }
        // Runs last, because init passes type to the adapter and initData sends urlType, and both
        // are only set by the switch above.
        init();
    }

    /**
     * Wires the list to its adapter and tap handler before loading, so rows from the response can
     * be tapped as soon as refreshData shows them.
     */
    private void init() {
        adapter = new FilterListAdapter(this, type);
        listView.setAdapter(adapter);
        // Keeps exactly one row flagged: the old row at lastIndex is cleared, the tapped row is
        // set, and notifyDataSetChanged redraws both. For example, tapping row 2 while row 0 is
        // selected clears row 0, flags row 2 and sets lastIndex to 2.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (lastIndex >= 0) {
                    adapter.getItem(lastIndex).setSelected(false);
                }
                adapter.getItem(position).setSelected(true);
                lastIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
        initData();
    }

    private void initData() {
        // Each showLoading is matched by a dismissLoading in both onResponse and onFailure, so the
        // indicator closes whichever way the call ends.
        showLoading();
        // enqueue is asynchronous, and the list and lastIndex are only filled inside the callback.
        // Until it arrives the adapter stays empty, and submit returns early.
        API.SERVICE.getTypeList(urlType)
                .enqueue(new Callback<GetTypeListBean>() {
                    @Override
                    public void onResponse(Call<GetTypeListBean> call, Response<GetTypeListBean> response) {
                        dismissLoading();
                        // A result of "1" counts as success. Any other value shows the server
                        // message and leaves the list as it was.
                        if (!response.body().getResult().equals("1")) {
                            showToast(response.body().getMsg());
                            return;
                        }

                        // Each response builds a new list, which refreshData then hands to the
                        // adapter in one step.
                        List<TypeListBean> list = new ArrayList<>();
                        // All four cases follow the same rule, each reading its own list and
                        // id/name getters from the response data.
                        switch (type) {
                            case "type":
                                for (int i = 0; i < response.body().getData().getClassList().size(); i++) {
                                    GetTypeListBean.DataBean.ClassListBean classListBean = response.body().getData().getClassList().get(i);
                                    // Row 0 is also selected when no earlier choice exists. For
                                    // example, with typeId empty and ids "0","3","5", row 0 is
                                    // flagged and lastIndex is 0.
                                    if (i == 0) {
                                        if (TextUtils.isEmpty(typeId)) {
                                            lastIndex = i;
                                            list.add(new TypeListBean(classListBean.getClassName(), classListBean.getClassId(), true));
                                        } else {
                                            if (classListBean.getClassId().equals(typeId)) {
                                                lastIndex = i;
                                                list.add(new TypeListBean(classListBean.getClassName(), classListBean.getClassId(), true));
                                            } else {
                                                list.add(new TypeListBean(classListBean.getClassName(), classListBean.getClassId(), false));
                                            }
                                        }
                                    } else {
                                        // Later rows are selected only by an exact id match. For
                                        // example, with typeId "5" and ids "0","3","5", row 2 is
                                        // flagged and lastIndex becomes 2. If nothing matches, no
                                        // row is flagged and lastIndex keeps its earlier value, 0
                                        // on first load.
                                        if (classListBean.getClassId().equals(typeId)) {
                                            lastIndex = i;
                                            list.add(new TypeListBean(classListBean.getClassName(), classListBean.getClassId(), true));
                                        } else {
                                            list.add(new TypeListBean(classListBean.getClassName(), classListBean.getClassId(), false));
                                        }
                                    }
                                }
                                break;
                            // Same selection rule as the class list, applied to year ids and
                            // names.
                            case "year":
                                for (int i = 0; i < response.body().getData().getYearList().size(); i++) {
                                    GetTypeListBean.DataBean.YearListBean yearListBean = response.body().getData().getYearList().get(i);
                                    if (i == 0) {
                                        if (TextUtils.isEmpty(typeId)) {
                                            lastIndex = i;
                                            list.add(new TypeListBean(yearListBean.getYearName(), yearListBean.getYearId(), true));
                                        } else {
                                            if (yearListBean.getYearId().equals(typeId)) {
                                                lastIndex = i;
                                                list.add(new TypeListBean(yearListBean.getYearName(), yearListBean.getYearId(), true));
                                            } else {
                                                list.add(new TypeListBean(yearListBean.getYearName(), yearListBean.getYearId(), false));
                                            }
                                        }
                                    } else {
                                        if (yearListBean.getYearId().equals(typeId)) {
                                            lastIndex = i;
                                            list.add(new TypeListBean(yearListBean.getYearName(), yearListBean.getYearId(), true));
                                        } else {
                                            list.add(new TypeListBean(yearListBean.getYearName(), yearListBean.getYearId(), false));
                                        }
                                    }
                                }
                                break;
                            // Same selection rule, applied to price ids and names.
                            case "price":
                                for (int i = 0; i < response.body().getData().getPriceList().size(); i++) {
                                    GetTypeListBean.DataBean.PriceListBean priceListBean = response.body().getData().getPriceList().get(i);
                                    if (i == 0) {
                                        if (TextUtils.isEmpty(typeId)) {
                                            lastIndex = i;
                                            list.add(new TypeListBean(priceListBean.getPriceName(), priceListBean.getPriceId(), true));
                                        } else {
                                            if (priceListBean.getPriceId().equals(typeId)) {
                                                lastIndex = i;
                                                list.add(new TypeListBean(priceListBean.getPriceName(), priceListBean.getPriceId(), true));
                                            } else {
                                                list.add(new TypeListBean(priceListBean.getPriceName(), priceListBean.getPriceId(), false));
                                            }
                                        }
                                    } else {
                                        if (priceListBean.getPriceId().equals(typeId)) {
                                            lastIndex = i;
                                            list.add(new TypeListBean(priceListBean.getPriceName(), priceListBean.getPriceId(), true));
                                        } else {
                                            list.add(new TypeListBean(priceListBean.getPriceName(), priceListBean.getPriceId(), false));
                                        }
                                    }
                                }
                                break;
                            // Same selection rule, applied to size ids and names.
                            case "size":
                                for (int i = 0; i < response.body().getData().getSizeList().size(); i++) {
                                    GetTypeListBean.DataBean.SizeListBean sizeListBean = response.body().getData().getSizeList().get(i);
                                    if (i == 0) {
                                        if (TextUtils.isEmpty(typeId)) {
                                            lastIndex = i;
                                            list.add(new TypeListBean(sizeListBean.getSizeName(), sizeListBean.getSizeId(), true));
                                        } else {
                                            if (sizeListBean.getSizeId().equals(typeId)) {
                                                lastIndex = i;
                                                list.add(new TypeListBean(sizeListBean.getSizeName(), sizeListBean.getSizeId(), true));
                                            } else {
                                                list.add(new TypeListBean(sizeListBean.getSizeName(), sizeListBean.getSizeId(), false));
                                            }
                                        }
                                    } else {
                                        if (sizeListBean.getSizeId().equals(typeId)) {
                                            lastIndex = i;
                                            list.add(new TypeListBean(sizeListBean.getSizeName(), sizeListBean.getSizeId(), true));
                                        } else {
                                            list.add(new TypeListBean(sizeListBean.getSizeName(), sizeListBean.getSizeId(), false));
                                        }
                                    }
                                }
                                break;
                        }

                        // Only the first row named "全部" is removed. The break right after the
                        // removal also ends the for-each loop, which would otherwise throw
                        // ConcurrentModificationException on its next step because the list was
                        // changed.
                        if (status == 1) {
                            for (TypeListBean typeListBean : list) {
                                if (typeListBean.getName().equals("全部")) {
                                    list.remove(typeListBean);
                                    // This keeps lastIndex on the same row when the removed row
                                    // came before it: removing index 0 with index 3 selected gives
                                    // 2. When the removed row was the selected one, the new first
                                    // row becomes the selection.
                                    lastIndex = Math.max(lastIndex - 1, 0);
                                    // Flags the row now at lastIndex, because the removed row may
                                    // have been the one carrying the selected flag.
                                    list.get(lastIndex).setSelected(true);
                                    break;
                                }
                            }
                        }

                        // Hands the finished list to the adapter so the rows and their selected
                        // flags appear together.
                        adapter.refreshData(list);
                    }

                    @Override
                    public void onFailure(Call<GetTypeListBean> call, Throwable t) {
                        // On a network failure the loading indicator is closed and a toast is
                        // shown. The list stays empty, so submit does nothing.
                        dismissLoading();
                        showToast(getString(R.string.network_error));
                    }
                });

    }

    /**
     * Handles both buttons bound by FilterListActivity_ViewBinding: back leaves without a result,
     * and submit returns the selected row.
     */
    @OnClick({R.id.back_iv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.submit_btn:
                // Guards adapter.getItem(lastIndex) below, which would have no row to return
                // before data has loaded.
                if (adapter.getCount() == 0) return;
                Intent intent = new Intent();
                // The returned row is the one at lastIndex, not one found by scanning the selected
                // flags.
                TypeListBean typeListBean = adapter.getItem(lastIndex);
                switch (type) {
                    case "type":
                        // A new bean is built holding only the id, the name and a true selected
                        // flag. It goes under "data" so the caller can read it as the same type it
                        // gets from the list request.
                        GetTypeListBean.DataBean.ClassListBean classListBean = new GetTypeListBean.DataBean.ClassListBean();
                        classListBean.setSelected(true);
                        classListBean.setClassId(typeListBean.getId());
                        classListBean.setClassName(typeListBean.getName());
                        intent.putExtra("data", classListBean);
                        break;
                    case "year":
                        GetTypeListBean.DataBean.YearListBean yearListBean = new GetTypeListBean.DataBean.YearListBean();
                        yearListBean.setSelected(true);
                        yearListBean.setYearId(typeListBean.getId());
                        yearListBean.setYearName(typeListBean.getName());
                        intent.putExtra("data", yearListBean);
                        break;
                    case "price":
                        GetTypeListBean.DataBean.PriceListBean priceListBean = new GetTypeListBean.DataBean.PriceListBean();
                        priceListBean.setSelected(true);
                        priceListBean.setPriceId(typeListBean.getId());
                        priceListBean.setPriceName(typeListBean.getName());
                        intent.putExtra("data", priceListBean);
                        break;
                    case "size":
                        GetTypeListBean.DataBean.SizeListBean sizeListBean = new GetTypeListBean.DataBean.SizeListBean();
                        sizeListBean.setSelected(true);
                        sizeListBean.setSizeId(typeListBean.getId());
                        sizeListBean.setSizeName(typeListBean.getName());
                        intent.putExtra("data", sizeListBean);
                        break;
                }
                // The result is set before onBackPressed closes the screen, so the caller receives
                // resultCode and the "data" extra.
                this.setResult(resultCode, intent);
                onBackPressed();
                break;
        }
    }
}
