package com.weltano.raybent.logic;

/**
 * Represents a cardinal direction for orientation of blocks and movement direction for rays.
 */
public enum Direction {
	/**
	 * Ordinal order N, E, S, W runs clockwise, and rotate, clockwise, anticlockwise and fromString
	 * depend on it. Degrees grow anticlockwise instead, so E is 270.
	 */
	N(0), E(270), S(180), W(90);
	
	public final float degrees;
	
	private Direction(float degs) {
		this.degrees = degs;
	}
	
	/**
	 * Turns n quarter turns clockwise. The double modulo maps negative n into 0..3: N.rotate(-1)
	 * gives ((-1 % 4) + 4) % 4 = 3, which is W.
	 */
	public Direction rotate(int n) {
		n = ((n%4) + 4) % 4;
		return values()[(this.ordinal()+n) % 4];
	}
	
	/**
	 * Rotates by rel's ordinal, so rel N leaves the direction unchanged and E.rotate(S) gives W.
	 */
	public Direction rotate(Direction rel) {
		int n = rel.ordinal();
		return values()[(this.ordinal()+n) % 4];
	}
	
	public static Direction clockwise(Direction dir) {
		return values()[(dir.ordinal()+1) % 4];
	}
	
	public static Direction anticlockwise(Direction dir) {
		return values()[(dir.ordinal()+3) % 4];
	}
	
	/**
	 * @param dir A cardinal direction
	 * @return An integer array containing respectively the horizontal and vertical component of adding the Direction to the Position, with positive meaning north or east, and negative south or west.
	 */
	public static int[] additiveComponents(Direction dir) {
		int[] retval;
		if (dir == Direction.N) {
			retval = new int[]{0,1};
		} else if (dir == Direction.E) {
			retval = new int[]{1,0};
		} else if (dir == Direction.S) {
			retval = new int[]{0,-1};
		} else { // dir == Direction.W
			retval = new int[]{-1,0};
		}
		return retval;
	}
	
	/**
	 * Parses an ordinal, "0" to "3" for N to W. Non-numeric text throws NumberFormatException, and
	 * out-of-range values throw ArrayIndexOutOfBoundsException.
	 */
	public static Direction fromString(String s) {
		int i = Integer.valueOf(s);
		return values()[i];
	}
	
	public int horz() {
		if (this.equals(Direction.N) || this.equals(Direction.S)) {
			return 0;
		} else if (this.equals(Direction.E)) {
			return 1;
		} else if (this.equals(Direction.W)) {
			return -1;
		} else {
			RuntimeException e = new RuntimeException();
			e.printStackTrace();
			throw e;
		}
	}
	
	public int vert() {
		if (this.equals(Direction.E) || this.equals(Direction.W)) {
			return 0;
		} else if (this.equals(Direction.N)) {
			return 1;
		} else if (this.equals(Direction.S)) {
			return -1;
		} else {
			RuntimeException e = new RuntimeException();
			e.printStackTrace();
			throw e;
		}
	}
}
