/*
 * Checks the daily update end to end under Robolectric. The alarm left by a normal launch starts
 * UpdateContentService, which stores today's text under today's key and posts a notification that
 * opens Main. A second test sends a boot broadcast and checks that it schedules one alarm at the
 * saved hour and minute, and that cancelAlarm removes it. Every test starts the local server
 * first, so all requests the app makes are answered locally.
 */
package com.dalvivik.horoscopo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dalvivik.horoscopo.activities.Main;
import com.dalvivik.horoscopo.service.UpdateContentService;
import com.dalvivik.horoscopo.utils.HandleSharePref;
import com.dalvivik.horoscopo.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyUpdateTest {

    Application app;
    ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        AppRunner.startServer();
        app = RuntimeEnvironment.getApplication();
        // The shadow lets tests read and fire scheduled alarms without waiting for their time.
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void theDailyAlarmStartsTheUpdateWhichSavesTodaysTextAndNotifies() throws Exception {
        // Saved before launch, because both the app's request and serverText read the language
        // from preferences.
        HandleSharePref.saveLanguageCode(app, "es");
        // A full create-to-destroy run leaves the alarm scheduled by the app's normal start, with
        // no activity alive when it fires.
        AppRunner.launch().pause().stop().destroy();
        // Firing sends the alarm's PendingIntent. Robolectric records the service start instead of
        // running the service.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(UpdateContentService.class.getName(), update.getComponent().getClassName());

        // The service is created and started by hand from the recorded intent, with flags 0 and
        // start id 1.
        Robolectric.buildService(UpdateContentService.class, update).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download runs in the background, so the test waits for the notification instead of
        // sleeping a fixed time.
        AppRunner.waitFor(() -> shadowOf(notifications).size() == 1);
        // Compares the stored text with a fresh fetch for the same day and language, so the test
        // does not depend on any fixed server text.
        assertEquals(AppRunner.serverText(app, 0), HandleSharePref.getHoroscopeData(app, AppRunner.key(0)));
        assertTrue(HandleSharePref.getHoroscopeDate(app, AppRunner.key(0)));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notify_new_content_text), shadowOf(notification).getContentText());
        // Tapping the notification must open Main.
        assertEquals(Main.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void bootSchedulesTheAlarmAtTheSavedTimeAndCancelRemovesIt() {
        // Saved before the broadcast, because the boot handling reads the hour and minute when it
        // schedules.
        HandleSharePref.saveHour(app, 6);
        HandleSharePref.saveMinute(app, 30);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Delivers the broadcast, which Robolectric queues on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        long trigger = scheduled.get(0).getTriggerAtMs();
        // The first trigger lies within the next 24 hours, whether 06:30 is still ahead today or
        // has already passed.
        assertTrue(trigger > System.currentTimeMillis() && trigger <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(trigger);
        assertEquals(6, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, time.get(Calendar.MINUTE));
        // The alarm's operation must start a service, not an activity or a broadcast.
        assertTrue(shadowOf(scheduled.get(0).operation).isServiceIntent());

        Utils.cancelAlarm(app);
        // cancelAlarm builds an equal PendingIntent, so no alarm is left scheduled.
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
