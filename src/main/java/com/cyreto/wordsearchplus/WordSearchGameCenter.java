/*
 * Submits a score passed in by the launching screen to a Google Play Games leaderboard and then
 * opens that leaderboard, with sign-in and sign-out buttons whose bars swap visibility to match
 * the sign-in state. The score is read from the intent in onCreate. The base game activity's
 * sign-in callbacks drive the rest, and onSignInSucceeded submits and opens the board once per
 * sign-in, guarded by the leaderboardShown flag. Screen start and stop are reported through
 * CommonMethods under one screen name.
 */
package com.cyreto.wordsearchplus;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.cyreto.wordsearchplus.util.CommonMethods;

public class WordSearchGameCenter extends BaseGameActivity implements
		View.OnClickListener {
	private static boolean DEBUG_ENABLED = true;

	private long highest_score = 0;

	// Set once the leaderboard has opened, so the sign-in that follows its return does not open it
	// again or submit the score again.
	private boolean leaderboardShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		enableDebugLog(DEBUG_ENABLED, "word search");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_services);

		findViewById(R.id.button_sign_in).setOnClickListener(this);
		findViewById(R.id.button_sign_out).setOnClickListener(this);

		// Without the extra the score stays 0, and 0 is still submitted once sign-in succeeds.
		if (getIntent().hasExtra("HighScoreToSubmit")) {
			highest_score = getIntent().getLongExtra("HighScoreToSubmit", 0);
		}
		
		new CommonMethods().startTracker(this, "Game Center Screen");
	}

	private void showSignInBar() {
		findViewById(R.id.sign_in_bar).setVisibility(View.VISIBLE);
		findViewById(R.id.sign_out_bar).setVisibility(View.GONE);
	}

	private void showSignOutBar() {
		findViewById(R.id.sign_in_bar).setVisibility(View.GONE);
		findViewById(R.id.sign_out_bar).setVisibility(View.VISIBLE);
	}

	@Override
	public void onSignInFailed() {
		showSignInBar();
	}

	@Override
	public void onSignInSucceeded() {
		showSignOutBar();
		if (leaderboardShown)
			return;
		leaderboardShown = true;

		// The submit is sent before the board is opened, and both use the same leaderboard string
		// resource.
		Games.Leaderboards.submitScore(getApiClient(),
				getString(R.string.leaderboard_game_score), highest_score);

		startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
				getApiClient(), getString(R.string.leaderboard_game_score)), 1);
	}

	// starts the user-initiated sign in, or signs out
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_sign_in:
			beginUserInitiatedSignIn();
			break;
		case R.id.button_sign_out:
			signOut();
			// Cleared on sign-out so that the next successful sign-in submits and opens the
			// leaderboard again.
			leaderboardShown = false;
			showSignInBar();
			break;
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();

		new CommonMethods().reportStart(this, "Game Center Screen");
	}

	@Override
	protected void onStop() {
		super.onStop();

		new CommonMethods().reportStop(this, "Game Center Screen");
	}
}
