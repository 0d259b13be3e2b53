package in.veltafen.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The generator's rules: placed words read along one of the eight directions, respect maxLength
 * and the row count, and words that cannot fit are left out.
 */
public class PuzzleGeneratorTest {

	private static final int[][] STEPS = { { 0, 1 }, { 1, 0 }, { 0, -1 }, { -1, 0 }, { -1, 1 }, { 1, 1 }, { 1, -1 }, { -1, -1 } };

	/** The first and last cell, {row, col, row, col}, of the word read along a straight line; null if none. */
	public static int[] locate(char[] grid, int rows, int cols, String word) {
		for (int cell = 0; cell < rows * cols; cell++) {
			for (int[] step : STEPS) {
				int r = cell / cols, c = cell % cols, i = 0;
				while (i < word.length() && r >= 0 && r < rows && c >= 0 && c < cols && grid[r * cols + c] == word.charAt(i)) {
					r += step[0];
					c += step[1];
					i++;
				}
				if (i == word.length()) {
					return new int[] { cell / cols, cell % cols, r - step[0], c - step[1] };
				}
			}
		}
		return null;
	}

	@Test
	public void placedWordsReadFromTheGridWithinTheLimits() {
		ArrayList<String> list = new ArrayList<String>(Arrays.asList("Cat", "dog", "HORSE", "EAGLE", "TIGER", "ZEBRA",
				"OTTER", "MONKEY", "RABBIT", "PARROT", "GIRAFFE", "DOLPHIN", "ELEPHANTS", "CROCODILE"));
		PuzzleGenerator generator = new PuzzleGenerator();
		generator.setList(list);
		generator.generate(6, 10, 5);

		assertEquals(60, generator.charArray.length);
		assertTrue(new String(generator.charArray).matches("[A-Z]+"));
		// Seven words are short enough; one per row is taken.
		assertEquals(6, generator.stringsIntegrated.size());
		for (String word : generator.stringsIntegrated) {
			assertTrue(word, list.contains(word));
			assertTrue(word, word.length() <= 5);
			assertNotNull(word, locate(generator.charArray, 6, 10, word.toUpperCase()));
		}
	}

	@Test
	public void wordsThatCannotFitAreLeftOut() {
		PuzzleGenerator generator = new PuzzleGenerator();
		generator.setList(new ArrayList<String>(Arrays.asList("ELEPHANT", "CAT")));
		generator.generate(3, 3, 10);
		assertEquals(Arrays.asList("CAT"), generator.stringsIntegrated);
	}
}
