package com.elsario.client;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.Formatter;

/**
 * The purpose of this activity is to tell the user that he has to choose the
 * dominant laterality of its brain
 */
public class LateralityActivity extends SherlockActivity {

	private TextView lateralityDescription;
	private TextView lateralityTextView;
	private Button okForLaterality;
	private SharedPreferences settings;
	private String callOrigin;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_laterality);
		// Get settings to be able to set the user laterality
		settings = getSharedPreferences(Constants.APP_NAME, MODE_PRIVATE);
		// Get information text view
		lateralityDescription = (TextView) findViewById(R.id.brain_test_laterality_description);
		// Get caller information
		Bundle extras = getIntent().getExtras();
		// Both callers put "callOrigin"; it must be present, since it is compared below with no
		// null check.
		callOrigin = extras.getString("callOrigin");
		// Get the text view to tell the user which hand is selected
		lateralityTextView = (TextView) findViewById(R.id.brain_test_laterality_selection);
		// Get button to validate information
		okForLaterality = (Button) findViewById(R.id.okForLaterality);
		// The activity is called from main activity
		if (callOrigin
				.compareTo(Constants.CALL_ORIGIN_MAIN) == 0) {
			// When opened from the main screen, the OK button reads as a back action and leads to
			// MainActivity.
			lateralityDescription
					.setText(getString(R.string.prompt_laterality_description_main));
			okForLaterality.setText(getString(R.string.action_back));
		}
	}

	/**
	 * Action when the user choose the left hand
	 * 
	 * @param view
	 */
	public void setLeftHand(View view) {
		// The choice is saved at once, before OK, so it stays even if the user then leaves with
		// Back.
		setLaterality(Constants.LEFT_HANDED);
		lateralityTextView.setVisibility(View.VISIBLE);
		String lateriatySelection = getResources().getString(
				R.string.prompt_laterality_selection);
		// Format arguments are the chosen hand first, then the opposite hand's prompt.
		Formatter format = new Formatter().format(lateriatySelection,
				getString(R.string.action_laterality_left_hand),
				getString(R.string.prompt_right_hand));
		lateralityTextView.setText((CharSequence) format.out());
		okForLaterality.setVisibility(View.VISIBLE);
	}

	/**
	 * Action when the user choose the right hand
	 * 
	 * @param view
	 */
	public void setRightHand(View view) {
		setLaterality(Constants.RIGHT_HANDED);
		lateralityTextView.setVisibility(View.VISIBLE);
		String lateriatySelection = getResources().getString(
				R.string.prompt_laterality_selection);
		Formatter format = new Formatter().format(lateriatySelection,
				getString(R.string.action_laterality_right_hand),
				getString(R.string.prompt_left_hand));
		lateralityTextView.setText((CharSequence) format.out());
		okForLaterality.setVisibility(View.VISIBLE);
	}

	/**
	 * Save the user laterality information in the app configuration file
	 * 
	 */
	private void setLaterality(String laterality) {
		// commit() writes synchronously, so the value can already be read when the caller resumes.
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(Constants.USER_LATERALITY, laterality);
		editor.commit();
	}

	/**
	 * Validate user information and return to the previous activity
	 * 
	 * @param view
	 */
	public void setLaterality(View view) {
		// Return to the previous activity
		if (callOrigin
				.compareTo(Constants.CALL_ORIGIN_MAIN) != 0) {
			// Started for a result by LearnActivity; RESULT_OK there makes it build its UI.
			Intent returnIntent = new Intent();
			setResult(RESULT_OK, returnIntent);
			finish();
		}
		// Return to the main acitvity
		else {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

	/** Don't allow user to go back on this activity */
	@Override
	public void onBackPressed() {
		// Finishing without setResult gives a caller waiting for a result RESULT_CANCELED, which
		// LearnActivity and TestActivity answer by going to MainActivity, so only the main
		// screen's call starts it here.
		if (callOrigin.compareTo(Constants.CALL_ORIGIN_MAIN) == 0) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}
		finish();
	}

}
