/*
 * Unlike the library's interface, only onCreate takes the owner, and no method has a default body.
 */
package androidx.lifecycle;

/** Stand-in for the lifecycle library's observer of the app's process lifecycle. */
public interface DefaultLifecycleObserver {
    void onCreate(LifecycleOwner owner);

    /** The app came to the foreground. */
    void onStart();

    void onResume();

    void onPause();

    /** The app went to the background. */
    void onStop();

    void onDestroy();
}
