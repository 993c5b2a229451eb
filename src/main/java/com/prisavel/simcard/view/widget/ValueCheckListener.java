/*
 * Keeps the dialog's selected list in step with the checkboxes: checking a box appends the item
 * index and unchecking removes it.
 */
package com.prisavel.simcard.view.widget;

import android.content.DialogInterface;

class ValueCheckListener implements DialogInterface.OnMultiChoiceClickListener {

    final ValuesShareDialog dialog;

    ValueCheckListener(ValuesShareDialog valuesShareDialog) {
        this.dialog = valuesShareDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked) {
            this.dialog.selected.add(which);
        } else {
            // The Integer cast picks remove(Object), which deletes the index value; remove(int)
            // would delete by position. Example: which 3 removes the element 3, not the fourth
            // entry.
            this.dialog.selected.remove((Integer) which);
        }
    }
}
