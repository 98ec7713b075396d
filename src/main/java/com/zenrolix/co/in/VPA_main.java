/*
 * Supplies the three pages of a tabbed pager. Position 0 pairs a_home with "Home", position 1
 * pairs b_tools with "Tutorials", and position 2 pairs z_FG_saved with "Saved".
 */
package com.zenrolix.co.in;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenrolix.co.in.five_frags.a_home;
import com.zenrolix.co.in.five_frags.b_tools;
import com.zenrolix.co.in.five_frags.z_FG_saved;

public class VPA_main extends FragmentPagerAdapter {

    public VPA_main(@NonNull FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 2 falls through the switch and returns null.
        Fragment frag_name=null;

        switch(position){
            case 0: frag_name = new a_home();
                break;
            case 1: frag_name = new b_tools();
                break;
            case 2: frag_name = new z_FG_saved();
                break;
        }
        return frag_name;
    }


    @Override
    public int getCount() {
        // This count must match the cases in getItem and getPageTitle, or the pager will ask for a
        // position that returns null.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An out-of-range position returns a null title.
        String c_name = null;
        switch(position){
            case 0: c_name= "Home";
                break;
            case 1: c_name= "Tutorials";
                break;
            case 2: c_name ="Saved" ;
                break;
        }
        return c_name;
    }


}
