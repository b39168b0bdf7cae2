/*
 * Pairs a Position with a Direction. Two values are equal when both match, or when the positions
 * are adjacent and each lies one step behind the other.
 */
package com.weltano.raybent.logic;

/**
 * A Position with a Direction.
 */
public class OrientedPos {
	
	/**
	 * The Position represented here.
	 */
	public final Position pos;
	/**
	 * The orientation in 1 of 4 directions, respecting the four canonical neighbouring Positions.
	 */
	public final Direction orient;
	
	public OrientedPos(Position pos, Direction dir) {
		this.pos = pos;
		orient = dir;
	}
	
	/**
	 * Adds the hashes of pos and of the cell one step behind it. For two adjacent values that are
	 * equal, these are the same two hashes swapped, so the sums agree.
	 */
	public int hashCode() {
		int hash1 = pos.hashCode();
		int hash2 = Position.getAdjacent(pos, orient.rotate(2)).hashCode();
		return hash1+hash2;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OrientedPos other = (OrientedPos) obj;
		if (pos.equals(other.pos)) {
			if (orient.equals(other.orient)) {
				return true;
			} else {
				return false;
			}
		} else if (Position.adjacent(pos, other.pos)) {
			if (Position.getAdjacent(pos, orient.rotate(2)).equals(other.pos)
					&& Position.getAdjacent(other.pos, other.orient.rotate(2)).equals(pos)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

}
