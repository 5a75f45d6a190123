package com.google.android.ump;

import android.app.Activity;

/** Stand-in for the consent SDK's holder of the activity a form shows over. */
public final class FormHost {
    public Activity activity;
}
