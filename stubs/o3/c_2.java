package o3;

/** Stand-in for the consent SDK's listeners of an update and of a form load. */
public interface c_2 {
    /** The consent information was updated. */
    void a();

    /** The consent form has loaded. */
    void b(q2.j_2 form);
}
