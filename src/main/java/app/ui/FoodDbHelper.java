/*
 * Creates the local SQLite database foodadditives.db at version 1 with two tables that have the
 * same columns: an autoincrement ID, a Code and an Img text. Raising the version makes onUpgrade
 * drop both tables and recreate them, which discards all stored rows.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FoodDbHelper extends SQLiteOpenHelper {
    public FoodDbHelper(Context context) {
        super(context, "foodadditives.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TabFood(ID INTEGER PRIMARY KEY AUTOINCREMENT, Code TEXT, Img TEXT);");
        db.execSQL("CREATE TABLE TabFoodLang(ID INTEGER PRIMARY KEY AUTOINCREMENT, Code TEXT, Img TEXT);");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE TabFood;");
        db.execSQL("DROP TABLE TabFoodLang;");
        onCreate(db);
    }
}
