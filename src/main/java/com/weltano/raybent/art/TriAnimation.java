/*
 * Per-frame colour update for a triangle, with a colour source that can be swapped.
 */
package com.weltano.raybent.art;

public interface TriAnimation {
	
	public void step(Tri tri);
	
	public void setGenerator(TriColourGenerator gen);
}
