package com.elsario.client;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Main activity when the user enter in the BrainTest application
 */
public class MainActivity extends SherlockActivity {

	private Button playButton;
	private Button learnButton;
	private Button settingsButton;
	private Button helpButton;
	private SharedPreferences settings;
	InterstitialAd mInterstitialAd;

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Get settings to be able to set the user laterality
		settings = getSharedPreferences(Constants.APP_NAME, MODE_PRIVATE);
		// Buttons used to interact with the user
		playButton = (Button) findViewById(R.id.brain_test_intro_play);
		learnButton = (Button) findViewById(R.id.brain_test_intro_learn);
		helpButton = (Button) findViewById(R.id.brain_test_intro_help);
		settingsButton = (Button) findViewById(R.id.brain_test_intro_settings);
		//Create the InterstitialAd with the AdUnitID
		 mInterstitialAd = new InterstitialAd(this);
		 mInterstitialAd.setAdUnitId(AD_UNIT_ID);
		// Without a stored laterality, play, learn, help and settings are disabled and no ad
		// listener is set.
		if (getUserLaterality() == null) {
			playButton.setEnabled(false);
			learnButton.setEnabled(false);
			helpButton.setEnabled(false);
			settingsButton.setEnabled(false);
		}
		else{
			//Set the AdListener
			mInterstitialAd.setAdListener(new AdListener() {
				//Show the interstitial ad once it is loaded
			      public void onAdLoaded() {
			          // The ad is shown as soon as it finishes loading.
			          showInterstitial();
			        }
			    });
			// Request the first ad; none is loaded yet, so this loads one.
			showInterstitial();
		}
	}

	/**
	 * Get the user laterality
	 * 
	 * @return
	 */
	private String getUserLaterality() {
		return settings.getString(Constants.USER_LATERALITY, null);
	}

	/**
	 * Returning true with no items leaves the menu empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// no menu
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * helpIn presents a short help to the user
	 * 
	 * @param view
	 */
	public void helpIn(View view) {
		// Every navigation here finishes MainActivity, so the other screens start a new one when
		// the user goes back.
		Intent intent = new Intent(this, ScreenSlideActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * playIn is used by the user when he want to play the test
	 *
	 */
	public void playIn(View view) {
		Intent intent = new Intent(this, TestActivity.class);
		startActivity(intent);
		finish();
	}

	private void showInterstitial() {
		// Show the ad if it's ready. Otherwise reload the ad.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * learnIn is used by the user when he want to start the learn session
	 *
	 */
	public void learnIn(View view) {
		Intent intent = new Intent(this, LearnActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Call the settings part to let the user to set its brain laterality
	 * 
	 * @param view
	 */
	public void setLaterality(View view) {
		// CALL_ORIGIN_MAIN makes LateralityActivity come back here with startActivity rather than
		// by returning a result.
		Intent intent = new Intent(this, LateralityActivity.class);
		intent.putExtra("callOrigin", Constants.CALL_ORIGIN_MAIN);
		startActivity(intent);
		finish();
	}

	/**
	 * Opens SettingsActivity and finishes this screen like the other handlers.
	 */
	public void seeScore(View view) {
		Intent intent = new Intent(this, SettingsActivity.class);
		startActivity(intent);
		finish();
	}

}
