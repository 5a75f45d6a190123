/*
 * Application subclass that initializes mobile ads when the process starts and tracks the most
 * recently started activity. It registers itself both for activity callbacks and as a process
 * lifecycle observer. onActivityStarted records the started activity unless the shared AdManager
 * reports that an ad is showing. The process-level onStart passes the recorded activity to
 * AdManager.showAdIfAvailable together with a ForegroundAdListener built around the same
 * AdManager.
 */
package com.valrolio.foodadditives;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import ads.ForegroundAdListener;

import app.ui.AdManager;
import app.ui.InitializationListener;

public class FadCle extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

  public AdManager adManager;
  public Activity currentActivity;

  @Override
  public final void onCreate() {
    super.onCreate();

    // The callbacks are registered before adManager exists, yet onActivityStarted reads it;
    // activities are only started after Application.onCreate has returned, so adManager is set by
    // then.
    registerActivityLifecycleCallbacks(this);
    // InitializationListener receives 0 here, while FoodAdditives initializes MobileAds again with
    // 1.
    MobileAds.initialize(this, new InitializationListener(0));
    ProcessLifecycleOwner.INSTANCE.lifecycle.addObserver(this);
    adManager = new AdManager();
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public final void onActivityStarted(Activity activity) {
    // While showingAd is true, a newly started activity does not replace currentActivity, so the
    // previously recorded activity is kept.
    if (!adManager.showingAd) {
      currentActivity = activity;
    }
  }

  @Override
  public final void onActivityResumed(Activity activity) {

  }

  @Override
  public final void onActivityPaused(Activity activity) {

  }

  @Override
  public final void onActivityStopped(Activity activity) {

  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

  }

  @Override
  public final void onActivityDestroyed(Activity activity) {

  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
    owner.getLifecycle().removeObserver(this);
  }

  /**
   * currentActivity is still null if no activity has started yet, and that null is passed to
   * showAdIfAvailable.
   */
  @Override
  public final void onStart() {
    adManager.showAdIfAvailable(currentActivity, new ForegroundAdListener(21, adManager));
  }

  @Override
  public final void onResume() {

  }

  @Override
  public final void onPause() {

  }

  @Override
  public final void onStop() {

  }

  @Override
  public final void onDestroy() {

  }
}
