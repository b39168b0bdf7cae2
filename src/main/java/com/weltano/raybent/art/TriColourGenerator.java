/*
 * Source of colours that animations pull whenever they need one.
 */
package com.weltano.raybent.art;

import com.badlogic.gdx.graphics.Color;

public interface TriColourGenerator {
	public Color getColor();
}
