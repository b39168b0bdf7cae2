/*
 * Builds page 1, a grid of numbered level buttons over a background. Touching a button moves to
 * the next page, passes the level number as the only argument, and remembers that number. When the
 * game page later reports back as complete, the matching button is marked.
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

import java.util.ArrayList;
import java.util.List;

public class CategorySelectorPage extends Page {
	static Texture rawTex;
	static Texture buttonTex;
	private static String FILEROOT = "../parallax-android/assets/";
	private final Image background;
	private int currLevel = 0, noLevels;
	private LevelButton[] buttons;

	public CategorySelectorPage(final Raybent parallax) {
		super(1, parallax);
		rawTex = new Texture(Gdx.files.internal("ui/pages.png"));
		buttonTex = new Texture(Gdx.files.internal("ui/backButton.png"));
		// The button count is fixed at 28, which also sizes the buttons array.
		this.noLevels = 28;
		this.background = new Image(new TextureRegion(rawTex, 0, 0, 480, 800));
		this.addActor(this.background);
		this.buttons = new LevelButton[noLevels];
		System.out.println("No levels: " + noLevels);
		addLevelButtons();

	}

	private void countLevels() {
		int count = 1;
		while (Level.levelExists("" + count)) {
			count++;
		}
		this.noLevels = count - 1;
	}

	private void addLevelButtons() {
		for (int i = 1; i <= noLevels; i++) {
			final int levelNo = i;

			buttons[i - 1] = new LevelButton(i);
			buttons[i - 1].addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					List<String> args = new ArrayList<String>();
					args.add("" + levelNo);
					parallax.stage.gotoPage(pageno + 1,
							CategorySelectorPage.this, args);
					currLevel = levelNo;
					return super.touchDown(event, x, y, pointer, button);
				}
			});
			// Seven buttons per row from x 16, rows stepping 64 units down from y 450: level 9 has
			// index 8, column 1 and row 1, so it sits at (80, 386).
			buttons[i - 1].setBounds(16 + 64 * ((i - 1) % 7), 450 - 64
					* ((i - 1) / 7), 64, 64);
			this.addActor(buttons[i - 1]);
		}
	}

	@Override
	void respond(Page sender, List<String> args) {
		if (sender instanceof GamePage) {
			GamePage gp = (GamePage) sender;
			if (gp.complete()) {
				// currLevel is 1-based and set only by a button touch; it starts at 0, so this
				// relies on a button having opened the game page first.
				buttons[currLevel - 1].complete = true;
			}
		}
	}
}
