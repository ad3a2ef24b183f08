package com.dalvivik.horoscopo.interfaces;

/**
 * Callback that delivers a background result string together with the selected index and the
 * date key.
 */
public interface OnAsyncTaskFinished {
    public void onAsyncTaskFinished(String json, int selected, String date);
}
