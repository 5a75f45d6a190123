/*
 * Drives the main screen through a first start: the language dialog, then the import of twelve
 * additives into TabFood and TabFoodLang. It then checks the additives list, its code filter, the
 * clear button and row selection. imported is the common setup. count reads tables through the
 * store's helper, and rows copies the list adapter's items as maps with Id, Code and Img keys.
 */
package com.valrolio.foodadditives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The first-run import and the additives list of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AdditivesTest {

    private static FoodAdditives start() {
        return Robolectric.buildActivity(FoodAdditives.class).setup().get();
    }

    /** A first start where the user picks French and confirms. */
    private static FoodAdditives imported() {
        // Tapping French then OK runs the import, which leaves twelve rows per table.
        FoodAdditives activity = start();
        Touches.tap(activity.frenchLayout);
        Touches.tap(activity.okLayout);
        return activity;
    }

    private static long count(FoodAdditives activity, String table) {
        // A readable database from the same helper sees the rows written through the store's
        // writable one.
        return DatabaseUtils.queryNumEntries(activity.databaseHelper.openHelper.getReadableDatabase(), table);
    }

    private static List<Map<String, String>> rows(FoodAdditives activity) {
        Adapter adapter = activity.colorList.getAdapter();
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add((Map<String, String>) adapter.getItem(i));
        }
        return rows;
    }

    @Test
    public void firstStartImportsTheChosenLanguageOnce() {
        FoodAdditives activity = start();
        // Only a first start shows the dialog, and OK stays disabled until a language is picked.
        assertTrue(activity.languageDialog.isShowing());
        assertFalse(activity.okLayout.isEnabled());
        Touches.tap(activity.frenchLayout);
        assertTrue(activity.okLayout.isEnabled());
        // While OK is pressed the French waiting text shows; after the release the dialog is gone
        // and the tables are filled.
        Touches.press(activity.okLayout, MotionEvent.ACTION_DOWN);
        assertEquals(activity.getString(R.string.spwaitfr), activity.langText.getText().toString());
        Touches.press(activity.okLayout, MotionEvent.ACTION_UP);
        assertFalse(activity.languageDialog.isShowing());
        assertEquals(12, count(activity, "TabFood"));
        // TabFood keeps the level image's drawable id as text, and TabFoodLang keeps the French
        // name in the same Img column.
        assertEquals(String.valueOf(R.drawable.eok5), activity.databaseHelper.findByCode("E250", 0).img);
        assertEquals("Nitrite de sodium", activity.databaseHelper.findByCode("E250", 1).img);

        // A second OK must not import again, so both tables keep twelve rows.
        Touches.tap(activity.okLayout);
        assertEquals(12, count(activity, "TabFood"));
        assertEquals(12, count(activity, "TabFoodLang"));
        // A later start finds the data and creates no dialog at all.
        assertNull(start().languageDialog);
    }

    @Test
    public void englishImportsTheEnglishNames() {
        FoodAdditives activity = start();
        Touches.tap(activity.englishLayout);
        Touches.press(activity.okLayout, MotionEvent.ACTION_DOWN);
        // English shows its own waiting text and stores the English name.
        assertEquals(activity.getString(R.string.spwaiteng), activity.langText.getText().toString());
        Touches.press(activity.okLayout, MotionEvent.ACTION_UP);
        assertEquals("Sodium nitrite", activity.databaseHelper.findByCode("E250", 1).img);
    }

    @Test
    public void listButtonTogglesTheListOfEveryAdditiveWithItsLevelImage() {
        FoodAdditives activity = imported();
        Touches.tap(activity.optionsLayout);
        assertEquals(View.VISIBLE, activity.listLayout.getVisibility());
        assertEquals(12, rows(activity).size());
        // One additive of each level 0 to 5, shown with that level's image.
        String[] codes = {"E100", "E200", "E120", "E129", "E102", "E250"};
        int[] images = {R.drawable.eok0, R.drawable.eok11, R.drawable.eok22, R.drawable.eok33, R.drawable.eok44, R.drawable.eok55};
        for (Map<String, String> row : rows(activity)) {
            for (int level = 0; level < codes.length; level++) {
                if (row.get("Code").equals(codes[level])) {
                    // The code is the assertion message, so a failure names the additive. E250
                    // shows eok55 here although TabFood stores eok5, so the list does not show the
                    // stored id as it is.
                    assertEquals(row.get("Code"), String.valueOf(images[level]), row.get("Img"));
                }
            }
        }
        Touches.tap(activity.optionsLayout);
        // A second tap hides the list with INVISIBLE, which keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.listLayout.getVisibility());
    }

    @Test
    public void typingFiltersByUpperCasedCodePrefix() {
        FoodAdditives activity = imported();
        // Lower-case input still matches, because the code prefix is compared upper-cased; the six
        // E1 codes come back in list order.
        activity.additiveInput.setText("e1");
        List<String> codes = new ArrayList<>();
        for (Map<String, String> row : rows(activity)) {
            codes.add(row.get("Code"));
        }
        assertEquals(List.of("E100", "E101", "E102", "E110", "E120", "E129"), codes);
        activity.additiveInput.setText("");
        assertEquals(12, rows(activity).size());
    }

    @Test
    public void clearEmptiesTheFieldAndResetsTheListButton() {
        FoodAdditives activity = imported();
        Touches.tap(activity.optionsLayout);
        activity.additiveInput.setText("E2");
        // Clear also marks the list hidden and restores the list button's lst background, even
        // though the list was open.
        Touches.tap(activity.clearLayout);
        assertEquals("", activity.additiveInput.getText().toString());
        assertTrue(activity.listHidden);
        assertEquals(R.drawable.lst, shadowOf(activity.optionsLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void tappingARowSelectsIt() {
        FoodAdditives activity = imported();
        Touches.tap(activity.optionsLayout);
        // Position 2 with id 2; the row at that position supplies the expected id, code and image.
        activity.colorList.performItemClick(null, 2, 2);
        Map<String, String> row = rows(activity).get(2);
        assertEquals(row.get("Id"), activity.selectedId);
        assertEquals(row.get("Code"), activity.selectedCode);
        assertEquals(row.get("Img"), activity.selectedImage);
        assertEquals(2, activity.selectedIndex);
    }
}
