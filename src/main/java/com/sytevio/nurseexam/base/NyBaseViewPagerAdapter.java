/*
 * Base for pager adapters that holds each page's item in mList. pendingText is extra shared state
 * that the note save listener writes.
 */
package com.sytevio.nurseexam.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter base: holds the pages' items in mList and the inflater the subclasses use.
 */
public abstract class NyBaseViewPagerAdapter<T> extends PagerAdapter {
    public Context mContext;
    protected LayoutInflater mInflater;
    /**
     * The list is public, so callers can read and change the pages' items directly.
     */
    public List<T> mList = new ArrayList<T>();
    /** Text typed in the note editor, kept by the note save listener. */
    public String pendingText;

    public NyBaseViewPagerAdapter(Context context) {
        this.mContext = context;
        // A null context leaves mInflater null, so subclasses cannot inflate views in that case.
        if (context != null) {
            this.mInflater = LayoutInflater.from(context);
        }
    }

    /**
     * Appends the items and redraws. A null list adds nothing.
     */
    public void addAll(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        // The adapter redraws even when the list passed in is null.
        notifyDataSetChanged();
    }
}
