/*
 * Builds a portrait screen that shows the installed version name and attaches an AbbTouchListener
 * to each of seven touchable layouts. onCreate reads four URL strings from resources, looks up
 * every layout and the version label, fills the label from the package manager, and only then
 * attaches the listeners. The seven listeners all receive this activity and differ only in an
 * index from 0 to 6. The back key closes this screen and opens FoodAdditives.
 */
package com.valrolio.foodadditives;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.AbbTouchListener;

public class Abb extends Activity {

    public final String proPackage = "com.valrolio.foodadditivespro";

    public RelativeLayout tubeLayout;
    public RelativeLayout adsLayout;
    public RelativeLayout twitLayout;
    public RelativeLayout paintLayout;
    public RelativeLayout mailLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout faceLayout;
    public String tubeUrl;
    public String paintUrl;
    public String twitUrl;
    public String kidsUrl;
    public String versionName;
    public TextView versionText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abb);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The four strings are read from resources on every creation, so changing the resource
        // text changes these values without touching the code.
        tubeUrl = getString(R.string.strtub);
        paintUrl = getString(R.string.strpaint);
        twitUrl = getString(R.string.strtwit);
        kidsUrl = getString(R.string.kidsurl);
        mailLayout = (RelativeLayout) findViewById(R.id.laymail);
        faceLayout = (RelativeLayout) findViewById(R.id.layface);
        twitLayout = (RelativeLayout) findViewById(R.id.laytwit);
        tubeLayout = (RelativeLayout) findViewById(R.id.laytubei);
        paintLayout = (RelativeLayout) findViewById(R.id.laypaint);
        adsLayout = (RelativeLayout) findViewById(R.id.layads);
        shareLayout = (RelativeLayout) findViewById(R.id.layshare);
        versionText = (TextView) findViewById(R.id.txtvers);
        // If the package lookup fails, the stack trace is printed, versionName stays null and the
        // label keeps whatever text the layout gave it.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionText.setText("V " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The integer is the only constructor argument that differs between these listeners, so
        // swapping two numbers swaps the behaviour of the two areas.
        shareLayout.setOnTouchListener(new AbbTouchListener(Abb.this, 0));
        adsLayout.setOnTouchListener(new AbbTouchListener(Abb.this, 1));
        mailLayout.setOnTouchListener(new AbbTouchListener(Abb.this, 2));
        faceLayout.setOnTouchListener(new AbbTouchListener(Abb.this, 3));
        twitLayout.setOnTouchListener(new AbbTouchListener(Abb.this, 4));
        tubeLayout.setOnTouchListener(new AbbTouchListener(Abb.this, 5));
        paintLayout.setOnTouchListener(new AbbTouchListener(Abb.this, 6));
    }

    @Override
    public final void onBackPressed() {
        // finish() removes this screen before FoodAdditives is started, so pressing back there
        // does not return here.
        finish();
        startActivity(new Intent(this, FoodAdditives.class));
    }
}
