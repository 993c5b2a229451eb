/*
 * Values tab. It maps each SIMValue to a row of name and value and lets a ValuesController drive
 * the list. The share menu action goes to controller.share, and showSelectionDialog passes a list
 * of values to a ValuesShareDialog, where the user picks which ones to send. The host activity
 * must implement ValuesListener, which is told when the empty message is looked up.
 */
package com.prisavel.simcard.view.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import com.prisavel.simcard.R;
import com.prisavel.simcard.controller.ListController;
import com.prisavel.simcard.controller.ValuesController;
import com.prisavel.simcard.model.SIMValue;
import com.prisavel.simcard.view.widget.ValuesShareDialog;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends BaseListFragment {

    //============================================================================================//
    //                                                                                            //
    //                                          METHODS                                           //
    //                                                                                            //
    //============================================================================================//


    public static InfoFragment newInstance() {
        return new InfoFragment();
    }


    /**
     * Empty body, so a tapped value is only cast to SIMValue and nothing is shown.
     */
    public void showValue(SIMValue simValue) {
    }

    @Override
    public void showItem(Object object) {
        showValue((SIMValue) object);
    }


    @Override
    public void showSelectionDialog(List values) {
        ValuesShareDialog valuesShareDialog = new ValuesShareDialog();
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because putParcelableArrayList takes one; the dialog reads it
        // back under "list_values" and casts each element to SIMValue.
        bundle.putParcelableArrayList("list_values", new ArrayList(values));
        valuesShareDialog.setArguments(bundle);
        valuesShareDialog.show(getChildFragmentManager(), "");
    }

    @Override
    public List mapItems(List originalList) {
        List arrayList = new ArrayList(originalList.size());
        for (Object object : originalList) {
            // Each element must be a SIMValue, or the cast throws ClassCastException; the output
            // keeps the input's order and size.
            SIMValue simValue = (SIMValue) object;
            RowItem rowItem = new RowItem(simValue.getName(), simValue.getValue());
            arrayList.add(rowItem);
        }
        return arrayList;
    }


    @Override
    public void createPresenter() {
        controller = new ValuesController(this);
    }

    @Override
    public ListController getPresenter() {
        return controller;
    }


    @Override
    public int getEmptyMessageRes() {
        // Notifies the host each time the empty message is looked up, so this needs the fragment
        // to be attached.
        listener.onValuesEmpty();
        return R.string.not_values;
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_list2;
    }


    @Override
    public void onAttach(Activity activity) {
        // The listener is set before the super call; the cast throws ClassCastException if the
        // activity does not implement ValuesListener.
        listener = (ValuesListener) activity;
        super.onAttach(activity);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the share action is handled here. The super call still runs for every item,
        // including share, and its result is returned; for the base Fragment that result is false.
        if (id == R.id.action_share) {
            controller.share();
        }

        return super.onOptionsItemSelected(item);
    }

    //============================================================================================//
    //                                                                                            //
    //                                         VARIABLES                                          //
    //                                                                                            //
    //============================================================================================//

    private ValuesController controller;
    private ValuesListener listener;
}
