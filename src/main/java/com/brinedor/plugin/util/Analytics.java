package com.brinedor.plugin.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Events, screen sizes, store pages and the plugin packages loaded so far.
 */
public class Analytics {

    private static final Map<String, Context> plugins = new HashMap<>();

    public static void logEvent(String event) {
        FlurryAgent.logEvent(event);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Opens the package's store page; a new task, so an application context works too. */
    public static void openGooglePlay(Context context, String packageName) {
        PackageUtils.openLink(context, "market://details?id=" + packageName);
    }

    /** Loads an installed package's context and keeps it; a package that is not installed stays unloaded. */
    public static void loadPlugin(String packageName, Context context) {
        try {
            plugins.put(packageName, context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY));
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("Analytics", "plugin not installed: " + packageName);
        }
    }

    public static boolean isPluginLoaded(Context context, String packageName) {
        return plugins.containsKey(packageName);
    }
}
