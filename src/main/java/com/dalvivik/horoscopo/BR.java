/*
 * Declares one public constant, _all, fixed at zero, and nothing else.
 */
package com.dalvivik.horoscopo;

public class BR {
    public static final int _all = 0;
}
