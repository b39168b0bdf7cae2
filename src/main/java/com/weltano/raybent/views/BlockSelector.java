/*
 * Builds page 3, a column of 64-unit images with one per key of the block type map, each drawn
 * with the textures BoardActor loads. BoardActor's constructor must have run first so that its
 * static texture map is filled. Touching an image records that type and returns to the page before
 * this one. getSelection then makes a default block of the last chosen type, which starts as
 * "opaq".
 */
package com.weltano.raybent.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.weltano.raybent.Raybent;
import com.weltano.raybent.logic.Block;

import java.io.IOException;
import java.util.List;

public class BlockSelector extends Page {
	static Texture rawTex;
	private String selectedBlock;

	public Block getSelection() {
		return Block.makeDefaultBlock(selectedBlock);
	}

	public BlockSelector(final Raybent parallax) throws IOException {
		super(3, parallax);
		rawTex = new Texture(Gdx.files.internal("ui/blackscreen.png"));
		selectedBlock = "opaq";

		Image background = new Image(new TextureRegion(rawTex, 0, 0, 480, 800));
		Image im = null;
		// Images start at (200, 50) and stack upward 74 units apart, so the third type sits at y
		// 198 and neighbouring 64-unit icons keep a 10-unit gap.
		int x = 200, y = 50, step = 74;
		for (final String string : Block.typeMap.keySet()) {
			im = new Image(BoardActor.textures.get(string));
			im.setBounds(x, y, 64, 64);
			y += step;
			this.addActor(im);
			im.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					selectedBlock = string;
					parallax.stage.gotoPage(pageno - 1, BlockSelector.this);
					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}
	}

	@Override
	void respond(Page sender, List<String> args) {

	}

}
