/*
 * Reads the SIM phonebook through the content resolver, cleans each name and number into a
 * Contact, and sorts the list with ContactComparator. load() starts a ContactLoadTask, which calls
 * readContacts on a background thread and passes the result to the listener. The task reads the
 * listener field directly, so setListener must be called before load.
 */
package com.prisavel.simcard.model.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.prisavel.simcard.data.source.ContactCallback;
import com.prisavel.simcard.data.source.ContactSource;
import com.prisavel.simcard.model.Contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactLoader implements ContactSource {

    private Context context;

    ContactCallback listener;

    public ContactLoader(Context context) {
        this.context = context;
    }

    private List sortContacts(List contacts) {
        Collections.sort(contacts, new ContactComparator(this));
        return contacts;
    }

    final List readContacts() {
        List<Contact> result = new ArrayList<Contact>();

        // SIM phonebook (ADN records)
        Uri simUri = Uri.parse("content://icc/adn");
        Cursor cursor = context.getContentResolver().query(simUri, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String number = cursor.getString(cursor.getColumnIndex("number"));
                // Every non-digit is removed, so "+12 (34) 56" becomes "123456" and a leading plus
                // sign is lost.
                number = number.replaceAll("\\D", "").replaceAll("&", "");

                name = name.replace("|", "");

                result.add(new Contact(name, number));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }

        result = sortContacts(result);

        return result;
    }

    @Override
    public void load() {
        new ContactLoadTask(this).execute(new Void[0]);
    }

    @Override
    public void setListener(ContactCallback listener) {
        this.listener = listener;
    }
}
