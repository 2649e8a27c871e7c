// Stand-in for Fabric crash reporting (not served): accepts the kits and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
