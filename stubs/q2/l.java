package q2;

/** Stand-in for the consent SDK's form data: a is the page's base URL, b its HTML. */
public final class l {
    public final String a;
    public final String b;

    public l(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
