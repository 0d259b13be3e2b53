package com.cyreto.wordsearchplus.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.cyreto.wordsearchplus.R;

/**
 * The Facebook log in / log out button of the layout. It shows login_button or logout_button by
 * the session, and tells SessionEvents how a login or a logout went.
 */
public class LoginButton extends ImageButton {

	private Activity mActivity;
	private int mActivityCode;
	private Facebook mFb;
	private String[] mPermissions;
	private Handler mHandler;

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * activityCode is the request code of the sign-in, which the activity hands back to
	 * Facebook.authorizeCallback.
	 */
	public void init(Activity activity, int activityCode, Facebook fb, String[] permissions) {
		mActivity = activity;
		mActivityCode = activityCode;
		mFb = fb;
		mPermissions = permissions;
		mHandler = new Handler();
		setBackgroundColor(Color.TRANSPARENT);
		showSession();
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mFb.isSessionValid()) {
					logout();
				} else {
					login();
				}
			}
		});
	}

	private void showSession() {
		setImageResource(mFb.isSessionValid() ? R.drawable.logout_button : R.drawable.login_button);
	}

	private void login() {
		mFb.authorize(mActivity, mPermissions, mActivityCode, new Facebook.DialogListener() {
			public void onComplete(Bundle values) {
				SessionStore.save(mFb, getContext());
				showSession();
				SessionEvents.onLoginSuccess();
			}

			public void onFacebookError(FacebookError e) {
				SessionEvents.onLoginError(e.getMessage());
			}

			public void onCancel() {
				SessionEvents.onLoginError("Action Canceled");
			}
		});
	}

	/**
	 * The runner reports on its own thread, so the store, the image and the listeners are
	 * updated on the UI thread.
	 */
	private void logout() {
		SessionEvents.onLogoutBegin();
		new AsyncFacebookRunner(mFb).logout(getContext(), new BaseRequestListener() {
			public void onComplete(String response, Object state) {
				mHandler.post(new Runnable() {
					public void run() {
						SessionStore.clear(getContext());
						showSession();
						SessionEvents.onLogoutFinish();
					}
				});
			}
		});
	}
}
