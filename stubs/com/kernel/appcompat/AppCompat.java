package com.kernel.appcompat;

import android.app.Activity;

/**
 * Stand-in for an outside support library that can't be had: does nothing to the activity.
 */
public class AppCompat {
    public static void supportLibrary(Activity activity) {
    }
}
