/*
 * Checks the two SQLite stores directly, with no screen involved: DBManager, a cursor-based store
 * with update and delete by name, and DBHelper, which holds the saved articles.
 */
package com.zenrolix.co.in.Offline;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfflineStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dbManagerInsertsFetchesUpdatesAndDeletes() {
        DBManager db = new DBManager(context).open();
        assertEquals(0, db.fetch().getCount());

        db.insert("first", "one");
        db.insert("second", "two");
        Cursor cursor = db.fetch();
        // The cursor is read without moveToFirst, so fetch must return it already on the first
        // row, oldest insert first, with column 0 the id and column 1 the first value.
        assertEquals("first", cursor.getString(1));
        long id = cursor.getLong(0);
        assertEquals(1, db.update(id, "renamed", "uno"));
        // update returns the rows changed: 1 for a real id, 0 for an id not in the table.
        assertEquals(0, db.update(id + 100, "none", "none"));
        assertEquals("renamed", db.fetch().getString(1));

        // A null name matches no row, so both rows remain.
        db.delete_by_name(null);
        assertEquals(2, db.fetch().getCount());
        db.delete_by_name("second");
        db.delete(id);
        assertEquals(0, db.fetch().getCount());
        db.close();
    }

    @Test
    public void savedArticlesComeNewestFirstAndAreDeletedById() {
        DBHelper store = new DBHelper(context);
        // A null subject breaks the NOT NULL column, so insertNote reports -1 and adds nothing.
        assertEquals(-1, store.insertNote(null, "no subject"));
        long older = store.insertNote("older", "a");
        store.insertNote("newer", "b");

        List<Note> notes = store.getAllNotes();
        assertEquals(2, notes.size());
        assertEquals("newer", notes.get(0).getSubject_name());
        assertEquals("b", notes.get(0).getSub_code());

        // This Note has the older id but the newer text; the newer row survives, so deletion goes
        // by id alone.
        store.deleteNote(new Note((int) older, "newer", "b"));
        notes = store.getAllNotes();
        assertEquals(1, notes.size());
        assertEquals("newer", notes.get(0).getSubject_name());
    }
}
