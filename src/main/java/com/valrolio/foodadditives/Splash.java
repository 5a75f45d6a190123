/*
 * Shows the splash layout and starts a SplashTimer built with this activity and 5000 ms; the timer
 * decides what happens when it ends.
 */
package com.valrolio.foodadditives;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.SplashTimer;

public class Splash extends AppCompatActivity {
	public int progress = 0;
	public ProgressBar progressBar;
    public static final int SPLASH_FLAG = 0;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
        SplashTimer ts = new SplashTimer(Splash.this, 5000L);
        ts.start();
		progressBar = (ProgressBar) findViewById(R.id.prgLoading);
	}

}
