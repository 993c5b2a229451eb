/*
 * Robolectric tests of the two loaders, all run through one load helper. The helper runs AsyncTask
 * work inline and drains the main looper before it returns the first list delivered. One test
 * fakes SIM telephony values and checks which rows remain and how codes turn into labels. The
 * others check the phonebook loader, first with no icc provider and then with a provider that
 * records the cursor it returned, to confirm that the loader closes it.
 */
package com.prisavel.simcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.prisavel.simcard.data.source.ContactSource;
import com.prisavel.simcard.model.SIMValue;
import com.prisavel.simcard.model.loader.ContactLoader;
import com.prisavel.simcard.model.loader.SimInfoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import icc.SimPhonebookProvider;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {

    private static List load(ContactSource source) {
        // Background work runs on the calling thread, so it is done when load() returns. The
        // result still reaches the listener through the main looper, which idle() drains.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        List<List> loaded = new ArrayList<>();
        source.setListener(loaded::add);
        source.load();
        shadowOf(Looper.getMainLooper()).idle();
        // Throws IndexOutOfBoundsException if nothing was delivered, so a loader that never calls
        // back fails the test.
        return loaded.get(0);
    }

    @Test
    public void simValuesSkipAbsentOnesAndMapCodesToLabels() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The blank number, phone type 0 and the texts that insertSim sets to "" are expected to
        // be left out. State 2 and network type 10 are TelephonyManager's PIN_REQUIRED and HSPA
        // codes.
        SimCardStart.insertSim(Arrays.asList("Line1Number= ", "SimState=2", "PhoneType=0", "NetworkType=10", "SimOperatorName=Op"));
        // Runs after insertSim, which would otherwise reset the voicemail number to ""; a null
        // value is expected to be left out as well.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setVoiceMailNumber(null);

        List<String> rows = new ArrayList<>();
        for (Object value : load(new SimInfoLoader(context))) {
            rows.add(((SIMValue) value).getName() + "=" + ((SIMValue) value).getValue());
        }
        assertEquals(Arrays.asList("SIM state=PIN REQUIRED", "Network type=HSPA", "Operator name=Op"), rows);
    }

    @Test
    public void unreadablePhonebookDeliversEmptyList() {
        // No provider answers content://icc/adn, so the query fails.
        assertEquals(new ArrayList(), load(new ContactLoader(RuntimeEnvironment.getApplication())));
    }

    /** The phonebook, keeping the cursor that it last handed out. */
    public static class KeptCursorPhonebook extends SimPhonebookProvider {
        /**
         * Shared by every instance and overwritten on each query, so after a load it holds the
         * cursor the loader was given.
         */
        static Cursor last;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return last = super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }

    @Test
    public void phonebookLoadClosesItsCursor() {
        // Registers this subclass under the authority "icc" with one entry, so exactly one contact
        // is expected.
        Robolectric.setupContentProvider(KeptCursorPhonebook.class, "icc").add("Ann", "1");
        assertEquals(1, load(new ContactLoader(RuntimeEnvironment.getApplication())).size());
        // last is never reset between tests, but the query in this test sets it before the check.
        assertTrue(KeptCursorPhonebook.last.isClosed());
    }
}
