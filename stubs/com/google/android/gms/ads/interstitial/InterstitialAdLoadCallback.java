package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for the ad service's load callback.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}
