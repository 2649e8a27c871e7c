// Stand-in for the maker's ad SDK: there is no ad config host here, so load keeps nothing.
package com.brinedor.adsdk.core;

import android.content.Context;

public class ConfigLoader {

    private static final ConfigLoader instance = new ConfigLoader();

    public static ConfigLoader getInstance() {
        return instance;
    }

    public void load(Context context, int version, String url, String fileName) {
    }
}
