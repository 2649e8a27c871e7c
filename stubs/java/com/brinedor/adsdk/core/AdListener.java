// Stand-in for the maker's ad SDK (no ad server here): an ad view's callbacks.
package com.brinedor.adsdk.core;

import com.brinedor.adsdk.core.model.AdInfo;

public interface AdListener {

    void onAdLoaded(AdInfo adInfo);

    void onAdClicked(AdInfo adInfo);

    void onAdFailed(AdInfo adInfo);
}
