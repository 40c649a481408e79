/*
 * Runs a five-round practice of the brain test, using the laterality stored in the shared
 * preferences file. Without a stored laterality it first opens LateralityActivity for a result,
 * and it builds the screen only once that returns OK. Start and replay show a short countdown.
 * Each round then flashes letters in the centre cell, fills the four corners with distinct letters
 * and masks the centre; the user answers with the left or right circle button, and which one is
 * correct depends on laterality. The static score, currentStep and isApart carry round state
 * between callbacks.
 */
package com.elsario.client;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

import com.actionbarsherlock.app.SherlockActivity;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.Formatter;

public class LearnActivity extends SherlockActivity {
	private CircleButton leftButton;
	private CircleButton rightButton;
	private Button button11;
	private Button button13;
	private Button button22;
	private Button button31;
	private Button button33;
	private Button startLearn;
	private Button replayButton;
	private Button playButton;
	private TextView countdownCounter;
	private TextView step;
	private TextView title;
	private TableLayout tableLayout;
	private SharedPreferences settings;
	/**
	 * Only indexes 0 to 9 are ever drawn (Math.random() * 10), so the panel uses the letters A to
	 * J.
	 */
	private String[] chars = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"X", "Y", "Z" };
	/**
	 * Static, so this round state is shared by every instance of the activity; onPause and
	 * replayLearn put it back to step 1, score 0.
	 */
	private static int NUMBER_OF_STEPS = 5;
	private static int score = 0;
	private static int currentStep = 1;
	/**
	 * True when the centre letter last shown in a round reappears in one of the four corners; it
	 * decides which button earns the point.
	 */
	private static boolean isApart = false;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learn);
		// Get settings to be able to set the user laterality
		settings = getSharedPreferences(Constants.APP_NAME, MODE_PRIVATE);
		// Set full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// getUserLaterality returns null until a hand is stored, and setUI calls compareTo on it,
		// so the screen is built only after a value exists.
		if (getUserLaterality() == null) {
			selectLaterilaty();
		} else {
			setUI();
		}
	}

	/**
	 * Set the activity
	 */
	private void setUI() {
		// Get components
		step = (TextView) findViewById(R.id.learn_step);
		title = (TextView) findViewById(R.id.learn_title);
		String indication = getResources().getString(
				R.string.prompt_game_learn_title);
		// The title names the hand opposite the stored one: a left-handed user ("0") sees the
		// right-hand prompt, anyone else the left-hand one.
		Formatter format = new Formatter()
				.format(indication,
						getUserLaterality().compareTo(Constants.LEFT_HANDED) == 0 ? getString(R.string.prompt_right_hand)
								: getString(R.string.prompt_left_hand));
		title.setText((CharSequence) format.out());
		countdownCounter = (TextView) findViewById(R.id.learn_countdown);
		button11 = (Button) findViewById(R.id.button_learn_11);
		button13 = (Button) findViewById(R.id.button_learn_13);
		button22 = (Button) findViewById(R.id.button_learn_22);
		button31 = (Button) findViewById(R.id.button_learn_31);
		button33 = (Button) findViewById(R.id.button_learn_33);
		tableLayout = (TableLayout) findViewById(R.id.tableLayoutLearn1);
		startLearn = (Button) findViewById(R.id.startLearnButton);
		leftButton = (CircleButton) findViewById(R.id.buttonLearnLeft);
		rightButton = (CircleButton) findViewById(R.id.buttonLearnRight);
		playButton = (Button) findViewById(R.id.playTestButton);
		// The play button is wired here rather than through playTest, which is empty; it opens
		// TestActivity and closes this screen.
		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LearnActivity.this,
						TestActivity.class);
				startActivity(intent);
				finish();
			}
		});
		replayButton = (Button) findViewById(R.id.replayLearnButton);

	}

	/**
	 * When user want to replay the learn session
	 * 
	 * @param view
	 */
	public void replayLearn(View view) {
		// Resets the same static state onPause resets, so a replay starts at step 1 with no score.
		currentStep = 1;
		isApart = false;
		score = 0;
		playButton.setVisibility(View.GONE);
		replayButton.setVisibility(View.GONE);
		title.setVisibility(View.GONE);
		startLearn.setVisibility(View.GONE);
		countdownCounter.setVisibility(View.VISIBLE);
		// Ticks every second for four seconds; the shown value is whole seconds left, e.g. 2999 ms
		// displays 2.
		new CountDownTimer(4000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				countdownCounter.setText("" + millisUntilFinished / 1000);
			}

			@Override
			public void onFinish() {
				countdownCounter.setVisibility(View.GONE);
				tableLayout.setVisibility(View.VISIBLE);
				leftButton.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
				step.setVisibility(View.VISIBLE);
				setStepTextView("1");
				setTestPanel();
			}
		}.start();

	}

	/**
	 * Does nothing; the play button uses its own click listener
	 * 
	 * @param view
	 */
	public void playTest(View view) {

	}

	/**
	 * When user want to start the learn session
	 * 
	 * @param view
	 */
	public void startLearn(View view) {
		title.setVisibility(View.GONE);
		startLearn.setVisibility(View.GONE);
		countdownCounter.setVisibility(View.VISIBLE);
		new CountDownTimer(4000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				countdownCounter.setText("" + millisUntilFinished / 1000);
			}

			@Override
			public void onFinish() {
				countdownCounter.setVisibility(View.GONE);
				tableLayout.setVisibility(View.VISIBLE);
				leftButton.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
				step.setVisibility(View.VISIBLE);
				setStepTextView("1");
				setTestPanel();
			}
		}.start();

	}

	/**
	 * This method will choose the next characters for the test
	 * 
	 */
	private void setTestPanel() {
		// Two seconds of flashing: each tick masks the corners with "#" and puts a fresh random
		// letter in the centre, remembering the last one in centerChar.
		new CountDownTimer(2000, 1000) {
			String centerChar = "-";

			@Override
			public void onTick(long millisUntilFinished) {
				button11.setText("#");
				button13.setText("#");
				button31.setText("#");
				button33.setText("#");
				String c = chars[(int) (Math.random() * 10)];
				button22.setText(c);
				centerChar = c;
			}

			@Override
			public void onFinish() {
				// chaine collects the corner letters so far; each later draw repeats until it is
				// not already in chaine, so the four corners are always distinct.
				String chaine = "";
				String c = chars[(int) (Math.random() * 10)];
				chaine += c;
				button11.setText(c);
				c = chars[(int) (Math.random() * 10)];
				while (chaine.contains(c)) {
					c = chars[(int) (Math.random() * 10)];
				}
				chaine += c;
				button13.setText(c);
				c = chars[(int) (Math.random() * 10)];
				while (chaine.contains(c)) {
					c = chars[(int) (Math.random() * 10)];
				}
				chaine += c;
				button31.setText(c);
				c = chars[(int) (Math.random() * 10)];
				while (chaine.contains(c)) {
					c = chars[(int) (Math.random() * 10)];
				}
				chaine += c;
				button33.setText(c);
				// For example, if the centre last showed "C" and the corners are A, C, F, B,
				// isApart becomes true; corners A, D, F, B leave it false.
				if (chaine.contains(centerChar)) {
					isApart = true;
				} else {
					isApart = false;
				}
				// The centre is masked while the corners show, so the answer depends on the letter
				// seen earlier.
				button22.setText("#");
			}
		}.start();
	}

	/**
	 * Action on left button
	 * 
	 * @param view
	 */
	public void leftHandAction(View view) {
		// You can choose only when the apart is terminated
		if (button22.getText() == "#") {
			// A right-handed user ("1") earns the point on this left button when the centre letter
			// is among the corners and gets a vibration otherwise; a left-handed user is scored
			// the other way round. A stored value other than "0" or "1" neither scores nor
			// vibrates.
			if (getUserLaterality().compareTo(
					Constants.RIGHT_HANDED) == 0) {
				if (isApart) {
					score++;
				} else {
					vibrateDevice();
				}
			}
			if (getUserLaterality().compareTo(
					Constants.LEFT_HANDED) == 0) {
				if (isApart) {
					vibrateDevice();
				} else {
					score++;
				}
			}
			// After the fifth answer the board is hidden and the result shown as score/steps, e.g.
			// "3/5", with play and replay buttons; otherwise isApart is cleared and the next round
			// starts.
			if (currentStep == NUMBER_OF_STEPS) {
				countdownCounter.setVisibility(View.VISIBLE);
				countdownCounter.setText(score + "/" + NUMBER_OF_STEPS);
				title.setVisibility(View.VISIBLE);
				title.setText(getString(R.string.prompt_learn_score));
				tableLayout.setVisibility(View.GONE);
				leftButton.setVisibility(View.GONE);
				rightButton.setVisibility(View.GONE);
				step.setVisibility(View.GONE);
				playButton.setVisibility(View.VISIBLE);
				replayButton.setVisibility(View.VISIBLE);
			} else {
				isApart = false;
				currentStep++;
				setStepTextView(String.valueOf(currentStep));
				setTestPanel();
			}
		}
	}

	/**
	 * Fills prompt_step with the text "n/5", e.g. "2/5" for the second round.
	 */
	private void setStepTextView(String currentStep) {
		String indication = getResources().getString(R.string.prompt_step);
		Formatter format = new Formatter().format(indication, currentStep + "/"
				+ String.valueOf(NUMBER_OF_STEPS));
		step.setText((CharSequence) format.out());
	}

	/**
	 * Action on right button
	 * 
	 * @param view
	 */
	public void rightHandAction(View view) {
		// You can choose only when the apart is terminated
		if (button22.getText() == "#") {
			// Mirror of leftHandAction: a right-handed user scores on this button when the centre
			// letter is absent from the corners, a left-handed user when it is present; e.g.
			// right-handed with isApart true vibrates and scores nothing.
			if (getUserLaterality().compareTo(
					Constants.RIGHT_HANDED) == 0) {
				if (isApart) {
					vibrateDevice();
				} else {
					score++;
				}
			}
			if (getUserLaterality().compareTo(
					Constants.LEFT_HANDED) == 0) {
				if (isApart) {
					score++;
				} else {
					vibrateDevice();
				}
			}
			if (currentStep == NUMBER_OF_STEPS) {
				countdownCounter.setVisibility(View.VISIBLE);
				countdownCounter.setText(score + "/" + NUMBER_OF_STEPS);
				title.setVisibility(View.VISIBLE);
				title.setText(getString(R.string.prompt_learn_score));
				tableLayout.setVisibility(View.GONE);
				leftButton.setVisibility(View.GONE);
				rightButton.setVisibility(View.GONE);
				step.setVisibility(View.GONE);
				playButton.setVisibility(View.VISIBLE);
				replayButton.setVisibility(View.VISIBLE);
			} else {
				isApart = false;
				currentStep++;
				setStepTextView(String.valueOf(currentStep));
				setTestPanel();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back always returns to MainActivity instead of the previous screen.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Method to vibrate current device
	 */
	private void vibrateDevice() {
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrate for 300 milliseconds
		v.vibrate(300);
	}

	/**
	 * Select the laterilaty of the user using other activity
	 */
	private void selectLaterilaty() {
		// callOrigin "others" makes LateralityActivity finish with a result rather than open
		// MainActivity itself, so the answer arrives in onActivityResult.
		Intent i = new Intent(this, LateralityActivity.class);
		i.putExtra("callOrigin", Constants.CALL_ORIGIN_OTHERS);
		startActivityForResult(i, Constants.PICK_LATERILATY);
	}

	/**
	 * Get the user laterality
	 * 
	 * @return
	 */
	private String getUserLaterality() {
		return settings.getString(Constants.USER_LATERALITY, null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Any pause ends the practice: step, score and isApart go back to their starting values.
		Crouton.cancelAllCroutons();
		currentStep = 1;
		isApart = false;
		score = 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// LateralityActivity returns RESULT_OK from its confirm button after storing the hand, so
		// setUI can read it; leaving it with back gives RESULT_CANCELED, and this screen hands
		// over to MainActivity.
		if (requestCode == Constants.PICK_LATERILATY) {
			// If return ok from laterality activity
			if (resultCode == RESULT_OK) {
				setUI();
			}
			if (resultCode == RESULT_CANCELED) {
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				finish();
			}
		} else {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

}
