/*
 * Logging wrappers that write only when Horoscopos.SHOW_LOGS is true; the exception overload logs
 * the full stack trace at error level even though it is also named d.
 */
package com.dalvivik.horoscopo.utils;

import android.util.Log;

import com.dalvivik.horoscopo.application.Horoscopos;

public class Logs {

    public static void d (String tag, String message){
            if(Horoscopos.SHOW_LOGS){
                Log.d(tag, message);
            }
    }

    public static void d (String tag, Exception e){
            if(Horoscopos.SHOW_LOGS){
                Log.e(tag, Log.getStackTraceString(e));
            }
    }


}
