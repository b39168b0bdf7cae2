/*
 * Cross-fades a triangle between two generated colours over a period read from a TimeFrame on
 * every step, so a shared frame retimes every animation that uses it. When the period elapses, the
 * target becomes the start and the generator supplies a new target.
 */
package com.weltano.raybent.art;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

import java.util.Random;

public class RgbLerp2Animation implements TriAnimation {

	private float time;
	private TimeFrame max;
	
	private Color colour1;
	private Color colour2;
	private TriColourGenerator generator;
	
	public RgbLerp2Animation(TimeFrame timeFrame, TriColourGenerator generator) {
		this.max = timeFrame;
		this.generator = generator;
		
		Random rand = new Random();
		// A random start phase in [0, period) keeps triangles that share a frame from changing in
		// step.
		time = rand.nextFloat() * max.getT();
		
		colour1 = generator.getColor();
		colour2 = generator.getColor();
	}
	

	@Override
	public void step(Tri tri) {
		timeUpdate();
		float f = time/max.getT();
		tri.setColour(new Color(lerp(colour1.r, colour2.r, f), lerp(colour1.g, colour2.g, f), lerp(colour1.b, colour2.b, f), 1));
	}
	
	private float lerp(float a, float b, float f) {
		return a + f * (b-a);
	}
	
	private void timeUpdate() {
		time += Gdx.graphics.getDeltaTime();
		if (time >= max.getT()) {
			colour1 = colour2;
			colour2 = generator.getColor();
			// Subtracting instead of zeroing keeps the overshoot: with a period of 8 and time 8.1,
			// the next fade starts at 0.1.
			time -= max.getT();
		}
	}


	@Override
	public void setGenerator(TriColourGenerator gen) {
		this.generator = gen;
	}

}
