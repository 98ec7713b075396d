/*
 * Robolectric tests of the article reader: what it shows, the font size it stores, offline saving,
 * rating, the link button and what it records on leaving. open builds the reader from the very
 * Intent a tapped card produces, by calling Big_adapter.timePage from a launcher and capturing the
 * started Intent. The reader appends records under RECORDS and raises counters under blank_call;
 * both nodes are cleared before each test. Records come back in key order, which is the order they
 * were pushed, so actions lists them oldest first.
 */
package com.zenrolix.co.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.zenrolix.co.in.Offline.Note;
import com.zenrolix.co.in.Offline.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * The node where the reader appends one record per action, with the action's text in a_ic.
     */
    private static final String RECORDS = "10_Laptop_tips/activity/aug/";

    @Before
    public void emptyDatabase() {
        // Clearing both nodes makes the record list and the blank_call counters start from nothing
        // in each test.
        FirebaseDatabase.getInstance().getReference("10_Laptop_tips").setValue(null);
        FirebaseDatabase.getInstance().getReference("blank_call").setValue(null);
    }

    /** Opens the reader with the Intent that a tapped card builds. */
    static Act_6_read_atcad open(String link, String summary) {
        FirstActivity launcher = MainScreenTest.start();
        // The adapter needs no items: timePage is called directly with the article's fields and
        // starts the reader from the launcher.
        new Big_adapter(new ArrayList<>(), launcher, null).timePage(link, "Title", summary, "cover.png", "Ann Author");
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // The captured Intent's extras become the reader's; idling lets its database reads and
        // writes finish.
        Act_6_read_atcad reader = Robolectric.buildActivity(Act_6_read_atcad.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }

    private static List<String> actions() {
        List<String> actions = new ArrayList<>();
        for (DataSnapshot record : MainScreenTest.read(RECORDS).getChildren()) {
            actions.add((String) record.child("a_ic").getValue());
        }
        return actions;
    }

    private static String snackbar(Act_6_read_atcad reader) {
        // Idling a second gives the Snackbar time to appear before its text view is looked up;
        // null means none appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView text = reader.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static void click(Act_6_read_atcad reader, int id) {
        reader.findViewById(id).performClick();
        // Idling after the click lets posted reads and Snackbar work run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readerShowsTheArticleAndRecordsTheStart() {
        Act_6_read_atcad reader = open("https://docs.example/a", "<p>Summary</p>");
        Toolbar toolbar = reader.findViewById(R.id.toolbar);
        // The title is the fixed word Author, with the author's name as subtitle.
        assertEquals("Author", toolbar.getTitle());
        assertEquals("Ann Author", toolbar.getSubtitle());
        assertEquals("Title", ((TextView) reader.findViewById(R.id.title_txt_id)).getText().toString());
        assertEquals("https://docs.example/a", ((TextView) reader.findViewById(R.id.visit_link_id)).getText().toString());
        WebView web = reader.findViewById(R.id.summery_txt_id);
        // The summary is HTML loaded into a WebView, not set as plain text.
        assertEquals("<p>Summary</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        // 15 is the size used when no font size has been saved.
        assertEquals(15, web.getSettings().getDefaultFontSize());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.when_hide_id).getVisibility());

        // Opening the reader alone writes one record, the start, carrying the title and the cover
        // as a_lnk.
        DataSnapshot record = MainScreenTest.read(RECORDS).getChildren().iterator().next();
        assertEquals("Started reading", record.child("a_ic").getValue());
        assertEquals("Title", record.child("a_tle").getValue());
        assertEquals("cover.png", record.child("a_lnk").getValue());
    }

    @Test
    public void fontSizeIsStoredRenderedAndUsedNextTime() {
        Act_6_read_atcad reader = open("https://docs.example/a", "<p>Summary</p>");
        Toolbar toolbar = reader.findViewById(R.id.toolbar);
        // The font item shows the size controls, hidden until then.
        toolbar.getMenu().performIdentifierAction(R.id.font_size_id, 0);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.change_font_layout_id).getVisibility());

        ((SeekBar) reader.findViewById(R.id.seekbar_id)).setProgress(7);
        // Seek position 7 must give 22 both in the save_font preference and in the WebView, with
        // the same summary still loaded.
        assertEquals(22, reader.getSharedPreferences("save_font", 0).getInt("font_key", 0));
        WebView web = reader.findViewById(R.id.summery_txt_id);
        assertEquals(22, web.getSettings().getDefaultFontSize());
        assertEquals("<p>Summary</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        // The size was stored as soon as the bar moved, before this click, which closes the
        // controls.
        click(reader, R.id.save_font_id);
        assertEquals(View.GONE, reader.findViewById(R.id.change_font_layout_id).getVisibility());

        Act_6_read_atcad next = open("https://docs.example/b", "<p>Next</p>");
        // A newly opened reader takes its size from the preference, so 22 replaces the default 15.
        assertEquals(22, ((WebView) next.findViewById(R.id.summery_txt_id)).getSettings().getDefaultFontSize());
    }

    @Test
    public void savingOfflineStoresTheArticleAndMarksTheItem() {
        Act_6_read_atcad reader = open("https://docs.example/a", "<p>Summary</p>");
        Toolbar toolbar = reader.findViewById(R.id.toolbar);
        // The book item saves the article for offline reading.
        toolbar.getMenu().performIdentifierAction(R.id.book_id, 0);

        assertEquals(Arrays.asList("Started reading", "Saved offline"), actions());
        // The icon changes to bkdd to show the article is saved.
        assertEquals(R.drawable.bkdd, shadowOf(toolbar.getMenu().findItem(R.id.book_id).getIcon()).getCreatedFromResId());
        Note saved = new DBHelper(reader).getAllNotes().get(0);
        // The saved subject joins title, cover and author with aaa between them, and the
        // description keeps the summary HTML; the Saved tab splits the subject back apart.
        assertEquals("Titleaaacover.pngaaaAnn Author", saved.getSubject_name());
        assertEquals("<p>Summary</p>", saved.getSub_code());
    }

    @Test
    public void ratingBelowOneStarIsRaisedAndNotRecorded() {
        Act_6_read_atcad reader = open("https://docs.example/a", "<p>Summary</p>");
        RatingBar bar = reader.findViewById(R.id.rating);
        bar.setRating(0.5f);
        // A rating of 0.5 is refused: the bar is raised to 1, a Snackbar asks for at least one
        // star and no record is added.
        click(reader, R.id.save_rating);
        assertEquals(1f, bar.getRating(), 0f);
        assertEquals("Please rate with minimum 1 Star.", snackbar(reader));
        assertEquals(Arrays.asList("Started reading"), actions());

        bar.setRating(4.5f);
        click(reader, R.id.save_rating);
        assertEquals("We received your feedback! Thank You.", snackbar(reader));
        // An accepted rating is recorded with its value, here 4.5.
        assertEquals(Arrays.asList("Started reading", "Appreciated this post by 4.5 rating."), actions());
    }

    @Test
    public void theLinkOpensInAViewerOrSaysItIsMissing() {
        // link_open starts at 2 so the test can see it count up.
        FirebaseDatabase.getInstance().getReference("blank_call/link_open").setValue(2);
        Act_6_read_atcad reader = open("https://docs.example/a", "<p>Summary</p>");
        click(reader, R.id.visit_link_id);
        // The link opens through an ACTION_VIEW Intent with the article's link as its data.
        Intent view = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://docs.example/a"), view.getData());
        assertEquals(Arrays.asList("Started reading", "Checking link"), actions());
        // Each opening adds one to link_open: 2 becomes 3.
        assertEquals(3, MainScreenTest.read("blank_call/link_open").getValue());

        // Cleared so the second reader starts with no counter and no records from the first.
        FirebaseDatabase.getInstance().getReference("blank_call").setValue(null);

        // A null link reaches the reader as a missing extra.
        Act_6_read_atcad noLink = open(null, "<p>Summary</p>");
        click(noLink, R.id.visit_link_id);
        assertEquals("Link not found.", snackbar(noLink));
        assertNull(shadowOf(noLink).getNextStartedActivity());
        // The reader stays open after reporting the missing link.
        assertFalse(noLink.isFinishing());
    }

    @Test
    public void leavingRecordsTheTimeSpentAndAddsItToTheCounter() {
        // active_sec starts at 10 so the added seconds can be seen.
        FirebaseDatabase.getInstance().getReference("blank_call/active_sec").setValue(10);
        Act_6_read_atcad reader = open("https://docs.example/a", "<p>Summary</p>");
        // Advances the clock 65 seconds while the reader is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // Robolectric never shows the window, so the chronometer doesn't tick: setting its base
        // again updates its text as a tick would.
        Chronometer chronometer = reader.findViewById(R.id.chronometer);
        chronometer.setBase(chronometer.getBase());
        // Back finishes the reader and reports the time spent.
        reader.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reader.isFinishing());
        assertEquals(Arrays.asList("Started reading", "Switched after 65 seconds"), actions());
        // The seconds spent are added to the counter: 10 plus 65 gives 75.
        assertEquals(75, MainScreenTest.read("blank_call/active_sec").getValue());

        Act_6_read_atcad up = open("https://docs.example/a", "<p>Summary</p>");
        // email is set true first so the check below can see the Up button change it.
        up.getSharedPreferences("play", 0).edit().putBoolean("email", true).apply();
        shadowOf(up).clickMenuItem(android.R.id.home);
        // Reading false with a default of true shows email was written as false, not removed.
        assertFalse(up.getSharedPreferences("play", 0).getBoolean("email", true));
        assertTrue(up.isFinishing());
    }
}
