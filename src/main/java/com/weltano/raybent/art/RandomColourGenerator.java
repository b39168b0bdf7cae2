/*
 * Produces random opaque colours, drawing again until the three channels sum past about 0.9, which
 * rejects the darkest colours.
 */
package com.weltano.raybent.art;

import com.badlogic.gdx.graphics.Color;

import java.util.Random;

public class RandomColourGenerator implements TriColourGenerator {
	
	private Random rand;
	int i = 0;
	
	public RandomColourGenerator() {
		rand = new Random();
	}
	
	@Override
	public Color getColor() {
		
		Color retval;
		do {
			retval = new Color(rand.nextFloat(), rand.nextFloat(), rand.nextFloat(), 1);
		} while (!(retval.r + retval.g + retval.b > 0.90000004f));
		return retval;
	}

}
