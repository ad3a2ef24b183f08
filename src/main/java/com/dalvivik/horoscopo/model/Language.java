/*
 * Plain data holder for one language: code, flag, name and English name.
 */
package com.dalvivik.horoscopo.model;

public class Language {
    public String code;
    public String flag;
    public String name;
    public String nameEnglish;
}
