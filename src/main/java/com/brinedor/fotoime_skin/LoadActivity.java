/*
 * Shows a splash screen for three seconds, then replaces itself with MainActivity. While it shows,
 * and only when AdManager reports ads enabled, it starts loading an interstitial and a native ad
 * and stores them in AdHolder static fields, so they outlive this activity. The move to the main
 * screen does not wait for either load.
 */
package com.brinedor.fotoime_skin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.brinedor.adsdk.core.AdView;
import com.brinedor.adsdk.core.AdListener;
import com.brinedor.adsdk.core.config.AdManager;
import com.brinedor.adsdk.core.model.AdInfo;
import com.brinedor.ad.BigAdView;
import com.brinedor.keyboard.batman.R;
import com.brinedor.plugin.AdHolder;
import com.brinedor.plugin.util.Analytics;
import com.brinedor.plugin.util.Logger;

public class LoadActivity extends Activity {

    private String tag = LoadActivity.class.getSimpleName();
    /**
     * Public static so other classes can read the interstitial state; onAdLoaded clears loading
     * and sets loaded, while onError only clears loading.
     */
    public static boolean interstitialLoading = false;
    public static boolean interstitialLoaded = false;

    /**
     * Only message 0 is acted on; onCreate posts it and onDestroy removes it.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                    goToMain();
                    break;
                default:
                    break;
            }
        }
    };

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_layout);
        if(AdManager.isAdEnabled(this)) {
            loadInterstitialAd();
            loadBannerAd();
        }
        // Sent whether or not ads are enabled, so the splash always lasts 3000 ms unless the
        // activity is destroyed first.
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending message stops goToMain from starting MainActivity after the splash
        // has already been left, for example with the back button.
        handler.removeMessages(0);
    }

    private void loadInterstitialAd() {
        //add facebook ad
        interstitialLoading = true;
        AdHolder.interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        AdHolder.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.log(tag, "interstitial -- adError():" + adError.getErrorMessage());
                interstitialLoading = false;
            }
            @Override
            public void onAdLoaded(Ad ad) {
                Logger.log(tag, "interstitial -- onAdLoaded()");
                interstitialLoading = false;
                interstitialLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        AdHolder.interstitialAd.loadAd();
    }

    private void loadBannerAd() {
        BigAdView bigADView = new BigAdView(getApplicationContext());
        // Width is the screen width minus 24 dp in pixels; on a 1080-pixel-wide screen where 24 dp
        // is 72 px this gives 1008 px, with the height fixed at 280 dp.
        int width_ad = Analytics.getScreenWidth(getApplicationContext()) - Analytics.dip2px(getApplicationContext(), 24f);
        int height_ad =  Analytics.dip2px(getApplicationContext(), 280f);
        bigADView.setLayoutParams(new ViewGroup.LayoutParams(width_ad, height_ad));
        // The ad view is not added to this activity's layout; it is only kept in
        // AdHolder.mainAdView, and the listener only logs whether the load succeeded or failed.
        AdHolder.mainAdView = new AdView(getApplicationContext(), bigADView, "YOUR_NATIVE_PLACEMENT_ID", new AdListener() {
            @Override
            public void onAdLoaded(AdInfo adInfo) {
                Logger.log(tag, "main--adviewLoad");
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
            }

            @Override
            public void onAdFailed(AdInfo adInfo) {
                Logger.log(tag, "main--adviewLoadError");
            }
        });
    }
}
