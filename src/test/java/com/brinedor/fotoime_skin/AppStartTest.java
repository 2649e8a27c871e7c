/*
 * Robolectric tests of the app's start. They cover the theme id read from resources, and the
 * splash preloading the interstitial and the list header's native ad before it hands over to
 * MainActivity after three seconds. They also check that back on the splash cancels that
 * hand-over, and that first-install logging happens once. Screens supplies the looper idling, the
 * layout and the logged events.
 */
package com.brinedor.fotoime_skin;

import static android.os.Looper.getMainLooper;
import static com.brinedor.fotoime_skin.Screens.CATALOG;
import static com.brinedor.fotoime_skin.Screens.app;
import static com.brinedor.fotoime_skin.Screens.events;
import static com.brinedor.fotoime_skin.Screens.idle;
import static com.brinedor.fotoime_skin.Screens.layOut;
import static com.brinedor.fotoime_skin.Screens.offlineWithCache;
import static com.brinedor.plugin.util.PluginConstants.EVENT_PREFIX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brinedor.keyboard.batman.R;
import com.brinedor.plugin.AdHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startReadsTheThemeIdFromTheResources() {
        // No activity is built in this test, so the value must come from the application's own
        // start.
        assertEquals(app().getString(R.string.foto_theme_id), AdHolder.themeId);
    }

    @Test
    public void splashPreloadsTheAdsThatTheListShowsAndOpensItAfterThreeSeconds() {
        // setup() takes the splash through create, start and resume; the idle then runs whatever
        // the start posted to the main looper, after which both ads must be present.
        ActivityController<LoadActivity> splash = Robolectric.buildActivity(LoadActivity.class).setup();
        idle();
        assertNotNull(AdHolder.interstitialAd);
        assertTrue(AdHolder.mainAdView.getIsLoadSuccessed());
        // At 2900 ms of looper time nothing has started yet; the next 100 ms crosses the 3000 ms
        // mark, when the splash finishes and starts MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Kept to check that the list header adopts this same preloaded view rather than building
        // another.
        View preloaded = AdHolder.mainAdView;
        // No ad server answers here, so the list is started as if the interstitial had loaded.
        LoadActivity.interstitialLoading = false;
        LoadActivity.interstitialLoaded = true;
        // Built from the splash's own intent, as the hand-over would build it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        // Child 0 of the laid-out list is the header, which holds the ad container.
        ViewGroup container = layOut(main).getChildAt(0).findViewById(R.id.ll_foto_skin_main_ad_container);
        assertSame(preloaded, container.getChildAt(0));
        // Two more seconds of looper time let the list call show() on the interstitial; the log
        // check below reads the SDK's answer.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The SDK answers show() on an ad that never loaded with its internal error.
        assertTrue(ShadowLog.getLogsForTag("LoadActivity").stream()
                .anyMatch(log -> log.msg.equals("interstitial -- adError():Internal Error")));
    }

    @Test
    public void backOnTheSplashOpensNoListLater() {
        ActivityController<LoadActivity> splash = Robolectric.buildActivity(LoadActivity.class).setup();
        // Back is pressed while the three-second wait is still pending, and the splash is then
        // torn down.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Three seconds of looper time pass the moment the list would have opened, yet nothing may
        // have been started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void firstInstallIsLoggedOnTheFirstStartOnly() throws Exception {
        // Offline with a cached catalog, so neither start touches the network.
        offlineWithCache(CATALOG);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The second start sees whatever the first one stored, so only the first may log
        // FIRST_INSTALL, while both log OPEN_APP.
        Robolectric.buildActivity(MainActivity.class).setup();
        List<String> events = events();
        assertEquals(1, Collections.frequency(events, EVENT_PREFIX + "FIRST_INSTALL"));
        assertEquals(2, Collections.frequency(events, EVENT_PREFIX + "OPEN_APP"));
    }
}
