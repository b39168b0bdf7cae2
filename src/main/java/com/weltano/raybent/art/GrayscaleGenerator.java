/*
 * Produces colours from one random base level in [0.25, 0.5) shared by all three channels, plus a
 * random extra per channel scaled by fixed factors.
 */
package com.weltano.raybent.art;

import com.badlogic.gdx.graphics.Color;

import java.util.Random;

public class GrayscaleGenerator implements TriColourGenerator {
	private static float baseScale = 0.25f;
	private static float baseOffset = 0.25f;
	private static float diffScale = 1f;
	private static float rscale = 0f;
	private static float gscale = 0f;
	private static float bscale = 0.1f;
	
	private Random rand;
	
	public GrayscaleGenerator() {
		rand = new Random();
	}
	
	@Override
	public Color getColor() {
		float f = rand.nextFloat();
		f *= baseScale;
		f += baseOffset;
		// With rscale and gscale at 0, only blue gets extra, up to 0.1. A base of 0.3 gives red
		// and green 0.3 and blue between 0.3 and 0.4.
		return new Color(f + rand.nextFloat() * diffScale * rscale, f + rand.nextFloat() * diffScale * gscale, f + rand.nextFloat() * diffScale * bscale, 1f);
	}

}
