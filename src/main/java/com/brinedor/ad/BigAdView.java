/*
 * Builds a larger native ad view: the constructor inflates a layout into this view and caches its
 * icon, title, body text, footer button and two container layouts. bind copies the ad's title,
 * body and button text into them, passes the icon, the body container and the whole ad area to
 * registerView, and runs the base bind last.
 */
package com.brinedor.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinedor.adsdk.core.AdBaseView;
import com.brinedor.adsdk.core.model.AdInfo;
import com.brinedor.keyboard.batman.R;

public class BigAdView extends AdBaseView {

    private ImageView icon;
    private LinearLayout adArea;
    private TextView title;
    private TextView headBody;
    private Button footer;
    private LinearLayout body;


    public BigAdView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.kb_theme_bottom_big_adview_type_layout, this, true);
        icon = (ImageView)findViewById(R.id.kb_theme_bottom_ad_adview_head_title_lefttop_icon);
        // body is the LinearLayout container; the ad's body text goes into headBody, the TextView,
        // instead.
        body = (LinearLayout)findViewById(R.id.kb_theme_bottom_ad_adview_body);
        title = (TextView)findViewById(R.id.kb_theme_bottom_ad_adview_title_head);
        headBody = (TextView)findViewById(R.id.kb_theme_bottom_ad_adview_head_title_body);
        footer = (Button)findViewById(R.id.kb_theme_bottom_ad_adview_footer);
        adArea = (LinearLayout)findViewById(R.id.kb_theme_bottom_ad_adview_area);

    }

    @Override
    public void bind(AdInfo ad) {
        title.setText(ad.getTitle());
        headBody.setText(ad.getBody());
        footer.setText(ad.getButtonText());
        ad.registerView(icon);
        ad.registerView(body);
        // the cast selects the View overload for the whole ad area
        ad.registerView((View) adArea);
        super.bind(ad);
    }
}
