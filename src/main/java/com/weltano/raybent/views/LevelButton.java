/*
 * Draws a 64-unit level button: the opaque block texture, tinted blue once the level is complete
 * and white otherwise, with the level number in white near its top-left corner.
 */
package com.weltano.raybent.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LevelButton extends Image {
	private static Texture bgTex = new Texture(Gdx.files.internal("blockart/opaq64.png"));
	private BitmapFont font;
	private int no;
	public boolean complete;

	public LevelButton(int no) {
		super(bgTex);
		bgTex = new Texture(Gdx.files.internal("blockart/opaq64.png"));

		this.complete = false;
		this.setWidth(64);
		this.setHeight(64);
		this.no = no;
		this.font = new BitmapFont();
		font.setColor(1f, 1f, 1f, 1f);
		font.setScale(1f, 1f);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (complete) {
			batch.setColor(0f, 0f, 1f, 1f);
		} else {
			batch.setColor(1f, 1f, 1f, 1f);
		}
		batch.draw(bgTex, this.getX(), this.getY());
		batch.setColor(1f, 1f, 1f, 1f);
		// The number is placed 10 units right of the left edge, at y + 54, which is 10 units below
		// the button's top.
		font.draw(batch, "" + this.no, this.getX() + 10, this.getY()
				+ 64 - 10);
	}
}
