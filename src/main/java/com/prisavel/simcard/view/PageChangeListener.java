/*
 * Keeps the action bar tabs in step with the ViewPager: when a swipe selects a page, the tab at
 * the same position is selected.
 */
package com.prisavel.simcard.view;

import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final MainActivity activity;
    final ActionBar bar;

    PageChangeListener(MainActivity mainActivity, ActionBar actionBar) {
        activity = mainActivity;
        bar = actionBar;
    }

    @Override
    public void onPageSelected(int position) {
        bar.setSelectedNavigationItem(position);
    }
}
