/*
 * Puts a banner sized to the screen width into the given frame and starts loading it, or does
 * nothing when SHOW_BANNER is off.
 */
package com.galrinia.minecraftskinrender.AdmobAds;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.galrinia.minecraftskinrender.Configs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * A banner as wide as the screen, in the frame that MainActivity keeps for it.
 */
public class AdaptiveBannerAds {

    public static void AdaptiveBannerAds(AdView adView, FrameLayout adFrame, Activity activity) {
        if (!Configs.SHOW_BANNER) return;
        adView.setAdUnitId(Configs.BANNER_ID);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp: 1080 px at density 2.75 gives 392.7, truncated to 392.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        // Clearing first leaves the banner as the frame's only child.
        adFrame.removeAllViews();
        adFrame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
