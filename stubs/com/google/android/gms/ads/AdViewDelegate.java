package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad view delegate, with the service of a loaded ad. */
public final class AdViewDelegate {
    public AdService service;
}
