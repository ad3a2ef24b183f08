/*
 * Launches the app under Robolectric once the local horoscope server runs, then prints the title,
 * the twelve sign labels and the drawer's item titles. It asserts nothing, so it only fails if the
 * launch or a lookup throws.
 */
package com.dalvivik.horoscopo;

import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.TextView;

import com.dalvivik.horoscopo.activities.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: mvn -B test -Dtest=Start. Starts the horoscope server stand-in and the app as the
 * launcher does, and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        AppRunner.startServer();
        Main main = AppRunner.launch().get();
        System.out.println("Title: " + ((TextView) main.findViewById(R.id.textView1)).getText());
        // Ids are listed from 0 to 11 so the printed labels follow the grid's numbering.
        int[] labels = {R.id.textViewSign0, R.id.textViewSign1, R.id.textViewSign2, R.id.textViewSign3,
                R.id.textViewSign4, R.id.textViewSign5, R.id.textViewSign6, R.id.textViewSign7,
                R.id.textViewSign8, R.id.textViewSign9, R.id.textViewSign10, R.id.textViewSign11};
        StringBuilder signs = new StringBuilder("Signs:");
        for (int label : labels) {
            signs.append(' ').append(((TextView) main.findViewById(label)).getText());
        }
        System.out.println(signs);
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        StringBuilder drawer = new StringBuilder("Drawer:");
        // Items are printed in menu order, each in brackets so titles of several words stay apart.
        for (int i = 0; i < menu.size(); i++) {
            drawer.append(" [").append(menu.getItem(i).getTitle()).append(']');
        }
        System.out.println(drawer);
    }
}
