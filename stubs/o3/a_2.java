package o3;

/** Stand-in for the consent SDK's request parameters and their builder; d tags under age. */
public final class a_2 {
    public boolean d;

    public a_2() {
    }

    public a_2(a_2 builder) {
        d = builder.d;
    }
}
