// A plain stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no
// registry reachable here serves. No ad network: nothing is ever filled. Only what the app calls.
package com.google.android.gms.ads;

/**
 * Events of a full-screen ad. Subclasses override what they need.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
