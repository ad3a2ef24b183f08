/*
 * Hosts the app's single screen: a navigation drawer, a menu fragment that starts hidden and is
 * toggled with animations, and a content area whose fragments are tracked in a Stack. Drawer item
 * taps, the menu icon click, numbered actions through onActionPerformed, sign choices through
 * onSignSelected and download results through onAsyncTaskFinished all lead to UpdateUI or Utils
 * calls that change the content fragment. The top of the Stack is treated as the current screen,
 * and the Stack's size decides what back does. An AdManager built at creation follows the activity
 * through pause, resume and destroy, and an interstitial runs before the sign screen opens. On
 * destroy, an alarm is started once, guarded by a saved preference flag.
 */
package com.dalvivik.horoscopo.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.dalvivik.horoscopo.R;
import com.dalvivik.horoscopo.databinding.ActivityMainBinding;
import com.dalvivik.horoscopo.fragments.FragmentLanguage;
import com.dalvivik.horoscopo.fragments.FragmentMenu;
import com.dalvivik.horoscopo.fragments.FragmentMoreApps;
import com.dalvivik.horoscopo.fragments.FragmentPreferences;
import com.dalvivik.horoscopo.fragments.FragmentSignDetails;
import com.dalvivik.horoscopo.interfaces.OnActionPerformed;
import com.dalvivik.horoscopo.interfaces.OnAsyncTaskFinished;
import com.dalvivik.horoscopo.utils.HandleSharePref;
import com.dalvivik.horoscopo.utils.UpdateUI;
import com.dalvivik.horoscopo.utils.Utils;
import com.plusedroid.ads.AdManager;
import com.plusedroid.generics.apprater.AppRater;
import com.plusedroid.safeguard.SafeguardedActivity;

import java.util.Stack;

public class Main extends SafeguardedActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, OnActionPerformed, OnAsyncTaskFinished {
    /**
     * Format pattern for the store page; %s receives the package name in shareTextUrl.
     */
    public static final String GOOGLE_PLAY_LINK = "https://play.google.com/store/apps/details?id=%s";
    /**
     * Menu fragment declared in the layout; hidden in onCreateSafeguarded and toggled by
     * showAndHide.
     */
    FragmentMenu menuFragment;
    ActivityMainBinding binding;
    boolean initialized = false;
    /**
     * Content fragments in the order they are tracked; peek is read as the current screen, so
     * methods that call it expect at least one entry, since Stack.peek throws EmptyStackException
     * when empty.
     */
    private Stack<Fragment> fragmentStack = new Stack<>();
    /**
     * Built in onCreateSafeguarded; the lifecycle methods below use it without a null check.
     */
    private AdManager adManager;

    /**
     * Opens a chooser to share a plain-text invitation made of the install string, a space, the
     * app name, a space and the store link; for a package named a.b the link ends in id=a.b.
     */
    public static void shareTextUrl(Context ctx) {

        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        // Lets the chosen share target open as its own document in the recents list instead of
        // inside this task.
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        ApplicationInfo app = ctx.getApplicationContext().getApplicationInfo();

        String message = ctx.getResources().getString(R.string.install) + " " + ctx.getResources().getString(R.string.app_name) + " " + String.format(GOOGLE_PLAY_LINK, app.packageName);

        share.putExtra(Intent.EXTRA_SUBJECT, ctx.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, message);
        // createChooser always shows the picker titled with the share string, even if the user has
        // a default app for this intent.
        ctx.startActivity(Intent.createChooser(share, ctx.getResources().getString(R.string.share)));
    }

    @Override
    protected void onCreateSafeguarded(@Nullable Bundle savedInstanceState) {

        // Must run first: getWidgetsReference uses the binding, and the ad view and the drawer
        // lookups below only exist once this layout is set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        FragmentManager fm = getSupportFragmentManager();
        menuFragment = (FragmentMenu) fm.findFragmentById(R.id.fragment_menu);
        // Hiding the menu here means the first showAndHide call shows it.
        fm.beginTransaction().hide(menuFragment).commit();

        getWidgetsReference();

        adManager = new AdManager.AdManagerBuilder(Main.this).enableNativeOnView(R.id.ads, R.string.NATIVE_SMALL_UNIT_ID).enableInterstitialsWithUnitId(R.string.INTERSTITIAL_UNIT_ID).build();
        adManager.initializeAds();

        // set up the drawer
        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle( this, drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(mDrawerToggle);
        // Aligns the toggle's indicator with whether the drawer is currently open.
        mDrawerToggle.syncState();


        NavigationView navigationViewright = (NavigationView) findViewById(R.id.nav_view);
        navigationViewright.setNavigationItemSelectedListener(this);

        AppRater.app_launched(Main.this);
    }

    @Override
    protected void onDestroySafeguarded() {
        // Runs at most once across launches: the flag is saved right after starting the alarm, so
        // later destroys skip it.
        if (!HandleSharePref.getAlarmRegistered(this)) {
            Utils.startAlarm(this);
            HandleSharePref.saveAlarmRegistered(this, true);
        }
        adManager.destroyAds();
    }

    /**
     * Back first closes an open drawer; otherwise, with more than one tracked fragment, it drops
     * the top one through action 0, and only with one or none does the default behavior close the
     * activity.
     */
    @Override
    public void onBackPressed() {
        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            if (fragmentStack.size() > 1) onActionPerformed(0, false);
            else
                super.onBackPressed();
        }
    }

    /**
     * Ads pause and resume with the activity; super is called first as the framework requires.
     */
    @Override
    protected void onPause() {
        super.onPause();
        adManager.pauseAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resumeAds();
    }

    /**
     * Wires the top bar's menu icon to onClick and asks UpdateUI.setUpFragment for screen 0, with
     * 0 also as the last argument, on the shared stack.
     */
    public void getWidgetsReference() {

        //Listeners
        binding.appBarMain.contentMain.includeTopLayout.imageViewMenu.setOnClickListener(this);

        UpdateUI.setUpFragment(this, 0, fragmentStack, 0);
    }

    /**
     * Dispatches numbered actions: 0 goes back (finishing when complete is true, else dropping the
     * top fragment via Utils), 1 toggles the menu, 2 and 3 show preferences or language, 4 shows
     * more apps and 5 requests an interstitial; other codes do nothing.
     */
    @Override
    public void onActionPerformed(int action, boolean complete) {
        // Set when a tracked instance is reused, so a new fragment is created only when none was
        // found.
        boolean found = false;
        switch (action) {
            case 0:
                if (complete)
                    this.finish();
                else
                    Utils.removeFragmentFromStack(this, fragmentStack);
                break;
            case 1:
                showAndHide();
                break;
            case 2:
                // An existing preferences fragment is pulled from its position and handed back
                // instead of being duplicated; with [A, Prefs, B] it is removed at index 1,
                // leaving [A, B], and that same instance goes to UpdateUI. The break stops at the
                // first match.
                for (int i = 0; i < fragmentStack.size(); i++) {
                    if (fragmentStack.get(i) instanceof FragmentPreferences) {
                        UpdateUI.updateMainActivity(this, fragmentStack.remove(i), fragmentStack);
                        found = true;
                        break;
                    }
                }
                if (!found)
                    UpdateUI.updateMainActivity(this, new FragmentPreferences(), fragmentStack);
                break;
            case 3:
                // Same reuse rule as action 2, applied to the language screen.
                for (int i = 0; i < fragmentStack.size(); i++) {
                    if (fragmentStack.get(i) instanceof FragmentLanguage) {
                        UpdateUI.updateMainActivity(this, fragmentStack.remove(i), fragmentStack);
                        found = true;
                        break;
                    }
                }
                if (!found)
                    UpdateUI.updateMainActivity(this, new FragmentLanguage(), fragmentStack);
                break;
            case 4:
                // Unlike actions 2 and 3, more apps is never reused: if it is already on top
                // nothing happens, otherwise any older instance is dropped and a fresh one is
                // passed on.
                if (!(fragmentStack.peek() instanceof FragmentMoreApps)) {
                    for (int i = 0; i < fragmentStack.size(); i++) {
                        if (fragmentStack.get(i) instanceof FragmentMoreApps) {
                            fragmentStack.remove(i);
                            break;
                        }
                    }
                    UpdateUI.updateMainActivity(this, new FragmentMoreApps(), fragmentStack);
                }
                break;
            case 5:
                adManager.displayInterstitial(1.0);
                break;
        }
    }

    @Override
    public void onSignSelected(final int sign) {
        // The sign screen opens only once the interstitial callback runs; posting to the main
        // looper makes the fragment change happen on the UI thread whichever thread delivers that
        // callback. sign is final so the anonymous classes can capture it.
        adManager.displayInterstitial(2.0, true, new AdManager.InterstitialAction() {
            @Override
            public void doAfterInterstitialAction() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        UpdateUI.setUpFragment(Main.this, 1, fragmentStack, sign);
                    }
                });
            }
        });
    }

    /**
     * A null json marks a failed load. On success the data is saved before any screen check, so it
     * is stored even when no details screen is on top; in both cases only a FragmentSignDetails on
     * top of the stack is told, and other screens ignore the result.
     */
    @Override
    public void onAsyncTaskFinished(String json, int selected, String date) {
        if (json != null) {
            HandleSharePref.saveHoroscopeDataAndDate(this, json, date);
            if (fragmentStack.peek() instanceof FragmentSignDetails)
                ((FragmentSignDetails) fragmentStack.peek()).loadHoroscopeText(date);
        } else {
            if (fragmentStack.peek() instanceof FragmentSignDetails)
                ((FragmentSignDetails) fragmentStack.peek()).failedToLoad();
        }
    }

    /**
     * Returns true when the menu was just shown and false when just hidden; the starting value of
     * shown is always overwritten. setCustomAnimations is called before show or hide because it
     * only applies to operations added after it.
     */
    public boolean showAndHide() {
        boolean shown = true;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (menuFragment.isHidden()) {
            shown = true;
            ft.setCustomAnimations(R.anim.appear, R.anim.disappear);
            ft.show(menuFragment);
            ft.commit();
        } else {
            shown = false;
            ft.setCustomAnimations(R.anim.appear, R.anim.disappear);
            ft.hide(menuFragment);
            ft.commit();
        }
        return shown;
    }

    @Override
    public void onClick(View v) {
        // Only the menu icon is handled; it opens the drawer unless it is already open.
        switch (v.getId()) {
            case R.id.imageViewMenu:
                final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
                if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.openDrawer(Gravity.START);
                }
            break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        boolean found = false;
        int id = menuItem.getItemId();

        if (id == R.id.preferences){
            for (int i = 0; i < fragmentStack.size(); i++) {
                if (fragmentStack.get(i) instanceof FragmentPreferences) {
                    UpdateUI.updateMainActivity(this, fragmentStack.remove(i), fragmentStack);
                    found = true;
                    break;
                }
            }
            if (!found)
                UpdateUI.updateMainActivity(this, new FragmentPreferences(), fragmentStack);
        } else if (id == R.id.share_app){
            shareTextUrl(this);
        } else if (id == R.id.more_apps){
            if (!(fragmentStack.peek() instanceof FragmentMoreApps)) {
                for (int i = 0; i < fragmentStack.size(); i++) {
                    if (fragmentStack.get(i) instanceof FragmentMoreApps) {
                        fragmentStack.remove(i);
                        break;
                    }
                }
                UpdateUI.updateMainActivity(this, new FragmentMoreApps(), fragmentStack);
            }
        } else if (id == R.id.rate_app){
            AppRater.rateNow(this);
        }

        // Close the drawer
        DrawerLayout drawerLayout = ((DrawerLayout) findViewById(R.id.drawer_layout));
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }
}
