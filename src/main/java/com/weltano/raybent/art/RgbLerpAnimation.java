/*
 * The same cross-fade as the TimeFrame version, but the period is a fixed number of seconds given
 * at construction. Each step advances time by the frame delta and, once a period has passed, moves
 * to a new target colour from the generator.
 */
package com.weltano.raybent.art;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

import java.util.Random;

public class RgbLerpAnimation implements TriAnimation {

	private float time;
	private float max;
	
	private Color colour1;
	private Color colour2;
	private TriColourGenerator generator;
	
	public RgbLerpAnimation(float changeDuration, TriColourGenerator generator) {
		this.max = changeDuration;
		this.generator = generator;
		
		Random rand = new Random();
		// A random start phase in [0, max) desynchronises triangles.
		time = rand.nextFloat() * max;
		
		colour1 = generator.getColor();
		colour2 = generator.getColor();
	}
	

	@Override
	public void step(Tri tri) {
		timeUpdate();
		// Lerps a copy, since Color.lerp changes the colour in place.
		tri.setColour(colour1.cpy().lerp(colour2, time/max));
	}
	
	private void timeUpdate() {
		time += Gdx.graphics.getDeltaTime();
		if (time >= max) {
			colour1 = colour2;
			colour2 = generator.getColor();
			// Keeps the overshoot: with max 8 and time 8.3, the next fade starts at 0.3.
			time -= max;
		}
	}


	@Override
	public void setGenerator(TriColourGenerator gen) {
		this.generator = gen;
	}

}
