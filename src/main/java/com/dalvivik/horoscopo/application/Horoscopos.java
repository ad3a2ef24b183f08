/*
 * Holds app-wide helpers: the switch that turns debug logging on, and a check for network
 * connectivity.
 */
package com.dalvivik.horoscopo.application;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Horoscopos extends Application {

    /**
     * Logs.d writes to the log only while this is true.
     */
    public static boolean SHOW_LOGS = false;

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean thereIsConnection(Context ctx) {
        // getActiveNetworkInfo gives null when no network is active, so the null check must come
        // first. With no network at all, the method returns false instead of throwing.
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
