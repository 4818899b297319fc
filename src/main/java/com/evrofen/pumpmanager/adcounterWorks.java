/*
 * Counts transactions in shared preferences and shows an AdMob interstitial on every fifth one for
 * unpaid use. The constructor starts the Mobile Ads SDK and, unless paid, preloads an interstitial
 * into mInterstitialAd. performTransaction then reads, bumps and writes the stored counter, and
 * calls showInterstitial when the count reaches 5. A dismissed ad triggers loading the next one,
 * so an ad is kept ready for the next time.
 */
package com.evrofen.pumpmanager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public  class adcounterWorks {
    /**
     * Preferences file and key shared by loadTransactionCounter and saveTransactionCounter, so the
     * count survives restarts.
     */
    private static final String PREF_NAME = "PumpManagerPrefs";
    private static final String TRANSACTION_COUNTER_KEY = "transactionCounter";

    private Context context;
    private InterstitialAd mInterstitialAd;
    /**
     * Only the constructor reads this, to decide whether to preload; the show methods use their
     * own isPaid argument instead.
     */
    private boolean isPaid;

    public adcounterWorks(Context context, boolean isPaid) {
        this.context = context;
        this.isPaid = isPaid;

        // AdMob initialization
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            // The listener does nothing, and loading the ad below does not wait for initialization
            // to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Load the fullscreen ad if not paid
        if (!isPaid) {
            loadFullscreenAd();
        }
    }

    /**
     * Returns 0 when the key has never been written.
     */
    public int loadTransactionCounter() {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(TRANSACTION_COUNTER_KEY, 0);
    }

    public void saveTransactionCounter(int counter) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(TRANSACTION_COUNTER_KEY, counter);
        editor.apply();
    }

    public void performTransaction(boolean isPaid) {
        // Example: a stored 4 becomes 5, the ad is shown if one is loaded, then 0 is stored; the
        // counter is reset even when no ad was ready. Paid calls leave the stored count untouched.
        int counter = loadTransactionCounter();
        if (!isPaid) {
            counter++;
            saveTransactionCounter(counter);
            if (counter == 5) {
                showInterstitial(isPaid);
                saveTransactionCounter(0);
            }
        }
    }

    public void showInterstitialOnly(boolean isPaid) {
        showInterstitial(isPaid);
    }

    private void showInterstitial(boolean isPaid) {
        if (!isPaid && mInterstitialAd != null) {
            // The cast throws ClassCastException unless context is an Activity.
            mInterstitialAd.show((Activity) context);
        }
    }

    private void loadFullscreenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.adUnitIdInterstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Reloads after each dismissal so the next fifth transaction has
                                // an ad ready.
                                loadFullscreenAd();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Leaving the field null makes showInterstitial do nothing; nothing here
                        // retries the load.
                        mInterstitialAd = null;
                    }
                });
    }


}
