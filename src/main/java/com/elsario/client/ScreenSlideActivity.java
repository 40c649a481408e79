/*
 * Hosts the help pages in one container and swaps the page fragment whenever the static
 * setCurrentPage is called. Pages reach the live wizard through the static current field, which
 * onCreate sets before showing page 0. getUserLaterality reads the stored hand from the same
 * preferences and gives null when none is stored.
 */
package com.elsario.client;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Help wizard: shows the game rules pages 0 to 6, one ScreenSlidePageFragment at a time.
 */
public class ScreenSlideActivity extends SherlockActivity {

	/** The wizard on screen, whose pages move it through the static setCurrentPage. */
	private static ScreenSlideActivity current;
	private SharedPreferences settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screen_slide);
		settings = getSharedPreferences(Constants.APP_NAME, MODE_PRIVATE);
		// Must come before setCurrentPage(0), which goes through current.
		current = this;
		setCurrentPage(0);
	}

	/**
	 * Show the help page with the given number
	 * 
	 * @param page
	 */
	public static void setCurrentPage(int page) {
		// replace leaves a single page in help_page; commit applies the change later on the main
		// looper, not at once.
		current.getFragmentManager().beginTransaction()
				.replace(R.id.help_page, ScreenSlidePageFragment.create(page))
				.commit();
	}

	/**
	 * Get the user laterality
	 * 
	 * @return
	 */
	public static String getUserLaterality() {
		return current.settings.getString(Constants.USER_LATERALITY, null);
	}

	@Override
	public void onBackPressed() {
		// MainActivity finished itself when it opened the wizard, so a new one is started.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

}
