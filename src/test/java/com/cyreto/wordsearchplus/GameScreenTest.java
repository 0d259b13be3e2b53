/*
 * Plays GameScreen under Robolectric at xhdpi. Each game starts from an intent naming ANIMAL.txt,
 * cells are found by id inside the grid view, and touches go to the centre of a cell's on-screen
 * spot. PuzzleGeneratorTest.locate finds each listed word's ends in the letters read off the grid,
 * so drag plays the real, random puzzle. Results are read from Rectangle highlights, the cross
 * background on listed words, the ANIMAL.tmp ResumeState, the Chronometer and the intents the game
 * starts. The helpers assume ROWS by COLS cells, plus one Chronometer and one word strip in the
 * window.
 */
package com.cyreto.wordsearchplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyreto.wordsearchplus.alerts.GameCompletedPopup;
import com.cyreto.wordsearchplus.alerts.Popup;
import com.cyreto.wordsearchplus.ds.CustomHorizontalScrollView;
import com.cyreto.wordsearchplus.ds.ResumeState;
import com.cyreto.wordsearchplus.ds.ScreenConstants;

import in.veltafen.puzzle.PuzzleGeneratorTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Starting, playing, finishing and resuming a game, Back in a game, and the end-of-game overlay.
 * They run on a dense screen, where sizes taken in pixels and scaled again show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class GameScreenTest {

	/**
	 * The extra names the asset word list; the tests read the game's save back from ANIMAL.tmp.
	 */
	private static Intent gameIntent() {
		return new Intent(RuntimeEnvironment.getApplication(), GameScreen.class).putExtra("WordsFileName", "ANIMAL.txt");
	}

	private static ActivityController<GameScreen> startGame(Intent intent) throws Exception {
		ActivityController<GameScreen> controller = Robolectric.buildActivity(GameScreen.class, intent).setup();
		// setup runs the lifecycle up to visible, and waitForTasks lets the queued puzzle loading
		// finish before any cell is read.
		TestSupport.waitForTasks();
		return controller;
	}

	/** Cell ids start at 1 and can repeat another view's id, so they are looked up in the grid, id 1000. */
	private static TextView cell(Activity game, int row, int col) {
		// Cell (0, 0) has id 1 and cell (1, 0) has id COLS + 1.
		return (TextView) game.findViewById(1000).findViewById(row * ScreenConstants.COLS + col + 1);
	}

	private static String letters(Activity game) {
		StringBuilder letters = new StringBuilder();
		for (int row = 0; row < ScreenConstants.ROWS; row++) {
			for (int col = 0; col < ScreenConstants.COLS; col++) {
				// trim drops any spacing around a letter, so the string holds one character per
				// cell, row by row, which is the layout locate expects.
				letters.append(cell(game, row, col).getText().toString().trim());
			}
		}
		return letters.toString();
	}

	/** Each word of the list under the grid, with its view. */
	private static Map<String, TextView> wordList(Activity game) {
		Map<String, TextView> words = new LinkedHashMap<String, TextView>();
		// Only TextViews inside the scroll strip are words. The LinkedHashMap keeps their
		// on-screen order, and a repeated text keeps only its later view.
		View list = TestSupport.find(game.getWindow().getDecorView(), CustomHorizontalScrollView.class);
		for (TextView word : TestSupport.findAll(list, TextView.class)) {
			words.put(word.getText().toString(), word);
		}
		return words;
	}

	/** The first and last cell, {row, col, row, col}, of the word on the grid. */
	private static int[] locate(Activity game, String word) {
		// The letters are read afresh on each call, so the result follows the board as it is now
		// shown.
		return PuzzleGeneratorTest.locate(letters(game).toCharArray(), ScreenConstants.ROWS, ScreenConstants.COLS, word);
	}

	private static void touch(Activity game, int action, int row, int col) {
		TextView target = cell(game, row, col);
		int[] at = new int[2];
		target.getLocationOnScreen(at);
		// The event sits at the cell's screen position plus half its width and height, which is
		// its centre.
		MotionEvent event = MotionEvent.obtain(0, 0, action, at[0] + target.getWidth() / 2, at[1] + target.getHeight() / 2, 0);
		// The event is sent through the activity, so it takes the same route as a finger on the
		// screen.
		game.dispatchTouchEvent(event);
		event.recycle();
	}

	private static void drag(Activity game, int[] cells) {
		touch(game, MotionEvent.ACTION_DOWN, cells[0], cells[1]);
		touch(game, MotionEvent.ACTION_MOVE, cells[2], cells[3]);
		touch(game, MotionEvent.ACTION_UP, cells[2], cells[3]);
		// idle runs whatever the release posted to the main looper, such as crossing out a word,
		// before the test checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void find(Activity game, String word) {
		drag(game, locate(game, word));
	}

	private static int highlights(Activity game) {
		return TestSupport.findAll(game.getWindow().getDecorView(), Rectangle.class).size();
	}

	private static boolean crossedOut(Activity game, String word) {
		// Robolectric's drawable shadow records the resource a background came from, which tells
		// the cross apart from other backgrounds.
		return shadowOf(wordList(game).get(word).getBackground()).getCreatedFromResId() == R.drawable.cross;
	}

	private static ResumeState savedState(Activity game) throws Exception {
		// The game saves a serialized ResumeState in its private files; reading it back shows what
		// was saved on stop.
		ObjectInputStream in = new ObjectInputStream(game.openFileInput("ANIMAL.tmp"));
		try {
			return (ResumeState) in.readObject();
		} finally {
			in.close();
		}
	}

	private static String clock(Activity game) {
		return TestSupport.find(game.getWindow().getDecorView(), Chronometer.class).getText().toString();
	}

	/** Robolectric keeps the window hidden, so the clock never ticks; whether it was started shows. */
	private static boolean clockRunning(Activity game) {
		// mStarted is the Chronometer's own flag: start sets it and stop clears it.
		return ReflectionHelpers.<Boolean>getField(TestSupport.find(game.getWindow().getDecorView(), Chronometer.class), "mStarted");
	}

	/** A text size read from dimens is in pixels already. */
	private static void assertTextSize(int dimen, TextView text) {
		// The 1-pixel tolerance allows for rounding. At xhdpi, a size that was scaled a second
		// time would be about double and fail.
		assertEquals(text.getResources().getDimension(dimen), text.getTextSize(), 1);
	}

	@Test
	public void tappingACategoryStartsAGame() throws Exception {
		SelectCategoryScreen categories = SelectCategoryScreenTest.openCategories();
		ListView list = TestSupport.find(categories.getWindow().getDecorView(), ListView.class);
		// Row 0 must be the ANIMAL category, as the extra checked below shows.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent intent = shadowOf(categories).getNextStartedActivity();
		assertEquals(GameScreen.class.getName(), intent.getComponent().getClassName());
		assertEquals("ANIMAL.txt", intent.getStringExtra("WordsFileName"));
		assertTrue(categories.isFinishing());

		// Only create runs here, so the text size is checked as the layout first sets it, before
		// start and resume.
		ActivityController<GameScreen> controller = Robolectric.buildActivity(GameScreen.class, intent).create();
		assertTextSize(R.dimen.textSizeLarge, TestSupport.find(controller.get().getWindow().getDecorView(), TextView.class));
		GameScreen game = controller.start().resume().visible().get();
		TestSupport.waitForTasks();
		// Every cell must hold exactly one capital letter, so no cell stays empty.
		assertTrue(letters(game).matches("[A-Z]{" + ScreenConstants.ROWS * ScreenConstants.COLS + "}"));
		List<String> animals = new ArrayList<String>();
		// Every word shown must come from the asset list and be findable on the grid.
		BufferedReader file = new BufferedReader(new InputStreamReader(game.getAssets().open("live/ANIMAL.txt")));
		for (String line = file.readLine(); line != null; line = file.readLine()) {
			animals.add(line);
		}
		Map<String, TextView> words = wordList(game);
		assertFalse(words.isEmpty());
		for (String word : words.keySet()) {
			assertTrue(word, animals.contains(word));
			assertNotNull(word, locate(game, word));
		}
		assertEquals("00:00", clock(game));
		assertTrue(clockRunning(game));

		ImageView left = (ImageView) game.findViewById(R.id.left_nav);
		// The left arrow starts hidden, and one tap on the right arrow shows it.
		assertEquals(View.INVISIBLE, left.getVisibility());
		game.findViewById(R.id.right_nav).performClick();
		assertEquals(View.VISIBLE, left.getVisibility());
	}

	@Test
	public void dragOverAWordMarksItAndAMissLeavesNoHighlight() throws Exception {
		ActivityController<GameScreen> controller = startGame(gameIntent());
		GameScreen game = controller.get();
		// A two-cell drag that spells no listed word leaves no highlight once it is released.
		drag(game, new int[] { 0, 0, 0, 1 });
		assertEquals(0, highlights(game));
		// Leaving the board drops the highlight too.
		touch(game, MotionEvent.ACTION_DOWN, 0, 0);
		touch(game, MotionEvent.ACTION_MOVE, 0, 2);
		assertEquals(1, highlights(game));
		// Raw point (1, 1) is the screen's top-left corner, outside the board.
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 1, 0));
		assertEquals(0, highlights(game));

		String word = wordList(game).keySet().iterator().next();
		find(game, word);
		assertTrue(crossedOut(game, word));
		// The found word keeps exactly one highlight after release.
		assertEquals(1, highlights(game));
		controller.pause().stop();
		// Stopping saves the score, which is above zero once one word is found.
		assertTrue(savedState(game).scoreSaved > 0);
	}

	@Test
	public void lastWordCompletesTheGameAndKeepsTheHighScore() throws Exception {
		// A stored high score of 1 means a finished game must beat it.
		SelectCategoryScreenTest.setHighScore("ANIMAL", 1);
		GameScreen game = startGame(gameIntent()).get();
		for (String word : new ArrayList<String>(wordList(game).keySet())) {
			// No popup starts until the last word is found.
			assertNull(shadowOf(game).getNextStartedActivityForResult());
			find(game, word);
		}
		IntentForResult completed = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(GameCompletedPopup.class.getName(), completed.intent.getComponent().getClassName());
		// Score is sent as a float and cast to long to match the stored high score and the shown
		// text: 152.0 becomes 152, shown as "Score: 152".
		long score = (long) completed.intent.getFloatExtra("Score", 0);
		assertTrue(score > 1);

		GameCompletedPopup popup = Robolectric.buildActivity(GameCompletedPopup.class, completed.intent).setup().get();
		List<String> texts = new ArrayList<String>();
		for (TextView text : TestSupport.findAll(popup.getWindow().getDecorView(), TextView.class)) {
			texts.add(text.getText().toString());
			if (!(text instanceof Button)) {
				// The first text is the title in the large size and the rest use the normal size;
				// buttons are skipped.
				assertTextSize(texts.size() == 1 ? R.dimen.textSizeLarge : R.dimen.textSize, text);
			}
		}
		assertTrue(texts.toString(), texts.contains("Good Job!") && texts.contains("You played the ANIMAL category")
				&& texts.contains("Time: " + clock(game)) && texts.contains("Score: " + score));
		assertEquals(score, popup.getSharedPreferences("ANIMAL", Context.MODE_PRIVATE).getLong("HighScore", 0));

		// A second popup with a lower score of 1 must leave the stored high score unchanged.
		Robolectric.buildActivity(GameCompletedPopup.class, new Intent(completed.intent).putExtra("Score", 1f)).setup();
		assertEquals(score, popup.getSharedPreferences("ANIMAL", Context.MODE_PRIVATE).getLong("HighScore", 0));

		String firstLetters = letters(game);
		// Play Again must finish the game and start a new one on the same word list.
		answer(game, completed, popup, "Play Again");
		Intent again = shadowOf(game).getNextStartedActivity();
		assertEquals("ANIMAL.txt", again.getStringExtra("WordsFileName"));
		assertTrue(game.isFinishing());
		// The new game builds a fresh random grid, so its letters differ from the first game's.
		assertFalse(firstLetters.equals(letters(startGame(again).get())));

		// A fresh popup is built because the first one finished when its button was tapped.
		popup = Robolectric.buildActivity(GameCompletedPopup.class, completed.intent).setup().get();
		answer(game, completed, popup, "Main Menu");
		assertEquals(SelectCategoryScreen.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	/** Taps the popup's button and hands its result back to the game. */
	private static void answer(GameScreen game, IntentForResult request, GameCompletedPopup popup, String button) {
		for (Button candidate : TestSupport.findAll(popup.getWindow().getDecorView(), Button.class)) {
			if (candidate.getText().toString().equals(button)) {
				candidate.performClick();
			}
		}
		assertTrue(popup.isFinishing());
		// The popup's result code and intent are handed to the game as the system would hand them.
		shadowOf(game).receiveResult(request.intent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void reopenedGameResumesLettersFoundWordsAndClock() throws Exception {
		// Stopped while loading, after the letters exist but before the clock does.
		ActivityController<GameScreen> loading = Robolectric.buildActivity(GameScreen.class, gameIntent()).create().start();
		// waitForBackground lets the letters be made but runs nothing on the main thread, so the
		// clock is never created.
		TestSupport.waitForBackground();
		loading.stop();
		// Stopped before the clock existed, the game saves zero elapsed time.
		assertEquals(0, savedState(loading.get()).timeElapsed);

		ActivityController<GameScreen> controller = startGame(gameIntent());
		GameScreen game = controller.get();
		String word = wordList(game).keySet().iterator().next();
		find(game, word);
		// Moving the main looper's clock on by 30 seconds moves the Chronometer's time with it, so
		// the resumed game shows 00:30.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		controller.pause().stop();

		// Opening the same word list again loads the saved ANIMAL.tmp.
		GameScreen resumed = startGame(gameIntent()).get();
		assertEquals(letters(game), letters(resumed));
		assertTrue(crossedOut(resumed, word));
		assertEquals(1, highlights(resumed));
		assertEquals("00:30", clock(resumed));

		// A saved grid with fewer letters than this board holds, as from another screen size, gives
		// way to a new puzzle.
		ResumeState state = savedState(resumed);
		// The saved grid now holds ROWS*COLS - 1 letters.
		state.charactor = Arrays.copyOf(state.charactor, state.charactor.length - 1);
		ObjectOutputStream out = new ObjectOutputStream(resumed.openFileOutput("ANIMAL.tmp", Context.MODE_PRIVATE));
		out.writeObject(state);
		out.close();
		// The replacement puzzle fills all ROWS*COLS cells.
		assertEquals(ScreenConstants.ROWS * ScreenConstants.COLS, letters(startGame(gameIntent()).get()).length());
	}

	@Test
	public void backStopsTheClockSavesAndOpensTheCategories() throws Exception {
		GameScreen game = startGame(gameIntent()).get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// Back returns true, so the game consumed the key.
		assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(SelectCategoryScreen.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
		ResumeState state = savedState(game);
		assertEquals(letters(game), new String(state.charactor));
		// timeElapsed is in milliseconds: 10,000 / 1000 = 10 seconds.
		assertEquals(10, state.timeElapsed / 1000);
		assertFalse(clockRunning(game));
	}

	@Test
	public void overlayMainMenuOpensTheCategories() throws Exception {
		GameScreen game = startGame(gameIntent()).get();
		// getPopUp builds the end-of-game view on the game; its first text is the enjoy message
		// and its second is the main-menu link.
		View overlay = new Popup().getPopUp(game);
		List<TextView> texts = TestSupport.findAll(overlay, TextView.class);
		assertEquals(game.getString(R.string.enjoystring), texts.get(0).getText().toString());
		assertTextSize(R.dimen.textSize, texts.get(0));
		assertEquals(game.getString(R.string.main_menu), texts.get(1).getText().toString());
		texts.get(1).performClick();
		assertEquals(SelectCategoryScreen.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}
}
