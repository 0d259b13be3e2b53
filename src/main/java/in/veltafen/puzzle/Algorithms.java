/*
 * Holds a comparator that orders strings longest first.
 */
package in.veltafen.puzzle;

import java.util.Comparator;

public class Algorithms {
	
	public static class SortByLineLength implements Comparator<String>{
		public int compare(String first, String second){
			// For "abc" and "a": 1 - 3 = -2, so "abc" sorts first.
			return second.length() - first.length();
		}
	}
}
