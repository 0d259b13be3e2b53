/*
 * Builds, in code, a panel for a GameScreen. It has a background layout with a message header at
 * the top, a Main Menu button at the bottom and an ad frame sized to fill the space between them.
 * getPopUp must be called first because it stores the activity and screen density that every
 * drawing step uses. drawUI then creates mainLayout before adding the header, button and ad
 * container into it. Tapping Main Menu resets LanguageIdentifier.launchCounter, opens the category
 * screen and finishes the game screen.
 */
package com.cyreto.wordsearchplus.alerts;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.cyreto.wordsearchplus.GameScreen;
import com.cyreto.wordsearchplus.R;
import com.cyreto.wordsearchplus.SelectCategoryScreen;
import com.cyreto.wordsearchplus.ds.LanguageIdentifier;
import com.cyreto.wordsearchplus.ds.ScreenConstants;
import com.cyreto.wordsearchplus.util.Utility;

public class Popup {

	public static float headerTextSize = 30.0f;
	public static float buttonTextSize = 20.0f;

	private GameScreen activity = null;
	private LinearLayout frame = null;
	private RelativeLayout mainLayout = null;

	/**
	 * Ids set on the header and button row. The ad sizing here reads those views through the
	 * header and buttonLayout fields rather than by id.
	 */
	private final int HEADER_ID = 10;
	private final int BUTTONSLAYOUT_ID = 20;
	private float density = 0.0f;
	private TextView header = null;
	private LinearLayout buttonLayout = null;

	public Popup() {

	}

	/**
	 * Returns mainLayout without attaching it to anything, so the caller decides where it is
	 * shown.
	 */
	public RelativeLayout getPopUp(GameScreen activity) {
		this.activity = activity;
		density = activity.getResources().getDisplayMetrics().density;
		int[] imgArray = { R.drawable.bg, R.drawable.button };

		String[] textArray = {
				activity.getResources().getString(R.string.enjoystring),
				activity.getResources().getString(R.string.main_menu) };
		drawUI(imgArray, textArray);
		return mainLayout;
	}

	protected void drawUI(int[] imgArray, String[] textArray) {

		drawMainLayout(imgArray[0]);
		drawHeader(textArray[0]);
		drawButtons(imgArray, textArray);
		drawAdContainer();
	}

	/**
	 * Draws the main menu button at the bottom of the popup.
	 */
	private void drawButtons(int[] imgArray, String[] textArray) {
		// 10 dp in pixels for the button's padding, e.g. 30 px at density 3.0.
		int padding = (int) (10 * density);
		/* Linear Layout to hold all Menu Items */
		buttonLayout = new LinearLayout(activity);
		buttonLayout.setId(BUTTONSLAYOUT_ID);
		buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		buttonLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams buttonLayout_LP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The whole row is pinned to the bottom with a 20 dp margin, and its height is what the ad
		// container subtracts.
		buttonLayout_LP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		buttonLayout_LP.bottomMargin = (int) (20 * density);
		mainLayout.addView(buttonLayout, buttonLayout_LP);

		/* Main Menu Button */
		TextView main_menu = new TextView(activity);
		main_menu.setBackgroundResource(imgArray[1]);
		main_menu.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		main_menu.setText(textArray[1]);
		main_menu.setTypeface(Typeface.DEFAULT_BOLD);
		main_menu.setClickable(true);
		main_menu.setPadding(padding, padding, padding, padding);
		main_menu.setTextColor(Color.BLACK);
		setClickListener(main_menu);
		RelativeLayout.LayoutParams exit_LP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		exit_LP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		buttonLayout.addView(main_menu, exit_LP);

	}

	private void drawHeader(String headerText) {
		header = new TextView(activity);
		header.setId(HEADER_ID);
		header.setGravity(Gravity.CENTER);
		header.setText(headerText);
		header.setTypeface(Typeface.DEFAULT_BOLD);
		header.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.textSize));
		header.setTextColor(Color.BLACK);
		RelativeLayout.LayoutParams header_LP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		header_LP.topMargin = (int) (10 * density);
		header_LP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mainLayout.addView(header, header_LP);
	}

	/**
	 * Draw Main Activity Layout.
	 */
	private void drawMainLayout(int activityBg) {
		mainLayout = new RelativeLayout(activity);
		mainLayout.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		mainLayout.setBackgroundResource(activityBg);
	}

	/**
	 * Setting callback for button clicks
	 * 
	 * @param view
	 *            clicked view
	 */
	private void setClickListener(View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg) {
				// Resets the shared static counter to 0 before returning to the category screen.
				// finish then closes the GameScreen, so Back from the categories does not lead
				// back to it.
				LanguageIdentifier.launchCounter = 0;
				Intent intent = new Intent(activity,
						SelectCategoryScreen.class);
				activity.startActivity(intent);
				activity.finish();
			}
		});
	}

	private void drawAdContainer() {
		final RelativeLayout layout = new RelativeLayout(activity);
		layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		frame = new LinearLayout(activity);
		Utility.setAds(activity, AdSize.MEDIUM_RECTANGLE, frame);
		// Posted so the header and button row are measured first, since before layout their
		// heights read as 0.
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				// Ad area height is the screen height minus the header and button row, e.g. 800 -
				// 60 - 100 = 640. Its top margin equals the header height, so it starts right
				// below the header.
				int height = header.getHeight() + buttonLayout.getHeight();
				int layoutHeight = ScreenConstants.SCREENHEIGHT - height;
				RelativeLayout.LayoutParams layout_LP = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, layoutHeight);
				layout_LP.topMargin = header.getHeight();
				mainLayout.addView(layout, layout_LP);
				layout.addView(frame);
			}
		});
	}
}
