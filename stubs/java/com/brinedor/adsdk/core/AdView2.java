// Stand-in for the maker's ad SDK (no ad server here): the banner ad view, served like AdView.
package com.brinedor.adsdk.core;

import android.content.Context;

public class AdView2 extends AdView {

    public AdView2(Context context, AdBaseView adBaseView, String placementId, AdListener listener) {
        super(context, adBaseView, placementId, listener);
    }
}
