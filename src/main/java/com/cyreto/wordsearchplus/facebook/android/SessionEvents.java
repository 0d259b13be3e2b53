/*
 * Keeps two static listener lists that the whole process shares. LoginButton calls the on* methods
 * at each step of a sign-in or logout, and each of them calls its listeners in the order they were
 * added. Nothing here removes a listener, so a listener added twice hears every event twice.
 */
package com.cyreto.wordsearchplus.facebook.android;

import java.util.ArrayList;

/**
 * Tells every listener added here that the Facebook session logged in, failed to, or is logging
 * out.
 */
public class SessionEvents {

	private static ArrayList<AuthListener> mAuthListeners = new ArrayList<AuthListener>();
	private static ArrayList<LogoutListener> mLogoutListeners = new ArrayList<LogoutListener>();

	public static void addAuthListener(AuthListener listener) {
		mAuthListeners.add(listener);
	}

	public static void addLogoutListener(LogoutListener listener) {
		mLogoutListeners.add(listener);
	}

	public static void onLoginSuccess() {
		for (AuthListener listener : mAuthListeners) {
			listener.onAuthSucceed();
		}
	}

	/**
	 * LoginButton also reports a cancelled sign-in through this method, with the message "Action
	 * Canceled".
	 */
	public static void onLoginError(String error) {
		for (AuthListener listener : mAuthListeners) {
			listener.onAuthFail(error);
		}
	}

	/**
	 * LoginButton calls this before it starts the logout request. onLogoutFinish comes later,
	 * posted to the UI thread once the runner completes.
	 */
	public static void onLogoutBegin() {
		for (LogoutListener listener : mLogoutListeners) {
			listener.onLogoutBegin();
		}
	}

	public static void onLogoutFinish() {
		for (LogoutListener listener : mLogoutListeners) {
			listener.onLogoutFinish();
		}
	}

	public interface AuthListener {

		void onAuthSucceed();

		void onAuthFail(String error);
	}

	public interface LogoutListener {

		void onLogoutBegin();

		void onLogoutFinish();
	}
}
