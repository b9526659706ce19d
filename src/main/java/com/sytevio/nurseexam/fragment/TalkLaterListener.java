/*
 * Click handler for the dialog's later button: it only dismisses the given UpdateDialogFragment,
 * and nothing is downloaded.
 */
package com.sytevio.nurseexam.fragment;

import android.view.View;

class TalkLaterListener implements View.OnClickListener {
    final UpdateDialogFragment fragment;

    TalkLaterListener(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
