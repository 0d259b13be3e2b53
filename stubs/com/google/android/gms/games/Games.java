/*
 * Stand-in for Play games' Games.Leaderboards. No score leaves the device: it keeps the best score
 * submitted to each leaderboard, and the leaderboard intent names the leaderboard and that score.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {

	public static final class Leaderboards {

		private static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARDS";

		private static final Map<String, Long> best = new HashMap<String, Long>();

		public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			Long kept = best.get(leaderboardId);
			if (kept == null || score > kept) {
				best.put(leaderboardId, score);
			}
		}

		public static Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
			Intent intent = new Intent(ACTION_VIEW_LEADERBOARD);
			intent.putExtra("leaderboardId", leaderboardId);
			intent.putExtra("score", best.get(leaderboardId));
			return intent;
		}
	}
}
