package com.google.android.ump;

/** Stand-in for the consent SDK's failure listener: it reports the error. */
public final class FailureListener {
    public void onFailure(FormError error) {
        error.report();
    }
}
