package com.weltano.raybent.logic;

import java.util.ArrayList;

/**
 * A ray of light, travelling along.
 * Rays form a linked list where later elements are rays that follow from earlier elements by reflection/refraction.
 */
public class Ray {
	
	/**
	 * The position of this Ray now.
	 */
	public final Position pos;
	/**
	 * The colour of this Ray.
	 */
	public final Colour colour;
	/**
	 * The direction this Ray is currently moving in.
	 */
	public final Direction dir;
	/**
	 * The Ray from where this Ray sprung off as a result of reflection/refraction.
	 */
	public final Ray parent;
	/**
	 * The Ray that this one becomes as a result of reflection/refraction.
	 */
	public Ray child = null;
	
	/**
	 * Creating a ray overwrites its parent's child link, so a parent keeps only the most recently
	 * created child.
	 */
	public Ray(Position pos, Colour colour, Direction dir, Ray parent) {
		this.pos = pos;
		this.colour = colour;
		this.dir = dir;
		this.parent = parent;
		if (this.parent != null) {
			this.parent.child = this;
		}
	}
	
	/**
	 * Can be an expensive operation.
	 * Only checks for an earlier ray with the exact same pos and dir.
	 * @return true if this Ray has been at the same Position moving in the same Direction
	 */
	public boolean quickLooping() {
		// Compares only this ray against its ancestors. The cost grows with the length of the
		// chain.
		if (this.parent == null) {
			return false;
		}
		
		Ray cand = parent;
		boolean found = false;
		boolean done = false;
		while (!found && !done) {
			if (cand == null) {
				done = true;
				continue;
			} else if (this.pos.equals(cand.pos) && this.dir == cand.dir) {
				found = true;
				continue;
			} else {
				cand = cand.parent;
			}
		}
		
		return found;
	}
	
	/**
	 * Can be an EXPENSIVE operation.
	 * Checks for each Ray along this Ray's path whether an earlier Ray in the path had the same Position and Direction.
	 * Its purpose is to avoid getting caught in looping parts of a ray's path.
	 * @return true if some Ray in the path has been at the same Position moving in the same Direction earlier
	 */
	public boolean looping() {
		// Compares every ray from this one upward against all of its own ancestors. The cost grows
		// with the square of the chain length.
		if (this.parent == null) {
			return false;
		}
		
		Ray curr = this;
		Ray cand = curr.parent;
		boolean found = false;
		boolean done = false;
		while (!found && !done) {
			if (cand == null) {
				// When one ray's ancestors are exhausted, moves up one ray. The loop stops once
				// that ray has no parent left to compare.
				curr = curr.parent;
				if (curr.parent == null) {
					done=true;
					continue;
				}
				cand = curr.parent;
				continue;
			} else if (curr.pos.equals(cand.pos) && curr.dir == cand.dir) {
				found = true;
			} else {
				cand = cand.parent;
			}
		}
		
		return found;
	}
	
	/**
	 * @return an ArrayList containing this Ray and all of its children
	 */
	public ArrayList<Ray> asList() {
		ArrayList<Ray> retval = new ArrayList<Ray>();
		Ray curr = this;
		while (curr != null) {
			retval.add(curr);
			curr = curr.child;
		}
		return retval;
	}
	
	@Override
	public String toString() {
		// Only positions are printed, because printing the full parent and child would recurse
		// between them without end.
		String parenttext, childtext;
		if (this.parent == null) {
			parenttext = "null";
		} else {
			parenttext = ""+this.parent.pos;
		}
		if (this.child == null) {
			childtext = "null";
		} else {
			childtext = ""+this.child.pos;
		}
		return "Ray [pos=" + pos + ", colour=" + colour + ", dir=" + dir + ", parent="
				+ parenttext + ", child=" + childtext + "]";
	}
	
	

}
