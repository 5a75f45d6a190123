package androidx.lifecycle;

/** Stand-in for the lifecycle library's observer of the app's process lifecycle. */
public interface d_2 {
    void a(r_2 owner);

    /** The app came to the foreground. */
    void c();

    void onResume();

    void onPause();

    /** The app went to the background. */
    void b();

    void onDestroy();
}
