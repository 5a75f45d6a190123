package androidx.appcompat.app;

import android.app.Activity;

/** Stand-in for the compat library's base activity: a plain Activity. */
public class AppCompatActivity extends Activity {
}
