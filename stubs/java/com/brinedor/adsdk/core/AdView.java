// Stand-in for the maker's ad SDK (no ad server here): holds the AdBaseView it is given and serves it
// one plain ad at once, posted to the main thread, with texts taken from the placement id.
package com.brinedor.adsdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.brinedor.adsdk.core.model.AdInfo;

public class AdView extends FrameLayout {

    private final AdBaseView adBaseView;
    private AdListener listener;
    private AdInfo ad;

    public AdView(Context context, AdBaseView adBaseView, final String placementId, AdListener listener) {
        super(context);
        this.adBaseView = adBaseView;
        this.listener = listener;
        addView(adBaseView);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ad = new AdInfo(AdView.this, placementId, "Sponsored: " + placementId, "Open");
                adBaseView.bind(ad);
                if (AdView.this.listener != null) {
                    AdView.this.listener.onAdLoaded(ad);
                }
            }
        });
    }

    public boolean getIsLoadSuccessed() {
        return ad != null;
    }

    public void refresh() {
        if (ad != null) {
            adBaseView.bind(ad);
        }
    }

    /** null silences the callbacks. */
    public void setIAdViewCallBackListener(AdListener listener) {
        this.listener = listener;
    }

    public void onAdClicked(AdInfo ad) {
        if (listener != null) {
            listener.onAdClicked(ad);
        }
    }
}
