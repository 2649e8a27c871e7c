// Stand-in for the maker's ad SDK: with no config to read, ads are enabled.
package com.brinedor.adsdk.core.config;

import android.content.Context;

public class AdManager {

    public static boolean isAdEnabled(Context context) {
        return true;
    }
}
