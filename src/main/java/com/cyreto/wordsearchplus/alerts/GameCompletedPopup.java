/*
 * End-of-game screen that shows the category, time and score passed in the intent. It saves the
 * score as the category's high score when it beats the stored one, and it returns the player's
 * choice to the calling activity as an "ID" result extra. onCreate reads the extras first, then
 * drawUI builds the layout in code: a full-screen RelativeLayout, a header block at the top and
 * two buttons at the bottom. drawAdContainer then fills the gap between them with an ad frame once
 * layout heights are known. mainLayout must exist before anything is added to it, so
 * drawMainLayout runs first.
 */
package com.cyreto.wordsearchplus.alerts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.cyreto.wordsearchplus.R;
import com.cyreto.wordsearchplus.ds.ScreenConstants;
import com.cyreto.wordsearchplus.util.CommonMethods;
import com.cyreto.wordsearchplus.util.Utility;
import com.startapp.android.publish.StartAppAd;

public class GameCompletedPopup extends Activity {
	/**
	 * Ids given to the header block and the Play Again button so drawAdContainer can find them
	 * with findViewById and read their heights.
	 */
	private final int HEADER_ID = 10;
	private final int BUTTONSLAYOUT_ID = 20;

	private RelativeLayout mainLayout = null;
	private LinearLayout frame = null;
	private float density = 0;
	private String categoryName = "";
	private long score = 0;
	private String timeTaken = "";
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics display = getResources().getDisplayMetrics();
		density = display.density;

		if (getIntent().hasExtra("CategoryName")) {
			categoryName = getIntent().getStringExtra("CategoryName");
		}

		if (getIntent().hasExtra("Score")) {
			// The score arrives as a float extra and is truncated toward zero, e.g. 123.9 becomes
			// 123, and the comparison uses the truncated value.
			score = (long) getIntent().getFloatExtra("Score", 0);
			// categoryName is read before this check because it names the preferences file holding
			// the stored high score. With a stored default of 0, a score of 0 is never saved.
			if (score > getHighScore()) {
				saveHighScore();
			}
		}

		if (getIntent().hasExtra("TimeTaken")) {
			timeTaken = getIntent().getStringExtra("TimeTaken");
		}

		int[] imgArray = { R.drawable.bg, R.drawable.button };
		// Index order matters: drawUI passes entries 0, 1, 3 and 4 to the header, and setButton
		// uses 2 for Play Again and 5 for Main Menu. The formatted strings take the category, time
		// and score as arguments.
		String[] textArray = {
				getResources().getString(R.string.good_job),
				getResources().getString(R.string.you_played, categoryName),
				getResources().getString(R.string.play_again),
				getResources().getString(R.string.time, timeTaken),
				getResources().getString(R.string.score, score),
				getResources().getString(R.string.main_menu) };

		drawUI(imgArray, textArray);

		drawAdContainer();

		new CommonMethods()
				.startTracker(this, "Completed Popup Screen");
	}

	protected void drawUI(int[] imgArray, String[] textArray) {
		drawMainLayout(imgArray[0]);
		setText(textArray[0], textArray[1], textArray[3], textArray[4]);
		setButton(imgArray, textArray);
	}

	/**
	 * Draw Main Activity Layout.
	 */
	private void drawMainLayout(int activityBg) {
		mainLayout = new RelativeLayout(this);
		mainLayout.setBackgroundResource(activityBg);
		RelativeLayout.LayoutParams mainContainer_LP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		// addContentView attaches mainLayout as full-screen content, and every later section is
		// added into mainLayout.
		addContentView(mainLayout, mainContainer_LP);
	}

	/**
	 * Draws the header texts: title, category, time and score.
	 */
	private void setText(String heading, String subHeading, String time,
			String score) {
		/* Linear Layout to hold upper text */
		LinearLayout childLayout = new LinearLayout(this);
		childLayout.setId(HEADER_ID);
		childLayout.setOrientation(LinearLayout.VERTICAL);

		/* Layout params placing the text block at the top */
		RelativeLayout.LayoutParams childLayout_LP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// 10 dp converted to pixels with the screen density, e.g. 20 px at density 2.0.
		childLayout_LP.topMargin = (int) (10 * density);
		childLayout_LP.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		TextView textView1 = new TextView(this);
		textView1.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		textView1.setText(heading);
		textView1.setTypeface(Typeface.DEFAULT_BOLD);
		textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimension(R.dimen.textSizeLarge));
		// Vertical gradient over the first 50 pixels of the title, set on the text paint so it
		// colours the glyphs rather than the view background.
		Shader textShader = new LinearGradient(0, 0, 0, 50, new int[] {
				Color.GREEN, Color.BLUE, Color.WHITE }, new float[] { 0, 1, 2 },
				Shader.TileMode.CLAMP);

		textView1.getPaint().setShader(textShader);
		RelativeLayout.LayoutParams textView1_LP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		TextView textView2 = new TextView(this);
		textView2.setTypeface(Typeface.DEFAULT_BOLD);
		textView2.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		textView2.setText(subHeading);
		textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelSize(R.dimen.textSize));
		textView2.setTextColor(getResources().getColor(R.color.orange));
		RelativeLayout.LayoutParams textView2_LP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		TextView textView3 = new TextView(this);
		textView3.setTypeface(Typeface.DEFAULT_BOLD);
		textView3.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		textView3.setText(time);
		textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelSize(R.dimen.textSize));
		textView3.setTextColor(getResources().getColor(R.color.Black));
		RelativeLayout.LayoutParams textView3_LP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		TextView textView4 = new TextView(this);
		textView4.setTypeface(Typeface.DEFAULT_BOLD);
		textView4.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		textView4.setText(score);
		textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelSize(R.dimen.textSize));
		textView4.setTextColor(getResources().getColor(R.color.Black));
		RelativeLayout.LayoutParams textView4_LP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		childLayout.addView(textView1, textView1_LP);
		childLayout.addView(textView2, textView2_LP);
		childLayout.addView(textView3, textView3_LP);
		childLayout.addView(textView4, textView4_LP);
		mainLayout.addView(childLayout, childLayout_LP);
	}

	private void setButton(int[] imgArray, String[] textArray) {
		/* Layout to Hold following Two Buttons */
		LinearLayout btnLayout = new LinearLayout(this);
		btnLayout.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);

		/* Play Again Button */
		Button button1 = new Button(this);
		// This is the view drawAdContainer measures as the bottom section, so the ad area
		// subtracts this button's height rather than the height of the whole button row.
		button1.setId(BUTTONSLAYOUT_ID);
		button1.setTypeface(Typeface.DEFAULT_BOLD);
		button1.setText(textArray[2]);
		button1.setClickable(true);
		button1.setBackgroundDrawable(getResources().getDrawable(imgArray[1]));

		/* Main Menu button */
		Button button2 = new Button(this);
		button2.setTypeface(Typeface.DEFAULT_BOLD);
		button2.setText(textArray[5]);
		button2.setClickable(true);
		button2.setBackgroundDrawable(getResources().getDrawable(imgArray[1]));

		// One params object serves both buttons, and each button wraps its own content.
		LinearLayout.LayoutParams button_LP = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		btnLayout.addView(button1, button_LP);
		btnLayout.addView(button2, button_LP);

		/* Setting Click Listener */
		setClickListener(button1, 1);
		setClickListener(button2, 2);
		RelativeLayout.LayoutParams layout_LP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout_LP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout_LP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout_LP.bottomMargin = (int) (20 * density);
		mainLayout.addView(btnLayout, layout_LP);
	}

	/**
	 * Setting callback for button clicks
	 * 
	 * @param view
	 *            clicked view
	 * @param id
	 *            id returned as result
	 */
	private void setClickListener(View view, final int id) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg) {
				// The result carries only the button's id. The activity closes right after setting
				// it, so the choice goes back to whichever activity started this one for a result.
				Intent intent = new Intent();
				intent.putExtra("ID", id);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		boolean result = false;
		// Back is handled like Main Menu and returns ID 2. Any other key returns false, reporting
		// it as not handled.
		if (keycode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("ID", 2);
			setResult(RESULT_OK, intent);
			finish();
			result = true;
		}
		return result;
	}

	private void drawAdContainer() {
		final RelativeLayout layout = new RelativeLayout(this);
		layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		frame = new LinearLayout(this);
		// The ad is loaded into frame now, but frame is attached only later inside the posted
		// runnable.
		Utility.setAds(this, AdSize.MEDIUM_RECTANGLE, frame);

		// Posted so the heights are read after the header and button have been laid out, because
		// during onCreate getHeight would still return 0.
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				int height = findViewById(HEADER_ID).getHeight()
						+ findViewById(BUTTONSLAYOUT_ID).getHeight();
				// Space left between header and button: e.g. a screen height of 1280 minus a 200
				// header and an 80 button gives a 1000 px container placed 200 px from the top.
				int layoutHeight = ScreenConstants.SCREENHEIGHT - height;
				RelativeLayout.LayoutParams layout_LP = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, layoutHeight);
				layout_LP.topMargin = findViewById(HEADER_ID).getHeight();
				mainLayout.addView(layout, layout_LP);
				layout.addView(frame);
			}
		});
	}

	private void saveHighScore() {
		// Each category has its own preferences file named after it, holding one long under
		// "HighScore". commit writes it synchronously before onCreate continues.
		SharedPreferences itemPreferences = getSharedPreferences(categoryName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = itemPreferences.edit();
		prefEditor.putLong("HighScore", score);
		prefEditor.commit();
	}

	private long getHighScore() {
		return getSharedPreferences(categoryName, Context.MODE_PRIVATE)
				.getLong("HighScore", 0);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The StartApp ad object is told of resume and pause so it follows this activity's
		// lifecycle.
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();

		new CommonMethods().reportStart(this,
				"Completed Popup Screen");
	}

	@Override
	protected void onStop() {
		super.onStop();

		new CommonMethods()
				.reportStop(this, "Completed Popup Screen");
	}
}
