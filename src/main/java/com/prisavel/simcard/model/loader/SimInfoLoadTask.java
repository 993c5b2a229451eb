package com.prisavel.simcard.model.loader;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class SimInfoLoadTask extends AsyncTask {
    final SimInfoLoader outer;

    SimInfoLoadTask(SimInfoLoader simReader) {
        outer = simReader;
    }

    /**
     * Runs off the main thread. Any exception is printed, logged under "TAG_" and turned into
     * null. String.valueOf prints "null" when the message is missing.
     */
    protected List loadInfo(Void... voids) {
        List result = null;

        try {
            result = outer.collectInfo();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG_", String.valueOf(e.getLocalizedMessage()));
        }

        return result;
    }

    /**
     * Runs on the main thread. A null result becomes an empty list, and the listener must already
     * be set.
     */
    protected void deliverInfo(List apps) {
        super.onPostExecute(apps);
        outer.listener.onDataLoaded(apps==null? new ArrayList() : apps);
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
