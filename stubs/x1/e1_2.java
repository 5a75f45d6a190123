package x1;

/** Stand-in for the ads SDK's ad view delegate; i is the service of a loaded ad. */
public final class e1_2 {
    public z_2 i;
}
