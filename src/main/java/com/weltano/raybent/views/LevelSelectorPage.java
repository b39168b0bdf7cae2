/*
 * Builds the level-choice page at index 1 as a grid of numbered buttons. Touching a button asks
 * the stage to move to the next page with the level number as its one argument, and it records
 * that level. When a GamePage later reports back through respond, the background triangles get a
 * fresh random colour generator, and the recorded level's button is marked complete if the game
 * finished.
 */
package com.weltano.raybent.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.weltano.raybent.Level;
import com.weltano.raybent.Raybent;
import com.weltano.raybent.art.RandomColourGenerator;
import com.weltano.raybent.art.Trinterface;

import java.util.ArrayList;
import java.util.List;

public class LevelSelectorPage extends Page{

	private static String FILEROOT =  "../parallax-android/assets/";
	private LevelButton[] buttons;
	static Texture rawTex, buttonTex;
	private int noLevels, currLevel=0;
	private Image background;
	
	public LevelSelectorPage(Raybent parallax ){
		super(1, parallax );

		rawTex = new Texture(Gdx.files.internal("ui/pages.png"));
		buttonTex = new Texture(Gdx.files.internal("ui/backButton.png"));
		// The level count is fixed here, and the array is sized from it before addLevelButtons
		// fills every slot.
		noLevels = 28;
		buttons = new LevelButton[noLevels];
		System.out.println("No levels: " + noLevels );
		addLevelButtons();
	}
	
	/**
	 * Probes level names "1", "2", ... until one is missing, so if levels 1 to 3 exist the loop
	 * stops at 4 and noLevels becomes 3.
	 */
	private void countLevels(){
		int count = 1;

		while(Level.levelExists( count+""  ) ){
			count++;
		}
		noLevels = count-1;
	} 
	
	private void addLevelButtons(){
		for(int i=1; i<=noLevels; i++ ){
			final int levelNo = i;
			buttons[i-1] = new LevelButton( i ) ;
			
			buttons[i-1].addListener( new InputListener( ) {
	    		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	    			List<String> args = new ArrayList<String>( );
	    			args.add(levelNo+"");
	    			// pageno+1 is index 2, which populate fills with the GamePage, so the level
	    			// number goes to the game as its argument.
	    			parallax.stage.gotoPage(pageno+1, LevelSelectorPage.this, args );
	    			currLevel=levelNo;
	    			return super.touchDown(event, x, y, pointer, button);
	    		}
	    	});
			int numLevelsX = 7;
			// Seven 64-pixel cells per row, rows going downward from y=450; for example, i=9 gives
			// x=16+64*1=80 and y=450-64*1=386.
			buttons[i-1].setBounds( 16+64*((i-1)%numLevelsX), 450 - 64*((i-1)/numLevelsX),64,64 );
			addActor( buttons[i-1] );
		}
	}
	
	@Override
	void respond(Page sender, List<String> args) {
		if(sender instanceof GamePage){
			RandomColourGenerator gen = new RandomColourGenerator( );
			for(Trinterface tri : Raybent.instance.getBackground().tris( )){
				tri.getAnimation().setGenerator(gen);
			}
			GamePage gp = (GamePage)sender;
			if(gp.complete()){
				// Levels are numbered from 1, so level n's button sits at index n-1.
				buttons[currLevel-1].complete= true;
			}
		}
		
	}
	
}
