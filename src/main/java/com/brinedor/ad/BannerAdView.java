/*
 * Builds a banner ad view by inflating a fixed layout into itself when constructed, then fills the
 * title, body and button text from an AdInfo when bound. The image and the relative-layout click
 * area go to the ad through registerView, and the base class's bind runs last.
 */
package com.brinedor.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinedor.adsdk.core.AdBaseView;
import com.brinedor.adsdk.core.model.AdInfo;
import com.brinedor.keyboard.batman.R;

public class BannerAdView extends AdBaseView {

    private ImageView image;
    private TextView body;
    private TextView title;
    private Button button;
    private RelativeLayout clickArea;

    public BannerAdView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // The layout is attached directly to this view (third argument true), so the findViewById
        // calls below search the children just added and must come after this line.
        LayoutInflater.from(getContext()).inflate(R.layout.kb_theme_bottom_banner_adview_type_layout, this, true);
        image = (ImageView)findViewById(R.id.ad_adview_image);
        body = (TextView)findViewById(R.id.ad_adview_body);
        title = (TextView)findViewById(R.id.ad_adview_title);
        button = (Button)findViewById(R.id.ad_adview_btn);
        clickArea = (RelativeLayout)findViewById(R.id.ad_adview_click_area);

    }

    @Override
    public void bind(AdInfo ad) {
        title.setText(ad.getTitle());
        body.setText(ad.getBody());
        button.setText(ad.getButtonText());
        ad.registerView(image);
        ad.registerView(clickArea);
        super.bind(ad);
    }
}
