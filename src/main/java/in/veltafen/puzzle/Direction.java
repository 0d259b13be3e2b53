package in.veltafen.puzzle;

/** An enum to define the different directions from a point on the grid.
 */

public enum Direction {

	/**
	 * The four straight directions come first, then the four diagonals. Reordering changes each
	 * ordinal().
	 */
	EAST, SOUTH, WEST, NORTH, NORTHEAST, SOUTHEAST, SOUTHWEST, NORTHWEST

}
