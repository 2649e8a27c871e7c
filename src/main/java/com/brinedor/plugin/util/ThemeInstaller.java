package com.brinedor.plugin.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinedor.fotoime_skin.ThemeDetailActivity;
import com.brinedor.plugin.bean.ThemeBean;

/**
 * A theme to install (type 1) opens its detail screen, whose download control leads to the store.
 */
public class ThemeInstaller {

    public static void install(Context context, ThemeBean theme) {
        Bundle bundle = new Bundle();
        bundle.putString(ThemeDetailActivity.EXTRA_IMAGE_URL, theme.getThemePreview());
        bundle.putString(ThemeDetailActivity.EXTRA_PACKAGE_NAME, theme.getThemePackageName());
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.putExtra(ThemeDetailActivity.EXTRA_BUNDLE, bundle);
        context.startActivity(intent);
    }
}
