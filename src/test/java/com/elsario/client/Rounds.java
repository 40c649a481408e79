/*
 * Shared helpers for the Robolectric tests: store a laterality, advance the paused main looper,
 * read a view's text, time one step's flash and check the vibrator.
 */
package com.elsario.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Drives the practice and test rounds on Robolectric's looper clock. */
final class Rounds {

    private Rounds() {
    }

    static void stores(String laterality) {
        // commit writes synchronously, so an activity created afterwards already sees the
        // laterality.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.APP_NAME, Context.MODE_PRIVATE)
                .edit().putString(Constants.USER_LATERALITY, laterality).commit();
    }

    static void idle(long millis) {
        // Runs every task posted to the main looper that falls due within the given time; idle(0)
        // runs only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Lets one step's centre letter flash and the corners appear, and tells whether the last
     * centre letter is among the corners. centre and corners are the grid's button ids.
     */
    static boolean flash(Activity activity, int centre, int... corners) {
        // The tests assume the centre letter can be read after one second and the corners after
        // one more.
        idle(1000);
        String letter = text(activity, centre);
        idle(1000);
        boolean among = false;
        for (int corner : corners) {
            among |= text(activity, corner).equals(letter);
        }
        return among;
    }

    static boolean vibrated(Activity activity) {
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }
}
