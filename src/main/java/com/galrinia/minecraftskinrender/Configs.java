package com.galrinia.minecraftskinrender;

import android.Manifest;

/**
 * Settings read across the app; the non-final flags can be changed at runtime, the final ones
 * cannot.
 */
public class Configs {
    //Banners and interstitial SHOW Config
    public static Boolean SHOW_BANNER = true;
    public static Boolean SHOW_INTERSTITIAL = true;
    public static final boolean SHOW_OPEN_APP = false; //false
    /**
     * When true, every launch of MainActivity writes "1" to the downloads and views of all
     * TOTAL_SKIN entries, overwriting the stored counts.
     */
    public static Boolean DEVELOPER_MODE = false;    //false
    //Admob ADS ID
    public static final String BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    public static final String APP_OPEN_ID = "ca-app-pub-3940256099942544/3419835294"; //!!! CHANGE THİS TO REAL ONE BEFORE PUBLİSH APP
    //Onesignal id
    public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    //Firebase database config
    public static final String MAIN_DATABASE_PATH = "skinDatabase"; //DO NOT CHANGE THİS
    public static final int KEY_SKIN = 6;
    //Keys
    public static final int TOTAL_SKIN = 143; //TOTAL SKİN COUNT IN DRAWABLE
    /**
     * MainActivity appends a child's position in the database snapshot, so a0, a1, ... must follow
     * the database order.
     */
    public static String TAG_NAME = "a";       //NAME PREFİX OF THE SKİN DRAWABLES (a0, a1, ...)
    public static final String TAG_RENDER = "b"; //NAME PREFİX OF THE RENDER DRAWABLES (b0, b1, ...)
    /**
     * READ_MEDIA_IMAGES exists from API 33 (Tiramisu); NORMAL_PERM holds the older storage pair.
     */
    public static String[] TIRAMISU_PERM = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    public static String[] NORMAL_PERM = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}; //PERMİSSİONS
    //Strings
    public static final String MAIL = "contact@mail.example";
    public static final String PRIVACY_POLICY = "https://policy.example/privacy-policy-for-skin-zelda-and-maps.html";
    public static final String MORE_APP_LINK = "https://play.google.com/store/apps/developer?id=ExampleDeveloper"; //MY PUBLİSER PAGE
}
