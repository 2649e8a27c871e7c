// Stand-in for Facebook Audience Network (an ad service, not served here): a() loads at once and calls
// the listener's a(ad) on the main thread; show() has nothing to draw and only logs.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(InterstitialAd.this);
                }
            }
        });
    }

    public void show() {
        Log.i("InterstitialAd", "show " + placementId);
    }
}
