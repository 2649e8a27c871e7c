package com.brinedor.plugin.launcher;

import android.app.Activity;
import android.content.Intent;

import com.brinedor.plugin.AdHolder;

/**
 * Starts an installed plugin package (the keyboard) and hands it the theme to apply.
 */
public class PluginLauncher {

    private static final String EXTRA_THEME_ID = "theme_id";
    private final String packageName;

    public PluginLauncher(String packageName) {
        this.packageName = packageName;
    }

    public void launch(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.putExtra(EXTRA_THEME_ID, AdHolder.themeId);
        activity.startActivity(intent);
    }
}
