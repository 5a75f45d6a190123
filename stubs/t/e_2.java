package t;

/** Stand-in for the compat library's request code validator. */
public interface e_2 {
}
