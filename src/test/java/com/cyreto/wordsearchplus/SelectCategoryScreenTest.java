/*
 * Drives SelectCategoryScreen under Robolectric and checks its category list, its exit dialog, its
 * game-center launch and its analytics hits. High scores are stored in shared preferences named
 * after each category, under the key HighScore. openCategories waits for the screen's background
 * tasks and the main-thread work they post, so the list is filled before any assertion. The
 * game-center test follows the screen's own intent into WordSearchGameCenter through sign-in, a
 * restart and sign-out.
 */
package com.cyreto.wordsearchplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyreto.wordsearchplus.util.Analytics;
import com.cyreto.wordsearchplus.util.CommonMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The category list, the exit dialog, the game center and screen tracking.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCategoryScreenTest {

	static SelectCategoryScreen openCategories() throws Exception {
		SelectCategoryScreen screen = Robolectric.buildActivity(SelectCategoryScreen.class).setup().get();
		TestSupport.waitForTasks();
		return screen;
	}

	/**
	 * commit() writes synchronously, so the score is stored before the activity that reads it is
	 * built.
	 */
	static void setHighScore(String category, long score) {
		RuntimeEnvironment.getApplication().getSharedPreferences(category, Context.MODE_PRIVATE).edit()
				.putLong("HighScore", score).commit();
	}

	@Test
	public void listsOneRowPerWordList() throws Exception {
		setHighScore("FOOD", 340);
		// Only create() runs first, so the progress dialog can be caught while loading; after
		// resume and the tasks it must be gone.
		ActivityController<SelectCategoryScreen> controller = Robolectric.buildActivity(SelectCategoryScreen.class).create();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		SelectCategoryScreen screen = controller.start().resume().visible().get();
		TestSupport.waitForTasks();
		assertFalse(progress.isShowing());

		ListView list = TestSupport.find(screen.getWindow().getDecorView(), ListView.class);
		// The expected rows come from the asset folder live, so the count of five ties this test
		// to that asset set.
		String[] names = screen.getAssets().list("live");
		assertEquals(5, names.length);
		assertEquals(names.length, list.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			// Each row derives from a file name: FOOD.txt gives the title FOOD, the string
			// resource FOOD and the drawable food.
			String name = names[i].replace(".txt", "");
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(name, text(row, R.id.category_title_name));
			assertEquals(screen.getString(screen.getResources().getIdentifier(name, "string", screen.getPackageName())),
					text(row, R.id.category_desc));
			// Only FOOD was given a score, so its row shows High Score: 340 and every other row
			// shows 0.
			assertEquals("High Score: " + (name.equals("FOOD") ? 340 : 0), text(row, R.id.score_text));
			ImageView image = (ImageView) row.findViewById(R.id.category_item_image);
			assertEquals(screen.getResources().getIdentifier(name.toLowerCase(), "drawable", screen.getPackageName()),
					shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void backShowsTheExitDialog() throws Exception {
		SelectCategoryScreen screen = openCategories();
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(screen.isFinishing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(screen.getString(R.string.app_name), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertEquals(screen.getString(R.string.BackPressText),
				((TextView) dialog.findViewById(R.id.message)).getText().toString());
		// The negative button only dismisses; idling the looper lets the dismissal run before it
		// is checked, and nothing is started.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(null, shadowOf(screen).getNextStartedActivity());

		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.cyreto.wordsearchplus", store.getDataString());
	}

	@Test
	public void gameCenterSubmitsTheBestScoreAndShowsTheLeaderboard() throws Exception {
		// With 120 and 340 stored, the intent must carry the larger, 340.
		setHighScore("ANIMAL", 120);
		setHighScore("FOOD", 340);
		SelectCategoryScreen screen = openCategories();
		screen.getWindow().getDecorView().findViewById(R.id.game_center).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(WordSearchGameCenter.class.getName(), intent.getComponent().getClassName());
		assertEquals(340, intent.getLongExtra("HighScoreToSubmit", 0));

		ActivityController<WordSearchGameCenter> controller = Robolectric.buildActivity(WordSearchGameCenter.class, intent).setup();
		WordSearchGameCenter center = controller.get();
		assertEquals(View.VISIBLE, center.findViewById(R.id.sign_in_bar).getVisibility());
		assertEquals(View.GONE, center.findViewById(R.id.sign_out_bar).getVisibility());

		// The Games stub puts the best submitted score into the leaderboard intent, so reading
		// back 340 shows the sign-in submitted it.
		center.findViewById(R.id.button_sign_in).performClick();
		assertEquals(View.VISIBLE, center.findViewById(R.id.sign_out_bar).getVisibility());
		Intent leaderboard = shadowOf(center).getNextStartedActivityForResult().intent;
		assertEquals(center.getString(R.string.leaderboard_game_score), leaderboard.getStringExtra("leaderboardId"));
		assertEquals(340, leaderboard.getLongExtra("score", 0));
		// Back from the leaderboard, the screen signs in again but stays.
		shadowOf(center).clearNextStartedActivities();
		// This lifecycle round trip stands for returning from the leaderboard: the sign-out bar
		// stays and no second leaderboard is started.
		controller.pause().stop().restart().resume();
		assertEquals(View.VISIBLE, center.findViewById(R.id.sign_out_bar).getVisibility());
		assertNull(shadowOf(center).getNextStartedActivityForResult());

		center.findViewById(R.id.button_sign_out).performClick();
		assertEquals(View.VISIBLE, center.findViewById(R.id.sign_in_bar).getVisibility());
		assertEquals(View.GONE, center.findViewById(R.id.sign_out_bar).getVisibility());
		// Signing in again opens it again.
		center.findViewById(R.id.button_sign_in).performClick();
		assertNotNull(shadowOf(center).getNextStartedActivityForResult());
	}

	@Test
	public void screensAndClicksReachTheApplicationTracker() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof Analytics);
		SelectCategoryScreen screen = openCategories();
		// The Tracker stub logs the screen name set last, so the event is expected under the
		// screen's own name.
		new CommonMethods().trackClick(screen, "Category", "Tapped", "Label");
		List<String> hits = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
			hits.add(item.msg);
		}
		// Whole log lines are matched, so the stubs' format is part of the check; hits.toString()
		// prints every line on failure.
		assertTrue(hits.toString(), hits.contains("activity start SelectCategoryScreen"));
		assertTrue(hits.toString(), hits.contains("UA-XXXXXXXX-X screen=Select Category Screen {type=screenview}"));
		assertTrue(hits.toString(), hits.contains(
				"UA-XXXXXXXX-X screen=Select Category Screen {type=event, category=Category, action=Tapped, label=Label}"));
	}

	/**
	 * Asserts the view exists, so a missing id fails with an assertion instead of a
	 * NullPointerException.
	 */
	private static String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		assertNotNull(view);
		return view.getText().toString();
	}
}
