/*
 * Drives SelectCategoryScreen's Facebook bar under Robolectric. The test answers the sign-in by
 * feeding back an activity result for the Facebook.LOGIN request. Outcomes are read from the
 * status text, toasts, the alert dialog, the facebook-session preferences and Facebook.posts. A
 * post succeeds only after logIn, and waitForText polls through TestSupport because some updates
 * land only after a background step.
 */
package com.cyreto.wordsearchplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyreto.wordsearchplus.facebook.android.Facebook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * The Facebook bar: log in and out, post to the wall, and the studio site.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookBarTest {

	/**
	 * Points the sign-in's picture extra at a bundled image file, so getBitmap opens a local file
	 * rather than a remote address.
	 */
	private static final String PICTURE = Uri.fromFile(new File("src/main/res/drawable/app_icon.png")).toString();

	/** Taps login and answers the sign-in request with an account; waits for the welcome. */
	private static TextView logIn(SelectCategoryScreen screen) throws Exception {
		screen.findViewById(R.id.login).performClick();
		IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Facebook.LOGIN, request.intent.getAction());
		// receiveResult hands these extras back as the screen's activity result. The screen takes
		// its token, name and picture from them.
		shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("access_token", "token-1")
				.putExtra("expires_in", "3600").putExtra("id", "7").putExtra("name", "Ada").putExtra("picture", PICTURE));
		return waitForText(screen, "Welcome Ada!");
	}

	private static TextView waitForText(SelectCategoryScreen screen, final String text) throws Exception {
		final TextView txt = (TextView) screen.findViewById(R.id.txt);
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return txt.getText().toString().equals(text);
			}
		});
		return txt;
	}

	@Test
	public void logInShowsTheUserAndLogOutForgetsTheSession() throws Exception {
		SelectCategoryScreen screen = SelectCategoryScreenTest.openCategories();
		// The expected text ends with a space, and every comparison here is exact.
		assertEquals("You are logged out! ", ((TextView) screen.findViewById(R.id.txt)).getText().toString());
		logIn(screen);
		TestSupport.waitForTasks();
		BitmapDrawable picture = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.user_pic)).getDrawable();
		assertEquals(48, picture.getBitmap().getWidth());
		// After the sign-in, SessionStore.save has written the token to the facebook-session
		// preferences.
		assertEquals("token-1",
				screen.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).getString("access_token", null));

		// A screen opened afresh must restore the saved session on its own, so the greeting proves
		// the login lasted.
		SelectCategoryScreen next = SelectCategoryScreenTest.openCategories();
		waitForText(next, "Welcome Ada!");
		next.findViewById(R.id.login).performClick();
		// This is checked straight after the click, because the runner's logout finishes later and
		// only then posts the final text.
		assertEquals("Logging out...", ((TextView) next.findViewById(R.id.txt)).getText().toString());
		waitForText(next, "You have logged out! ");
		// SessionStore.clear wiped the file, so the token reads as the null default.
		assertEquals(null,
				next.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).getString("access_token", null));
	}

	@Test
	public void postSendsTheImageWithCaptionAndMessage() throws Exception {
		SelectCategoryScreen screen = SelectCategoryScreenTest.openCategories();
		screen.findViewById(R.id.post).performClick();
		// Without a session, post shows an alert and sends nothing.
		assertEquals("You must first log in.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		logIn(screen);
		// Posts are keyed by their 1-based count as a string. With 2 stored, the new post is
		// looked up under "3".
		int before = Facebook.posts.size();
		screen.findViewById(R.id.post).performClick();
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Wall Post Done.".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals(before + 1, Facebook.posts.size());
		Bundle post = Facebook.posts.get(String.valueOf(before + 1));
		assertNotNull(post.getByteArray("photo"));
		assertTrue(post.getByteArray("photo").length > 0);
		assertEquals(screen.getString(R.string.app_name), post.getString("caption"));
		String message = post.getString("message");
		// The screen picks one of two descriptions for the message, so the test accepts either.
		assertTrue(message, message.equals(screen.getString(R.string.app_desc, screen.getString(R.string.desc1)))
				|| message.equals(screen.getString(R.string.app_desc, screen.getString(R.string.desc2))));
	}

	@Test
	public void cancelledLogInAndRefusedPostAreReported() throws Exception {
		SelectCategoryScreen screen = SelectCategoryScreenTest.openCategories();
		screen.findViewById(R.id.login).performClick();
		// A cancelled result with an empty intent reaches LoginButton's onCancel, which sends
		// "Action Canceled" through SessionEvents.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED,
				new Intent());
		assertEquals("Login Failed: Action Canceled", ((TextView) screen.findViewById(R.id.txt)).getText().toString());

		// A saved session whose token the graph does not know: the post is refused.
		screen.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit().putString("access_token", "stale")
				.commit();
		// This screen is opened after the write, so it restores the stale token from the
		// preferences before the post is tried.
		SelectCategoryScreen restored = SelectCategoryScreenTest.openCategories();
		restored.findViewById(R.id.post).performClick();
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Facebook Error: Invalid OAuth access token.".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void siteImageOpensTheStudioAddress() throws Exception {
		SelectCategoryScreen screen = SelectCategoryScreenTest.openCategories();
		screen.findViewById(R.id.load_site).performClick();
		Intent site = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.studio.example", site.getDataString());
	}
}
