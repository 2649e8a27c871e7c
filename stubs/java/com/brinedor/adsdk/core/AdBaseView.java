// Stand-in for the maker's ad SDK (no ad server here): the base of the views that show an ad.
package com.brinedor.adsdk.core;

import android.content.Context;
import android.widget.FrameLayout;

import com.brinedor.adsdk.core.model.AdInfo;

public class AdBaseView extends FrameLayout {

    public AdBaseView(Context context) {
        super(context);
    }

    /** Subclasses fill their views from the ad; the base has nothing more to draw. */
    public void bind(AdInfo ad) {
    }
}
