/*
 * Runs the app instead of checking it. It resolves the launcher activity through the package
 * manager, builds that activity, and waits for the splash to start its next screen. It then builds
 * the category screen from that intent and prints each adapter row as title | description | score.
 */
package com.cyreto.wordsearchplus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the app from the manifest's launcher intent, follows the splash to the
 * category screen and prints each category row. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cyreto.wordsearchplus");
		// The launcher intent names the class only as a string, so the class is loaded by name and
		// narrowed to Activity, which buildActivity requires.
		Class<? extends Activity> launched = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launched, launcher).setup().get();
		Intent next = TestSupport.waitForStart(splash);
		System.out.println("Splash opened " + next.getComponent().getShortClassName());

		SelectCategoryScreen screen = Robolectric.buildActivity(SelectCategoryScreen.class, next).setup().get();
		TestSupport.waitForTasks();
		ListView list = TestSupport.find(screen.getWindow().getDecorView(), ListView.class);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is asked of the adapter, not read from the list's children, so every
			// category prints whether or not it has been laid out.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println(text(row, R.id.category_title_name) + " | " + text(row, R.id.category_desc) + " | "
					+ text(row, R.id.score_text));
		}
	}

	private static String text(View row, int id) {
		// Each row must hold a TextView under all three ids, or the cast or getText fails.
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
