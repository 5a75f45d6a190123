/*
 * Checks under Robolectric that the main screen's about button starts Abb with its version text.
 * It also checks that each Abb link starts the intent of its index on a tap. Last, back closes Abb
 * for the main screen, while the main screen's back only moves the task behind.
 */
package com.valrolio.foodadditives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about screen and the back keys. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Each call consumes the next recorded start, so successive calls read the intent of their own
     * tap.
     */
    private static Intent released(Abb abb, View link) {
        Touches.tap(link);
        return shadowOf(abb).getNextStartedActivity();
    }

    @Test
    public void aboutButtonOpensTheVersionScreen() {
        FoodAdditives activity = Robolectric.buildActivity(FoodAdditives.class).setup().get();
        // Drops the starts recorded during setup, so the next read is the tap's.
        shadowOf(activity).clearNextStartedActivities();
        Touches.tap(activity.abbLayout);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Abb.class.getName(), next.getComponent().getClassName());
        Abb abb = Robolectric.buildActivity(Abb.class, next).setup().get();
        assertEquals("V 1.0", abb.versionText.getText().toString());
    }

    @Test
    public void eachLinkStartsItsIntentOnRelease() {
        Abb abb = Robolectric.buildActivity(Abb.class).setup().get();
        Intent share = released(abb, abb.shareLayout);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("market://details?id=com.valrolio.foodadditives", share.getStringExtra(Intent.EXTRA_TEXT));
        // The ads link opens the store page of the pro package.
        assertEquals("market://details?id=com.valrolio.foodadditivespro", released(abb, abb.adsLayout).getDataString());
        Intent mail = released(abb, abb.mailLayout);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The face link is index 3 and opens kidsurl.
        assertEquals(abb.getString(R.string.kidsurl), released(abb, abb.faceLayout).getDataString());
        assertEquals(abb.getString(R.string.strtwit), released(abb, abb.twitLayout).getDataString());
        assertEquals(abb.getString(R.string.strtub), released(abb, abb.tubeLayout).getDataString());
        // The paint link takes the default branch; both its action and its address are checked.
        Intent paint = released(abb, abb.paintLayout);
        assertEquals(Intent.ACTION_VIEW, paint.getAction());
        assertEquals(abb.getString(R.string.strpaint), paint.getDataString());
    }

    @Test
    public void backReturnsFromAboutAndMovesTheMainScreenBack() {
        Abb abb = Robolectric.buildActivity(Abb.class).setup().get();
        // Back on Abb finishes it and starts the main screen again.
        abb.onBackPressed();
        assertTrue(abb.isFinishing());
        assertEquals(FoodAdditives.class.getName(), shadowOf(abb).getNextStartedActivity().getComponent().getClassName());

        FoodAdditives activity = Robolectric.buildActivity(FoodAdditives.class).setup().get();
        activity.onBackPressed();
        // The main screen's back keeps the activity alive and only moves the task behind.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }
}
