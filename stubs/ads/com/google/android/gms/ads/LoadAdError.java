// A plain stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no
// registry reachable here serves. No ad network: nothing is ever filled. Only what the app calls.
package com.google.android.gms.ads;

/**
 * Why an ad load failed.
 */
public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
