/*
 * A generic pager adapter that reports no pages: getCount returns 0 and isViewFromObject never
 * matches, while destroyItem, setPrimaryItem and instantiateItem pass straight to PagerAdapter.
 */
package com.sytevio.nurseexam.adpter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 类说明：本地练习适配器
 */
public class ExerciseViewPagerAdapter<T> extends PagerAdapter {

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // With a count of 0, a ViewPager using this adapter never requests a page.
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
