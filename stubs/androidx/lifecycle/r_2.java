package androidx.lifecycle;

/** Stand-in for the lifecycle library's lifecycle owner. */
public interface r_2 {
    d0_2.Lifecycle g();
}
