/*
 * Handles touch events for the main screen's image buttons and for a list popup, choosing the
 * behaviour from the mode number given to the constructor. Modes 0 to 5 cast the target to the
 * FoodAdditives activity, show a pressed image on ACTION_DOWN and act on ACTION_UP. These modes
 * read and write shared activity fields such as selectedIndex, listHidden, waitText and
 * databaseHelper. The language buttons set selectedIndex, which the OK button later reads to pick
 * the wait text and the translation XML that it imports into the database. Any other mode treats
 * the target as a ListPopupWindow and only schedules or cancels its resize runnable.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import com.valrolio.foodadditives.Abb;
import com.valrolio.foodadditives.FoodAdditives;
import com.valrolio.foodadditives.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import data.FoodRecord;

public final class TouchActionListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch: values 0 to 5 are the activity buttons, and every other value
     * is the popup handling.
     */
    public final int mode;
    /**
     * Must be a FoodAdditives activity for modes 0 to 5 and a ListPopupWindow otherwise, or the
     * casts in onTouch throw ClassCastException.
     */
    public final Object target;

    public TouchActionListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Modes 0 to 5 return true for every action, which consumes the gesture so that ACTION_UP also
     * reaches this listener. The popup mode falls through to return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0: { // FR language button
                FoodAdditives activity = (FoodAdditives) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Pressed-state image, swapped back on ACTION_UP.
                    activity.frenchLayout.setBackgroundResource(R.drawable.frk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.frenchLayout.setBackgroundResource(R.drawable.fr);
                    // Index 1 is French here; the OK button maps it to spwaitfr and the mapfr
                    // translation file.
                    activity.selectedIndex = 1;
                    activity.okLayout.setEnabled(true);
                    activity.okLayout.setBackgroundResource(R.drawable.ok);
                    // The chooser row is hidden and the OK row shown, so the user confirms the
                    // choice next.
                    activity.englishFrenchLayout.setVisibility(View.INVISIBLE);
                    activity.langOkLayout.setVisibility(View.VISIBLE);
                }
                return true;
            }
            case 1: { // ENG language button
                FoodAdditives activity = (FoodAdditives) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.englishLayout.setBackgroundResource(R.drawable.engk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.englishLayout.setBackgroundResource(R.drawable.eng);
                    // Index 0 is English here; the OK button maps it to spwaiteng and the mapeng
                    // translation file.
                    activity.selectedIndex = 0;
                    activity.okLayout.setEnabled(true);
                    activity.okLayout.setBackgroundResource(R.drawable.ok);
                    activity.englishFrenchLayout.setVisibility(View.INVISIBLE);
                    activity.langOkLayout.setVisibility(View.VISIBLE);
                }
                return true;
            }
            case 2: { // OK button
                FoodAdditives activity = (FoodAdditives) target;
                // On press, the language rows give way to the wait text, which is set before the
                // imports that run on ACTION_UP.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.okLayout.setBackgroundResource(R.drawable.okk);
                    activity.englishFrenchLayout.setVisibility(View.INVISIBLE);
                    activity.langOkLayout.setVisibility(View.INVISIBLE);
                    activity.langTextLayout.setVisibility(View.VISIBLE);
                    // Any other index leaves waitText unchanged, so the previous wait text is
                    // shown.
                    if (activity.selectedIndex == 0) {
                        activity.waitText = activity.getString(R.string.spwaiteng);
                    } else if (activity.selectedIndex == 1) {
                        activity.waitText = activity.getString(R.string.spwaitfr);
                    }
                    activity.langText.setText(activity.waitText);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // ACTION_UP runs two imports on the calling thread. The first stores the
                    // additive image map under index 0, and the second stores the chosen
                    // language's translation map under index 1. The language dialog is closed
                    // between them.
                    activity.okLayout.setBackgroundResource(R.drawable.ok);

                    // Store additive image map
                    XmlResourceParser xpp = activity.self.getResources().getXml(R.xml.map);
                    activity.databaseHelper.open();
                    try {
                        // Pull-parser loop: next() advances until END_DOCUMENT. key is taken from
                        // an entry start tag and value from the text that follows, and both are
                        // used at the entry end tag.
                        int eventType = xpp.getEventType();
                        Map<String, String> xmlloc = null;
                        String key = null;
                        String value = null;
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            if (eventType == XmlPullParser.START_DOCUMENT) {
                                Log.d("utils", "Start document");
                            } else if (eventType == XmlPullParser.START_TAG) {
                                // A map tag creates a LinkedHashMap when linked is true and a
                                // HashMap otherwise. It must come before any entry, because each
                                // entry is put into xmlloc.
                                if (xpp.getName().equals("map")) {
                                    boolean linked = xpp.getAttributeBooleanValue(null, "linked", false);
                                    xmlloc = linked ? new LinkedHashMap<String, String>() : new HashMap<String, String>();
                                } else if (xpp.getName().equals("entry")) {
                                    key = xpp.getAttributeValue(null, "key");
                                    // An entry without a key attribute ends the loop, so entries
                                    // after it are not imported.
                                    if (key == null) {
                                        xpp.close();
                                        break;
                                    }
                                }
                            } else if (eventType == XmlPullParser.END_TAG) {
                                if (xpp.getName().equals("entry")) {
                                    xmlloc.put(key, value);

                                    activity.lastRow = new HashMap<>();

                                    // The entry text, parsed as an int from 0 to 5, picks one of
                                    // six drawables, and that drawable's resource id is kept as a
                                    // decimal string. For example, text 3 gives
                                    // String.valueOf(R.drawable.eok3). Text that is missing or not
                                    // a number throws NumberFormatException, which the catch below
                                    // handles, ending the import at that entry.
                                    switch (Integer.parseInt(value)) {
                                        case 0:
                                            activity.selectedCode = String.valueOf(R.drawable.eok);
                                            break;
                                        case 1:
                                            activity.selectedCode = String.valueOf(R.drawable.eok1);
                                            break;
                                        case 2:
                                            activity.selectedCode = String.valueOf(R.drawable.eok2);
                                            break;
                                        case 3:
                                            activity.selectedCode = String.valueOf(R.drawable.eok3);
                                            break;
                                        case 4:
                                            activity.selectedCode = String.valueOf(R.drawable.eok4);
                                            break;
                                        case 5:
                                            activity.selectedCode = String.valueOf(R.drawable.eok5);
                                            break;
                                    }
                                    // A new record is built for each entry, with the key as code
                                    // and the chosen drawable id as img.
                                    activity.importRecord = new FoodRecord(3);
                                    activity.importRecord.code = key;
                                    activity.importRecord.img = activity.selectedCode;
                                    // Codes that findByCode already returns under index 0 are
                                    // skipped, so a repeated import does not insert them again.
                                    if (activity.databaseHelper.findByCode(key, 0) == null) {
                                        activity.databaseHelper.insert(activity.importRecord, 0);
                                    }
                                    // Reset here, so text between entries is not taken as the next
                                    // entry's value.
                                    key = null;
                                    value = null;
                                }
                            } else if (eventType == XmlPullParser.TEXT) {
                                if (key != null) {
                                    // Text is kept only while inside an entry, because key is null
                                    // elsewhere.
                                    value = xpp.getText();
                                }
                            }
                            eventType = xpp.next();
                        }
                    } catch (Exception e) {
                        // A parse or database failure is logged and the remaining entries are
                        // skipped; execution still continues to the preferences and the second
                        // import.
                        e.printStackTrace();
                    } finally {
                        xpp.close();
                    }
                    // Smap is written as false after the image import runs, whether or not that
                    // import finished.
                    activity.prefsEditor = activity.self.getSharedPreferences("com.valrolio.foodadditives", Context.MODE_PRIVATE).edit();
                    activity.prefsEditor.putBoolean("Smap", false);
                    activity.prefsEditor.commit();
                    // Language selection ends here: the dialog closes and the camera surface
                    // appears before the translation import starts.
                    activity.languageDialog.dismiss();
                    activity.cameraSurface.setVisibility(View.VISIBLE);

                    // Store translation map
                    switch (activity.selectedIndex) {
                        // 0 loads the English map and 1 the French map. The parser is kept on the
                        // activity, so the loop and finally block below use it.
                        case 0:
                            activity.xmlParser = activity.self.getResources().getXml(R.xml.mapeng);
                            break;
                        case 1:
                            activity.xmlParser = activity.self.getResources().getXml(R.xml.mapfr);
                            break;
                    }
                    activity.databaseHelper.open();
                    try {
                        // Same loop as the image import, except that the entry text is stored
                        // directly as img under index 1, without turning it into a drawable id.
                        int eventType = activity.xmlParser.getEventType();
                        Map<String, String> xmlloc = null;
                        String key = null;
                        String value = null;
                        while (eventType != XmlPullParser.END_DOCUMENT){
                            if (eventType == XmlPullParser.START_DOCUMENT) {
                                Log.d("utils", "Start document");
                            } else if (eventType == XmlPullParser.START_TAG) {
                                if (activity.xmlParser.getName().equals("map")) {
                                    boolean linked = activity.xmlParser.getAttributeBooleanValue(null, "linked", false);
                                    xmlloc = linked ? new LinkedHashMap<String, String>() : new HashMap<String, String>();
                                } else if (activity.xmlParser.getName().equals("entry")) {
                                    key = activity.xmlParser.getAttributeValue(null, "key");
                                    if (key == null) {
                                        activity.xmlParser.close();
                                        break;
                                    }
                                }
                            } else if (eventType == XmlPullParser.END_TAG) {
                                if (activity.xmlParser.getName().equals("entry")) {
                                    xmlloc.put(key, value);
                                    activity.importRecord = new FoodRecord(3);
                                    activity.importRecord.code = key;
                                    activity.importRecord.img = value;
                                    // The record is inserted only when findByCode finds nothing
                                    // for the key under index 1.
                                    if (activity.databaseHelper.findByCode(key, 1) == null) {
                                        activity.databaseHelper.insert(activity.importRecord, 1);
                                    }
                                    key = null;
                                    value = null;
                                }
                            } else if (eventType == XmlPullParser.TEXT) {
                                if (key != null) {
                                    value = activity.xmlParser.getText();
                                }
                            }
                            eventType = activity.xmlParser.next();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        activity.xmlParser.close();
                    }
                }
                // ACTION_UP arrives once per completed tap, so both imports run once per tap.
                return true;
            }
            case 3: { // List/Options button
                FoodAdditives activity = (FoodAdditives) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The pressed image shows which way this tap will toggle the list.
                    if (activity.listHidden) {
                        activity.optionsLayout.setBackgroundResource(R.drawable.lstk);
                    } else {
                        activity.optionsLayout.setBackgroundResource(R.drawable.lstnok);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Showing the list reloads every additive through loadAllAdditives before the
                    // list layout becomes visible; hiding the list only changes visibility and the
                    // icon.
                    try {
                        if (activity.listHidden) {
                            activity.listHidden = false;
                            activity.optionsLayout.setBackgroundResource(R.drawable.lstno);
                            FoodAdditives.loadAllAdditives(activity);
                            activity.listLayout.setVisibility(View.VISIBLE);
                        } else {
                            activity.listHidden = true;
                            activity.optionsLayout.setBackgroundResource(R.drawable.lst);
                            activity.listLayout.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {

                    }
                }
                return true;
            }
            case 4: { // Abb screen button
                FoodAdditives activity = (FoodAdditives) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.abbLayout.setBackgroundResource(R.drawable.abbk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.abbLayout.setBackgroundResource(R.drawable.abb);
                    Intent i = new Intent(activity.self, Abb.class);
                    // Opens the Abb activity for a result with request code 0.
                    activity.startActivityForResult(i, 0);
                }
                return true;
            }
            case 5: { // Clear button
                FoodAdditives activity = (FoodAdditives) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.clearLayout.setBackgroundResource(R.drawable.clrk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.clearLayout.setBackgroundResource(R.drawable.clr);
                    // Clearing empties the input and sets the list toggle back to hidden with its
                    // image, so the next list tap shows and reloads the list.
                    activity.additiveInput.setText("");
                    activity.listHidden = true;
                    activity.optionsLayout.setBackgroundResource(R.drawable.lst);
                }
                return true;
            }
            // Popup mode: x and y are relative to the touched view and are compared with the
            // popup's width and height to test whether the press fell inside it.
            default: {
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (action == MotionEvent.ACTION_DOWN) {
                    ListPopupWindow menu = (ListPopupWindow) target;
                    if (menu.mPopup != null && menu.mPopup.isShowing()) {
                        if (x >= 0 && x < menu.mPopup.getWidth() && y >= 0 && y < menu.mPopup.getHeight()) {
                            // A press inside the showing popup schedules the resize runnable 250
                            // ms later. The break skips the ACTION_UP check and leads to return
                            // false.
                            menu.mHandler.postDelayed(menu.mResizePopupRunnable, 250L);
                            break;
                        }
                    }
                }
                if (action == MotionEvent.ACTION_UP) {
                    ListPopupWindow popup = (ListPopupWindow) target;
                    // Releasing cancels a pending resize, so the resize runs only if the press is
                    // held for at least 250 ms.
                    popup.mHandler.removeCallbacks(popup.mResizePopupRunnable);
                }
                break;
            }
        }
        // Reached only from the popup mode, where false lets the touched view handle the event as
        // well.
        return false;
    }
}
