/*
 * Gives callers a DBManager that keeps one open database across many calls, unlike DBHelper's
 * per-call connections. open must run first, because it creates the helper and the database that
 * every other method uses. Until then those fields are null and any other call throws. close
 * releases the helper after use.
 */
package com.zenrolix.co.in.Offline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DBManager {

    private SQLiteDatabase database;
    private final Context context;
    private DBHelper dbHelper;

    public DBManager(Context c) {
        context = c;
    }

    /**
     * Returns this so construction and opening can be chained in one expression.
     */
    public DBManager open() throws SQLException {
        dbHelper = new DBHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    public void insert(String name, String desc) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(Note.SUBJECT, name);
        contentValue.put(Note.DESC, desc);
        database.insert(Note.TABLE_NAME, null, contentValue);
    }

    /**
     * The cursor comes back already on its first row, or past the end when the table is empty. It
     * is returned unsorted, and the caller owns it and must close it.
     */
    public Cursor fetch() {
        String[] columns = new String[]
                {Note._ID, Note.SUBJECT, Note.DESC};
        Cursor cursor = database.query(Note.TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has that _id.
     */
    public int update(long _id, String name, String desc) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Note.SUBJECT, name);
        contentValues.put(Note.DESC, desc);
        return database.update(Note.TABLE_NAME, contentValues, Note._ID + " = " + _id, null);
    }

    public void delete(long _id) {
        database.delete(Note.TABLE_NAME, Note._ID + "=" + _id, null);
    }

    /**
     * Every row whose subject equals the name is deleted, so duplicates saved under the same
     * subject all go at once.
     */
    public void delete_by_name(String name) {
        // a null subject never matches a row
        if (name == null) {
            return;
        }
        database.delete(Note.TABLE_NAME, Note.SUBJECT + "=?", new String[]{name});
    }
}
