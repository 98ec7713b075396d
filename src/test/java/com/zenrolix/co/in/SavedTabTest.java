/*
 * Robolectric tests of the Saved tab, which lists DBHelper's rows newest first and either opens
 * the reader or offers removal. A saved subject holds title, cover and author joined by aaa; each
 * row shows the title and author parts, and the open Intent carries all three. The tests fill the
 * store either directly through DBHelper or by saving from the reader, then refresh or start the
 * tab so it rereads the table.
 */
package com.zenrolix.co.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.co.in.Offline.Note;
import com.zenrolix.co.in.Offline.DBHelper;
import com.zenrolix.co.in.five_frags.z_FG_saved;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedTabTest {

    /**
     * Collects the text of one TextView from every attached row, in display order.
     */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return rows;
    }

    private static void longPress(View row) {
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Holding for a second outlasts the long-press timeout, so the row's long click fires
        // before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The up event is timed a second after the down to match the hold.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedArticlesListNewestFirstAndOpenInTheReader() {
        FirstActivity launcher = MainScreenTest.start();
        z_FG_saved saved = (z_FG_saved) MainScreenTest.page(launcher, 2);
        LinearLayout empty = saved.requireView().findViewById(R.id.add_here);
        // With no saved rows the tab shows a placeholder whose second child holds the offline_txt
        // string.
        assertEquals(launcher.getString(R.string.offline_txt), ((TextView) empty.getChildAt(1)).getText());

        // Nothing follows the last aaa, so this article's author is empty.
        new DBHelper(launcher).insertNote("Olderaaaoldcoveraaa", "<p>Old</p>");
        Act_6_read_atcad reader = ReaderTest.open("https://docs.example/a", "<p>Summary</p>");
        ((Toolbar) reader.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.book_id, 0);
        // Refreshing makes the tab reread the table, which now holds both articles.
        saved.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = saved.requireView().findViewById(R.id.fav_rec);
        // Newest first: the reader's save came after the direct insert, so Title leads.
        assertEquals(Arrays.asList("Title", "Older"), rows(list, R.id.blog_id));
        assertEquals(Arrays.asList("Ann Author", ""), rows(list, R.id.auth_id));
        // Once rows exist, the placeholder's views are removed.
        assertEquals(0, empty.getChildCount());

        list.getChildAt(0).performClick();
        Intent open = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Act_6_read_atcad.class.getName(), open.getComponent().getClassName());
        assertEquals("Title", open.getStringExtra("title"));
        assertEquals("<p>Summary</p>", open.getStringExtra("sum_h"));
        // The cover and author are split back out of the saved subject.
        assertEquals("cover.png", open.getStringExtra("crs"));
        assertEquals("Ann Author", open.getStringExtra("auth_name"));
    }

    @Test
    public void longPressOffersRemovalAndOnlyYesRemoves() {
        DBHelper store = new DBHelper(RuntimeEnvironment.getApplication());
        store.insertNote("FirstaaacoveraaaA", "<p>1</p>");
        store.insertNote("SecondaaacoveraaaB", "<p>2</p>");
        FirstActivity launcher = MainScreenTest.start();
        RecyclerView list = MainScreenTest.page(launcher, 2).requireView().findViewById(R.id.fav_rec);

        // Row 1 is First, the older note, because the list is newest first.
        longPress(list.getChildAt(1));
        // A long press must not open the article.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // The remove button appears on the pressed row alone.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.delete_me).getVisibility());
        View remove = list.getChildAt(1).findViewById(R.id.delete_me);
        assertEquals(View.VISIBLE, remove.getVisibility());

        remove.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove this article?", shadowOf(dialog).getMessage());
        // No closes the dialog and leaves both notes in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, store.getAllNotes().size());

        remove.performClick();
        // Yes deletes the pressed row's note from the table.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Note> left = store.getAllNotes();
        assertEquals(1, left.size());
        assertEquals("SecondaaacoveraaaB", left.get(0).getSubject_name());
        // The list redraws without the removed row.
        assertEquals(Arrays.asList("Second"), rows(list, R.id.blog_id));
    }
}
