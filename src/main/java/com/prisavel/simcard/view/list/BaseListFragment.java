/*
 * Shared base for the list tabs. It inflates one layout holding a progress bar, a list and an
 * empty-state text, creates the subclass's presenter, and implements the ListScreen callbacks that
 * the presenter drives. Subclasses supply the item layout, the empty message, the mapping from
 * model objects to RowItem, and the presenter. Row taps go back to that presenter by position. The
 * view fields are only set in onCreateView, so calling the screen methods before that step throws
 * NullPointerException.
 */
package com.prisavel.simcard.view.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.prisavel.simcard.R;
import com.prisavel.simcard.controller.ListController;
import com.prisavel.simcard.controller.screen.ListScreen;

import java.util.List;

public abstract class BaseListFragment extends Fragment implements ListScreen {

    public abstract int getEmptyMessageRes();


    public abstract int getItemLayoutRes();


    /**
     * Turns the presenter's model list into RowItem objects; it runs once per showItems, from the
     * adapter constructor.
     */
    public abstract List mapItems(List originalList);


    public abstract void createPresenter();


    /**
     * Read at every row tap by ListItemClickListener, so it must return the presenter made by
     * createPresenter.
     */
    public abstract ListController getPresenter();


    private void initViews(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        listView = (ListView) view.findViewById(R.id.list);
        emptyView = (TextView) view.findViewById(R.id.text_empty);
        listView.setOnItemClickListener(new ListItemClickListener(this));
    }


    private void setListAdapter(BaseListAdapter baseListAdapter) {
        listView.setAdapter(baseListAdapter);
    }


    @Override
    public Context activityContext() {
        return getActivity();
    }


    @Override
    public void showItems(List list) {
        // Builds a fresh adapter for every list shown instead of updating the old one, so each
        // call remaps the whole list.
        BaseListAdapter baseListAdapter = new BaseListAdapter(this, activityContext(), list);
        setListAdapter(baseListAdapter);
        baseListAdapter.notifyDataSetChanged();
    }


    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void showMessage(String message) {
        Toast.makeText(activityContext(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public void showEmpty() {
        // In the shown subclasses getEmptyMessageRes also notifies the host activity, so each
        // showEmpty call fires that callback once.
        emptyView.setText(getEmptyMessageRes());
        emptyView.setVisibility(View.VISIBLE);
    }

    //============================================================================================//
    //                                                                                            //
    //                                    LIFE CYCLE CALLBACKS                                    //
    //                                                                                            //
    //============================================================================================//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        // Views are bound before createPresenter, so the screen fields are non-null for any later
        // callback; a new presenter is made each time the view is created.
        initViews(view);
        createPresenter();
        return view;
    }

    //============================================================================================//
    //                                                                                            //
    //                                         VARIABLES                                          //
    //                                                                                            //
    //============================================================================================//

    private ProgressBar progressBar;
    private ListView listView;
    private TextView emptyView;
}
