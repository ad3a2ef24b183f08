/*
 * Gets the day's horoscope content off the main thread each time the service is started. It stores
 * the content in shared preferences keyed by date and language, and posts a notification that
 * opens Main. In onStartCommand an AsyncTask runs doInBackground, which builds the day key in the
 * shared currentDate field and then reads cached content or loads it over HTTP. onPostExecute then
 * runs on the main thread, saves the result under that same key, notifies, and stops the service
 * for that start id.
 */
package com.dalvivik.horoscopo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.dalvivik.horoscopo.R;
import com.dalvivik.horoscopo.activities.Main;
import com.dalvivik.horoscopo.utils.HandleSharePref;
import com.dalvivik.horoscopo.utils.HttpHelper;

import java.util.Calendar;

public class UpdateContentService extends Service {

    final String tag = "UpdateContentService";
    private final IBinder binder = new MyBinder();
    /**
     * Written by doInBackground and read back in onPostExecute, so the save uses the key computed
     * when the content was loaded.
     */
    String currentDate = "";
    /**
     * Has no members; onBind returns an instance of it.
     */
    public class MyBinder extends Binder {
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new AsyncTask() {

            @Override
            protected String doInBackground(Object[] params) {
                String json = null;
                Calendar c = Calendar.getInstance();
                int day     = c.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH is zero-based, so adding one makes March 3. The key then takes
                // the day_month_year shape that HandleSharePref splits on underscores.
                int month   = c.get(Calendar.MONTH) + 1;
                int year    = c.get(Calendar.YEAR);
                currentDate = day + "_" + month + "_" + year;
                // The cache flag is keyed by date plus the current language code, so after a
                // language switch the check misses and a fresh request is made.
                if (HandleSharePref.getHoroscopeDate(getApplicationContext(), currentDate)) {
                    json = HandleSharePref.getHoroscopeData(getApplicationContext(), currentDate);
                } else {
                    // The request carries the language code, day, month and year, taken from the
                    // same values as the key.
                    String url = String.format("http://www.daily-signs.example/getdailynew?lang=%s&day=%s&month=%s&year=%s&android=1",
                            HandleSharePref.getLanguageCode(UpdateContentService.this), day, month, year);
                    json = HttpHelper.loadString(UpdateContentService.this, url);
                }
                return json;

            }

            @Override
            protected void onPostExecute(Object o) {
                String json = (String) o;
                // Also runs for a cached result, so a cache hit is written back again and still
                // posts a notification.
                saveHoroscopeAndNotify(json);
                // stopSelf(startId) stops the service only if this is the most recent start; an
                // overlapping later start keeps it running until its own task finishes.
                stopSelf(startId);
            }

            protected void saveHoroscopeAndNotify(String json) {
                super.onPostExecute(json);
                // A null result saves nothing and posts no notification.
                if (json != null) {
                    HandleSharePref.saveHoroscopeDataAndDate(getApplicationContext(), json, currentDate);
                    notification();
                }
            }

        }.execute();
        // If the process is killed, the system does not recreate the service for this start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void notification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        // autocancel cuando se acciona el contenido
        mBuilder.setAutoCancel(true);
        // These light settings are overwritten by the field assignments after build, so the
        // notification ends up green, 500 ms on and 1000 ms off.
        mBuilder.setLights(Color.BLUE, 500, 500);
        mBuilder.setSmallIcon(R.drawable.ic_stat_navigation_image);
        mBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        mBuilder.setContentTitle(getString(R.string.app_name));
        mBuilder.setTicker(getString(R.string.notify_new_content_title));
        mBuilder.setContentText(getString(R.string.notify_new_content_text));
        Intent notIntent = new Intent(this, Main.class);
        // With CLEAR_TOP, if Main is already in the task, the activities above it are cleared
        // rather than a new copy being stacked on top.
        notIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                notIntent,
                0);
        mBuilder.setContentIntent(pendingIntent);
        // Builds an anonymous Notification object from the builder,
        // and passes it to the NotificationManager
        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.ledARGB = 0xff00ff00;
        notification.ledOnMS = 500;
        notification.ledOffMS = 1000;
        // The id is the current time cast to int, so each call normally posts a separate
        // notification instead of replacing the last one.
        notificationManager.notify((int) System.currentTimeMillis(), notification);

    }
}
