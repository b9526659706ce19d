/*
 * Base for list adapters. Subclasses build rows from mList with mInflater, while the count, item
 * and id come from here, and addAll is how rows are added.
 */
package com.sytevio.nurseexam.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: holds the rows in mList and the inflater the subclasses use in getView.
 */
public abstract class NyBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * The list starts empty, so getCount is 0 until addAll runs.
     */
    protected List<T> mList = new ArrayList<T>();

    public NyBaseAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Appends the rows and redraws. A null list adds nothing.
     */
    public void addAll(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        // The adapter redraws even when the list passed in is null.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when rows move.
        return position;
    }
}
