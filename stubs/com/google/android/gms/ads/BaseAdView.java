package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ads SDK's base ad view, with its delegate. */
public class BaseAdView extends FrameLayout {
    public final AdViewDelegate delegate = new AdViewDelegate();

    public BaseAdView(Context context) {
        super(context);
    }
}
