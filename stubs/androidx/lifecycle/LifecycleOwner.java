/*
 * Returns the nested ProcessLifecycleOwner.Lifecycle, not the library's abstract Lifecycle.
 */
package androidx.lifecycle;

/** Stand-in for the lifecycle library's lifecycle owner. */
public interface LifecycleOwner {
    ProcessLifecycleOwner.Lifecycle getLifecycle();
}
