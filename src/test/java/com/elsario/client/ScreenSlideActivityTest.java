/*
 * Walks the help wizard for a left-handed player. Next and previous move one page at a time, pages
 * 4 and 5 word the button hints for that hand, and next on the last page returns to MainActivity.
 */
package com.elsario.client;

import static com.elsario.client.Rounds.idle;
import static com.elsario.client.Rounds.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenSlideActivityTest {

    /**
     * Reads the number of the fragment now in the help container.
     */
    private static int page(ScreenSlideActivity wizard) {
        return ((ScreenSlidePageFragment) wizard.getFragmentManager().findFragmentById(R.id.help_page))
                .getPageNumber();
    }

    @Test
    public void pagesMoveByOneAndWordTheHintsByLaterality() {
        Rounds.stores(Constants.LEFT_HANDED);
        ScreenSlideActivity wizard = Robolectric.setupActivity(ScreenSlideActivity.class);
        assertEquals(0, page(wizard));
        assertEquals("Back", text(wizard, R.id.previousViewHelp1));

        wizard.findViewById(R.id.nextViewHelp1).performClick();
        // Page changes go through a fragment transaction that is committed later, so the looper
        // must run before the page is read.
        idle(0);
        assertEquals(1, page(wizard));
        wizard.findViewById(R.id.previousViewHelp1).performClick();
        idle(0);
        assertEquals(0, page(wizard));

        // The static call reaches this wizard through ScreenSlideActivity.current, which its
        // onCreate set.
        ScreenSlideActivity.setCurrentPage(4);
        idle(0);
        assertEquals("Left button: the centre letter is not among the corners.",
                text(wizard, R.id.help_description_4_left));
        ScreenSlideActivity.setCurrentPage(5);
        idle(0);
        assertEquals("Right button: the centre letter is among the corners.",
                text(wizard, R.id.help_description_4_right));

        ScreenSlideActivity.setCurrentPage(6);
        idle(0);
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.help_description_1_title_vibror).getVisibility());
        // On page 6, next starts MainActivity and finishes the wizard instead of moving on.
        wizard.findViewById(R.id.nextViewHelp1).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(wizard.isFinishing());
    }
}
