package com.ixletro.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Highscore handling. Uses JSON to serialize and deserialize the highscores
 * 
 */
public class HighScores {

	/**
	 * The core object, all highscores
	 */
	public ArrayList<Score> mScoreList;

	/**
	 * Core object, a representation of a high score
	 * 
	 */
	public static class Score {
		public int mScore;
		public String mName;
	}

	/**
	 * Constructs a new empty highscore list
	 */
	public HighScores() {
		mScoreList = new ArrayList<Score>();
	}

	/**
	 * Retrieves all highscores
	 * 
	 * @return all highscores
	 */
	public static HighScores getScores() {
		Preferences prefs = Gdx.app.getPreferences("highscores");
		String scoreText = prefs.getString("highscores");

		HighScores scoreList;
		if (scoreText == null || scoreText.equals("")) {
			scoreList = new HighScores();
			scoreList.mScoreList = new ArrayList<HighScores.Score>();

		} else {
			Json j = new Json();
			scoreList = j.fromJson(HighScores.class, scoreText);
		}
		return scoreList;
	}

	/**
	 * Stores a new high score with name and score
	 * 
	 * @param name
	 *            the name of the player
	 * @param entryScore
	 *            the score
	 * 
	 * @return true if the list grew beyond ten entries and the lowest score
	 *         was dropped, otherwise false
	 */
	public static boolean storeScore(String name, int entryScore) {

		Preferences prefs = Gdx.app.getPreferences("highscores");

		String scoreText = prefs.getString("highscores");

		Json j = new Json();

		HighScores scoreList;

		if (scoreText == null || (scoreText.equals(""))) {
			scoreList = new HighScores();
		} else {
			scoreList = j.fromJson(HighScores.class, scoreText);
		}

		Score newScore = new Score();
		newScore.mName = name;
		newScore.mScore = entryScore;

		scoreList.mScoreList.add(newScore);

		// Highest score first. Collections.sort is stable, so a new score equal to existing ones
		// is placed after them.
		Collections.sort(scoreList.mScoreList, new Comparator<Score>() {

			@Override
			public int compare(Score o1, Score o2) {
				return o2.mScore - o1.mScore;
			}
		});

		boolean removed = false;
		// Keeps at most ten entries. Only one can be over per call because exactly one is added.
		// The dropped entry may be the new score itself, e.g. when it ties or is below the current
		// tenth.
		if (scoreList.mScoreList.size() > 10) {
			scoreList.mScoreList.remove(scoreList.mScoreList.size() - 1);
			removed = true;
		}

		// The whole list is rewritten as JSON. flush() is needed for it to persist.
		prefs.putString("highscores", j.toJson(scoreList));
		prefs.flush();

		return removed;

	}
}
