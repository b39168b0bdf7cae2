/*
 * Builds page 2, which shows the board actor at (15, 112), 450 units square, over a background,
 * plus a back button to the previous page. respond reacts to the page that sent control. From the
 * level selector, it greys the background triangles, loads levels/<arg>.lvl into the game and
 * clears the complete flag. If that level carries a message, it also turns board input off and
 * pops up the info page. Returning from the info page turns input back on.
 */
package com.weltano.raybent.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.weltano.raybent.Level;
import com.weltano.raybent.Raybent;
import com.weltano.raybent.art.GrayscaleGenerator;
import com.weltano.raybent.art.Trinterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

public class GamePage extends Page {
	static Texture rawTex, backButtonTex;
	private Image background;
	private final BoardActor boardActor;
	private final Image backButton;
	private Level activeLevel;

	public boolean complete() {
		return this.boardActor.complete;
	}

	public GamePage(final Raybent parallax) throws IOException {
		super(2, parallax);
		rawTex = new Texture(Gdx.files.internal("ui/sp.png"));
		backButtonTex = new Texture(Gdx.files.internal("ui/backButton.png"));
		
		background = new Image(new TextureRegion(rawTex, 0, 0, 480, 800));
		this.addActor(background);

		
		this.boardActor = new BoardActor(parallax);
		boardActor.setBounds(15, 112, 450, 450);

		this.addActor(boardActor);

		backButton = new Image(backButtonTex);
		backButton.setBounds(416, 736, 64, 64);
		backButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				parallax.stage.gotoPage(pageno - 1, GamePage.this);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		this.addActor(backButton);
	}

	@Override
	void respond(Page sender, List<String> args) {
		// Input is enabled for every sender first; only the message branch below turns it off
		// again.
		boardActor.active = true;
		if (sender instanceof LevelSelectorPage) {
			GrayscaleGenerator gen = new GrayscaleGenerator();
			for (Trinterface tri : Raybent.instance.getBackground().tris()) {
				tri.getAnimation().setGenerator(gen);
			}
			try {
				parallax.setLevel(new Level(new BufferedReader(
						Gdx.files.internal("levels/" + args.get(0) + ".lvl")
								.reader())));
				if (parallax.getLevel().hasMessage()) {
					// Board input stays off until the info page is closed through popdown.
					boardActor.active = false;
					parallax.stage.popup(this, args);
				}
			} catch (IOException e) {
				// If the level file cannot be read, a default-constructed Level is set instead.
				parallax.setLevel(new Level());
			}
			// Cleared so a newly loaded level does not start with the solved overlay left from the
			// previous one.
			this.boardActor.complete = false;
		} else if (sender instanceof BlockSelector) {

		} else if (sender instanceof InfoPage) {
			boardActor.active = true;
		}
	}
}
