/*
 * Feeds LineChartActivity1 four reaction times with steps 2 and 4 missed. It then checks both
 * chart series and that SettingsActivity shows the score the chart screen stored.
 */
package com.elsario.client;

import static com.elsario.client.Rounds.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.Series;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LineChartActivity1Test {

    /**
     * Lists a series as "x:y" with both values truncated to int; the range 0 to 100 covers every
     * step of these short runs.
     */
    private static List<String> points(Series<?> series) {
        List<String> points = new ArrayList<String>();
        for (Iterator<?> it = series.getValues(0, 100); it.hasNext();) {
            DataPoint point = (DataPoint) it.next();
            points.add((int) point.getX() + ":" + (int) point.getY());
        }
        return points;
    }

    @Test
    public void theChartMarksTheMissedStepsAndTheScoreScreenShowsTheScore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LineChartActivity1.class)
                .putExtra("data", new ArrayList<Long>(Arrays.asList(300L, 450L, 280L, 600L)))
                .putExtra("missed", new ArrayList<Integer>(Arrays.asList(2, 4)));
        // setup() runs onCreate, which builds the series and writes the score before any
        // assertion.
        LineChartActivity1 chart = Robolectric.buildActivity(LineChartActivity1.class, intent).setup().get();

        List<Series> series = ((GraphView) chart.findViewById(R.id.chart)).getSeries();
        assertEquals(Arrays.asList("1:300", "2:450", "3:280", "4:600"), points(series.get(0)));
        // The missed series holds the points of steps 2 and 4, so the red marks sit on the line.
        assertEquals(Arrays.asList("2:450", "4:600"), points(series.get(1)));
        assertEquals(Color.RED, series.get(1).getColor());

        SettingsActivity score = Robolectric.setupActivity(SettingsActivity.class);
        // Four steps minus two missed gives 2, read back from shared preferences by a separately
        // started activity.
        assertEquals("Your score: 2", text(score, R.id.settings_personal_score));
    }
}
