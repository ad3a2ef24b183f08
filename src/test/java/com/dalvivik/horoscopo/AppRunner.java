/*
 * Gives the Robolectric tests one way to start the app. A local horoscope server is reached
 * through the JVM's HTTP proxy properties, and the launcher activity is built from the package's
 * launch intent. It also rebuilds the day keys and server texts the app uses, so a test can
 * compare what the app saved with what the server answers. It drives the main looper and the
 * drawer by hand. Call startServer before launch so the app's first request already goes to the
 * local server.
 */
package com.dalvivik.horoscopo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.dalvivik.horoscopo.activities.Main;
import com.dalvivik.horoscopo.utils.HandleSharePref;
import com.dalvivik.horoscopo.utils.HttpHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import server.HoroscopeServer;

/**
 * Runs the app as a user does: the horoscope server stand-in behind the JVM's proxy setting, and
 * the manifest's launcher activity started as the launcher starts it.
 */
public final class AppRunner {

    /**
     * Shared by every test in the JVM; it is started once and then reused.
     */
    static HoroscopeServer server;

    public static HoroscopeServer startServer() throws IOException {
        if (server == null) {
            // port() gives the port the server ended up on, which the proxy setting below uses.
            server = HoroscopeServer.start(0);
        }
        // HttpURLConnection sends plain http requests through http.proxyHost and http.proxyPort,
        // so requests for the app's own host reach the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    public static ActivityController<Main> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is resolved through the package manager, so the manifest's launcher entry
        // is what gets tested. If that entry is not Main, the unchecked cast below fails only
        // later, where a test uses the activity as Main.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        @SuppressWarnings("unchecked")
        ActivityController<Main> controller = (ActivityController<Main>) Robolectric.buildActivity(launcher, intent);
        // setup runs create, start, postCreate, resume and visible, as a real launch does.
        return controller.setup();
    }

    /** The cache key of the day dayOffset days from today, as the app makes it. */
    public static String key(int dayOffset) {
        // Calendar.MONTH counts from 0, so 1 is added, and no part is zero-padded. Day 5 of month
        // index 2 gives "5_3_" followed by the year.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, dayOffset);
        return day.get(Calendar.DAY_OF_MONTH) + "_" + (day.get(Calendar.MONTH) + 1) + "_" + day.get(Calendar.YEAR);
    }

    /** What the server answers for that day in the saved language. */
    public static String serverText(Context context, int dayOffset) {
        // date[0], date[1] and date[2] are day, month and year, in the order the key joins them.
        String[] date = key(dayOffset).split("_");
        // Uses the app's own helper, so the request takes the same proxy and a failure gives null.
        return HttpHelper.loadString(context, String.format("http://api.daily-signs.example/getdailynew?lang=%s&day=%s&month=%s&year=%s&android=1",
                HandleSharePref.getLanguageCode(context), date[0], date[1], date[2]));
    }

    /** Lets background work and the main looper run until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms make the 10 s limit. Each round idles the main looper first, so
        // posted results such as onPostExecute run before the check.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached in 10 s");
    }

    /** The screen that Main shows in its content frame. */
    public static Fragment shown(Main main) {
        // The screen currently placed in content_frame, or null when none is.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Chooses an item of the drawer, as a tap on it does, and checks that the drawer closes. */
    public static void selectInDrawer(Main main, int itemId) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, so the item action runs on a drawer that is already open.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        // The item action closes the drawer by sliding it; settle runs that slide to its end
        // before the check.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Runs the drawer's slide to its end, which Robolectric does not draw. */
    public static void settle(DrawerLayout drawer) {
        // Advancing the clock one second lets the drawer's timed steps run. computeScroll then
        // moves the slide to its end, and a last idle runs whatever the close posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
