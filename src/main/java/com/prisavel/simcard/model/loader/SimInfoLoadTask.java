/*
 * Collects SIM and network details through SimInfoLoader.collectInfo on a background thread and
 * delivers them to the loader's listener on the main thread. A failure is printed and logged under
 * the tag "TAG_" with its message, and the listener then gets an empty list instead of null.
 */
package com.prisavel.simcard.model.loader;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class SimInfoLoadTask extends AsyncTask {
    final SimInfoLoader loader;

    SimInfoLoadTask(SimInfoLoader simInfoLoader) {
        loader = simInfoLoader;
    }

    protected List loadInfo(Void... voids) {
        List result = null;

        try {
            result = loader.collectInfo();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG_", String.valueOf(e.getLocalizedMessage()));
        }

        return result;
    }

    protected void deliverInfo(List values) {
        super.onPostExecute(values);
        loader.listener.onDataLoaded(values==null? new ArrayList() : values);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadInfo((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverInfo((List) result);
    }
}
