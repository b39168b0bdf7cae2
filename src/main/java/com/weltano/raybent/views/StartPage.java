/*
 * Page 0, the menu: a play button cut from the menu texture, and touching it moves the stage to
 * page 1 with no arguments. It ignores any messages sent to it.
 */
package com.weltano.raybent.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.weltano.raybent.Raybent;

import java.util.List;

public class StartPage extends Page{
	
	private static int PAGENO = 0;
	static Texture rawTex;
	
	private final Image button; //play button

	public StartPage(Raybent parallax){
		super(PAGENO, parallax  );
		
		rawTex = new Texture(Gdx.files.internal("ui/mainMenu.png"));
		// Takes a 216 by 107 pixel region starting at x=500, y=0 of the menu image.
		button = new Image( new TextureRegion(rawTex, 500 ,0,216,107));
		
		button.setPosition(150, 300);
		button.addListener( new InputListener( ) {
    		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    			parallax.stage.gotoPage(1, StartPage.this );
    			return super.touchDown(event, x, y, pointer, button);
    		}
    	});
		
		addActor( button );
		
	}

	@Override
	void respond(Page sender, List<String> args) {
	}
}
