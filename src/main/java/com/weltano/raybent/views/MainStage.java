/*
 * Holds every page side by side in one wide group, plus a popup page that slides up from below and
 * an optional background actor. Moving to a page slides the group so that page's x lands at the
 * left edge, and then passes the sender and arguments to the target's respond. The moving and
 * popupMoving flags drop new move requests until the running slide ends. populate must run before
 * any page or popup method, because it creates the group and the pages. A page's index is the
 * order in which it was added.
 */
package com.weltano.raybent.views;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.weltano.raybent.Raybent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainStage extends Stage{

	private Group pageContainer;
	public final Raybent parallax;
	private Page popupPage;
	public static final float pageSwitchDuration = 0.6f;
	private boolean moving=false;
	private boolean popupMoving=false;
	private Actor backround;
	private Page activePage;
	
	public void setBackground( Actor background ){
		this.backround = background;
		addActor(background);
	}
	
	public Page getPage( int pageNo ){
		return (Page)pageContainer.getChildren().get(pageNo);
	}

	public MainStage(float width, float height, boolean keepAspectRatio, SpriteBatch batch, Raybent parallax) {
		// ExtendViewport keeps the aspect ratio by widening the visible world, while
		// StretchViewport fills the screen and distorts it.
		super(keepAspectRatio ? new ExtendViewport(width, height) : new StretchViewport(width, height), batch);
		this.parallax = parallax;
	}
	
	public Page getActivePage( ){
		return activePage;
	}
	
	public void populate( ) throws IOException{
		pageContainer = new Group( );
		pageContainer.setBounds(0, 0, 40000, Raybent.screenHeight  );
		addActor(pageContainer);
		
		Page page = new StartPage(parallax );
		page.setVisible(true);
		pageContainer.addActor(page);
		activePage =  page;
		
		page = new LevelSelectorPage(parallax);
		page.setVisible(false);
		pageContainer.addActor(page);
		
		page = new GamePage(parallax);
		page.setVisible(false);
		pageContainer.addActor(page);
		
		page = new BlockSelector(parallax);
		page.setVisible(false);
		pageContainer.addActor(page);
		
		popupPage = new InfoPage( parallax );
		// Starts one screen height below the view, so sliding to y=0 brings it into sight.
		popupPage.setPosition(0, -Raybent.screenHeight);
		popupPage.setVisible(false);
		addActor( popupPage );
	}
	
	public void popup( Page sender,  List<String> args){
		popupPage.respond(sender, args);
		movePopup(true);
	}
	
	public void popdown(){
		// The page underneath is told the popup closed, with an empty argument list.
		activePage.respond(popupPage,  new ArrayList<String>( ) );
		movePopup(false);
	}
	
	private void movePopup(final boolean up ){
		// Ignores calls while a slide runs, but popup has already called respond by this point.
		if(popupMoving ) {
			return;
		}
		int newPos;
		if(up){
			// It becomes visible before rising, and is hidden only after the downward slide ends,
			// so it never vanishes mid-motion.
			popupPage.setVisible(true);
			newPos = 0;
		} else {
			newPos = -Raybent.screenHeight;
		}
		popupMoving=true;
		popupPage.addAction(Actions.sequence( Actions.moveTo(0, newPos, 0.5f, Interpolation.exp10Out), Actions.run(new Runnable() {
			@Override
			public void run() {
				if(!up) {
					popupPage.setVisible(false);
				}
				popupMoving = false;
			}
		}) ) );
	}

	private void gotoPage(int i ){
		// Out-of-range indexes and calls during a slide return without moving.
		if(i<0 || i>=pageContainer.getChildren().size || moving  ){
			return;
		} else {
			moving = true;
			Page oldPage = activePage;
			activePage = (Page) pageContainer.getChildren().get(i);
			activePage.setVisible(true);
			// A page at x = 2*screenWidth moves the group to -2*screenWidth, bringing that page
			// into view.
			pageContainer.addAction(Actions.sequence( Actions.moveTo(-1*activePage.getX(), 0, pageSwitchDuration, Interpolation.exp10Out), Actions.run( new Runnable() {
				@Override
				public void run() {
					moving = false;
				}
			} )) );
		}
	}
	
	public void gotoPage(int i,  Page sender ){
		gotoPage(i, sender, new ArrayList<String>( ) );
	}
	
	public void gotoPage( int i ,Page sender,  List<String> args){
		// respond below still runs even when this move was skipped.
		gotoPage(i);
		Page pageI = (Page) pageContainer.getChildren().get(i);
		pageI.respond(sender, args);
	}
	
	/**
	 * Waits pause seconds of accumulated frame time, then switches once. Returning true lets the
	 * stage drop the action.
	 */
	public void deferedGotoPage( final float pause, final int i,  final Page sender, final List<String> args){
		addAction(new Action() {
			float timePassed =0;
			@Override
			public boolean act(float delta) {
				timePassed+=delta;
				if(timePassed >= pause ){
					gotoPage(i, sender, args);
					return true;
				}
				return false;
			}
		});
	}
	
	
	
}
