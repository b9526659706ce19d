/*
 * Fragment that shows the platform's built-in activity_list_item layout and leaves both
 * BaseFragment view hooks empty, so the find and init steps do nothing.
 */
package com.sytevio.nurseexam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytevio.nurseexam.base.BaseFragment;

public class LeftSlidingMenuFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so nothing is attached here; the fragment machinery adds the
		// returned view to the container.
		View view = inflater.inflate(android.R.layout.activity_list_item, null);
		return view;

	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	protected void onInitViews(Bundle savedInstanceState) {
		
	}

	@Override
	protected void onFindViews(View rootView) {
		
	}
}
