/*
 * Responds to any broadcast it receives by logging it and handing the context to Utils.startAlarm.
 */
package com.dalvivik.horoscopo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalvivik.horoscopo.utils.Utils;

public class MyScheduleReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("MyScheduleReceiver", "onReceive");
        Utils.startAlarm(context);
    }
}
