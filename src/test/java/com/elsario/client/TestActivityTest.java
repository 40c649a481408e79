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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void thirtyStepsRecordTimesAndMissesThenOpenTheChart() {
        Rounds.stores(Constants.RIGHT_HANDED);
        TestActivity test = Robolectric.setupActivity(TestActivity.class);
        assertEquals("Test of 30 steps: play with your left hand.", text(test, R.id.test_title));

        test.findViewById(R.id.startTestButton).performClick();
        idle(4000);
        for (int step = 1; step <= 30; step++) {
            boolean among = flash(test, R.id.button_test_22, R.id.button_test_11, R.id.button_test_13,
                    R.id.button_test_31, R.id.button_test_33);
            // Right-handed: the left button answers "among the corners"; steps 3 and 30 are missed.
            boolean left = among != (step == 3 || step == 30);
            test.findViewById(left ? R.id.buttonTestLeft : R.id.buttonTestRight).performClick();
            if (step < 30) {
                assertEquals("Step " + (step + 1) + "/30", text(test, R.id.test_step));
            }
        }
        assertEquals("28/30", text(test, R.id.test_countdown));

        Intent chart = shadowOf(test).getNextStartedActivity();
        assertEquals(LineChartActivity1.class.getName(), chart.getComponent().getClassName());
        assertEquals(Arrays.asList(3, 30), chart.getSerializableExtra("missed"));
        assertEquals(30, ((ArrayList<?>) chart.getSerializableExtra("data")).size());
        assertTrue(test.isFinishing());
    }

    @Test
    public void theSuccessWordShowsThenFadesAway() {
        Rounds.stores(Constants.RIGHT_HANDED);
        TestActivity test = Robolectric.setupActivity(TestActivity.class);
        View success = test.findViewById(R.id.test_success);
        test.displaySuccessText();
        assertEquals(View.VISIBLE, success.getVisibility());
        idle(50);
        assertEquals(View.GONE, success.getVisibility());
    }
}
