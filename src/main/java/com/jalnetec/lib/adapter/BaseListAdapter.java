/*
 * Abstract list adapter over one mutable list. refreshData replaces the contents and loadMore
 * appends a page, and each then calls notifyDataSetChanged; subclasses supply getView.
 */
package com.jalnetec.lib.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：子类只写 getView，数据由 refreshData / loadMore 填入 list
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * getData returns this list itself, not a copy, so callers that change it must notify the
     * adapter themselves.
     */
    protected List<T> list = new ArrayList<T>();

    /**
     * Subclasses keep the context themselves for inflating their rows.
     */
    public BaseListAdapter(Context context) {
    }

    /**
     * 替换全部数据
     */
    public void refreshData(List<T> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 追加下一页
     */
    public void loadMore(List<T> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so an id names a different item after refreshData.
        return position;
    }
}
