/*
 * Shows the about screen, appends the app's version name to the version label, and makes the
 * more-apps text open other apps through ShareHelper.
 */
package com.prisavel.simcard.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import com.prisavel.simcard.R;
import com.prisavel.simcard.util.TextCopyUtil;

public class AboutActivity extends ActionBarActivity {

    private TextView versionView;

    /**
     * Must run after setContentView, since both lookups search the inflated activity_about layout.
     */
    private void initViews() {

        versionView = (TextView) findViewById(R.id.text_version);

        findViewById(R.id.text_more_apps).setOnClickListener(new MoreAppsClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        initViews();

        try {
            // Appends after a space; if the version lookup fails, the label keeps its layout text.
            versionView.setText(versionView.getText().toString() +" "+ TextCopyUtil.getVersionName(this));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
