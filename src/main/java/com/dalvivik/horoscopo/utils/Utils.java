/*
 * Helpers that schedule and cancel the daily content update, drop the top screen from the app's
 * screen stack, and share a horoscope text through a chooser. startAlarm and cancelAlarm build the
 * same PendingIntent through updateIntent, which is what lets one undo the other.
 */
package com.dalvivik.horoscopo.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dalvivik.horoscopo.R;
import com.dalvivik.horoscopo.service.UpdateContentService;

import java.util.Calendar;
import java.util.Stack;

public class Utils {

    /**
     * Schedules UpdateContentService every day at the saved hour and minute, starting at their
     * next occurrence. A later call replaces the alarm, since the PendingIntent is the same.
     */
    public static void startAlarm(Context ctx) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, HandleSharePref.getHour(ctx));
        calendar.set(Calendar.MINUTE, HandleSharePref.getMinute(ctx));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: a saved 06:30 when it is now 08:00 gives today at 06:30, which has passed, so a
        // day is added and the first trigger is tomorrow at 06:30. A time equal to now also counts
        // as passed.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires on wall-clock time even when the device sleeps, and the alarm repeats
        // every INTERVAL_DAY after the first trigger.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, updateIntent(ctx));
    }

    public static void cancelAlarm(Context ctx) {
        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // cancel removes any alarm whose PendingIntent equals this one, which is the one
        // startAlarm set.
        alarmManager.cancel(updateIntent(ctx));
    }

    private static PendingIntent updateIntent(Context ctx) {
        // The same service intent, request code 0 and flags 0 give an equal PendingIntent on every
        // call.
        return PendingIntent.getService(ctx, 0, new Intent(ctx, UpdateContentService.class), 0);
    }

    /**
     * Drops the screen on top of the stack and shows the one below it again.
     */
    public static void removeFragmentFromStack(FragmentActivity activity, Stack<Fragment> fragmentStack) {
        // The stack needs at least two entries, or the second pop throws EmptyStackException. The
        // screen below the top is popped as well and handed to updateMainActivity together with
        // the stack.
        fragmentStack.pop();
        UpdateUI.updateMainActivity(activity, fragmentStack.pop(), fragmentStack);
    }

    public static void shareHoroscope(Context ctx, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, ctx.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser is titled with the share string, so the user picks an app each time instead
        // of a remembered default.
        ctx.startActivity(Intent.createChooser(share, ctx.getResources().getString(R.string.share)));
    }
}
