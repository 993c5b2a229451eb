/*
 * Robolectric harness that the tests share and that also runs on its own as the start test.
 * insertSim turns Key=value lines into ShadowTelephonyManager settings and phonebook entries.
 * startApp launches the launcher activity with AsyncTask work run inline, then idles the main
 * looper so both tabs finish loading. screen renders the title and each tab's rows or empty
 * message as text. insertSim has to come before startApp, because the loads begin during activity
 * setup.
 */
package com.prisavel.simcard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import icc.SimPhonebookProvider;

/**
 * The start: runs the app as a phone would, under Robolectric, on the SIM card that the file named
 * by -Dsim describes (stubs/example-sim.txt by default), and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SimCardStart {

    /** The telephony values that are text; a phone reports one that is absent as "". */
    static final List<String> TEXTS = Arrays.asList("Line1Number", "SimSerialNumber", "SimOperatorName", "SimOperator",
            "SimCountryIso", "NetworkOperatorName", "NetworkOperator", "NetworkCountryIso", "DeviceId", "SubscriberId",
            "VoiceMailNumber", "VoiceMailAlphaTag");

    @Test
    public void start() throws Exception {
        // The default path is resolved against the working directory.
        insertSim(Files.readAllLines(Paths.get(System.getProperty("sim", "stubs/example-sim.txt"))));
        System.out.print(screen(startApp()));
    }

    /**
     * Each line is Key=value: a ShadowTelephonyManager setter's name without "set" (SimState,
     * PhoneType and NetworkType take TelephonyManager's numbers), or Contact=name;number.
     */
    static void insertSim(List<String> lines) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        for (String key : TEXTS) {
            // Every text value starts as "", so a value the file leaves out reads as absent rather
            // than keeping what the shadow held before.
            ShadowTelephonyManager.class.getMethod("set" + key, String.class).invoke(telephony, "");
        }
        // Registers a fresh provider under "icc" on each call, so entries from an earlier
        // insertSim are not kept.
        SimPhonebookProvider phonebook = Robolectric.setupContentProvider(SimPhonebookProvider.class, "icc");
        for (String line : lines) {
            // Blank lines are skipped; any other line that lacks "=" throws when pair[1] is read.
            if (line.isEmpty()) {
                continue;
            }
            // The limit of 2 keeps any later "=" inside the value, so "SimOperatorName=A=B" sets
            // "A=B".
            String[] pair = line.split("=", 2);
            if (pair[0].equals("Contact")) {
                // Splits at the first ";" and stores both parts raw, so "Bob|Work;+44 (20) 79"
                // gives the name "Bob|Work" and the number "+44 (20) 79".
                String[] entry = pair[1].split(";", 2);
                phonebook.add(entry[0], entry[1]);
            } else if (TEXTS.contains(pair[0])) {
                // Reflection calls the shadow's String setter by name, so "SimOperatorName=Op"
                // calls setSimOperatorName("Op").
                ShadowTelephonyManager.class.getMethod("set" + pair[0], String.class).invoke(telephony, pair[1]);
            } else {
                // Any other key needs an int setter, so "SimState=5" calls setSimState(5). An
                // unknown key throws NoSuchMethodException, and a value that is not a number
                // throws NumberFormatException.
                ShadowTelephonyManager.class.getMethod("set" + pair[0], int.class).invoke(telephony, Integer.parseInt(pair[1]));
            }
        }
    }

    /** Starts the launcher's activity and lets both tabs finish loading. */
    static AppCompatActivity startApp() throws Exception {
        // Background work runs inline, which leaves only the main-thread deliveries queued for
        // idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        // Finds the launcher activity from the package's launch intent instead of naming its
        // class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through creation and resume, so the presenters are built and
        // their loads started here.
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(type, launch).setup().get();
        // Delivers the queued load results to both tabs.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The title, then each tab's title and its rows as "title: content", or its empty message. */
    static String screen(AppCompatActivity activity) {
        ActionBar bar = activity.getSupportActionBar();
        StringBuilder out = new StringBuilder(bar.getTitle() + "\n");
        // The fragments are taken to be in tab order, so the page for tab n is at index n.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        for (int tab = 0; tab < bar.getTabCount(); tab++) {
            out.append("\n[").append(bar.getTabAt(tab).getText()).append("]\n");
            View page = pages.get(tab).getView();
            TextView empty = (TextView) page.findViewById(R.id.text_empty);
            // The empty message is printed only while it is visible, and any rows are printed
            // after it.
            if (empty.getVisibility() == View.VISIBLE) {
                out.append(empty.getText()).append("\n");
            }
            ListView list = (ListView) page.findViewById(R.id.list);
            for (int row = 0; row < list.getCount(); row++) {
                // The adapter builds each row instead of the laid-out list supplying it, so every
                // row is printed even when it is off screen.
                View item = list.getAdapter().getView(row, null, list);
                out.append(((TextView) item.findViewById(R.id.text_title)).getText()).append(": ")
                        .append(((TextView) item.findViewById(R.id.text_content)).getText()).append("\n");
            }
        }
        return out.toString();
    }
}
