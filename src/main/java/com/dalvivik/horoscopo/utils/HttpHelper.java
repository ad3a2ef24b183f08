/*
 * Makes blocking HTTP GET requests for the app and returns the body as a string. Null stands for
 * every kind of failure, so callers need only one check. It must run off the main thread, as
 * AsyncGetJson does.
 */
package com.dalvivik.horoscopo.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHelper {

    static String tag = "HttpHelper";

    /**
     * Fetches url with a GET and returns the body decoded as UTF-8. Any failure, including an
     * answer other than 200, gives null.
     */
    public static String loadString(Context ctx, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Allows 15 s to connect and 15 s between reads; a stall longer than either throws,
            // and the method gives null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // getResponseCode sends the request. A 404, for example, is logged and gives null
            // without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logs.d(tag, "HTTP " + connection.getResponseCode() + " for " + url);
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads 4096-byte chunks until read returns -1. The bytes are decoded only once the
            // body is complete, so a multi-byte UTF-8 character split across two chunks still
            // decodes correctly.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            Logs.d(tag, e);
            return null;
        } finally {
            // Runs on every path, including the early return after a non-200 status and the catch.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
