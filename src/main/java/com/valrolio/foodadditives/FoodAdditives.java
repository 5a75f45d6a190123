/*
 * Main screen combining a camera preview with tap-to-focus and pinch zoom, a searchable list of
 * additive codes read from the TabFood table, a first-run language dialog, a consent request and a
 * banner ad container. onCreate checks the camera permission, binds the shared CameraHolder only
 * when the permission is already granted, and otherwise relies on onRequestPermissionsResult to
 * restart the activity. It then starts the consent update and ad initialization and attaches touch
 * listeners told apart by numeric codes. Each edit of the search box reloads the list through one
 * of two static loaders, which reuse XmlMapStore's row list and bind it with a SimpleAdapter. A
 * row click copies that row's fields into the selected* fields.
 */
package com.valrolio.foodadditives;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.PermissionsResultRunnable;

import com.google.android.gms.ads.AdLog;
import com.google.android.gms.ads.AdService;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdViewDelegate;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.ConsentSdk;
import com.google.android.ump.ConsentUpdate;
import com.google.android.ump.FailureListener;
import com.google.android.ump.FormBuilder;
import com.google.android.ump.FormData;
import com.google.android.ump.FormError;
import com.google.android.ump.FormFactory;
import com.google.android.ump.FormLoadListeners;
import com.google.android.ump.FormProvider;
import com.google.android.ump.FormWebView;
import com.google.android.ump.FormWebViewClient;
import com.google.android.ump.MainThread;
import com.google.android.ump.RequestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.ui.ClickActionListener;
import app.ui.ConsentFormPresenter;
import app.ui.InitializationListener;
import app.ui.PostedAction;
import app.ui.TouchActionListener;
import app.ui.XmlMapStore;

import app.camera.CameraFeatures;
import app.camera.CameraHolder;
import app.camera.FocusCallback;
import app.camera.PreviewHost;

import data.FoodRecord;

@SuppressLint("NewApi")
public class FoodAdditives extends Activity implements PreviewHost {

    public static String appName;
   
    //DataBase
    public final XmlMapStore databaseHelper;
    /**
     * The last map a loader built; after a prefix load this can be an empty map from a row that
     * did not match.
     */
    public HashMap lastRow;
    /**
     * After any load this is the same ArrayList object as databaseHelper.rows, so the next load's
     * clear() also empties it; the item click listener indexes into it by position.
     */
    public ArrayList rows;
    public SharedPreferences.Editor prefsEditor;
    //Layout
    public RelativeLayout listLayout;
    public RelativeLayout mainLayout;
    public RelativeLayout abbLayout;
    //TextView
    public TextView nameText;
    // Camera
    public CameraHolder cameraHolder;
    public SurfaceView cameraSurface;
    /**
     * Distance between the first two pointers at the last pointer-down, used as the fixed
     * reference for pinch zoom.
     */
    public float fingerSpacing;
    public Boolean flashEnabled, listHidden;
    /**
     * Set to this in onCreate; the anonymous listeners and the static loaders use it as the
     * activity and context.
     */
    public FoodAdditives self;
    public ListView colorList;
    public EditText additiveInput;
    //Flash Button
    public Button flashButton;
    /**
     * Filled from the clicked list row; stay null until a row is clicked.
     */
    public String selectedCode, selectedId, selectedImage;
    public int selectedIndex;
    public String waitText;
    public RelativeLayout clearLayout;
    public RelativeLayout youtLayout;
    public RelativeLayout imageLayout;
    public RelativeLayout optionsLayout;
    public RelativeLayout matchColorLayout;

    public TextView langText;
    public Dialog languageDialog;
    public RelativeLayout frenchLayout, englishLayout, okLayout;
    public RelativeLayout englishFrenchLayout;
    public RelativeLayout langTextLayout;
    public RelativeLayout langOkLayout;

    public XmlResourceParser xmlParser;
    public FoodRecord importRecord;

    static {
        Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Defaults are set in the constructor so the store and an empty rows list already exist when
     * onCreate wires listeners that read them.
     */
    public FoodAdditives() {
        this.flashEnabled = false;
        this.listHidden = true;
        this.databaseHelper = new XmlMapStore(this);
        this.rows = new ArrayList();
    }

    /**
     * Rebuilds the list from every TabFood row, taking column 0 as Id, column 1 as Code and column
     * 2 as an image code. The image code is compared with the string form of six drawable ids and
     * replaced by its paired drawable id. For example, a column-2 value equal to
     * String.valueOf(R.drawable.eok3) is stored under Img as String.valueOf(R.drawable.eok33).
     */
    public static void loadAllAdditives(FoodAdditives additives) {
        XmlMapStore db = additives.databaseHelper;
        db.prepareDatabase();
        // The adapter is detached before the shared list is cleared, so the ListView is not bound
        // to the list while it is being rebuilt.
        additives.colorList.setAdapter(null);
        db.database = db.openHelper.getReadableDatabase();
        ArrayList tab = db.rows;
        tab.clear();
        Cursor cursor = db.database.rawQuery("SELECT  * FROM TabFood", null);
        if (cursor.moveToFirst()) {
            do {
                db.row = new HashMap();
                db.row.put("Id", cursor.getString(0));
                db.row.put("Code", cursor.getString(1));
                db.imageCode = cursor.getString(2);
                if (db.imageCode.equals(String.valueOf(R.drawable.eok))) {
                    db.imageResource = String.valueOf(R.drawable.eok0);
                } else if (db.imageCode.equals(String.valueOf(R.drawable.eok1))) {
                    db.imageResource = String.valueOf(R.drawable.eok11);
                } else if (db.imageCode.equals(String.valueOf(R.drawable.eok2))) {
                    db.imageResource = String.valueOf(R.drawable.eok22);
                } else if (db.imageCode.equals(String.valueOf(R.drawable.eok3))) {
                    db.imageResource = String.valueOf(R.drawable.eok33);
                } else if (db.imageCode.equals(String.valueOf(R.drawable.eok4))) {
                    db.imageResource = String.valueOf(R.drawable.eok44);
                } else if (db.imageCode.equals(String.valueOf(R.drawable.eok5))) {
                    db.imageResource = String.valueOf(R.drawable.eok55);
                }
                db.row.put("Img", db.imageResource);
                tab.add(db.row);
            } while (cursor.moveToNext());
        }
        // The rows hold only strings, so the cursor and database can be closed before the adapter
        // is built.
        cursor.close();
        db.database.close();
        // If the table is empty, db.row is not reassigned, so lastRow receives whatever map the
        // store held before.
        additives.lastRow = db.row;
        additives.rows = tab;
        // Each lstv item shows the row's "Code" in txtvname and its "Img" value in laydang.
        SimpleAdapter adapter = new SimpleAdapter(additives.self, additives.rows, R.layout.lstv, new String[]{"Code", "Img"}, new int[]{R.id.txtvname, R.id.laydang});
        additives.colorList.setAdapter(adapter);
    }

    /**
     * Same read as loadAllAdditives, but it keeps only rows whose column 1 starts with input, and
     * Img takes the raw column-2 value without the drawable mapping. The match is case-sensitive:
     * input "E1" keeps "E100" and "E110" but neither "e100" nor "E200".
     */
    public static void loadAdditivesByPrefix(FoodAdditives additives, String input) {
        XmlMapStore db = additives.databaseHelper;
        db.prepareDatabase();
        additives.colorList.setAdapter(null);
        db.database = db.openHelper.getReadableDatabase();
        ArrayList tab = db.rows;
        tab.clear();
        Cursor cursor = db.database.rawQuery("SELECT  * FROM TabFood", null);
        if (cursor.moveToFirst()) {
            do {
                // A map is created for every cursor row, even one that is then skipped, which is
                // why lastRow can end up empty.
                db.row = new HashMap();
                if (cursor.getString(1).startsWith(input)) {
                    db.row.put("Id", cursor.getString(0));
                    db.row.put("Code", cursor.getString(1));
                    db.row.put("Img", cursor.getString(2));
                    tab.add(db.row);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.database.close();
        additives.lastRow = db.row;
        additives.rows = tab;
        SimpleAdapter adapter = new SimpleAdapter(additives.self, additives.rows, R.layout.lstv, new String[]{"Code", "Img"}, new int[]{R.id.txtvname, R.id.laydang});
        additives.colorList.setAdapter(adapter);
    }

    public ConsentInformation consentInformation;

    /**
     * Builds and loads the consent form. It builds the presenter and looks up the form provider,
     * then throws IllegalStateException off the main thread. When the provider has no form data,
     * it reports FormError code 3 and loads nothing.
     */
    public final void showConsentForm() {
        ConsentFormPresenter presenter = new ConsentFormPresenter(this);
        FailureListener failureListener = new FailureListener();
        FormProvider formProvider = (FormProvider) ConsentSdk.get(this).formProvider.get();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormData formData = formProvider.formData.get();
        if (formData == null) {
            new FormError("No available form can be built.", 3).report();
        } else {
            FormBuilder formBuilder = (FormBuilder) formProvider.builder.get();
            formBuilder.formData = formData;
            ConsentForm form = (ConsentForm) new FormFactory(formBuilder.sdk, formData).form.get();
            FormWebView formWebView = form.webViewProvider.get();
            form.webView = formWebView;
            // The form HTML is loaded into this web view with JavaScript enabled and a transparent
            // background, and FormWebViewClient is attached before loading begins.
            formWebView.setBackgroundColor(Color.TRANSPARENT);
            formWebView.getSettings().setJavaScriptEnabled(true);
            formWebView.setWebViewClient(new FormWebViewClient(formWebView));
            // The presenter and failure listener are attached before loadDataWithBaseURL, so the
            // load outcome can reach them.
            form.loadListeners.set(new FormLoadListeners(presenter, failureListener));
            WebView webView = form.webView;
            FormData loadedData = form.data;
            webView.loadDataWithBaseURL(loadedData.baseUrl, loadedData.html, "text/html", "UTF-8", null);
            // A task is posted on MainThread.handler to run after 10000 ms, ten seconds after
            // loading starts.
            MainThread.handler.postDelayed(new PostedAction(14, form), 10000L);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form1);
        // Assigned first because the listeners and loaders created later in this method use self.
        self = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.cameraSurface = (SurfaceView) findViewById(R.id.surfview);

        // Without the camera permission, the request is sent with code 100 and cameraHolder stays
        // null, which onTouchEvent checks. The camera is bound only on a later creation, after the
        // restart done in onRequestPermissionsResult.
        if (checkPermission("android.permission.CAMERA", android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {"android.permission.CAMERA"};
            if (TextUtils.isEmpty(permissions[0])) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions)
                        + " must not contain null or empty values");
            }
            // On API 23 and above the system prompt is shown and its answer arrives in
            // onRequestPermissionsResult with code 100.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, permissions, 100);
            } else if (this instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                new Handler(Looper.getMainLooper()).post(new PermissionsResultRunnable(permissions, this, 100, 0));
            }
        } else {
            // CameraHolder.instance is created once per process and shared, so a restarted
            // activity reuses the same holder and re-registers it on its new surface.
            if (CameraHolder.instance == null) {
                CameraHolder.instance = new CameraHolder();
            }
            CameraHolder instance = CameraHolder.instance;
            this.cameraHolder = instance;
            SurfaceView surface = this.cameraSurface;
            (instance.surfaceHolder = new WeakReference<>(surface).get().getHolder()).addCallback(instance);
            this.cameraHolder.host = this;
        }

        // The builder object sets the under-age tag to false, and the copy constructor produces
        // the parameters actually sent.
        ConsentRequestParameters builder = new ConsentRequestParameters();
        builder.tagForUnderAgeOfConsent = false;
        ConsentRequestParameters requestConfiguration = new ConsentRequestParameters(builder);
        consentInformation = (ConsentInformation) ConsentSdk.get(this).consentInformation.get();
        ConsentFormPresenter presenter = new ConsentFormPresenter(this);
        FailureListener failureListener = new FailureListener();
        RequestRunner requester = consentInformation.requester;
        // The consent update runs on the requester's executor, with the presenter and failure
        // listener handed in to receive its outcome.
        requester.executor.execute(new ConsentUpdate(requester, this, requestConfiguration, presenter, failureListener));

        MobileAds.initialize(this, new InitializationListener(1));

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // View.post runs this action on the UI thread once the container is attached to a window,
        // which is after onCreate has returned.
        adContainer.post(new PostedAction(19, this));

        flashButton = (Button) findViewById(R.id.btnflsh);


        //Initialize
        this.abbLayout = (RelativeLayout) findViewById(R.id.layabb);
        this.listLayout = (RelativeLayout) findViewById(R.id.laylstv);
        this.mainLayout = (RelativeLayout) findViewById(R.id.layout);
        this.clearLayout = (RelativeLayout) findViewById(R.id.layclr);
        this.youtLayout = (RelativeLayout) findViewById(R.id.laryout);
        this.imageLayout = (RelativeLayout) findViewById(R.id.layrimg);
        this.matchColorLayout = (RelativeLayout) findViewById(R.id.laymclr);
        this.optionsLayout = (RelativeLayout) findViewById(R.id.laylst);
        this.nameText = (TextView) findViewById(R.id.txtvname);
        this.colorList = (ListView) findViewById(R.id.LstvClrs);
        this.additiveInput = (EditText) findViewById(R.id.editdang);

        //Display MSG Dialog
        if (self.getSharedPreferences("com.valrolio.foodadditives", MODE_PRIVATE).getBoolean("Smap", true)) {
            this.languageDialog = new Dialog(this.self);
            this.languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.languageDialog.setContentView(R.layout.dlglng);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ColorDrawable background = new ColorDrawable(Color.GRAY);
            background.setAlpha(130);
            this.languageDialog.getWindow().setBackgroundDrawable(background);
            // A non-cancelable dialog ignores the back key and outside touches, so only its own
            // touch areas can dismiss it.
            this.languageDialog.setCancelable(false);
            this.langText = (TextView) this.languageDialog.findViewById(R.id.txtvlang);
            this.frenchLayout = (RelativeLayout) this.languageDialog.findViewById(R.id.layfr);
            this.englishLayout = (RelativeLayout) this.languageDialog.findViewById(R.id.layeng);
            this.englishFrenchLayout = (RelativeLayout) this.languageDialog.findViewById(R.id.layengfr);
            this.langTextLayout = (RelativeLayout) this.languageDialog.findViewById(R.id.laylangtxtv);
            this.langOkLayout = (RelativeLayout) this.languageDialog.findViewById(R.id.laylangok);
            this.englishFrenchLayout.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the space reserved in the layout.
            this.langTextLayout.setVisibility(View.INVISIBLE);
            this.langOkLayout.setVisibility(View.INVISIBLE);
            // OK starts disabled with the okk background, before any language area has been
            // touched.
            this.okLayout = (RelativeLayout) this.languageDialog.findViewById(R.id.layok);
            this.okLayout.setBackgroundResource(R.drawable.okk);
            this.okLayout.setEnabled(false);
            // Codes 0, 1 and 2 handle French, English and OK in the dialog; codes 3, 4 and 5 below
            // serve the options, abb and clear areas.
            this.frenchLayout.setOnTouchListener(new TouchActionListener(0, this));
            this.englishLayout.setOnTouchListener(new TouchActionListener(1, this));
            this.okLayout.setOnTouchListener(new TouchActionListener(2, this));
            this.languageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.languageDialog.show();
            this.optionsLayout.setVisibility(View.INVISIBLE);
        } else {
            this.optionsLayout.setVisibility(View.VISIBLE);
        }
        // The list, youtube, image and match-colour panels all start hidden, whichever branch ran
        // above.
        this.listLayout.setVisibility(View.INVISIBLE);
        this.youtLayout.setVisibility(View.INVISIBLE);
        this.imageLayout.setVisibility(View.INVISIBLE);
        this.matchColorLayout.setVisibility(View.INVISIBLE);
        colorList.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes rows, which is the list the current adapter was built on. Every
                // row a loader adds carries Id, Code and Img, so the three lookups find values.
                HashMap s = (HashMap) rows.get(position);
                selectedId = s.get("Id").toString();
                selectedCode = s.get("Code").toString();
                selectedImage = s.get("Img").toString();
                selectedIndex = position;
            }
        });
        optionsLayout.setOnTouchListener(new TouchActionListener(3, this));
        this.abbLayout.setOnTouchListener(new TouchActionListener(4, this));
        this.additiveInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Each keystroke re-reads the whole table. Non-empty text is upper-cased and used
                // as a prefix, while an empty field reloads every row with mapped images.
                if (additiveInput.length() > 0) {
                    loadAdditivesByPrefix(self, additiveInput.getText().toString().toUpperCase());
                } else {
                    loadAllAdditives(self);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        this.clearLayout.setOnTouchListener(new TouchActionListener(5, this));
        flashButton.setOnClickListener(new ClickActionListener(3, this));
    }

    @Override
    public final void onDestroy() {
        // When either the banner or its service is null, the release step is skipped. A
        // RemoteException is logged instead of rethrown, so super.onDestroy still runs.
        BaseAdView adView = bannerView;
        if (adView != null) {
            AdViewDelegate delegate = adView.delegate;
            try {
                AdService service = delegate.service;
                if (service != null) {
                    service.destroy();
                }
            } catch (RemoteException e) {
                AdLog.logFailure(e);
            }
        }
        super.onDestroy();
    }

    public AdView bannerView;
    public FrameLayout adContainer;

    @Override
    public final void onPause() {
        // Pausing the banner happens before super.onPause, mirroring onResume, which resumes it
        // only after super.onResume.
        BaseAdView adView = bannerView;
        if (adView != null) {
            AdViewDelegate delegate = adView.delegate;
            try {
                AdService service = delegate.service;
                if (service != null) {
                    service.pause();
                }
            } catch (RemoteException e) {
                AdLog.logFailure(e);
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseAdView adView = bannerView;
        if (adView != null) {
            AdViewDelegate delegate = adView.delegate;
            try {
                AdService service = delegate.service;
                if (service != null) {
                    service.resume();
                }
            } catch (RemoteException e) {
                AdLog.logFailure(e);
            }
        }
    }

    /**
     * With one pointer, every touch event, whether down, move or up, starts an autofocus when the
     * camera supports it. With two or more pointers, the spacing recorded at pointer-down is the
     * reference, and each move event zooms one step in or out. fingerSpacing is not updated on
     * move: after a pointer-down at 200, moves at 250 and 260 both zoom in, 150 zooms out, and
     * exactly 200 does nothing.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // the camera is only set up once the permission is granted
        if (this.cameraHolder == null) {
            // Touches are consumed without effect until the camera is bound.
            return true;
        }
        if (event.getPointerCount() == 1) {
            if (CameraFeatures.supportsAutoFocus(this.cameraHolder.camera.getParameters())) {
                Camera camera = this.cameraHolder.camera;
                camera.autoFocus(new FocusCallback(this.cameraHolder));
            }
            return true;
        }
        int action = event.getAction();
        if ((action & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_MOVE &&
                (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
           this.fingerSpacing = getFingerSpacing(event);
        }
        float currentFingerSpacing;
        if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
            currentFingerSpacing = getFingerSpacing(event);
            if (currentFingerSpacing > this.fingerSpacing) {
                this.cameraHolder.zoom(true);
            } else if (currentFingerSpacing < this.fingerSpacing) {
                this.cameraHolder.zoom(false);
            }
        }
        return true;
    }

    /**
     * Euclidean distance between pointers 0 and 1; the event must hold at least two pointers.
     * Pointers at (0,0) and (3,4) give 5.
     */
    public static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    @Override
    public final void onBackPressed() {
        // The whole task goes to the background instead of finishing this activity.
        moveTaskToBack(true);
    }


    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request 100 restarts the activity, so that onCreate runs again through
        // the granted branch and binds the camera. On denial nothing happens and touches stay
        // ignored.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            finish();
            startActivity(new Intent(this, FoodAdditives.class));
        }
    }
}
