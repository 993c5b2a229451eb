/*
 * Calls by which the list presenters drive a tab's view; the loaders also get their context
 * through activityContext.
 */
package com.prisavel.simcard.controller.screen;

import android.content.Context;

import java.util.List;

/**
 * What a list tab shows, as its presenter drives it.
 */
public interface ListScreen {

    Context activityContext();


    void showProgress();


    void hideProgress();


    void showItems(List list);


    void showEmpty();


    void showMessage(String message);


    void showItem(Object item);


    void showSelectionDialog(List list);
}
