/*
 * Robolectric tests of the list header's active button and of the keyboard info window. With the
 * keyboard installed at version 240, the button launches it with the theme id; without it, or when
 * the sort list's keyboard is below 240, the info window opens instead. When the first installed
 * sort-list package is another plugin, that plugin is launched. The info window's buttons and its
 * outside-touch cancel are checked last.
 */
package com.brinedor.fotoime_skin;

import static android.os.Looper.getMainLooper;
import static com.brinedor.fotoime_skin.Screens.CATALOG;
import static com.brinedor.fotoime_skin.Screens.KEYBOARD;
import static com.brinedor.fotoime_skin.Screens.THEMES;
import static com.brinedor.fotoime_skin.Screens.app;
import static com.brinedor.fotoime_skin.Screens.events;
import static com.brinedor.fotoime_skin.Screens.idle;
import static com.brinedor.fotoime_skin.Screens.install;
import static com.brinedor.fotoime_skin.Screens.layOut;
import static com.brinedor.fotoime_skin.Screens.offlineWithCache;
import static com.brinedor.fotoime_skin.Screens.startMain;
import static com.brinedor.plugin.util.PluginConstants.EVENT_PREFIX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brinedor.keyboard.batman.R;
import com.brinedor.plugin.AdHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    /**
     * The active button lives in the header, which is child 0 of the laid-out list.
     */
    private static View activeButton(MainActivity main) {
        return layOut(main).getChildAt(0).findViewById(R.id.btn_active);
    }

    /**
     * Takes the next started intent off the queue and returns its target class; this throws a
     * NullPointerException if nothing was started.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void activeLaunchesTheInstalledKeyboardWithTheTheme() throws Exception {
        // Installed with a launcher activity, so getLaunchIntentForPackage finds it; without one,
        // PluginLauncher would return without starting anything.
        install(KEYBOARD, 240);
        offlineWithCache(CATALOG);
        MainActivity main = startMain().get();
        activeButton(main).performClick();
        // The launch is checked only after 500 ms of looper time, enough for a start that is not
        // immediate.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent launch = shadowOf(main).getNextStartedActivity();
        assertEquals(KEYBOARD, launch.getComponent().getPackageName());
        // PluginLauncher puts AdHolder.themeId under the extra "theme_id".
        assertEquals(AdHolder.themeId, launch.getStringExtra("theme_id"));
        assertTrue(events().contains(EVENT_PREFIX + "HAD_INSTALL_KEYBOARD"));
    }

    @Test
    public void activeWithoutTheKeyboardOpensTheInfoAndDropsClicksWithinASecond() throws Exception {
        offlineWithCache(CATALOG);
        MainActivity main = startMain().get();
        View active = activeButton(main);
        // The second click, right after the first, must be dropped, so only one info screen is
        // started.
        active.performClick();
        active.performClick();
        assertEquals(KeyboardPipInfoWindowActivity.class.getName(), nextScreen(main));
        // The queue is empty, which proves the second click started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // A real-time wait just past one second lets the third click through again.
        Thread.sleep(1001);
        active.performClick();
        assertEquals(KeyboardPipInfoWindowActivity.class.getName(), nextScreen(main));
        assertTrue(events().contains(EVENT_PREFIX + "NOT_INSTALL_KEYBOARD"));
    }

    @Test
    public void sortListKeyboardBelowVersion240GetsAToastAndTheInfo() throws Exception {
        install(KEYBOARD, 239);
        // THEMES is left open so the downSort field can be appended; its first entry is not
        // installed, so the keyboard at 239 is the first installed entry.
        offlineWithCache(THEMES + ", \"downSort\": [{\"name\": \"com.t.none\"}, {\"name\": \"" + KEYBOARD + "\"}]}");
        MainActivity main = startMain().get();
        activeButton(main).performClick();
        // Below version 240 the user gets the low-version toast and the info window rather than a
        // launch.
        assertEquals(app().getString(R.string.prompt_current_version_low), ShadowToast.getTextOfLatestToast());
        assertEquals(KeyboardPipInfoWindowActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void sortListLaunchesTheFirstInstalledPluginAndNoInfo() throws Exception {
        // Version 1 is far below 240, yet the test expects this plugin to be launched: the version
        // floor bears on the keyboard entry, not on every sort entry.
        install("com.t.plugin", 1);
        offlineWithCache(THEMES + ", \"downSort\": [{\"name\": \"com.t.plugin\"}, {\"name\": \"" + KEYBOARD + "\"}]}");
        MainActivity main = startMain().get();
        activeButton(main).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("com.t.plugin", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        // Nothing follows the launch: no info window is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Each call builds a new info window; its content is a dialog, found through
     * ShadowDialog.getLatestDialog.
     */
    private static KeyboardPipInfoWindowActivity openInfo() {
        return Robolectric.buildActivity(KeyboardPipInfoWindowActivity.class).setup().get();
    }

    @Test
    public void infoGetItNowOpensTheStoreAndNotNowOrATouchOutsideCloses() {
        KeyboardPipInfoWindowActivity info = openInfo();
        // Get it now finishes the window and opens the store page for KEYBOARD.
        ShadowDialog.getLatestDialog().findViewById(R.id.foto_keyboard_pip_get_it_now).performClick();
        assertTrue(info.isFinishing());
        assertEquals("market://details?id=" + KEYBOARD, shadowOf(info).getNextStartedActivity().getDataString());
        assertTrue(events().contains(EVENT_PREFIX + "GO_GOOGLEPLAY_DOWNLOAD"));

        info = openInfo();
        // Not now only finishes the window and logs a cancel event.
        ShadowDialog.getLatestDialog().findViewById(R.id.foto_keyboard_pip_not_now).performClick();
        assertTrue(info.isFinishing());
        assertTrue(events().contains(EVENT_PREFIX + "CANCEL_GOOGLEPLAY_DOWNLOAD"));

        info = openInfo();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog cancels on an outside touch; cancel() has the same effect as that touch, and
        // the idle lets the cancel callback finish the window.
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.cancel();
        idle();
        assertTrue(info.isFinishing());
    }
}
