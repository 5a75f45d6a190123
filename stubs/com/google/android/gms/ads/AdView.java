/*
 * Unlike the SDK's loadAd(AdRequest), this takes no request and adds a local grey label.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the ads SDK's banner view. There is no ad network: a load shows a plain banner. */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    /** Loads the banner; its service exists from then on. */
    public void loadAd() {
        TextView text = new TextView(getContext());
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.LTGRAY);
        text.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        delegate.service = new AdService();
    }
}
