/*
 * Plays the 30-step test for a right-handed player and checks what reaches the chart: thirty times
 * and the 1-based missed steps. A run left midway and resumed starts over from step 1 and drops
 * the earlier answers. The success word disappears after a short delay. Each test gets a fresh
 * screen that is destroyed afterwards.
 */
package com.elsario.client;

import static com.elsario.client.Rounds.flash;
import static com.elsario.client.Rounds.idle;
import static com.elsario.client.Rounds.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    private ActivityController<TestActivity> controller;
    private TestActivity test;

    @Before
    public void openTheTest() {
        // The title, and which button means "among the corners", depend on this, so it is stored
        // before the screen is built.
        Rounds.stores(Constants.RIGHT_HANDED);
        controller = Robolectric.buildActivity(TestActivity.class).setup();
        test = controller.get();
    }

    /** Closes the screen as Android does after finish(), which resets the run's static counters. */
    @After
    public void closeTheTest() {
        controller.pause().stop().destroy();
    }

    @Test
    public void thirtyStepsRecordTimesAndMissesThenOpenTheChart() {
        assertEquals("Test of 30 steps: play with your left hand.", text(test, R.id.test_title));

        test.findViewById(R.id.startTestButton).performClick();
        idle(4000);
        // Right-handed: the left button answers "among the corners"; steps 3 and 30 are missed.
        answer(test, 30, 3, 30);
        // Thirty steps with two missed show 28/30.
        assertEquals("28/30", text(test, R.id.test_countdown));

        Intent chart = shadowOf(test).getNextStartedActivity();
        assertEquals(LineChartActivity1.class.getName(), chart.getComponent().getClassName());
        assertEquals(Arrays.asList(3, 30), chart.getSerializableExtra("missed"));
        assertEquals(30, ((ArrayList<?>) chart.getSerializableExtra("data")).size());
        assertTrue(test.isFinishing());
    }

    @Test
    public void aRunLeftMidwayStartsAgainWithNoTimesOrMissesKept() {
        test.findViewById(R.id.startTestButton).performClick();
        idle(4000);
        answer(test, 4, 1, 2, 3, 4);
        // All four answers so far were wrong; after pause and resume, answer expects Step 2/30
        // after its first answer, so the run must restart at step 1 without another start click.
        controller.pause().resume();
        answer(test, 30, 3, 30);

        Intent chart = shadowOf(test).getNextStartedActivity();
        // Only the misses of the restarted run remain: 3 and 30, with thirty times.
        assertEquals(Arrays.asList(3, 30), chart.getSerializableExtra("missed"));
        assertEquals(30, ((ArrayList<?>) chart.getSerializableExtra("data")).size());
    }

    /** Answers the given number of steps, wrongly on the missed ones, checking the step shown. */
    private static void answer(TestActivity test, int steps, Integer... missed) {
        // missed is Integer... rather than int..., so Arrays.asList gives a List<Integer> and
        // contains(step) finds the boxed step.
        for (int step = 1; step <= steps; step++) {
            boolean among = flash(test, R.id.button_test_22, R.id.button_test_11, R.id.button_test_13,
                    R.id.button_test_31, R.id.button_test_33);
            // A correct answer presses left when the letter is among the corners; a missed step
            // flips that.
            boolean left = among != Arrays.asList(missed).contains(step);
            test.findViewById(left ? R.id.buttonTestLeft : R.id.buttonTestRight).performClick();
            // After step 30 the chart opens, so there is no next step label to check.
            if (step < 30) {
                assertEquals("Step " + (step + 1) + "/30", text(test, R.id.test_step));
            }
        }
    }

    @Test
    public void theSuccessWordShowsThenFadesAway() {
        View success = test.findViewById(R.id.test_success);
        test.displaySuccessText();
        assertEquals(View.VISIBLE, success.getVisibility());
        // Fifty ms of looper time are enough for the word to be hidden with GONE.
        idle(50);
        assertEquals(View.GONE, success.getVisibility());
    }
}
