package com.brinedor.plugin;

import com.brinedor.adsdk.core.AdView;
import com.facebook.ads.InterstitialAd;

/**
 * Ads and the theme id shared across the app's screens: the splash loads the ads, the list shows them.
 */
public class AdHolder {

    /** The theme the keyboard applies; set at start from R.string.foto_theme_id. */
    public static String themeId;
    public static InterstitialAd interstitialAd;
    /** The list header's native ad, preloaded by the splash. */
    public static AdView mainAdView;
}
