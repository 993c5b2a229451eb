/*
 * Runs the share of the checked values when the dialog's positive button is pressed, by calling
 * shareSelected on the stored dialog fragment.
 */
package com.prisavel.simcard.view.widget;

import android.content.DialogInterface;

class ShareClickListener implements DialogInterface.OnClickListener {

    final ValuesShareDialog dialog;

    ShareClickListener(ValuesShareDialog valuesShareDialog) {
        this.dialog = valuesShareDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.shareSelected();
    }
}
