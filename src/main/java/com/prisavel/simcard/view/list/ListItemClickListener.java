/*
 * Forwards a row tap to the fragment's presenter as a list position. The view and id are ignored,
 * and the presenter is looked up at each click rather than stored.
 */
package com.prisavel.simcard.view.list;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {


    ListItemClickListener(BaseListFragment baseListFragment) {
        fragment = baseListFragment;
    }


    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        fragment.getPresenter().onItemClick(position);
    }


    private final BaseListFragment fragment;
}
