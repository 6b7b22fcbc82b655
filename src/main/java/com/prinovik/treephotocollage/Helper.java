/*
 * These static fields act as state shared by every screen in the process. Nothing here resets
 * them, so each holds the last value written, and the tests rely on that when they set Acivity by
 * hand.
 */
package com.prinovik.treephotocollage;

import android.graphics.Typeface;

/**
 * Values that the screens share: the collage screens set them, TextActivity and
 * StickerListActivity read them.
 */
public class Helper {

    /** The collage screen in front, 4 or 5; TextActivity returns to it and hands it the text. */
    public static int Acivity;

    /** Asset name of the toolbar titles' font. */
    public static String FontStyle = "a.ttf";

    /** The toolbar titles' typeface, made from FontStyle by the collage screens. */
    public static Typeface txtface;

    /**
     * This is the share text, and the picker's share intent appends package_name to it.
     */
    public static String share_string = "Make your own 3D tree photo collage: ";

    /** The store page of this app. */
    public static String package_name = "market://details?id=" + Helper.class.getPackage().getName();

    /** The store's list of the publisher's apps. */
    public static String account_string = "market://search?q=com.prinovik";
}
