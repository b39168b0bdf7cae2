package com.weltano.raybent.art;

/**
 * Whether a background triangle's apex points up or down.
 */
public enum TriDirection {
	UP, DOWN;
	
	/**
	 * Alternates with i + j, so neighbouring triangles point opposite ways.
	 */
	public static TriDirection getMatching(int i, int j) {
		return (i + j) % 2 == 0 ? UP : DOWN;
	}
}
