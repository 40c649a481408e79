/*
 * Checks that MainActivity enables its menu only once a laterality is stored, and that it asks for
 * the interstitial only in that case.
 */
package com.elsario.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] GUARDED = { R.id.brain_test_intro_play, R.id.brain_test_intro_learn,
            R.id.brain_test_intro_help, R.id.brain_test_intro_settings };

    @Test
    public void withoutLateralityOnlyTheLateralityButtonWorksAndNoAdIsRequested() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int id : GUARDED) {
            assertFalse(main.findViewById(id).isEnabled());
        }
        assertTrue(main.findViewById(R.id.brain_test_intro_laterality).isEnabled());
        // With the stub ad, loadAd marks the ad loaded at once, so false here means no load was
        // requested.
        assertFalse(main.mInterstitialAd.isLoaded());
    }

    @Test
    public void withLateralityTheButtonsWorkAndTheLoadedAdIsShown() {
        Rounds.stores(Constants.RIGHT_HANDED);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int id : GUARDED) {
            assertTrue(main.findViewById(id).isEnabled());
        }
        assertTrue(main.mInterstitialAd.isLoaded());
        // The stub calls onAdLoaded inside loadAd, so a loaded ad has already been shown when
        // setup returns.
        assertTrue(main.mInterstitialAd.isShown());
    }
}
