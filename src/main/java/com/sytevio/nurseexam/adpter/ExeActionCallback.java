package com.sytevio.nurseexam.adpter;

import android.view.View;

public interface ExeActionCallback {
	/**
	 * Notifies the callback about the item at the given position
	 */
	void onPositionChanged(int position);

	/**
	 * Hands the created single-choice, multiple-choice and true/false answer groups to the host.
	 */
	void onViewsCreated(View singleChoiceGroup, View multiChoiceGroup, View judgeGroup);
}
