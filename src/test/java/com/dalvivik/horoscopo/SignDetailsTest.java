/*
 * Checks the sign details screen against the local horoscope server: downloading, saving and
 * showing a day's text; showing a saved text when the server is out of reach; the error page and
 * the no-connection toast; stepping the day with the arrows; sharing; the keys the saved texts
 * use; and HttpHelper.loadString's failures. openSign clicks a sign on the grid and waits until
 * the details web view exists. waitForPage then waits until that web view turns visible, after
 * which the page is checked. Expected texts come from splitting the server's answer: on § into the
 * date and one section per sign, each section on ^ into three parts, each part on | into title and
 * body.
 */
package com.dalvivik.horoscopo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvivik.horoscopo.activities.Main;
import com.dalvivik.horoscopo.fragments.FragmentSignDetails;
import com.dalvivik.horoscopo.utils.HandleSharePref;
import com.dalvivik.horoscopo.utils.HttpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import server.HoroscopeServer;

@RunWith(RobolectricTestRunner.class)
public class SignDetailsTest {

    HoroscopeServer server;
    Main main;

    @Before
    public void launch() throws Exception {
        server = AppRunner.startServer();
        main = AppRunner.launch().get();
    }

    WebView webView() {
        return main.findViewById(R.id.webView1);
    }

    String page() {
        // Gives null until the web view has had a loadDataWithBaseURL call, so an early check
        // fails on the assertion rather than with an exception.
        return shadowOf(webView()).getLastLoadDataWithBaseURL() == null ? null : shadowOf(webView()).getLastLoadDataWithBaseURL().data;
    }

    FragmentSignDetails openSign(int imageViewId) throws InterruptedException {
        main.findViewById(imageViewId).performClick();
        AppRunner.waitFor(() -> main.findViewById(R.id.webView1) != null);
        // The details fragment is taken from content_frame, which holds the fragment the grid
        // click opened.
        return (FragmentSignDetails) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    void waitForPage() throws InterruptedException {
        AppRunner.waitFor(() -> webView().getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSignOpensWithTodaysTextDownloadedSavedAndShown() throws Exception {
        openSign(R.id.imageViewTauro);
        waitForPage();
        assertEquals("Taurus", ((TextView) main.findViewById(R.id.textView1)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageViewBack).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageViewSend).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.imageViewMenu).getVisibility());
        assertTrue(HandleSharePref.getHoroscopeDate(main, AppRunner.key(0)));
        // Index 0 is the date and 1 is Aries, so section 2 is Taurus; the title of its first part
        // must appear in the page.
        String taurus = AppRunner.serverText(main, 0).split("§")[2].split("\\^")[0].split("\\|")[0];
        assertTrue(page().contains(taurus));
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void aSavedTextIsShownWithoutTheServer() throws Exception {
        // The saved text has one sign section at index 1, the Aries one, with title one and body
        // one.
        String saved = "date§title one|body one§other|other";
        HandleSharePref.saveHoroscopeDataAndDate(main, saved, AppRunner.key(0));
        // With the proxy port set to 1 the download cannot reach the server, so the page can only
        // come from the saved text.
        System.setProperty("http.proxyPort", "1");
        try {
            openSign(R.id.imageViewAries);
            waitForPage();
            assertTrue(page().contains("title one") && page().contains("body one"));
        } finally {
            AppRunner.startServer();
        }
    }

    @Test
    public void aFailedLoadShowsTheErrorAndNoConnectionAToast() throws Exception {
        // The server has no phrase file for xx and answers 404, so the load fails. The page shows
        // the error text through loadData, and no flag is saved for today.
        HandleSharePref.saveLanguageCode(main, "xx");
        openSign(R.id.imageViewLeo);
        waitForPage();
        assertEquals(main.getString(R.string.error_loading_data), shadowOf(webView()).getLastLoadData().data);
        assertFalse(HandleSharePref.getHoroscopeDate(main, AppRunner.key(0)));

        main.onBackPressed();
        AppRunner.waitFor(() -> main.findViewById(R.id.imageViewLeo) != null);
        // With no active network the details screen must toast no_connection; the check comes
        // straight after openSign, without waiting for a page.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openSign(R.id.imageViewLeo);
        assertEquals(main.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theArrowsStepTheDayBetweenYesterdayAndSixDaysAheadAndLoadIt() throws Exception {
        openSign(R.id.imageViewVirgo);
        TextView date = main.findViewById(R.id.textViewToday);
        View next = main.findViewById(R.id.imageViewNext);
        View previous = main.findViewById(R.id.imageViewPreviows);
        // One step forward reads tomorrow. Five more reach six days ahead, shown as dd-MM-yyyy,
        // where the next arrow hides. The sixth day's text must then be downloaded and shown.
        next.performClick();
        assertEquals(main.getString(R.string.tomorrow), date.getText().toString());
        for (int i = 0; i < 5; i++) {
            next.performClick();
        }
        Calendar sixDaysAhead = Calendar.getInstance();
        sixDaysAhead.add(Calendar.DAY_OF_MONTH, 6);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(sixDaysAhead.getTime()), date.getText().toString());
        assertEquals(View.INVISIBLE, next.getVisibility());
        AppRunner.waitFor(() -> HandleSharePref.getHoroscopeDate(main, AppRunner.key(6)));
        waitForPage();
        // Section 6 of the sixth day's answer is Virgo's, and its text up to the first | is its
        // first title.
        assertTrue(page().contains(AppRunner.serverText(main, 6).split("§")[6].split("\\|")[0]));

        // Seven steps back from day 6 end at day -1, labelled yesterday, where the previous arrow
        // hides and next shows again.
        for (int i = 0; i < 7; i++) {
            previous.performClick();
        }
        assertEquals(main.getString(R.string.yesterday), date.getText().toString());
        assertEquals(View.INVISIBLE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
        AppRunner.waitFor(() -> HandleSharePref.getHoroscopeDate(main, AppRunner.key(-1)));
    }

    @Test
    public void theSendIconSharesTheSignsText() throws Exception {
        openSign(R.id.imageViewPiscis);
        waitForPage();
        main.findViewById(R.id.imageViewSend).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // Section 12 is Pisces; part 2 is its third one, and field 1 of that part is the body.
        String piscesBody = AppRunner.serverText(main, 0).split("§")[12].split("\\^")[2].split("\\|")[1];
        // The shared text starts with the sign name and a blank line, carries the body and ends
        // with the store link.
        assertTrue(text.startsWith("Pisces\n\n"));
        assertTrue(text.contains(piscesBody));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.dalvivik.horoscopo"));
    }

    @Test
    public void theCacheFlagCarriesTheLanguageAndTheDataTheDayMonthAndLanguage() {
        HandleSharePref.saveLanguageCode(main, "es");
        // The text is saved under 5_3_2026 while Spanish is set. It is still found under 5_3_2027,
        // so the data key leaves out the year. Once English is set, both the flag and the data are
        // gone, so both keys include the language.
        HandleSharePref.saveHoroscopeDataAndDate(main, "texto", "5_3_2026");
        assertTrue(HandleSharePref.getHoroscopeDate(main, "5_3_2026"));
        assertEquals("texto", HandleSharePref.getHoroscopeData(main, "5_3_2027"));
        HandleSharePref.saveLanguageCode(main, "en");
        assertFalse(HandleSharePref.getHoroscopeDate(main, "5_3_2026"));
        assertEquals("", HandleSharePref.getHoroscopeData(main, "5_3_2026"));
    }

    @Test
    public void aTextWithoutTheSignsSectionLeavesTheViewUnchanged() throws Exception {
        FragmentSignDetails details = openSign(R.id.imageViewPiscis);
        waitForPage();
        String before = page();
        // This saved text has no Pisces section, so loading it must leave the previous page
        // untouched.
        HandleSharePref.saveHoroscopeDataAndDate(main, "date§aries|only", "1_1_2020");
        details.loadHoroscopeText("1_1_2020");
        assertEquals(before, page());
    }

    @Test
    public void loadStringGivesNullOnAnErrorAnswerOrNoServer() {
        // A 404 for the unknown language xx and a connection through port 1 that cannot be made
        // both give null.
        assertNull(HttpHelper.loadString(main, "http://api.daily-signs.example/getdailynew?lang=xx&day=1&month=1&year=2026&android=1"));
        System.setProperty("http.proxyPort", "1");
        try {
            assertNull(HttpHelper.loadString(main, "http://api.daily-signs.example/getdailynew?lang=en&day=1&month=1&year=2026&android=1"));
        } finally {
            // The proxy port is pointed back at the running server so later tests in this JVM
            // reach it.
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }
}
