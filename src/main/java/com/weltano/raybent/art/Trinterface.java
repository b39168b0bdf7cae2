/*
 * A triangle that draws itself with a ShapeRenderer and holds an animation that can be replaced.
 */
package com.weltano.raybent.art;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public interface Trinterface {
	public void draw(ShapeRenderer renderer);
	
	public void setAnimation(TriAnimation anim);
	
	public TriAnimation getAnimation();
}
