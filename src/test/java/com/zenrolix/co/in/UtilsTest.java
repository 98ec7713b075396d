/*
 * Checks two Utils helpers: setAnimation, which animates a view only past the last position, and
 * DateIs, the time stamp.
 */
package com.zenrolix.co.in;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void onlyViewsPastTheLastPositionSlideIn() {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View(context);
        // Position 3 equals last position 3, so no animation is set; 4 exceeds it and gets one.
        Utils.setAnimation(view, 3, 3, context);
        assertNull(view.getAnimation());
        Utils.setAnimation(view, 4, 3, context);
        assertNotNull(view.getAnimation());
    }

    @Test
    public void datesAreStampedDayMonthYearTime() {
        // Two digits each for day and month, four for the year, then the time to the second.
        assertTrue(Utils.DateIs().matches("\\d{2} \\d{2}, \\d{4} \\d{2}:\\d{2}:\\d{2}"));
    }
}
