/*
 * Click handler for the about screen's more-apps text; each tap passes the activity to
 * ShareHelper.openMoreApps.
 */
package com.prisavel.simcard.view;

import android.view.View;

import com.prisavel.simcard.util.ShareHelper;

class MoreAppsClickListener implements View.OnClickListener {
    final AboutActivity activity;

    MoreAppsClickListener(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.openMoreApps(activity);
    }
}
