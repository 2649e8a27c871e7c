package com.brinedor.fotoime_skin;

import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric: Fresco's SoLoader has no native library folder there, so it runs in test
 * mode; the rest of the start is the app's own.
 */
public class TestKeyboardThemeApplication extends KeyboardThemeApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
