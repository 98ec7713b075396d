/*
 * Creates and opens the local SQLite file holding the Favorite table, and offers list, insert and
 * delete operations on it. Each operation opens the writable database, runs one statement, then
 * closes it, so no connection is kept between calls. The query methods use Note's column and table
 * constants, while the table itself is built from this class's CREATE_TABLE. Both sets of names
 * must therefore stay identical.
 */
package com.zenrolix.co.in.Offline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "tech_saved.DB";
	/**
	 * Raising this version makes SQLiteOpenHelper call onUpgrade on devices that already have the
	 * file.
	 */
	private static final int DB_VERSION = 1;
	static final String _ID = "_id";
	static final String SUBJECT = "subject";
	static final String DESC = "description";
	static final String TABLE_NAME = "Favorite";
	/**
	 * The subject column is NOT NULL, so an insert with a null subject is rejected by SQLite
	 * instead of being stored.
	 */
	private static final String CREATE_TABLE = "create table "
			+ "Favorite(_id INTEGER PRIMARY KEY AUTOINCREMENT, subject TEXT NOT NULL, description TEXT);";
	 

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override 
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading drops and recreates the table with no migration, so every saved row is lost.
		db.execSQL("DROP TABLE IF EXISTS " + "Favorite");
		onCreate(db);
	}
	
	
	public List<Note> getAllNotes() {
        List<Note> notes = new ArrayList<Note>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Sorting by _id descending returns the most recently inserted rows first, because
        // AUTOINCREMENT ids only grow.
        String selectQuery = "SELECT  * FROM Favorite ORDER BY _id DESC";
        Cursor c = db.rawQuery(selectQuery, null);
        // On an empty table moveToFirst returns false, so the loop is skipped and an empty list is
        // returned.
        if (c.moveToFirst()) {
            do {
                Note note = new Note();
                note.setId(c.getInt(c.getColumnIndex(Note._ID)));
                note.setSubject_name(c.getString(c.getColumnIndex(Note.SUBJECT)));
                // The description column is stored in the note's sub_code field.
                note.setSub_code(c.getString(c.getColumnIndex(Note.DESC)));
                notes.add(note);
            } while (c.moveToNext());
        }
        c.close();
         db.close();
        return notes;
    }

	/**
	 * Returns the new row's _id. SQLiteDatabase.insert returns -1 if the row could not be written,
	 * for example when subject is null.
	 */
	public long insertNote(String subject,String desc){
	     SQLiteDatabase db = this.getWritableDatabase();
	     ContentValues values = new ContentValues();
			values.put(Note.SUBJECT, subject);
			values.put(Note.DESC, desc);
	 
	     long id = db.insert(Note.TABLE_NAME, null, values);
	     db.close();
	 
	     return id;
	 }

	 public void deleteNote(Note note) {
	     SQLiteDatabase db = this.getWritableDatabase();
	     // The id is bound as a query argument, and because _id is the primary key this removes at
	     // most one row.
	     db.delete("Favorite", Note._ID + " = ?",
	             new String[] { String.valueOf(note.getId()) });
	     db.close();
	 }
}
