package com.jalnetec.art.ui.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.entity.GetTypeListBean;
import com.jalnetec.art.entity.TypeListBean;
import com.jalnetec.art.ui.home.search.filter.FilterListActivity;
import com.jalnetec.art.ui.home.search.type.TypeListActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PickersTest extends ServerTest {

    private static ListView rows(android.app.Activity activity, int count) {
        ListView list = activity.findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == count);
        return list;
    }

    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void withoutAllAnUntouchedListConfirmsItsFirstRow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterListActivity.class)
                .putExtra("type", "year").putExtra("status", 1);
        FilterListActivity activity = Robolectric.buildActivity(FilterListActivity.class, intent).setup().get();
        ListView list = rows(activity, 3);
        assertTrue(((TypeListBean) list.getItemAtPosition(0)).isSelected());
        activity.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> true);
        assertEquals(200, shadowOf(activity).getResultCode());
        GetTypeListBean.DataBean.YearListBean year = (GetTypeListBean.DataBean.YearListBean)
                shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals("2016", year.getYearName());
    }

    @Test
    public void classesAreSeveralOrAll() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeListActivity.class)
                .putExtra("data", new HashMap<String, GetTypeListBean.DataBean.ClassListBean>());
        TypeListActivity activity = Robolectric.buildActivity(TypeListActivity.class, intent).setup().get();
        ListView list = rows(activity, 4);
        tap(list, 1);
        tap(list, 3);
        tap(list, 0);
        tap(list, 1);
        tap(list, 2);
        assertFalse(((GetTypeListBean.DataBean.ClassListBean) list.getItemAtPosition(0)).isSelected());
        activity.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> true);
        assertEquals(100, shadowOf(activity).getResultCode());
        HashMap<?, ?> picked = (HashMap<?, ?>) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), picked.keySet());
    }
}
