package t;

/** Stand-in for the compat library's permission result callback. */
public interface d_2 {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
