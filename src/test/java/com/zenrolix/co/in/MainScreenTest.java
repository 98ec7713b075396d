/*
 * Robolectric tests of the launcher's three tabs and of the Home and Tutorials lists, which read
 * articles from the database and record card taps in it. Database writes take effect at once, but
 * a single-value read is posted to the main looper, so each step that loads or reads data idles
 * that looper before asserting. The static helpers start, page and read are also used by
 * ReaderTest and SavedTabTest. cards only sees the rows the RecyclerView has attached, so it must
 * run after start and page have let the list load.
 */
package com.zenrolix.co.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenrolix.co.in.DataModel.Tips_model;
import com.zenrolix.co.in.five_frags.a_home;
import com.zenrolix.co.in.five_frags.b_tools;
import com.zenrolix.co.in.five_frags.z_FG_saved;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Removes the A_autocad node so each test begins with it empty; setting null deletes a node
     * rather than storing a null.
     */
    @Before
    public void emptyDatabase() {
        FirebaseDatabase.getInstance().getReference("A_autocad").setValue(null);
    }

    /** Reads a node once through the database, as the app does. */
    static DataSnapshot read(String path) {
        // A one-element array lets the anonymous listener hand the snapshot back; it stays null
        // until the posted read has run.
        DataSnapshot[] read = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The read is posted to the main looper, so idling it is what delivers onDataChange before
        // read[0] is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return read[0];
    }

    private static void addArticle(String list, String title, String source) {
        // Each push key sorts after the one before, so articles are read back in the order they
        // were added. Every field is built from the title: for "First" the reader later gets the
        // link ending in /First, the cover "cover First" and the body "<p>First</p>".
        FirebaseDatabase.getInstance().getReference(list).push().setValue(new Tips_model(title,
                "https://docs.example/" + title, null, "cover " + title, null, source, null, "<p>" + title + "</p>", 0));
    }

    static FirstActivity start() {
        // setup takes the activity through create, start, resume and visible; idling afterwards
        // lets the fragments' list reads answer.
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment page(FirstActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(position);
        // Selecting the page makes the pager create it, and idling lets its list load.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager tags each page android:switcher:<pager id>:<position>, so this finds the page
        // just selected.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    private static List<String> cards(Fragment page) {
        // Home and Tutorials both show their cards in hm_rec_2.
        RecyclerView list = page.requireView().findViewById(R.id.hm_rec_2);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each card becomes "title / source", for example "First / Source A".
            cards.add(((TextView) list.getChildAt(i).findViewById(R.id.tips_title_id)).getText() + " / "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.category_name)).getText());
        }
        return cards;
    }

    @Test
    public void launcherShowsThreeTabsEachWithItsFragment() {
        FirstActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText());
        assertEquals("Tutorials", tabs.getTabAt(1).getText());
        assertEquals("Saved", tabs.getTabAt(2).getText());
        // page selects each tab in turn, so all three fragments exist by the last check.
        assertTrue(page(activity, 0) instanceof a_home);
        assertTrue(page(activity, 1) instanceof b_tools);
        assertTrue(page(activity, 2) instanceof z_FG_saved);
    }

    @Test
    public void homeListsTheLatestArticlesAndRefreshesWithoutDoubling() {
        addArticle(Utils.latest_tp, "First", "Source A");
        addArticle(Utils.latest_tp, "Second", "Source B");
        // This article goes into the tutorials list and must not appear on Home.
        addArticle(Utils.tuts_tp, "Tutorial", "Source C");
        a_home home = (a_home) page(start(), 0);
        List<String> shown = Arrays.asList("First / Source A", "Second / Source B");
        // Cards follow insertion order: First was pushed before Second.
        assertEquals(shown, cards(home));

        // onRefresh starts a new read; the spinner stays on until the looper is idled and the
        // answer arrives.
        home.onRefresh();
        SwipeRefreshLayout swipe = home.requireView().findViewById(R.id.swipe_out2);
        assertTrue(swipe.isRefreshing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(swipe.isRefreshing());
        // The same two cards after the refresh show the reloaded articles replaced the list
        // instead of being appended.
        assertEquals(shown, cards(home));
    }

    @Test
    public void tutorialsListsTheTutorialArticles() {
        addArticle(Utils.latest_tp, "First", "Source A");
        addArticle(Utils.tuts_tp, "Tutorial", "Source C");
        b_tools tools = (b_tools) page(start(), 1);
        // Only the tuts_tp article shows, though a latest_tp article exists too.
        assertEquals(Arrays.asList("Tutorial / Source C"), cards(tools));
        tools.onRefresh();
        // Without idling, the refresh is still waiting on its read.
        assertTrue(((SwipeRefreshLayout) tools.requireView().findViewById(R.id.swipe_out2)).isRefreshing());
    }

    @Test
    public void tappingACardRecordsItAndOpensTheReader() {
        addArticle(Utils.latest_tp, "First", "Source A");
        FirstActivity activity = start();
        RecyclerView list = page(activity, 0).requireView().findViewById(R.id.hm_rec_2);
        // One tap must both start the reader and write an activity record.
        list.getChildAt(0).performClick();

        // Robolectric records started activities instead of launching them, so the Intent's extras
        // can be checked.
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_6_read_atcad.class.getName(), reader.getComponent().getClassName());
        assertEquals("https://docs.example/First", reader.getStringExtra("link"));
        assertEquals("First", reader.getStringExtra("title"));
        assertEquals("<p>First</p>", reader.getStringExtra("sum_h"));
        assertEquals("cover First", reader.getStringExtra("crs"));
        assertEquals("Source A", reader.getStringExtra("auth_name"));
        // Only one card was tapped, so the first record under activity is its own; a_tle and a_src
        // hold its title and source.
        DataSnapshot record = read("A_autocad/activity/").getChildren().iterator().next();
        assertEquals("First", record.child("a_tle").getValue());
        assertEquals("Source A", record.child("a_src").getValue());
    }
}
