// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a full-screen ad that an
// ad service with no ad to give answers. loadAd posts onAdFailedToLoad to the main thread, as the
// service answers later; show() with nothing loaded shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** The code that onAdFailedToLoad gets: the service had no ad to give. */
    public static final int NO_AD = 3;

    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(NO_AD);
            }
        });
    }

    public void show() {
    }
}
