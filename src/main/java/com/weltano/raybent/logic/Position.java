package com.weltano.raybent.logic;

/**
 * A cell on the board, x growing east and y growing north.
 */
public class Position {
	
	public final int x, y;
	
	public Position(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	/**
	 * @return the Position one step from pos in the Direction dir
	 */
	public static Position getAdjacent(Position pos, Direction dir) {
		int[] offsets = Direction.additiveComponents(dir);
		return new Position(pos.x + offsets[0], pos.y + offsets[1]);
	}
	
	/**
	 * True only for the four orthogonal neighbours, never for diagonals or the position itself.
	 */
	public static boolean adjacent(Position a, Position b) {
		return Math.abs(a.x - b.x) + Math.abs(a.y - b.y) == 1;
	}
	
	/**
	 * @return the Direction in which other lies from this Position, or null when both are equal or
	 * share neither a row nor a column
	 */
	public Direction relativeDir(Position other) {
		if (x == other.x && y != other.y) {
			return other.y > y ? Direction.N : Direction.S;
		} else if (y == other.y && x != other.x) {
			return other.x > x ? Direction.E : Direction.W;
		}
		return null;
	}
	
	@Override
	public int hashCode() {
		return 31 * x + y;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Position other = (Position) obj;
		return x == other.x && y == other.y;
	}
	
	@Override
	public String toString() {
		return "Position [x=" + x + ", y=" + y + "]";
	}
	
}
