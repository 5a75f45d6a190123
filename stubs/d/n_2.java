package d;

import android.app.Activity;

/** Stand-in for the compat library's base activity: a plain Activity. */
public class n_2 extends Activity {
}
