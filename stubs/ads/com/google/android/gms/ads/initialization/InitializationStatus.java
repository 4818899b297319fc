// A plain stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no
// registry reachable here serves. No ad network: nothing is ever filled. Only what the app calls.
package com.google.android.gms.ads.initialization;

/**
 * The outcome handed to OnInitializationCompleteListener.
 */
public interface InitializationStatus {
}
