/*
 * Process-wide static values shared across the app, starting at English, 0 and false.
 */
package com.cyreto.wordsearchplus.ds;

public class LanguageIdentifier {
	public static String lang="English";
	public static int launchCounter=0;
	public static boolean showReviewPopUp=false;
}
