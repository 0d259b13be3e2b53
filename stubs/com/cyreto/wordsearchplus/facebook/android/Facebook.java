/*
 * Stand-in for the Facebook SDK's Facebook session and graph client. No Facebook service is
 * reached: authorize() asks for the sign-in through an activity result, and the graph, kept in
 * memory, holds each signed-in account by its token and what is posted.
 */
package com.cyreto.wordsearchplus.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Facebook {

	/** The action of the sign-in request that authorize() starts. */
	public static final String LOGIN = "com.cyreto.wordsearchplus.facebook.android.LOGIN";
	private static final String TOKEN = "access_token";
	private static final String EXPIRES = "expires_in";

	/** The graph: each signed-in account (id, name, picture) by its token, and each post by its id. */
	private static final Map<String, Bundle> accounts = new HashMap<String, Bundle>();
	public static final Map<String, Bundle> posts = new LinkedHashMap<String, Bundle>();

	private final String appId;
	private String accessToken = null;
	private long accessExpires = 0;
	private DialogListener authorizeListener;

	public interface DialogListener {

		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onCancel();
	}

	public Facebook(String appId) {
		this.appId = appId;
	}

	/** A token that has not expired; expiry 0 means it never does. */
	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		authorizeListener = listener;
		Intent intent = new Intent(LOGIN);
		intent.putExtra("client_id", appId);
		intent.putExtra("scope", TextUtils.join(",", permissions));
		activity.startActivityForResult(intent, activityCode);
	}

	/**
	 * RESULT_OK carries access_token, expires_in (seconds, 0 for never) and the account's id, name
	 * and picture address.
	 */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			Bundle values = data.getExtras();
			long expiresIn = Long.parseLong(values.getString(EXPIRES, "0"));
			setAccessToken(values.getString(TOKEN));
			setAccessExpires(expiresIn == 0 ? 0 : System.currentTimeMillis() + expiresIn * 1000);
			accounts.put(accessToken, values);
			authorizeListener.onComplete(values);
		} else if (resultCode == Activity.RESULT_CANCELED) {
			authorizeListener.onCancel();
		}
	}

	/**
	 * Answers "me" with the account's id, name and picture.data.url, and a POST to "me/photos" with
	 * the new photo's id.
	 */
	public String request(String graphPath, Bundle parameters, String httpMethod) {
		Bundle account = accounts.get(accessToken);
		if (account == null) {
			throw new FacebookError("Invalid OAuth access token.");
		}
		try {
			if (graphPath.equals("me")) {
				JSONObject picture = new JSONObject().put("data", new JSONObject().put("url", account.getString("picture")));
				return new JSONObject().put("id", account.getString("id")).put("name", account.getString("name"))
						.put("picture", picture).toString();
			}
			if (graphPath.equals("me/photos") && httpMethod.equals("POST")) {
				return new JSONObject().put("id", keep(parameters)).toString();
			}
		} catch (JSONException e) {
			throw new FacebookError(e.getMessage());
		}
		throw new FacebookError("Unknown path " + httpMethod + " " + graphPath);
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		Bundle values = new Bundle();
		values.putString("post_id", keep(parameters));
		listener.onComplete(values);
	}

	/** There is no token service here, so there is nothing to extend. */
	public boolean extendAccessTokenIfNeeded(Context context, DialogListener listener) {
		return false;
	}

	public String logout(Context context) {
		setAccessToken(null);
		setAccessExpires(0);
		return "true";
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	private static String keep(Bundle post) {
		synchronized (posts) {
			String id = String.valueOf(posts.size() + 1);
			posts.put(id, post);
			return id;
		}
	}
}
