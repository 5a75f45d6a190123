package t;

/** Stand-in for the compat library's lock object. */
public final class f_2 {
    public static final Object a = new Object();
}
