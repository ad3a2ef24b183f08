/*
 * Checks the preferences screen and what depends on it: the daily update switch and time, with the
 * alarm they schedule; the language list and how the chosen language reaches the saved horoscope
 * texts; the bundled more-apps list; the rating prompt on the fifth launch; and the parsing of the
 * language file. Each test launches a fresh main activity after starting the local horoscope
 * server. The helpers shorten a click followed by settling, reading a TextView, and reaching
 * Robolectric's AlarmManager shadow so scheduled alarms can be inspected.
 */
package com.dalvivik.horoscopo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivik.horoscopo.activities.Main;
import com.dalvivik.horoscopo.adapters.LanguageAdapter;
import com.dalvivik.horoscopo.fragments.FragmentLanguage;
import com.dalvivik.horoscopo.fragments.FragmentPreferences;
import com.dalvivik.horoscopo.utils.HandleSharePref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    Main main;
    DrawerLayout drawer;

    @Before
    public void launch() throws Exception {
        AppRunner.startServer();
        main = AppRunner.launch().get();
        drawer = main.findViewById(R.id.drawer_layout);
    }

    void click(int viewId) {
        main.findViewById(viewId).performClick();
        AppRunner.settle(drawer);
    }

    String text(int viewId) {
        return ((TextView) main.findViewById(viewId)).getText().toString();
    }

    ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void preferencesShowAndChangeTheDailyUpdateTime() {
        AppRunner.selectInDrawer(main, R.id.preferences);
        // A fresh install starts with updates on at 12:00 and English as the language.
        assertEquals("12:00", text(R.id.textViewTime));
        assertEquals("English", text(R.id.textViewlanguageEnglish));
        CheckBox dailyUpdates = main.findViewById(R.id.checkBox1);
        assertTrue(dailyUpdates.isChecked());

        // Unchecking turns updates off in three places: the time label reads off, the stored flag
        // is false and no alarm is left scheduled.
        click(R.id.checkBox1);
        assertEquals("off", text(R.id.textViewTime));
        assertFalse(HandleSharePref.getDailyUpdates(main));
        assertNull(alarms().peekNextScheduledAlarm());

        click(R.id.layoutRememberMe);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Picking a time turns updates back on even though the box was unchecked. Hour 7 and
        // minute 5 are shown zero-padded as 07:05, stored as two numbers and used for the alarm.
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("07:05", text(R.id.textViewTime));
        assertTrue(dailyUpdates.isChecked());
        assertTrue(HandleSharePref.getDailyUpdates(main));
        assertEquals(7, HandleSharePref.getHour(main));
        assertEquals(5, HandleSharePref.getMinute(main));
        // The trigger time is read back in the default time zone, so 7 and 5 match only if the
        // alarm was set for the picked local time; the interval makes it repeat every day.
        Calendar alarm = Calendar.getInstance();
        alarm.setTimeInMillis(alarms().peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(7, alarm.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, alarm.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarms().peekNextScheduledAlarm().getIntervalMs());

        click(R.id.imageViewRate);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        click(R.id.imageViewShare);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        click(R.id.layoutLanguage);
        assertTrue(AppRunner.shown(main) instanceof FragmentLanguage);
    }

    @Test
    public void aChosenLanguageIsSavedShownAndUsedForTheTexts() throws Exception {
        // This is the key for today's text. The English text is downloaded and kept first so it
        // can be compared after switching back.
        String key = AppRunner.key(0);
        click(R.id.imageViewCancer);
        AppRunner.waitFor(() -> HandleSharePref.getHoroscopeDate(main, key));
        String english = HandleSharePref.getHoroscopeData(main, key);
        main.onBackPressed();
        AppRunner.settle(drawer);
        AppRunner.selectInDrawer(main, R.id.preferences);
        click(R.id.layoutLanguage);
        ListView list = main.findViewById(R.id.listView);
        assertEquals(4, list.getAdapter().getCount());
        // The list is not laid out by a window in this test, so it is measured and laid out by
        // hand to make it create its row views; otherwise getChildAt(1) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        ImageView flag = list.getChildAt(1).findViewById(R.id.splash);
        assertTrue(flag.getDrawable() instanceof BitmapDrawable);
        assertEquals("Español", ((TextView) list.getChildAt(1).findViewById(R.id.textViewlanguage)).getText().toString());

        // Row 1 is Spanish. Choosing it stores the code es, returns to preferences and shows the
        // native name there.
        list.performItemClick(list.getChildAt(1), 1, 1);
        AppRunner.settle(drawer);
        assertEquals("es", HandleSharePref.getLanguageCode(main));
        assertTrue(AppRunner.shown(main) instanceof FragmentPreferences);
        assertEquals("Español", text(R.id.textViewlanguageEnglish));

        main.onBackPressed();
        AppRunner.settle(drawer);
        click(R.id.imageViewCancer);
        AppRunner.waitFor(() -> HandleSharePref.getHoroscopeDate(main, key));
        // A day's downloaded flag sits in the default shared preferences under the day key
        // followed by the language code, so the Spanish download sets key plus es.
        assertTrue(main.getSharedPreferences(main.getPackageName() + "_preferences", 0).getBoolean(key + "es", false));
        assertEquals(AppRunner.serverText(main, 0), HandleSharePref.getHoroscopeData(main, key));

        main.onBackPressed();
        AppRunner.settle(drawer);
        AppRunner.selectInDrawer(main, R.id.preferences);
        click(R.id.layoutLanguage);
        ((ListView) main.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        AppRunner.settle(drawer);
        main.onBackPressed();
        AppRunner.settle(drawer);
        // There is no wait here: the English text saved at the start is read back at once, because
        // saved texts are kept apart per language.
        click(R.id.imageViewCancer);
        assertEquals(english, HandleSharePref.getHoroscopeData(main, key));
    }

    @Test
    public void moreAppsListsTheBundledAppsAndOpensTheirStorePage() {
        AppRunner.selectInDrawer(main, R.id.more_apps);
        ListView list = main.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.placeholder.two", store.getDataString());
    }

    @Test
    public void theFifthLaunchOffersToRateTheApp() throws Exception {
        // The launch in launch() was the first. Finishing it and launching three more gives
        // launches 2 to 4, each below the threshold of 5 in AppRater, so no dialog may appear.
        main.finish();
        for (int launch = 2; launch < 5; launch++) {
            AppRunner.launch();
            assertNull(ShadowDialog.getLatestDialog());
        }
        // The fifth launch reaches the threshold and shows the dialog. Its positive button opens
        // this package's store page once the main looper has run.
        main = AppRunner.launch().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.dalvivik.horoscopo", store.getDataString());
    }

    @Test
    public void onlyLinesOfFourFieldsBecomeLanguages() {
        // Only the first and last lines have exactly four semicolon-separated fields. The
        // three-field line, the blank line and the five-field line are dropped, leaving two
        // languages, with the code first and the English name fourth.
        final String lines = "en;gb;English;English\nxx;yy;three\n\nfr;fr;Français;French;extra\nde;de;Deutsch;German\n";
        // The wrapper gives the adapter a Resources whose openRawResource ignores the id and
        // returns these lines, so the adapter parses them instead of the packaged file.
        Context context = new ContextWrapper(main) {
            @Override
            public Resources getResources() {
                Resources real = super.getResources();
                return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override
                    public InputStream openRawResource(int id) {
                        return new ByteArrayInputStream(lines.getBytes(StandardCharsets.UTF_8));
                    }
                };
            }
        };
        LanguageAdapter adapter = new LanguageAdapter(context);
        assertEquals(2, adapter.getCount());
        assertEquals("en", adapter.languages.get(0).code);
        assertEquals("German", adapter.languages.get(1).nameEnglish);
    }
}
