package r1;

import android.content.Context;
import android.widget.FrameLayout;

import x1.e1_2;

/** Stand-in for the ads SDK's base ad view; d is its delegate. */
public class j_2 extends FrameLayout {
    public final e1_2 d = new e1_2();

    public j_2(Context context) {
        super(context);
    }
}
