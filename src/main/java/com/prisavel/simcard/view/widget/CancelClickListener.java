/*
 * Dismisses the values share dialog when its negative button is pressed; it acts on the stored
 * dialog fragment, not on the DialogInterface passed to onClick.
 */
package com.prisavel.simcard.view.widget;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final ValuesShareDialog dialog;

    CancelClickListener(ValuesShareDialog valuesShareDialog) {
        this.dialog = valuesShareDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
