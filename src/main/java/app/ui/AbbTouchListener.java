/*
 * Turns a release on one of the about screen's link views into an intent. The index chooses
 * between sharing the app's store address, the pro package's store page, an empty mail draft, or
 * viewing one of four addresses read from the Abb activity. The Abb activity then starts that
 * intent.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.valrolio.foodadditives.Abb;

/**
 * Touch listener of the about screen's links; index picks the link. It returns true so that the
 * release comes, and the release starts the link's intent.
 */
public final class AbbTouchListener implements View.OnTouchListener {
    private static final String STORE = "market://details?id=";

    public final Abb abb;
    public final int index;

    public AbbTouchListener(Abb abb, int index) {
        this.abb = abb;
        this.index = index;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down and move events fall through to the return, so one touch starts one intent, on
        // release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Intent intent;
            switch (index) {
                case 0:
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // Shares the store address of the running package itself.
                    intent.putExtra(Intent.EXTRA_TEXT, STORE + abb.getPackageName());
                    break;
                case 1:
                    intent = view(STORE + abb.proPackage);
                    break;
                case 2:
                    intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                    break;
                case 3:
                    intent = view(abb.kidsUrl);
                    break;
                case 4:
                    intent = view(abb.twitUrl);
                    break;
                case 5:
                    intent = view(abb.tubeUrl);
                    break;
                // Index 6 and any other value open paintUrl.
                default:
                    intent = view(abb.paintUrl);
                    break;
            }
            abb.startActivity(intent);
        }
        return true;
    }

    private static Intent view(String address) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(address));
    }
}
