/*
 * Shared names for the app: the preferences file and its laterality key, the request code for
 * picking laterality, and the string values passed as callOrigin and stored for each hand.
 */
package com.elsario.client;

public class Constants {
	public static final String LATERILATY_RESULT = "laterilatyResult";
	public static final int PICK_LATERILATY = 1;
	public static final String APP_NAME = "BrainTest";
	public static final String WW_SCORE = "wwScore";
	public static final String USER_LATERALITY = "userLaterality";
	public static final String CALL_ORIGIN_MAIN = "main";
	public static final String CALL_ORIGIN_OTHERS = "others";
	public static final String RIGHT_HANDED = "1";
	public static final String LEFT_HANDED = "0";
	public static final String PERSONAL_SCORE = "personalScore";
}
