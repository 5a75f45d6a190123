/*
 * Checks the ad flows under Robolectric with the main looper driven by hand. It covers the
 * splash's one-second progress steps and its start of the main screen, and the app-open ad shown
 * when an activity returns from the background. It also covers the banner following the main
 * screen's lifecycle and AdManager's single-show rules.
 */
package com.valrolio.foodadditives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import com.google.android.gms.ads.AdService;

import app.ui.AdManager;

/** The splash, the app-open ads over the app's activities, and the main screen's banner. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void splashStepsEachSecondThenOpensTheMainScreen() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Runs the work already posted, so the progress read next is the starting point of the
        // one-second steps.
        shadowOf(Looper.getMainLooper()).idle();
        int progress = splash.progressBar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(progress + 1, splash.progressBar.getProgress());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Five more seconds take the splash past its end, and then it starts the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(FoodAdditives.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backInTheForegroundTheAppShowsAnAdOverItsActivity() {
        FadCle app = (FadCle) RuntimeEnvironment.getApplication();
        ActivityController<Abb> about = Robolectric.buildActivity(Abb.class).setup();
        assertSame(about.get(), app.currentActivity);
        about.pause().stop();
        // Stopping and then restarting counts as a return to the foreground and starts an ad show.
        about.restart();
        assertTrue(app.adManager.showingAd);
        Robolectric.buildActivity(Abb.class).setup();
        // An activity created while the ad shows does not replace the recorded one.
        assertSame(about.get(), app.currentActivity);
        shadowOf(Looper.getMainLooper()).idle();
        // Running the looper ends the ad and clears the flag.
        assertFalse(app.adManager.showingAd);
    }

    @Test
    public void theMainScreenHoldsABannerThatFollowsItsLifecycle() {
        ActivityController<FoodAdditives> controller = Robolectric.buildActivity(FoodAdditives.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        FoodAdditives activity = controller.get();
        assertSame(activity.bannerView, activity.adContainer.getChildAt(0));
        // The ad service behind the banner records the lifecycle calls passed on to it.
        AdService service = activity.bannerView.delegate.service;
        controller.pause();
        assertTrue(service.paused);
        controller.resume();
        assertFalse(service.paused);
        controller.pause().stop().destroy();
        assertTrue(service.destroyed);
    }

    @Test
    public void adManagerShowsOneLoadedAdAtATime() {
        Activity activity = Robolectric.buildActivity(Abb.class).setup().get();
        AdManager manager = new AdManager();
        int[] completed = {0};
        manager.showAdIfAvailable(activity, () -> completed[0]++);
        assertEquals("none loaded: done at once", 1, completed[0]);
        assertNotNull(manager.appOpenAd);

        // The ad loaded by the first call is shown now; the +10 listener of the next call must
        // never run.
        manager.showAdIfAvailable(activity, () -> completed[0]++);
        assertTrue(manager.showingAd);
        manager.showAdIfAvailable(activity, () -> completed[0] += 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("done once dismissed; a second show while showing is ignored", 2, completed[0]);
        assertFalse(manager.showingAd);
        assertNotNull("the next ad is loaded", manager.appOpenAd);

        // A null activity makes the show fail, and a failure must complete the listener just as a
        // dismiss does.
        manager.showAdIfAvailable(null, () -> completed[0]++);
        assertEquals("an ad that fails to show is done too", 3, completed[0]);
        assertFalse(manager.showingAd);
    }
}
