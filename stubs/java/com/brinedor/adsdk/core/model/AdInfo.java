// Stand-in for the maker's ad SDK (no ad server here): one served ad; each view it registers reports a click.
package com.brinedor.adsdk.core.model;

import android.view.View;

import com.brinedor.adsdk.core.AdView;

public class AdInfo {

    private final AdView adView;
    private final String title;
    private final String body;
    private final String buttonText;

    public AdInfo(AdView adView, String title, String body, String buttonText) {
        this.adView = adView;
        this.title = title;
        this.body = body;
        this.buttonText = buttonText;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void registerView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adView.onAdClicked(AdInfo.this);
            }
        });
    }
}
