/*
 * Wraps an SQLite database reached through FoodDbHelper. prepareDatabase only forces creation,
 * while open keeps the writable handle in database. findByCode and insert both use that handle, so
 * open must come before either. The store index picks the table; both tables share the Code and
 * Img columns.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valrolio.foodadditives.FoodAdditives;

import java.util.ArrayList;
import java.util.HashMap;

import data.FoodRecord;

/**
 * The additives store: store 0 is TabFood (code and level image), store 1 TabFoodLang (code and
 * name). The list loads of FoodAdditives keep their rows here.
 */
public final class XmlMapStore {
    private static final String[] TABLES = {"TabFood", "TabFoodLang"};

    public final FoodDbHelper openHelper;
    public SQLiteDatabase database;
    public ArrayList rows = new ArrayList();
    public HashMap row;
    public String imageCode;
    public String imageResource;

    /** The helper only keeps the activity; no database is opened before it is used. */
    public XmlMapStore(FoodAdditives activity) {
        this.openHelper = new FoodDbHelper(activity);
    }

    /** Makes sure the database and its tables exist before a read. */
    public void prepareDatabase() {
        openHelper.getWritableDatabase();
    }

    public void open() {
        database = openHelper.getWritableDatabase();
    }

    /** The stored record of this code in the store, or null. */
    public FoodRecord findByCode(String code, int store) {
        // Null columns select every column, so the reads below take the id, Code and Img from
        // positions 0, 1 and 2 of the table.
        Cursor cursor = database.query(TABLES[store], null, "Code = ?", new String[]{code}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            FoodRecord record = new FoodRecord(cursor.getInt(0));
            record.code = cursor.getString(1);
            record.img = cursor.getString(2);
            return record;
        } finally {
            cursor.close();
        }
    }

    /**
     * A store index other than 0 or 1 throws an index exception from TABLES.
     */
    public long insert(FoodRecord record, int store) {
        ContentValues values = new ContentValues();
        values.put("Code", record.code);
        values.put("Img", record.img);
        // Returns the new row id, or -1 when the insert fails; the id is not put in the values, so
        // the database assigns it.
        return database.insert(TABLES[store], null, values);
    }
}
