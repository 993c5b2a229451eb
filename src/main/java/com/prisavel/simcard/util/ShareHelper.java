/*
 * Static helpers that open the app store at this app's own page or at a search for the publisher's
 * apps. Each builds a market: address and starts an ACTION_VIEW intent for it.
 */
package com.prisavel.simcard.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app store's pages.
 */
public class ShareHelper {

    private static final String PUBLISHER = "Prisavel";


    public static void openRatePage(Context context) {
        openPage(context, "market://details?id=" + context.getPackageName());
    }


    public static void openMoreApps(Context context) {
        openPage(context, "market://search?q=pub:" + PUBLISHER);
    }


    private static void openPage(Context context, String address) {
        // If no installed app handles the address, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
