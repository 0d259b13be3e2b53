package in.veltafen.puzzle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Vector;

/**
 * Lays words of a list on a grid of letters along the eight Directions and fills the other cells
 * with random letters.
 */
public class PuzzleGenerator {

	// Row and column step of each Direction, by its ordinal.
	private static final int[] ROW_STEP = { 0, 1, 0, -1, -1, 1, 1, -1 };
	private static final int[] COL_STEP = { 1, 0, -1, 0, 1, 1, -1, -1 };
	private static final int MAX_TRIES = 500;

	/** rows*cols letters, row by row: cell (r, c) is charArray[r*cols + c]. */
	public char[] charArray;
	/** The words placed on the grid, as the list gives them. */
	public Vector<String> stringsIntegrated = new Vector<String>();

	private ArrayList<String> list;
	private Random random = new Random();

	public void setList(ArrayList<String> list) {
		this.list = list;
	}

	/**
	 * Takes words no longer than maxLength in random order, at most one per row, and places the
	 * longest first. A word that finds no place within MAX_TRIES tries is left out.
	 */
	public void generate(int rows, int cols, int maxLength) {
		charArray = new char[rows * cols];
		stringsIntegrated = new Vector<String>();

		ArrayList<String> candidates = new ArrayList<String>();
		for (String word : list) {
			if (word.length() <= maxLength) {
				candidates.add(word);
			}
		}
		Collections.shuffle(candidates, random);
		if (candidates.size() > rows) {
			candidates = new ArrayList<String>(candidates.subList(0, rows));
		}
		Collections.sort(candidates, new Algorithms.SortByLineLength());

		for (String word : candidates) {
			if (place(word.toUpperCase(), rows, cols)) {
				stringsIntegrated.add(word);
			}
		}
		for (int i = 0; i < charArray.length; i++) {
			if (charArray[i] == 0) {
				charArray[i] = (char) ('A' + random.nextInt(26));
			}
		}
	}

	/**
	 * Tries random cells and Directions; a place is good when the word stays inside the grid and
	 * each of its cells is empty or already holds the same letter.
	 */
	private boolean place(String word, int rows, int cols) {
		Direction[] directions = Direction.values();
		for (int tries = 0; tries < MAX_TRIES; tries++) {
			int d = directions[random.nextInt(directions.length)].ordinal();
			int row = random.nextInt(rows);
			int col = random.nextInt(cols);
			int lastRow = row + ROW_STEP[d] * (word.length() - 1);
			int lastCol = col + COL_STEP[d] * (word.length() - 1);
			if (lastRow < 0 || lastRow >= rows || lastCol < 0 || lastCol >= cols) {
				continue;
			}
			int[] cells = new int[word.length()];
			boolean fits = true;
			for (int i = 0; i < word.length() && fits; i++) {
				cells[i] = (row + ROW_STEP[d] * i) * cols + col + COL_STEP[d] * i;
				fits = charArray[cells[i]] == 0 || charArray[cells[i]] == word.charAt(i);
			}
			if (fits) {
				for (int i = 0; i < word.length(); i++) {
					charArray[cells[i]] = word.charAt(i);
				}
				return true;
			}
		}
		return false;
	}
}
