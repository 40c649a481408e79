/*
 * Shows the player's stored scores and lets them share their own. onCreate opens the private
 * BrainTest preferences, reads the personal and ww scores as strings and inserts each into a
 * format string resource before displaying it; share builds a plain-text send intent from the
 * personal score, and back returns to MainActivity.
 */
package com.elsario.client;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.Formatter;

public class SettingsActivity extends SherlockActivity {

    private SharedPreferences settings;
    private TextView personalScore;
    private TextView wwScore;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);

        // Scores are read from the private "BrainTest" preferences file.
        settings = getSharedPreferences("BrainTest", MODE_PRIVATE);
        personalScore = (TextView) findViewById(R.id.settings_personal_score);
        String score = getResources().getString(R.string.prompt_settings_score);
        Formatter format = new Formatter().format(score, getPersonalScore());
        personalScore.setText((CharSequence) format.out());

        wwScore = (TextView) findViewById(R.id.settings_ww_score);
        String scorew = getResources().getString(R.string.prompt_settings_score_ww);
        Formatter format2 = new Formatter().format(scorew, getWwScore());
        wwScore.setText((CharSequence) format2.out());
    }

    private String getPersonalScore() {
        // Falls back to "--" when no personal score has been saved.
        return settings.getString("personalScore", "--");
    }

    private String getWwScore() {
        // Falls back to "10" when no ww score has been stored.
        return settings.getString("wwScore", "10");
    }

    /**
     * Opens a chooser of apps that accept plain text, sending the share_app format string filled
     * with the personal score.
     */
    public void share(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        String score = getResources().getString(R.string.share_app);
        Formatter format = new Formatter().format(score, getPersonalScore());

        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, (CharSequence) format.out());
        startActivity(Intent.createChooser(share, "Share"));
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity and finishes this activity, so it is not left on the back
        // stack.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


}
