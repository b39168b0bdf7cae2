/*
 * Builds page 4, a popup that shows the current level's header as a title and its message and
 * author below it. Each time the page is shown, respond fills both labels from the game's level
 * and revalidates the table so the wrapped text is laid out again. The back button calls popdown
 * to close the popup.
 */
package com.weltano.raybent.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.weltano.raybent.Raybent;

import java.util.List;

public class InfoPage extends Page {
	private Texture backTex = new Texture(Gdx.files.internal("ui/popup.png"));
	private Texture backButtonTex = new Texture(
			Gdx.files.internal("ui/backButton.png"));
	private final Image background = new Image(new TextureRegion(backTex, 0, 0,
			480, 800));
	private Table titleTable, infoTable;
	private Label title, info;
	private Image backButton;

	public InfoPage(final Raybent parallax) {
		super(4, parallax);
		background.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Consume the touch
				return true;
			}
		});
		this.addActor(background);
		
		BitmapFont titleFont = new BitmapFont();
		titleFont.setColor(Color.DARK_GRAY);
		titleFont.scale(1.3f);

		BitmapFont infoFont = new BitmapFont();

		titleTable = new Table();
		titleTable.setBounds(40, 485, 400, 50);
		titleTable.align(Align.topLeft);
		infoTable = new Table();
		// The info area spans y 135 to 485, ending where the title row begins, and the back button
		// sits in its lower-right corner at (367, 135).
		infoTable.setBounds(40, 135, 400, 350);
		infoTable.align(Align.topLeft);
		infoTable.setWidth(400);
		
		this.addActor(titleTable);
		this.addActor(infoTable);
		
		title = new Label("title", new Label.LabelStyle(titleFont, Color.BLACK));
		info = new Label("info", new Label.LabelStyle(infoFont, Color.BLACK));
		info.setWidth(480);
		// Wrapping needs a fixed width, which the table cell sets below to 400 units to match the
		// table.
		info.setWrap(true);
		titleTable.add(title).width(400);
		infoTable.add(info).width(400);
		
		backButton = new Image(backButtonTex);
		backButton.setBounds(367, 135, 64, 64);
		backButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				parallax.stage.popdown();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		this.addActor(backButton);
	}

	@Override
	void respond(Page sender, List<String> args) {
		title.setText(this.parallax.getLevel().getHeader());
		// The text is the message followed by ". By " and then the author.
		info.setText(this.parallax.getLevel().getMessage() + ". By "
				+ this.parallax.getLevel().getAuthor());
		// Validating after the text changes recomputes the wrapped label's layout before the next
		// draw.
		infoTable.validate();
		info.validate();
	}
}
