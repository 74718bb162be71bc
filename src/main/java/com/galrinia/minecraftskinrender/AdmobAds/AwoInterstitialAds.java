/*
 * Keeps one interstitial in a static slot: a request fills it when the load completes, and a show
 * uses it and then empties it. Each loaded ad is shown at most once, and a show before any load
 * has completed does nothing.
 */
package com.galrinia.minecraftskinrender.AdmobAds;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.galrinia.minecraftskinrender.Configs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads one interstitial ahead and shows it at the next call of ShowInterstitialAds.
 */
public class AwoInterstitialAds {
    private static InterstitialAd interstitialAd;

    public static void AdmobInterstitialRequest(Activity activity) {
        // With interstitials off the slot stays empty, so showing does nothing.
        if (!Configs.SHOW_INTERSTITIAL) return;
        InterstitialAd.load(activity, Configs.INTERSTITIAL_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    public static void ShowInterstitialAds(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd = null;
        }
    }
}
