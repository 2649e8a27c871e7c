/*
 * Shows a full-screen preview image of a theme passed in through an intent bundle, with a banner
 * ad and a download area that opens the store page for the theme's package. Tapping the background
 * or pressing back slides the content down by its own height and finishes the activity when that
 * animation ends or is cancelled. The ad and the download click are set up only when an image URL
 * was supplied.
 */
package com.brinedor.fotoime_skin;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brinedor.ad.BannerAdView;
import com.brinedor.adsdk.core.AdListener;
import com.brinedor.adsdk.core.AdView2;
import com.brinedor.adsdk.core.config.AdManager;
import com.brinedor.adsdk.core.model.AdInfo;
import com.brinedor.keyboard.batman.R;
import com.brinedor.plugin.util.Analytics;
import com.brinedor.plugin.util.NetworkUtils;

public class ThemeDetailActivity   extends Activity{

    /**
     * Extra keys: the image URL and package name are read from the bundle stored under
     * EXTRA_BUNDLE, not from the intent itself.
     */
    public static String EXTRA_IMAGE_URL = "theme_big_image_url";
    public static String EXTRA_PACKAGE_NAME = "theme_pakage_name";
    public static String EXTRA_BUNDLE = "bundle_data_name";
    private final String TAG = ThemeDetailActivity.class.getSimpleName();
    private String imageUrl ;
    private String packageName ;

    private SimpleDraweeView previewImageView ;
    private LinearLayout adContainer ;
    private LinearLayout downloadView ;
    private AdView2 adView ;
    private RelativeLayout contentView ;
    private boolean adEnabled = false ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adEnabled = AdManager.isAdEnabled(this);
        readExtras();
        initViews();
    }

    /**
     * Must run before initViews, which decides from imageUrl whether to load the ad and wire the
     * download click.
     */
    private void readExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(EXTRA_BUNDLE);
        imageUrl = bundle.getString(EXTRA_IMAGE_URL);
        packageName = bundle.getString(EXTRA_PACKAGE_NAME);

    }

    private void initViews(){
        setContentView(R.layout.show_keyboard_theme);
        contentView = (RelativeLayout) findViewById(R.id.foto_show_relative_layout);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    dismissWithAnimation();
                }catch (Exception e){

                    e.printStackTrace();
                }


            }
        });
        adContainer = (LinearLayout) findViewById(R.id.show_keyboard_theme_linearlayout);
        previewImageView = (SimpleDraweeView) findViewById(R.id.foto_theme_detail_view);
        downloadView  = (LinearLayout) findViewById(R.id.show_keyboard_theme_downloadview);
        // Hidden at first; it becomes visible only once an ad loads or already reports a
        // successful load.
        adContainer.setVisibility(View.GONE);



        if(imageUrl!=null){
            previewImageView.setImageURI(Uri.parse(imageUrl));
            loadAd();
            downloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Analytics.openGooglePlay(getApplicationContext(),packageName);




                }
            });
        }

    }

    /**
     * Does nothing when ads are disabled or there is no network. The first call creates the banner
     * and adds it; later calls refresh it, detach it from its old parent and add it back with the
     * container shown.
     */
    private  void loadAd(){

        if (adEnabled && NetworkUtils.isNetworkAvailable(this)) {
            if (adView == null) {
                adView = new AdView2(getApplicationContext(), new BannerAdView(getApplicationContext()), "YOUR_DETAIL_AD_PLACEMENT_ID", new AdListener() {
                    @Override
                    public void onAdLoaded(AdInfo adInfo) {
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked(AdInfo adInfo) {

                    }

                    @Override
                    public void onAdFailed(AdInfo adInfo) {

                    }
                });
                adContainer.addView(adView);

            } else {
                adView.refresh();
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                adContainer.addView(adView);
                adContainer.setVisibility(View.VISIBLE);
            }
            // Shows the container right away when the ad already reports a successful load.
            if(adView.getIsLoadSuccessed()){
                adContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Translating by the view's own height moves it fully below its starting position; finish runs
     * on both end and cancel so the activity closes either way.
     */
    public void dismissWithAnimation(){
        contentView.animate().translationY(contentView.getHeight()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

                finish();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    /**
     * Back runs the slide-out instead of finishing at once; any exception is printed and
     * swallowed.
     */
    @Override
    public void onBackPressed() {
        try{
            dismissWithAnimation();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {

            // Clears the ad callback so it stops reaching this destroyed activity's views.
            adView.setIAdViewCallBackListener(null);
        }
        if(adContainer!=null){
            adContainer.removeAllViews();
        }
    }
}
