/*
 * Static helpers that read and write app settings and cached content in the default shared
 * preferences for the given context. Every save opens an editor, puts one or two values and calls
 * commit, which writes synchronously. Every getter supplies a default for an absent key. Several
 * keys have the current language code appended, and that code is read afresh on each call, so data
 * saved under one language is not found after switching to another. Horoscope content uses a pair
 * of keys: a day_month_year flag checked by getHoroscopeDate and a day_month content entry read by
 * getHoroscopeData.
 */
package com.dalvivik.horoscopo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

public class HandleSharePref {

    public static final String tag = "HandleSharePref";


    public static void saveFirstTimeLaunched(Context ctx, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("FIRST_TIME_LAUNCHED", value);
        // commit writes to storage before returning; its boolean result is ignored here and in the
        // other savers.
        editor.commit();

    }

    public static void saveShareInfo(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("shareInfo", true);
        editor.commit();

    }

    public static void saveCategorySelected(Context ctx, int pos) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        // Stored under the bare key pos; getCategorySelected reads it back, with 0 as the default.
        editor.putInt("pos", pos);
        editor.commit();

    }

    public static void saveAlarmRegistered(Context ctx, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ALARM_REGISTERED", value);
        editor.commit();

    }

    public static void saveGetDailyUpdates(Context ctx, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("DAILY_UPDATES", value);
        editor.commit();

    }

    public static void saveDateLastUpdate(Context ctx, String dateLastUpdate) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DATE_LAST_UPDATE", dateLastUpdate);
        editor.commit();

    }

    public static void saveJson(Context ctx, String json) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        // A single global slot: each call replaces the previous value, and getJson returns an
        // empty string until the first save.
        editor.putString("json", json);
        editor.commit();

    }

    public static void saveLanguageCode(Context ctx, String languageCode) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("languageCode", languageCode);
        editor.commit();

    }

    public static void saveLanguageName(Context ctx, String languageName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("languageName", languageName);
        editor.commit();

    }

    public static String getLanguageCode(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // With no saved choice, falls back to the device locale's language, so an unsaved device
        // set to Spanish yields es. This code is also the suffix of the per-language keys below.
        return prefs.getString("languageCode", Locale.getDefault().getLanguage());
    }

    public static String getLanguageName(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // The fallback is the locale's display name, given in the default locale's own language.
        return prefs.getString("languageName", Locale.getDefault().getDisplayLanguage());
    }

    /**
     * date must hold at least one "_" (expected "day_month_year"), or indexing [1] throws
     * ArrayIndexOutOfBoundsException. With "5_3_Y" and code "es", the json goes under "5_3es" and
     * true goes under "5_3_Yes".
     */
    public static void saveHoroscopeDataAndDate(Context ctx, String json, String date) {
        String[] dateParts = date.split("_");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        // This key carries the language but not the year, so a later save for the same day, month
        // and language overwrites it.
        editor.putString(dateParts[0] + "_" + dateParts[1] + getLanguageCode(ctx), json);
        // A later getHoroscopeDate call with the same date and language reads this flag as true.
        editor.putBoolean(date + getLanguageCode(ctx), true);
        editor.commit();
    }


    /* description */
    public static void saveAppDescription(Context ctx, String packageName, String desc) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        // Per-package keys append _desc, _name or _img to the package name, and their getters
        // return an empty string when nothing was saved.
        editor.putString(packageName + "_desc", desc);
        editor.commit();

    }

    /* app name */
    public static void saveAppName(Context ctx, String packageName, String name) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(packageName + "_name", name);
        editor.commit();

    }

    public static String getAppDesription(Context ctx, String packageName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getString(packageName + "_desc", "");
    }

    public static String getAppName(Context ctx, String packageName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getString(packageName + "_name", "");
    }

    /* app image */
    public static void saveAppImageLink(Context ctx, String packageName, String link) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(packageName + "_img", link);
        editor.commit();

    }

    public static String getAppImageLink(Context ctx, String packageName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getString(packageName + "_img", "");
    }

    public static String getJson(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getString("json", "");
    }

    public static void saveApp(Context ctx, String packageName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        // The flag is scoped to both package and language, so marking a package under one language
        // leaves getApp false under another.
        editor.putBoolean(packageName + getLanguageCode(ctx), true);
        editor.commit();
    }


    public static boolean getApp(Context ctx, String packageName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getBoolean(packageName + getLanguageCode(ctx), false);
    }

    public static boolean getHoroscopeDate(Context ctx, String date) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Reads the flag that saveHoroscopeDataAndDate writes; returns false when that date was
        // never saved for the current language.
        return prefs.getBoolean(date + getLanguageCode(ctx), false);
    }

    public static String getHoroscopeData(Context ctx, String date) {
        // Needs the same underscore-separated date as the save, or dateParts[1] throws
        // ArrayIndexOutOfBoundsException. The key drops the year, so it returns the content last
        // saved for that day and month in this language, or an empty string.
        String[] dateParts = date.split("_");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getString(dateParts[0] + "_" + dateParts[1] + getLanguageCode(ctx), "");

    }

    public static void saveHoroscopeDate(Context ctx, String date, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        // Writes the date exactly as given, without the language suffix that getHoroscopeDate
        // appends when reading.
        editor.putBoolean(date, value);
        editor.commit();
    }

    public static boolean getFirstTimeLaunched(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Defaults to true, so an install that never saved this value reads as a first launch.
        return prefs.getBoolean("FIRST_TIME_LAUNCHED", true);
    }

    public static boolean getShareInfo(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getBoolean("shareInfo", false);
    }

    public static void saveHour(Context ctx, int hour) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("hour", hour);
        editor.commit();
    }

    public static void saveMinute(Context ctx, int minute) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("minute", minute);
        editor.commit();
    }

    public static int getHour(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // An unsaved time reads as 12:00 when combined with getMinute's default of 0.
        return prefs.getInt("hour", 12);
    }

    public static int getMinute(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getInt("minute", 0);
    }

    public static int getCategorySelected(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getInt("pos", 0);
    }

    public static boolean getAlarmRegistered(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Stays false until saveAlarmRegistered records true.
        return prefs.getBoolean("ALARM_REGISTERED", false);
    }

    public static boolean getDailyUpdates(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Daily updates count as on until they are saved as false.
        return prefs.getBoolean("DAILY_UPDATES", true);
    }

    public static String getDateLastUpdate(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getString("DATE_LAST_UPDATE", "");
    }

}
