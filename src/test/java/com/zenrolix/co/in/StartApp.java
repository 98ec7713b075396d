/*
 * Prints what the launcher shows once loaded: the tab titles, then for each created page its class
 * name and each attached card as its title with the source in parentheses.
 */
package com.zenrolix.co.in;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not a test: opens the launcher under Robolectric, lets the lists
 * load and prints the tabs and the cards of Home and Tutorials.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Idling lets the lists' database reads answer before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        // Right after setup only the pages the pager has created are here, which with page 0
        // current are Home and Tutorials; both show cards in hm_rec_2.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            RecyclerView list = page.requireView().findViewById(R.id.hm_rec_2);
            System.out.println(page.getClass().getSimpleName() + ":");
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tips_title_id);
                TextView source = list.getChildAt(i).findViewById(R.id.category_name);
                System.out.println("  " + title.getText() + " (" + source.getText() + ")");
            }
        }
    }
}
