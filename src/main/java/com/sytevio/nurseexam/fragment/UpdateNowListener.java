/*
 * Click handler for the update-now button: it calls downloadUpdate and then dismisses the dialog,
 * whether or not a download was actually queued.
 */
package com.sytevio.nurseexam.fragment;

import android.view.View;

class UpdateNowListener implements View.OnClickListener {
    final UpdateDialogFragment fragment;

    UpdateNowListener(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.downloadUpdate();
        fragment.dismiss();
    }
}
