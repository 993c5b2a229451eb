/*
 * Runs ContactLoader.readContacts off the main thread as an AsyncTask and hands the outcome to the
 * loader's listener on the main thread. Any exception while reading is printed and replaced by an
 * empty list, so the listener always receives a non-null list.
 */
package com.prisavel.simcard.model.loader;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

class ContactLoadTask extends AsyncTask {
    final ContactLoader loader;

    ContactLoadTask(ContactLoader contactLoader) {
        loader = contactLoader;
    }

    protected List loadContacts(Void... voids) {
        List result = null;

        try {
            result = loader.readContacts();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    protected void deliverContacts(List contacts) {
        super.onPostExecute(contacts);
        loader.listener.onDataLoaded(contacts == null ? new ArrayList() : contacts);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadContacts((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverContacts((List) result);
    }
}
