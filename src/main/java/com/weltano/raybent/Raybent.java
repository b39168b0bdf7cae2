/*
 * Game entry point. create builds the level editor, sprite batch, main stage and animated
 * background, makes the stage the input processor and routes key presses to the editor. Each frame
 * it runs the active screen's render, clears to white, then steps and draws the stage. It holds
 * the current Level, which getBoard reads through, and stores itself in a static field when
 * constructed.
 */
package com.weltano.raybent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weltano.raybent.art.Background;
import com.weltano.raybent.data.Database;
import com.weltano.raybent.leveleditor.LevelEditor;
import com.weltano.raybent.logic.Board;
import com.weltano.raybent.views.MainStage;

import java.io.IOException;

public class Raybent extends Game {
	
	/**
	 * Set by the constructor, so it holds the most recently constructed game.
	 */
	public static Raybent instance = null;
	
	public final static boolean DEV_VERSION = true;
	
	public SpriteBatch batch;
	public MainStage stage;
	public Database database;
	
	public final static int screenWidth = 480;
	public final static int screenHeight = 800;
	
	/**
	 * An empty 7 by 7 level until setLevel replaces it.
	 */
	private Level level = new Level();
	private LevelEditor levEd;
	
	private Background background;
	
	public Raybent(Database database) {
		this.database = database;
		
		instance = this;
	}

	@Override
	public void create () {
		levEd = new LevelEditor(this);
		
		batch = new SpriteBatch();
		stage = new MainStage(screenWidth, screenHeight, false, batch, this);
		
		background = new Background(40, screenWidth, screenHeight);
		// Added before populate, so the stage draws it beneath actors added afterwards.
		stage.addActor(background);
		
		try {
			stage.populate();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Gdx.input.setInputProcessor(stage);
		
		// The editor gets the stage's page at index 3 as its block selector.
		levEd.setBlockSelector(stage.getPage(3));
		
		// Handle the hotkeys for the level editor
		stage.addListener(new InputListener() {
			// Blocks re-entry: a key event raised while handleHotkey is still running is not
			// passed to the editor again.
			private boolean busy = false;
			
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (!busy) {
					busy = true;
					getLevelEditor().handleHotkey(keycode);
					busy = false;
				}
				// The default listener result is returned whether or not the hotkey ran.
				return super.keyDown(event, keycode);
			}
			
		});
	}
	
	public Background getBackground() {
		return this.background;
	}
	
	public LevelEditor getLevelEditor() {
		return this.levEd;
	}

	@Override
	public void dispose () {
		batch.dispose();
		stage.dispose();
	}
	
	@Override
	public void render() {
		super.render();
		
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}
	
	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera on the resized viewport.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}
	
	public Level getLevel() {
		return level;
	}
	
	public Board getBoard() {
		return this.getLevel().getBoard();
	}
	
	public void setLevel(Level newLevel) {
		level = newLevel;
	}
	
}
