/*
 * Sets up app-wide services once per process: Flurry analytics with logging and location reporting
 * off and a 90-second session continuation window, Fresco, and Crashlytics with Answers through
 * Fabric. It then reads the theme id into AdHolder and starts loading the remote ad configuration.
 */
package com.brinedor.fotoime_skin;

import android.app.Application;

import io.fabric.sdk.android.Fabric;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.flurry.android.FlurryAgent;
import com.brinedor.adsdk.core.ConfigLoader;
import com.brinedor.keyboard.batman.R;
import com.brinedor.plugin.AdHolder;

/**
 * 错误日志上报application
 */
public class KeyboardThemeApplication extends Application {

    @Override
    public void onCreate()
    {
        super.onCreate();
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
        FlurryAgent.setContinueSessionMillis(90 * 1000);
        FlurryAgent.setReportLocation(false);

        Fresco.initialize(this);
        Fabric.with(this, new Crashlytics(), new Answers());

        // A missing theme id string is only printed, so startup goes on and AdHolder.themeId keeps
        // whatever value it had.
        try {
            AdHolder.themeId = getResources().getString(R.string.foto_theme_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConfigLoader.getInstance().load(getApplicationContext(), 1,
                "http://cdn.config.example/img/plugins/ad_config/ad_key_theme_time.json", "ad_key_theme_time.json");
    }
}
