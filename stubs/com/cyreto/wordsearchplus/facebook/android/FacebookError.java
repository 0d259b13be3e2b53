/*
 * Stand-in for the Facebook SDK's FacebookError: an error the graph or a sign-in reports, with its
 * message.
 */
package com.cyreto.wordsearchplus.facebook.android;

public class FacebookError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public FacebookError(String message) {
		super(message);
	}
}
