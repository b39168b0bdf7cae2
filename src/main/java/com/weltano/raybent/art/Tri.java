package com.weltano.raybent.art;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * A background triangle centred on (x, y), spanning width to each side and up and down, with its
 * apex pointing up or down.
 */
public class Tri implements Trinterface {
	
	private final TriDirection dir;
	private final int x, y, width;
	private Color colour = Color.WHITE;
	private TriAnimation animation;
	
	public Tri(TriDirection dir, int x, int y, int width) {
		this.dir = dir;
		this.x = x;
		this.y = y;
		this.width = width;
	}
	
	public void setColour(Color colour) {
		this.colour = colour;
	}
	
	@Override
	public void setAnimation(TriAnimation anim) {
		this.animation = anim;
	}
	
	@Override
	public TriAnimation getAnimation() {
		return animation;
	}
	
	/**
	 * Steps the animation once, then fills the triangle in its colour.
	 */
	@Override
	public void draw(ShapeRenderer renderer) {
		animation.step(this);
		renderer.setColor(colour);
		// The base lies on one side and the apex on the other.
		int base = dir == TriDirection.UP ? y - width : y + width;
		int apex = dir == TriDirection.UP ? y + width : y - width;
		renderer.triangle(x - width, base, x + width, base, x, apex);
	}
	
}
