/*
 * Gives the triangle a fully random opaque colour on every step, ignoring any generator set on it.
 */
package com.weltano.raybent.art;

import com.badlogic.gdx.graphics.Color;

import java.util.Random;

public class RandomAnimation implements TriAnimation {
	@Override
	public void step(Tri tri) {
		Random rand = new Random();
		tri.setColour(new Color(rand.nextFloat(), rand.nextFloat(), rand.nextFloat(), 1));
	}

	@Override
	public void setGenerator(TriColourGenerator gen) { /* does nothing */ }

}
