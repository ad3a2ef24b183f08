/*
 * Runs one download off the main thread and passes its result, unchanged, back to the activity
 * that started it.
 */
package com.dalvivik.horoscopo.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvivik.horoscopo.interfaces.OnAsyncTaskFinished;
import com.dalvivik.horoscopo.utils.HttpHelper;

/**
 * Downloads url in the background and hands the body (null on failure), the selected index and
 * the date key to the context, which must implement OnAsyncTaskFinished.
 */
public class AsyncGetJson extends AsyncTask<Void, Void, String> {

    /**
     * This must be an object implementing OnAsyncTaskFinished, or the cast in onPostExecute throws
     * a ClassCastException.
     */
    Context context;
    String url;
    int selected;
    String date;

    /**
     * status is not read: only the selected index goes back to the activity.
     */
    public AsyncGetJson(Context context, String url, int selected, int status, String date) {
        this.context = context;
        this.url = url;
        this.selected = selected;
        this.date = date;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Runs on a worker thread. HttpHelper turns any failure into null, and that null is passed
        // on as the json.
        return HttpHelper.loadString(context, url);
    }

    /**
     * Runs on the main thread, so the receiver may touch views. The date passed in is handed back
     * exactly as given.
     */
    @Override
    protected void onPostExecute(String json) {
        ((OnAsyncTaskFinished) context).onAsyncTaskFinished(json, selected, date);
    }
}
