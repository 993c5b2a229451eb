/*
 * Multiple-choice dialog that lists SIM value names, all checked at first, and shares the checked
 * ones as plain text. onCreate reads the values from the "list_values" argument and fills selected
 * with every index. ValueCheckListener updates selected as boxes change, ShareClickListener calls
 * shareSelected, and CancelClickListener dismisses. The listeners hold this fragment and work on
 * selected directly.
 */
package com.prisavel.simcard.view.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.prisavel.simcard.R;
import com.prisavel.simcard.model.SIMValue;

import java.util.ArrayList;
import java.util.List;

public class ValuesShareDialog extends DialogFragment {

    //============================================================================================//
    //                                                                                            //
    //                                          METHODS                                           //
    //                                                                                            //
    //============================================================================================//

    private String[] valueNames() {
        // Names are in list order, so checkbox positions match indices into values.
        String[] names = new String[values.size()];
        for (int i = 0; i < values.size(); i++) {
            names[i] = ((SIMValue) values.get(i)).getName();
        }

        return names;
    }


    private boolean[] checkedStates() {
        boolean[] checks = new boolean[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // All true, matching selected, which onCreate fills with every index.
            checks[i] = true;
        }

        return checks;
    }


    final void shareSelected() {
        StringBuilder builder = new StringBuilder();
        // Iterates in selection order: first the starting indices in ascending order, then any
        // re-checked index at the end. Example: with values 0, 1 and 2 all selected, unchecking 1
        // and checking it again gives [0, 2, 1], so the text lists them in that order.
        for (int position : (List<Integer>) selected) {
            builder.append(((SIMValue) values.get(position)).getName()).append(" : ").append(((SIMValue) values.get
                    (position)).getValue()).append("\n\n");
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
        shareIntent.setType("text/plain");
        // Starts ACTION_SEND directly, without wrapping it in a chooser.
        startActivity(shareIntent);
    }

    //============================================================================================//
    //                                                                                            //
    //                                    LIFE CYCLE CALLBACKS                                    //
    //                                                                                            //
    //============================================================================================//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, values and selected stay null, and onCreateDialog would then throw on
        // values.size().
        if (getArguments() != null) {
            values = getArguments().getParcelableArrayList("list_values");
            // Rebuilt on every onCreate, so a recreated dialog starts with everything selected
            // again, which checkedStates also shows.
            selected = new ArrayList();
            for (int i = 0; i < values.size(); i++) {
                selected.add(i);
            }
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMultiChoiceItems(valueNames(), checkedStates(), checkListener);
        builder.setPositiveButton(R.string.positive_button_share, shareListener);
        builder.setNegativeButton(R.string.negative_button_share, cancelListener);
        return builder.create();
    }

    //============================================================================================//
    //                                                                                            //
    //                                         VARIABLES                                          //
    //                                                                                            //
    //============================================================================================//

    private List values;
    List selected;

    /**
     * Created with this during construction, so each dialog instance has its own listeners bound
     * to it.
     */
    private final DialogInterface.OnMultiChoiceClickListener checkListener = new ValueCheckListener(this);
    private final DialogInterface.OnClickListener cancelListener = new CancelClickListener(this);
    private final DialogInterface.OnClickListener shareListener = new ShareClickListener(this);
}
