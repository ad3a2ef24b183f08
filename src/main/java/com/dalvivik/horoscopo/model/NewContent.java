/*
 * Mutable holder for a category list and a new-content flag. The categories stay null until set,
 * the flag starts false, and the list is stored and returned as the same reference.
 */
package com.dalvivik.horoscopo.model;

import java.util.ArrayList;

public class NewContent {
    ArrayList<String> categories;
    boolean newContent = false;

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public void setNewContent(boolean newContent) {
        this.newContent = newContent;
    }

    public boolean getNewContent() {
        return newContent;
    }
}
