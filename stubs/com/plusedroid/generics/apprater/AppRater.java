/*
 * Stand-in for the rating prompt library, which is not served by any registry here: it counts the
 * app's launches and, from the fifth on, offers a dialog to rate the app on its store page.
 */
package com.plusedroid.generics.apprater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {

    static final int LAUNCHES_UNTIL_PROMPT = 5;
    static final String PREFS = "apprater";

    public static void app_launched(final Context ctx) {
        final SharedPreferences prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        int launches = prefs.getInt("launch_count", 0) + 1;
        prefs.edit().putInt("launch_count", launches).commit();
        if (launches < LAUNCHES_UNTIL_PROMPT) {
            return;
        }
        new AlertDialog.Builder(ctx)
                .setTitle(ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()))
                .setMessage("Do you enjoy this app? Please rate it.")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("dontshowagain", true).commit();
                        rateNow(ctx);
                    }
                })
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putInt("launch_count", 0).commit();
                    }
                })
                .show();
    }

    public static void rateNow(Context ctx) {
        ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + ctx.getPackageName())));
    }
}
