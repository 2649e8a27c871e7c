package com.brinedor.fotoime_skin;

import static org.robolectric.Shadows.shadowOf;

import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric: Fresco's SoLoader has no native library folder there, so it runs in test
 * mode, and no Google Play services answer the Audience Network SDK's bind; the rest of the start is the app's
 * own.
 */
public class TestKeyboardThemeApplication extends KeyboardThemeApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}
