/*
 * Robolectric tests of the theme detail screen and of the two ad views. The first test builds the
 * detail screen from the same bundle extras that ThemeInstaller sends, then checks the preview,
 * the banner, the store link and back. The second loads a banner and a large ad through their SDK
 * wrappers, compares the texts shown with the loaded ad, and counts the clicks reported.
 */
package com.brinedor.fotoime_skin;

import static android.os.Looper.getMainLooper;
import static com.brinedor.fotoime_skin.Screens.app;
import static com.brinedor.fotoime_skin.Screens.idle;
import static com.brinedor.fotoime_skin.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brinedor.ad.BannerAdView;
import com.brinedor.ad.BigAdView;
import com.brinedor.adsdk.core.AdListener;
import com.brinedor.adsdk.core.AdView;
import com.brinedor.adsdk.core.AdView2;
import com.brinedor.adsdk.core.model.AdInfo;
import com.brinedor.keyboard.batman.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailAndAdsTest {

    @Test
    public void detailShowsThePreviewAndBannerOpensTheStoreAndSlidesAwayOnBack() {
        // The extras are nested in a bundle under EXTRA_BUNDLE, the shape ThemeInstaller builds.
        Bundle bundle = new Bundle();
        bundle.putString(ThemeDetailActivity.EXTRA_IMAGE_URL, "https://p/c.png");
        bundle.putString(ThemeDetailActivity.EXTRA_PACKAGE_NAME, "com.t.c");
        Intent intent = new Intent(app(), ThemeDetailActivity.class).putExtra(ThemeDetailActivity.EXTRA_BUNDLE, bundle);
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        // A controller on the Fresco drawee view shows that the preview image was requested.
        assertTrue(((SimpleDraweeView) detail.findViewById(R.id.foto_theme_detail_view)).hasController());
        View ads = detail.findViewById(R.id.show_keyboard_theme_linearlayout);
        assertEquals(View.VISIBLE, ads.getVisibility());
        // The title equals the placement id, because the ads loaded in these tests carry their
        // placement as title, as the click test below also shows.
        assertEquals("YOUR_DETAIL_AD_PLACEMENT_ID", text(ads, R.id.ad_adview_title));

        // The download control opens the store page for EXTRA_PACKAGE_NAME; the start is recorded
        // on the application's shadow, not the activity's.
        detail.findViewById(R.id.show_keyboard_theme_downloadview).performClick();
        assertEquals("market://details?id=com.t.c", shadowOf(app()).getNextStartedActivity().getDataString());
        detail.onBackPressed();
        // Finishing is expected only after a second of looper time, once the slide-away on back
        // has run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void adViewsShowTheAdAndReportClicksOnTheirRegisteredAreas() {
        // Loads and clicks are recorded in call order, and the assertions below depend on that
        // order.
        final List<AdInfo> loaded = new ArrayList<>();
        final List<String> clicked = new ArrayList<>();
        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded(AdInfo adInfo) {
                loaded.add(adInfo);
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                clicked.add(adInfo.getTitle());
            }

            @Override
            public void onAdFailed(AdInfo adInfo) {
            }
        };
        // The banner goes through AdView2 and the large ad through AdView; each wrapper loads an
        // ad for its placement and fills the view it is given, so the texts below can be compared.
        BannerAdView banner = new BannerAdView(app());
        new AdView2(app(), banner, "banner", listener);
        BigAdView big = new BigAdView(app());
        new AdView(app(), big, "big", listener);
        idle();
        // The test expects the loads to finish in construction order, the banner's first.
        AdInfo bannerAd = loaded.get(0);
        AdInfo bigAd = loaded.get(1);
        assertEquals(bannerAd.getTitle(), text(banner, R.id.ad_adview_title));
        assertEquals(bannerAd.getBody(), text(banner, R.id.ad_adview_body));
        assertEquals(bannerAd.getButtonText(), text(banner, R.id.ad_adview_btn));
        assertEquals(bigAd.getTitle(), text(big, R.id.kb_theme_bottom_ad_adview_title_head));
        assertEquals(bigAd.getBody(), text(big, R.id.kb_theme_bottom_ad_adview_head_title_body));
        assertEquals(bigAd.getButtonText(), text(big, R.id.kb_theme_bottom_ad_adview_footer));

        // Three banner areas are clicked but only two banner clicks are expected, so one of these
        // views is not a registered click area.
        for (int id : new int[] {R.id.ad_adview_image, R.id.ad_adview_click_area, R.id.ad_adview_btn}) {
            banner.findViewById(id).performClick();
        }
        // Likewise, four large-ad areas are clicked for three expected clicks.
        for (int id : new int[] {R.id.kb_theme_bottom_ad_adview_head_title_lefttop_icon,
                R.id.kb_theme_bottom_ad_adview_body, R.id.kb_theme_bottom_ad_adview_area,
                R.id.kb_theme_bottom_ad_adview_footer}) {
            big.findViewById(id).performClick();
        }
        // Each click reports the ad's title, which here equals its placement name.
        assertEquals(Arrays.asList("banner", "banner", "big", "big", "big"), clicked);
    }
}
