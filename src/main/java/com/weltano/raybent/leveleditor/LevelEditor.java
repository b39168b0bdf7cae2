package com.weltano.raybent.leveleditor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.weltano.raybent.Level;
import com.weltano.raybent.Raybent;
import com.weltano.raybent.logic.Block;
import com.weltano.raybent.logic.Board;
import com.weltano.raybent.logic.Position;
import com.weltano.raybent.solver.Solver;
import com.weltano.raybent.views.BlockSelector;
import com.weltano.raybent.views.BoardActor;
import com.weltano.raybent.views.GamePage;
import com.weltano.raybent.views.Page;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Turns key presses into edits of the block under the mouse; every key-down is consumed.
 */
public class LevelEditor implements InputProcessor{
	/**
	 * <pre>
	 * Hotkeys, acting on the block under the mouse:
	 * - b toggles blue
	 * - d rotates the block
	 * - g toggles green
	 * - i toggles immobility of the block
	 * - l loads a level
	 * - p solves the level
	 * - r toggles red
	 * - s saves the level
	 * - w goes to page 3 from the game page
	 * - x places the selected block
	 * </pre>
	 */
	
	private final Raybent parallax;
	/**
	 * Set through setBlockSelector; until then the x hotkey leaves the board unchanged.
	 */
	private BlockSelector bs;
	/**
	 * The local file that the s and l hotkeys save to and load from.
	 */
	private final String path = "editor.lvl";

	public LevelEditor(Raybent parent) {
		parallax = parent;
		System.out.println(	"---Developer Mode---\n\nPlease refer to the level editor user manual for help.");
	}
	
	public Board getBoard(){
		return parallax.getBoard();
	}
	
	private BoardActor boardActor = null;
	
	public void setBoardActor(BoardActor ba){
		// Only the first actor is kept; later calls are ignored.
		if(boardActor==null){
			boardActor = ba;
		}
	}
	
	public void handleHotkey(int key){
		String errorMessage = "";
		// setBoardActor must have been called first; the position is checked against the board
		// before any block is read.
		Position pos = boardActor.posUnderMouse();
		if(parallax.getBoard().in(pos)){
			Block block = parallax.getBoard().get(pos);
			// validKey accepts every key, so unknown keys fall to default and still reach the
			// invalidate below.
			if(validKey(key)){switch(key){
				case Input.Keys.B:            // "toggle blue"
					block.colour = block.colour.toggleBlue();
					break;
				case Input.Keys.D:            // "rotate the block"
					block.dir = block.dir.rotate(1);
				 	break;
				case Input.Keys.G:            // "toggle green"
					block.colour = block.colour.toggleGreen();
					break;
				case Input.Keys.I:            // "toggle immobility"
					block.immobile = ! block.immobile;
					break;
				case Input.Keys.L:            // "load"
					errorMessage = loadHandler(errorMessage);
					break;
				case Input.Keys.P:            // "solve board"
					errorMessage = solveHandler(errorMessage);
					break;
				case Input.Keys.R:            // "toggle red"
					block.colour = block.colour.toggleRed();
					break;
				case Input.Keys.S:            // "save"
					errorMessage = saveHandler(errorMessage);
					break;
				case Input.Keys.W:
					if(parallax.stage.getActivePage() instanceof GamePage){
						parallax.stage.gotoPage(3, parallax.stage.getActivePage());
					}
					break;
				case Input.Keys.X:            // "place a new block"
					newBlock(pos);
					break;
				default:
					break;
				}
				// Runs after every handled key, so rays are recomputed the next time they are
				// drawn.
				parallax.getBoard().invalidate();
			}else{
				errorMessage += "Key not recognised";
			}
		}else{
			errorMessage += "Position specified was not valid on the board.";
		}
		// Messages accumulate across the steps; nothing is printed when every step succeeded.
		if(!errorMessage.equals("")){
			System.out.println(errorMessage);
		}
	}
	
	/**
	 * The solver's outcome is not reported; errorMessage comes back unchanged.
	 */
	private String solveHandler(String errorMessage) {
		Solver solver = new Solver(getBoard());
		solver.solve();
		return errorMessage;
	}
	
	// places the block chosen in the block selector
	private void newBlock(Position pos) {
		// Without a selector nothing is placed; set gives the selected block this position.
		if(bs!=null){
			Block block = bs.getSelection();
			parallax.getBoard().set(pos, block);
		}
	}
	
	
	/**
	 * Accepts every key.
	 * @param key
	 * @return
	 */
	private boolean validKey(int key) {
		return true;
	}
	
	/**
	 * Sets the block selection window used in the keyboard input to select new blocks.
	 * @param page
	 */
	public void setBlockSelector(Page page) {
		// The page must be a BlockSelector, otherwise the cast throws ClassCastException.
		bs = (BlockSelector) page;
	}

	private String saveHandler(String errorMessage) {
		try {
			BufferedWriter writer = new BufferedWriter(Gdx.files.local(path).writer(false));
	 		parallax.getLevel().save(writer);
	 		writer.flush();
	 		writer.close();
		} catch (IOException e) {
			errorMessage += " File not saved!";
		}
		return errorMessage;
	}
	
	private String loadHandler(String errorMessage) {
		// A GdxRuntimeException is reported in the message, while an IOException only prints its
		// stack trace.
		try {
			BufferedReader reader = new BufferedReader(Gdx.files.local(path).reader());
			Level newLevel = new Level(reader);
			parallax.setLevel(newLevel);
		} catch (GdxRuntimeException e) {
			errorMessage += " File doesn't exist or could not be read.";
		} catch (IOException e) {
			e.printStackTrace();
		}
		return errorMessage;
	}

	/**
	 * Returning true marks every key as handled, so later input processors never see key-down
	 * events.
	 */
	public boolean keyDown(int keycode) {
		handleHotkey(keycode);
		return true;
	}

	/**
	 * All other events return false so they pass on to other processors.
	 */
	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	public boolean scrolled(int amount) {
		return false;
	}
}
