// Stand-in for Facebook Audience Network (an ad service, not served here), written from its callers'
// letters: a(ad) is called once the ad has loaded.
package com.facebook.ads;

public interface InterstitialAdListener {

    void onError(Ad ad, AdError adError);

    void a(Ad ad);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);
}
