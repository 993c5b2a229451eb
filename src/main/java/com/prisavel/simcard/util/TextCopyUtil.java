/*
 * Static Android helpers. shareText starts an ACTION_SEND intent that carries plain text. copyText
 * puts the text on the system clipboard under a label taken from the app name. getVersionName
 * reads versionName from the app's own PackageInfo and passes on the lookup's checked exception.
 */
package com.prisavel.simcard.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.prisavel.simcard.R;

/**
 * Shares and copies plain text, and reads the app's version.
 */
public class TextCopyUtil {

    public static void shareText(Activity activity, String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        // The MIME type limits the apps that receive the intent to those that accept plain text.
        shareIntent.setType("text/plain");
        activity.startActivity(shareIntent);
    }


    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is the app_name string resource; the copied content is only the text.
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
    }


    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        // Flags 0 requests no extra package details, because only versionName is read.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
