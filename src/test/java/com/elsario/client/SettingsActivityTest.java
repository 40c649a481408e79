/*
 * Checks SettingsActivity with nothing stored: the personal score shows --, the world-wide score
 * shows 10, sharing wraps a plain-text message in a chooser, and back opens MainActivity.
 */
package com.elsario.client;

import static com.elsario.client.Rounds.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void withoutScoresItShowsTheDefaultsAndSharesThem() {
        SettingsActivity score = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("Your score: --", text(score, R.id.settings_personal_score));
        assertEquals("World-wide score: 10", text(score, R.id.settings_ww_score));

        // share is called directly with a null view; the shared message carries the same --
        // placeholder.
        score.share(null);
        Intent chooser = shadowOf(score).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("I scored -- in the BrainTest reaction test!", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        score.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(score).getNextStartedActivity().getComponent().getClassName());
    }
}
