/*
 * Drives LateralityActivity from its two kinds of caller. Opened from the main screen, a hand
 * choice is stored and the button opens a new MainActivity; opened from other screens, the button
 * reports RESULT_OK to the caller, and back reports RESULT_CANCELED without starting anything. The
 * stored choice is read straight from the app's shared preferences.
 */
package com.elsario.client;

import static com.elsario.client.Rounds.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LateralityActivityTest {

    /**
     * setup() runs create, start and resume, so the layout and the texts that depend on callOrigin
     * are ready when this returns.
     */
    private static LateralityActivity open(String callOrigin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LateralityActivity.class)
                .putExtra("callOrigin", callOrigin);
        return Robolectric.buildActivity(LateralityActivity.class, intent).setup().get();
    }

    private static String storedLaterality() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.APP_NAME, Context.MODE_PRIVATE)
                .getString(Constants.USER_LATERALITY, null);
    }

    @Test
    public void fromMainTheChoiceIsStoredAndOkLeadsBackToMain() {
        LateralityActivity laterality = open(Constants.CALL_ORIGIN_MAIN);
        assertEquals(laterality.getString(R.string.prompt_laterality_description_main),
                text(laterality, R.id.brain_test_laterality_description));
        View ok = laterality.findViewById(R.id.okForLaterality);
        assertEquals("Back", text(laterality, R.id.okForLaterality));

        // Calls the click handler directly with a null view; left-handed is stored, and the
        // wording tells the player to use the other hand.
        laterality.setLeftHand(null);
        assertEquals(Constants.LEFT_HANDED, storedLaterality());
        assertEquals("You chose: Left hand. During the test, play with your right hand.",
                text(laterality, R.id.brain_test_laterality_selection));
        assertEquals(View.VISIBLE, ok.getVisibility());

        // From the main screen the button starts MainActivity and finishes itself rather than
        // returning a result.
        ok.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(laterality).getNextStartedActivity().getComponent().getClassName());
        assertTrue(laterality.isFinishing());
    }

    @Test
    public void fromOthersOkReturnsResultAndBackCancels() {
        LateralityActivity laterality = open(Constants.CALL_ORIGIN_OTHERS);
        laterality.setRightHand(null);
        assertEquals(Constants.RIGHT_HANDED, storedLaterality());
        assertEquals("You chose: Right hand. During the test, play with your left hand.",
                text(laterality, R.id.brain_test_laterality_selection));
        assertEquals("OK", text(laterality, R.id.okForLaterality));

        laterality.findViewById(R.id.okForLaterality).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(laterality).getResultCode());
        assertTrue(laterality.isFinishing());

        // A fresh screen, because the first one has finished; back here must neither set RESULT_OK
        // nor start another activity.
        LateralityActivity again = open(Constants.CALL_ORIGIN_OTHERS);
        again.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
