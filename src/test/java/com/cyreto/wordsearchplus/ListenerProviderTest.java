/*
 * Checks that ListenerProvider.addClickListener attaches one shared listener to each view whose id
 * is in the array, for views found in the given activity's current layout.
 */
package com.cyreto.wordsearchplus;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.cyreto.wordsearchplus.util.ListenerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Click listeners set on views by id.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenerProviderTest {

	@Test
	public void setsTheListenerOnEachView() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(R.layout.game_services);
		final List<View> clicked = new ArrayList<View>();
		ListenerProvider.getInstance().addClickListener(new int[] { R.id.button_sign_in, R.id.button_sign_out }, activity,
				new View.OnClickListener() {
					public void onClick(View view) {
						clicked.add(view);
					}
				});
		View signIn = activity.findViewById(R.id.button_sign_in);
		View signOut = activity.findViewById(R.id.button_sign_out);
		signIn.performClick();
		signOut.performClick();
		// Comparing whole lists checks three things at once: both views reached the listener, each
		// arrived as the view object itself, and they arrived in click order.
		assertEquals(Arrays.asList(signIn, signOut), clicked);
	}
}
