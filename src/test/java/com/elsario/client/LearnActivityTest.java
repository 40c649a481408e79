/*
 * Checks the practice round. Without a stored laterality it asks LateralityActivity for one; with
 * one stored, it runs five timed steps, vibrates on a wrong answer, shows the score and offers the
 * real test.
 */
package com.elsario.client;

import static com.elsario.client.Rounds.flash;
import static com.elsario.client.Rounds.idle;
import static com.elsario.client.Rounds.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LearnActivityTest {

    @Test
    public void withoutLateralityItAsksForOne() {
        LearnActivity learn = Robolectric.setupActivity(LearnActivity.class);
        ShadowActivity.IntentForResult asked = shadowOf(learn).getNextStartedActivityForResult();
        assertEquals(LateralityActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(Constants.CALL_ORIGIN_OTHERS, asked.intent.getStringExtra("callOrigin"));
    }

    @Test
    public void fiveStepsAreScoredByLaterality() {
        // Stored before the activity is created, because the title and the meaning of the answer
        // buttons depend on it.
        Rounds.stores(Constants.LEFT_HANDED);
        LearnActivity learn = Robolectric.setupActivity(LearnActivity.class);
        assertEquals("Practice round of 5 steps: play with your right hand.", text(learn, R.id.learn_title));

        learn.findViewById(R.id.startLearnButton).performClick();
        // Four seconds of looper time pass before step 1 appears.
        idle(4000);
        assertEquals("Step 1/5", text(learn, R.id.learn_step));
        for (int step = 1; step <= 5; step++) {
            boolean among = flash(learn, R.id.button_learn_22, R.id.button_learn_11, R.id.button_learn_13,
                    R.id.button_learn_31, R.id.button_learn_33);
            // Left-handed: the right button answers "among the corners"; step 2 is answered wrong.
            boolean right = among != (step == 2);
            learn.findViewById(right ? R.id.buttonLearnRight : R.id.buttonLearnLeft).performClick();
            // Only the wrong answer should leave the vibrator running.
            assertEquals(step == 2, Rounds.vibrated(learn));
            // Lets 300 ms pass after each answer before the next step's flash is timed.
            idle(300);
        }
        // Five steps with one wrong answer score 4/5; the grid is hidden and replay is offered.
        assertEquals("4/5", text(learn, R.id.learn_countdown));
        assertEquals(View.VISIBLE, learn.findViewById(R.id.replayLearnButton).getVisibility());
        assertFalse(learn.findViewById(R.id.tableLayoutLearn1).isShown());

        learn.findViewById(R.id.playTestButton).performClick();
        // Play test moves on to TestActivity and closes the practice screen.
        Intent play = shadowOf(learn).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(learn.isFinishing());
    }
}
