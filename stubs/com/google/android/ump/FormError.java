package com.google.android.ump;

import android.util.Log;

/** Stand-in for the consent SDK's form error; report() logs it. */
public final class FormError {
    public final String message;
    public final int code;

    public FormError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public void report() {
        Log.w("UMP", message + " (error " + code + ")");
    }
}
