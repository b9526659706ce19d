/*
 * Moves the content view's right margin in fixed steps on a background thread until it reaches
 * minRightMargin or maxRightMargin. Each step is published to the UI thread, and the task then
 * records on the layout whether the menu ended open.
 */
package com.sytevio.nurseexam.slidingmenu.view;

import android.os.AsyncTask;

class SlidingAnimTask extends AsyncTask<Integer, Integer, Integer> {
	final SlidingLayout layout;

	SlidingAnimTask(SlidingLayout layout) {
		this.layout = layout;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		int currentMargin = layout.rightParams.rightMargin;
		while (true) {
			// A negative step moves toward minRightMargin. E.g. from 0 with -30 and a limit of
			// -460, the margin runs -30, -60 and so on to -450, then -480 is clamped to -460.
			currentMargin += params[0];
			if (currentMargin < layout.minRightMargin) {
				currentMargin = layout.minRightMargin;
				break;
			}
            if (currentMargin > layout.maxRightMargin) {
            	currentMargin=layout.maxRightMargin;
                break;
            }
            publishProgress(currentMargin);  
            layout.sleep(15);  
		}

		// The sign of the step, not the final margin, decides the open flag.
		if (params[0] > 0) {
			layout.isOpen= false;
		} else {
			layout.isOpen= true;
		}
		layout.isDragging = false;
		return currentMargin;
	}

	@Override
	protected void onPostExecute(Integer result) {
		layout.rightParams.rightMargin = result;
		layout.rightView.setLayoutParams(layout.rightParams);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		layout.rightParams.rightMargin = values[0];
		layout.rightView.setLayoutParams(layout.rightParams);
		layout.clearScrollFocus();
	}
}
