package com.dalvivik.horoscopo.interfaces;

/**
 * Callback that delivers a background result string together with the selected index and the
 * sign's name.
 */
public interface OnAsyncTaskFinished {
    public void onAsyncTaskFinished(String data, int selected, String nameSign);
}
