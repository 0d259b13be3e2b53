package com.cyreto.wordsearchplus.facebook.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The session, its runner and the user's id, shared by the screens; and the picture download.
 */
public class Utility {

	public static Facebook mFacebook;
	public static AsyncFacebookRunner mAsyncRunner;
	public static String userUID = null;

	/**
	 * Downloads and decodes the picture at url; null when it cannot.
	 */
	public static Bitmap getBitmap(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.e("Facebook", "Picture not loaded: " + e.getMessage());
			return null;
		}
	}
}
