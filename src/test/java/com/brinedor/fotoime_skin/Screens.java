/*
 * Helpers shared by the Robolectric tests: fixed catalog JSON, package installs, an offline state
 * with a cached catalog, starting and idling the list screen, laying the list out in full, and
 * reading texts and logged analytics events. All of them act on Robolectric's application and main
 * looper, so the state they set holds for the current test.
 */
package com.brinedor.fotoime_skin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinedor.keyboard.batman.R;
import com.brinedor.plugin.util.LocalFileStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/** What the tests and the start share: the device's state, and the theme list laid out as a screen shows it. */
class Screens {

    /**
     * The keyboard package that the active button launches and the info window's store link points
     * to.
     */
    static final String KEYBOARD = "com.emoji.input.gif.theme.keyboard";
    /**
     * THEMES lacks its closing brace so a test can append more fields, such as downSort. Its
     * entries are a link (type 0) and two install themes (type 1), com.t.b and com.t.c, which
     * tests install to see them dropped from the list.
     */
    static final String THEMES = "{\"themes\": ["
            + "{\"themeName\": \"Link\", \"themePreview\": \"https://p/a.png\", \"themePackageName\": \"com.t.a\","
            + " \"themeType\": 0, \"themeApkAdress\": \"https://t/a\"},"
            + "{\"themeName\": \"Installed\", \"themePreview\": \"https://p/b.png\", \"themePackageName\": \"com.t.b\","
            + " \"themeType\": 1, \"themeApkAdress\": \"\"},"
            + "{\"themeName\": \"Install\", \"themePreview\": \"https://p/c.png\", \"themePackageName\": \"com.t.c\","
            + " \"themeType\": 1, \"themeApkAdress\": \"\"}]";
    /**
     * Closes THEMES into a full catalog that has no sort list.
     */
    static final String CATALOG = THEMES + "}";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs a package with a launcher activity. */
    static void install(String packageName, int versionCode) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        packages.installPackage(info);
        // Besides the package, a MAIN/LAUNCHER activity named packageName + ".Main" is registered
        // so getLaunchIntentForPackage resolves it; for example, install(KEYBOARD, 240) gives the
        // keyboard version 240 and a launch target.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    /** Offline, with this catalog text left in the cache by an earlier run. */
    static void offlineWithCache(String catalog) throws Exception {
        // A null active network makes NetworkUtils.isNetworkAvailable return false.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The text is written through LocalFileStore to jsonData.txt, the cache file the list
        // falls back to when offline.
        new LocalFileStore(app()).writeFile("jsonData.txt", catalog);
    }

    static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling after setup runs the work the start posted, so the list holds its items before it
        // is laid out.
        idle();
        layOut(main.get());
        return main;
    }

    static void idle() {
        // Runs every task due now on the main looper without advancing its clock; timed work needs
        // idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out on a tall screen, so that every item has its view. */
    static RecyclerView layOut(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview_main);
        // An exact size of 1080 by 100000 pixels gives every item a bound child, so getChildAt(i)
        // matches adapter position i.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    static String text(View view, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The events sent to the analytics service so far. */
    static List<String> events() {
        List<String> events = new ArrayList<>();
        // The tests take the messages logged under the FlurryAgent tag, in order, as the events
        // sent.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
            events.add(item.msg);
        }
        return events;
    }
}
