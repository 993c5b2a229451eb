/*
 * End-to-end Robolectric tests of the launched app, built on SimCardStart. Each test inserts a
 * fake SIM and starts the launcher activity. It then drives the tabs, search, dialogs and menu,
 * and reads the results back either as SimCardStart.screen text or as the intents the activity
 * started. Steps that post work to the main thread are followed by idling the main looper.
 * getNextStartedActivity consumes started intents in order, so each assertion checks the intent
 * that comes next.
 */
package com.prisavel.simcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prisavel.simcard.view.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static AppCompatActivity start(String... sim) throws Exception {
        // The SIM goes in before startApp, so both loaders read it while the activity is set up.
        SimCardStart.insertSim(Arrays.asList(sim));
        return SimCardStart.startApp();
    }

    private static void selectTab(AppCompatActivity activity, int tab) {
        // Tab 1 is the contacts tab, the second title that screen prints; idling lets the switch
        // finish.
        activity.getSupportActionBar().selectTab(activity.getSupportActionBar().getTabAt(tab));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the contacts tab and returns the dialog that opens. */
    private static Dialog tapContact(AppCompatActivity activity, int row) {
        // Fragment 1 is the contacts page, matching the tab order. The adapter builds a fresh view
        // for the row, and the same row number is passed as both position and id.
        ListView list = (ListView) activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the most recent dialog of the whole run, so the result is correct only if the
        // tap opened one.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsBothTabsWithTheirRows() throws Exception {
        AppCompatActivity activity = start("SubscriberId=2341", "SimOperatorName=Op", "NetworkType=13", "PhoneType=1",
                "SimSerialNumber=8944", "SimState=5", "DeviceId=4901", "Line1Number=+44 7700", "Contact=Bob|Work;+44 (20) 79",
                "Contact=alice;0770");

        // The values appear in their priority order, not the order they were inserted. PhoneType 1
        // reads as GSM, NetworkType 13 as LTE and SimState 5 as READY. Contacts sort without
        // regard to case, so alice comes before Bob, and the expected row shows "Bob|Work;+44 (20)
        // 79" as "BobWork: 442079".
        assertEquals("SIM Card\n\n[INFO]\nPhone number: +44 7700\nIMEI: 4901\nSIM state: READY\nSIM serial number: 8944\n"
                + "Phone type: GSM\nIMSI: 2341\nNetwork type: LTE\nOperator name: Op\n\n[CONTACTS]\nalice: 0770\nBobWork: 442079\n",
                SimCardStart.screen(activity));
    }

    @Test
    public void emptyTabsShowTheirMessagesAndHideTheirActions() throws Exception {
        // Without READ_PHONE_STATE the reads throw, and the values tab gets an empty list.
        Context context = RuntimeEnvironment.getApplication();
        // Must be set before start(), because insertSim does not touch this permission.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        AppCompatActivity activity = start();

        assertEquals("SIM Card\n\n[INFO]\nNo SIM card values\n\n[CONTACTS]\nNo contacts on the SIM card\n", SimCardStart.screen(activity));
        // A null result means the share action is absent from the menu while the values tab is
        // empty.
        assertNull(activity.findViewById(R.id.action_share));
        // The search action belongs to the contacts tab, so that tab is selected before the check.
        selectTab(activity, 1);
        assertNull(activity.findViewById(R.id.action_search));
    }

    @Test
    public void searchNarrowsRowsAndTapOpensThatContact() throws Exception {
        AppCompatActivity activity = start("Contact=Alice;123", "Contact=Bob;456", "Contact=Carol;789");
        selectTab(activity, 1);
        // Opening the search view creates its text field, which is found through the
        // search_src_text id.
        activity.findViewById(R.id.action_search).performClick();
        EditText query = (EditText) activity.findViewById(R.id.search_src_text);

        // "O" is lowered to "o", which matches "bob" and "carol" but not "alice". Row 1 of the
        // filtered rows is therefore Carol, which shows that taps follow the shown rows.
        query.setText("O");
        assertTrue(SimCardStart.screen(activity).endsWith("[CONTACTS]\nBob: 456\nCarol: 789\n"));
        assertEquals("Carol", ((TextView) tapContact(activity, 1).findViewById(R.id.text_title)).getText().toString());
        // No match leaves the list empty without showing the empty message, so the text ends right
        // after the tab title.
        query.setText("zz");
        assertTrue(SimCardStart.screen(activity).endsWith("[CONTACTS]\n"));
        // Digits match against the number, and "78" appears only in "789".
        query.setText("78");
        assertTrue(SimCardStart.screen(activity).endsWith("[CONTACTS]\nCarol: 789\n"));
    }

    @Test
    public void shareChecksEveryValueAndSendsTheCheckedOnes() throws Exception {
        // The test sets only the number and the operator name, yet the expected text also holds
        // phone type and network type.
        AppCompatActivity activity = start("Line1Number=555", "SimOperatorName=Op");
        activity.findViewById(R.id.action_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        // All five values in the dialog start out checked.
        assertEquals(5, dialog.getListView().getCheckedItemCount());
        // Tapping position 1 unchecks the second value, so the sent text holds the other four,
        // each written as "name : value" followed by a blank line.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Phone number : 555\n\nPhone type : GSM\n\nNetwork type : UNKNOWN\n\nOperator name : Op\n\n", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactDialogCallsMessagesSharesAndCopies() throws Exception {
        // The "+" and the space are expected to be dropped from the number, which gives tel:44123
        // and sms:44123.
        AppCompatActivity activity = start("Contact=Alice;+44 123");
        selectTab(activity, 1);
        ShadowActivity shadow = shadowOf(activity);

        // The contact is tapped again before each action, so each click goes to a newly opened
        // dialog.
        tapContact(activity, 0).findViewById(R.id.container_call).performClick();
        Intent call = shadow.getNextStartedActivity();
        // ACTION_CALL places the call directly, unlike ACTION_DIAL, which only fills in the
        // dialer.
        assertEquals(Intent.ACTION_CALL + " tel:44123", call.getAction() + " " + call.getDataString());
        tapContact(activity, 0).findViewById(R.id.container_send_message).performClick();
        Intent message = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " sms:44123", message.getAction() + " " + message.getDataString());
        tapContact(activity, 0).findViewById(R.id.container_share).performClick();
        // Sharing and copying use the same "name, number" text.
        assertEquals("Alice, 44123", shadow.getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        tapContact(activity, 0).findViewById(R.id.container_copy_on_clipboard).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Alice, 44123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also confirms itself with a toast.
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensStorePagesAndAbout() throws Exception {
        AppCompatActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);

        // clickMenuItem runs the activity's handling for that menu id.
        shadow.clickMenuItem(R.id.action_rate_app);
        // Matches the details address that ShareHelper.openRatePage builds from the package name.
        assertEquals("market://details?id=com.prisavel.simcard", shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.action_about);
        Intent about = shadow.getNextStartedActivity();
        // Robolectric only records started intents, so the test checks that this one resolves to a
        // declared activity and then builds that activity by hand.
        assertNotNull(activity.getPackageManager().resolveActivity(about, 0));
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // Expects the app's versionName to read 1.0.
        assertEquals("Version 1.0", ((TextView) aboutActivity.findViewById(R.id.text_version)).getText().toString());
        aboutActivity.findViewById(R.id.text_more_apps).performClick();
        // Matches the publisher search address that ShareHelper.openMoreApps builds.
        assertEquals("market://search?q=pub:Prisavel", shadowOf(aboutActivity).getNextStartedActivity().getDataString());
    }
}
