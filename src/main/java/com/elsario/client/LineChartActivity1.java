/*
 * Plots a finished run: each reaction time becomes a point at x = step number on a line series,
 * and the 1-based missed steps are overlaid as red points that reuse the same DataPoint objects,
 * so they sit exactly on the line. It then stores the count of right answers as the personal score
 * in the app's shared preferences and, on back, opens a new MainActivity.
 */
package com.elsario.client;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.PointsGraphSeries;

import java.util.ArrayList;

/**
 * Result chart of a test run: the reaction time of each step, with the missed steps marked.
 */
public class LineChartActivity1 extends SherlockActivity {

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_line_chart);
		// TestActivity passes the reaction times in ms and the 1-based missed steps.
		ArrayList<Long> times = (ArrayList<Long>) getIntent().getSerializableExtra("data");
		ArrayList<Integer> missed = (ArrayList<Integer>) getIntent().getSerializableExtra("missed");

		DataPoint[] points = new DataPoint[times.size()];
		for (int i = 0; i < points.length; i++) {
			// Steps are numbered from 1, so index 0 is drawn at x = 1; times [300, 450] give (1,
			// 300) and (2, 450).
			points[i] = new DataPoint(i + 1, times.get(i));
		}
		DataPoint[] marks = new DataPoint[missed.size()];
		for (int i = 0; i < marks.length; i++) {
			// Turns the 1-based step into an index: missed step 2 picks points[1]; every missed
			// value must lie in 1..times.size() or this throws.
			marks[i] = points[missed.get(i) - 1];
		}
		PointsGraphSeries<DataPoint> missedSeries = new PointsGraphSeries<DataPoint>(marks);
		missedSeries.setColor(Color.RED);
		GraphView chart = (GraphView) findViewById(R.id.chart);
		chart.addSeries(new LineGraphSeries<DataPoint>(points));
		chart.addSeries(missedSeries);

		// The personal score is the number of right answers, read by SettingsActivity.
		SharedPreferences.Editor editor = getSharedPreferences(Constants.APP_NAME, MODE_PRIVATE).edit();
		// Four times with two missed steps store "2"; commit writes synchronously, so a
		// SettingsActivity opened next reads the new value.
		editor.putString(Constants.PERSONAL_SCORE, String.valueOf(times.size() - missed.size()));
		editor.commit();
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

}
