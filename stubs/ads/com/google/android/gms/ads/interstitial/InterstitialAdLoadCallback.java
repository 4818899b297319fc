// A plain stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no
// registry reachable here serves. No ad network: nothing is ever filled. Only what the app calls.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Told how an InterstitialAd.load ended. Subclasses override what they need.
 */
public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
