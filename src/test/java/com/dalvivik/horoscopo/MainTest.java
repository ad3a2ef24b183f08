/*
 * Drives the main activity under Robolectric and checks its navigation: the sign grid and title
 * bar icons on start, the drawer, the menu panel, the back key across the fragment stack, and the
 * share, rate and more-apps actions. Each test gets a fresh activity from AppRunner.launch, and
 * the local horoscope server is started before it. Intents the activity fires are queued by
 * Robolectric rather than run. nextStartedUrl and nextSharedText read them back, checking each
 * intent's action before returning its payload. After each navigation step the test calls
 * AppRunner.settle on the drawer before it checks anything.
 */
package com.dalvivik.horoscopo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.dalvivik.horoscopo.activities.Main;
import com.dalvivik.horoscopo.fragments.FragmentMenu;
import com.dalvivik.horoscopo.fragments.FragmentMoreApps;
import com.dalvivik.horoscopo.fragments.FragmentPreferences;
import com.dalvivik.horoscopo.fragments.FragmentSignDetails;
import com.dalvivik.horoscopo.fragments.FragmentSigns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Kept so a test can drive the lifecycle itself, as the locale test does with pause and
     * resume; main is the activity taken from it.
     */
    ActivityController<Main> controller;
    Main main;
    DrawerLayout drawer;

    @Before
    public void launch() throws Exception {
        AppRunner.startServer();
        controller = AppRunner.launch();
        main = controller.get();
        drawer = main.findViewById(R.id.drawer_layout);
    }

    /**
     * Each call takes one intent off Robolectric's queue and fails unless it is ACTION_VIEW, so
     * the calls must match what the test fired.
     */
    String nextStartedUrl() {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    /**
     * A share must arrive as a chooser whose EXTRA_INTENT is an ACTION_SEND; the text returned is
     * that inner intent's EXTRA_TEXT.
     */
    String nextSharedText() {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void startShowsTheSignGridAndTheMenuIconOpensTheDrawer() {
        assertEquals(main.getString(R.string.app_name), ((TextView) main.findViewById(R.id.textView1)).getText().toString());
        String[] signs = main.getResources().getStringArray(R.array.signs);
        // Label ids are found by name, so for sign 3 the view textViewSign3 must show entry 3 of
        // the signs array; all twelve must exist in array order and be on screen.
        for (int sign = 0; sign < 12; sign++) {
            TextView label = main.findViewById(main.getResources().getIdentifier("textViewSign" + sign, "id", main.getPackageName()));
            assertEquals(signs[sign], label.getText().toString());
            assertTrue(label.isShown());
        }
        // On the grid only the menu icon shows; back and send appear on the sign details screen,
        // as SignDetailsTest checks.
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageViewMenu).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.imageViewBack).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.imageViewSend).getVisibility());

        main.findViewById(R.id.imageViewMenu).performClick();
        AppRunner.settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void aDeviceLanguageChangeWhileAwayRelabelsTheGridOnReturn() {
        // Both expected strings are read from the activity's resources after resume, so the checks
        // hold only if the shown labels were refreshed on resume. The old default locale is put
        // back in finally so other tests keep their language.
        Locale before = Locale.getDefault();
        controller.pause();
        Locale.setDefault(Locale.FRENCH);
        try {
            controller.resume();
            assertEquals(main.getString(R.string.app_name), ((TextView) main.findViewById(R.id.textView1)).getText().toString());
            assertEquals(main.getString(R.string.sign0), ((TextView) main.findViewById(R.id.textViewSign0)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void backReturnsToTheGridAndThenLeavesTheApp() {
        main.findViewById(R.id.imageViewAries).performClick();
        AppRunner.settle(drawer);
        assertTrue(AppRunner.shown(main) instanceof FragmentSignDetails);
        main.findViewById(R.id.imageViewBack).performClick();
        AppRunner.settle(drawer);
        assertTrue(AppRunner.shown(main) instanceof FragmentSigns);
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageViewMenu).getVisibility());

        // This round uses the system back key instead of the back icon. The first back pops the
        // details fragment, and only the next one, on the bare grid, finishes the activity.
        main.findViewById(R.id.imageViewLeo).performClick();
        AppRunner.settle(drawer);
        main.onBackPressed();
        AppRunner.settle(drawer);
        assertTrue(AppRunner.shown(main) instanceof FragmentSigns);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        // Opened without animation so the drawer is open at once; back must then only close it and
        // leave the activity running.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        AppRunner.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
    }

    @Test
    public void drawerItemsDoTheirJobsAndPreferencesIsNeverStackedTwice() {
        // Preferences is chosen twice, yet one back reaches the grid, so the second choice must
        // not push another copy onto the back stack.
        AppRunner.selectInDrawer(main, R.id.preferences);
        assertTrue(AppRunner.shown(main) instanceof FragmentPreferences);
        AppRunner.selectInDrawer(main, R.id.preferences);
        main.onBackPressed();
        AppRunner.settle(drawer);
        assertTrue(AppRunner.shown(main) instanceof FragmentSigns);

        AppRunner.selectInDrawer(main, R.id.share_app);
        // The expected share text is the install string, a space, the app name, a space, then the
        // store link of this package.
        assertEquals(main.getString(R.string.install) + " " + main.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=com.dalvivik.horoscopo", nextSharedText());

        AppRunner.selectInDrawer(main, R.id.more_apps);
        assertTrue(AppRunner.shown(main) instanceof FragmentMoreApps);

        AppRunner.selectInDrawer(main, R.id.rate_app);
        assertEquals("https://play.google.com/store/apps/details?id=com.dalvivik.horoscopo", nextStartedUrl());
    }

    @Test
    public void menuPanelButtonsDoTheirJobsAndHideThePanel() {
        FragmentMenu menu = (FragmentMenu) main.getSupportFragmentManager().findFragmentById(R.id.fragment_menu);
        // In each round the panel must start hidden, be shown by showAndHide, and be hidden again
        // by the button's click, as the next round's first check confirms; the last round's hiding
        // is checked after the loop.
        int[] buttons = {R.id.preferences, R.id.share, R.id.more_apps, R.id.rate};
        for (int button : buttons) {
            assertTrue(menu.isHidden());
            assertTrue(main.showAndHide());
            AppRunner.settle(drawer);
            assertFalse(menu.isHidden());
            menu.getView().findViewById(button).performClick();
            AppRunner.settle(drawer);
        }
        assertTrue(menu.isHidden());
        // Both preferences and more apps were pushed, in button order, so more apps is on top and
        // one back uncovers preferences.
        assertTrue(AppRunner.shown(main) instanceof FragmentMoreApps);
        main.onBackPressed();
        AppRunner.settle(drawer);
        assertTrue(AppRunner.shown(main) instanceof FragmentPreferences);
        // Robolectric hands back the latest started activity first, so the rate intent, fired
        // after the share, is read before the share chooser.
        assertTrue(nextStartedUrl().endsWith("id=com.dalvivik.horoscopo"));
        assertTrue(nextSharedText().startsWith(main.getString(R.string.install)));
    }
}
