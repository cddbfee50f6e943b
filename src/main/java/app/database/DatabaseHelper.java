/*
 * Keeps one app setting, a base color string, in a single-row SQLite table in the database
 * statusDb at schema version 1. onCreate builds the table and seeds row id 1 with "dark".
 * getSettings reads that table, and updateBaseColor rewrites the same row.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(@Nullable Context context) {
        super(context, "statusDb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table settings (id Integer, basecolor TEXT)");

        ContentValues cv = new ContentValues();
        cv.put("id", Integer.valueOf(1));
        cv.put("basecolor", "dark");

        db.insert("settings", null, cv);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so a stored color is lost and replaced by the seeded
        // dark row.
        db.execSQL("DROP TABLE IF EXISTS settings");
        onCreate(db);
    }

    public Cursor getSettings() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns every row, one right after onCreate. The caller has to close the cursor.
        return db.rawQuery("select * from settings", null);
    }

    public boolean updateBaseColor(String color) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("basecolor", color);
        // SQLite matches column names case-insensitively, so ID finds the id column. Only row 1
        // changes, and nothing is written if that row is missing.
        sqLiteDatabase.update("settings", contentValues, "ID = ?", new String[]{"1"});
        return true;
    }

}
