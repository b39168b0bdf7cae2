/*
 * Renders the game board as a scene2d actor and turns touches into tile slides. Each frame, draw
 * re-reads the board from the game object, paints the ray animation first, draws the block
 * textures over it, and then polls touch input. Once the board is satisfied, a translucent blue
 * overlay is added, but input stays live. The constructor loads the block, lock, ray, ball and
 * splash textures into static fields that other pages read, and registers itself with the level
 * editor. Board cell (i, j) maps to a 64-unit square at i*64, j*64 from the actor's position.
 */
package com.weltano.raybent.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;
import com.weltano.raybent.Raybent;
import com.weltano.raybent.logic.Block;
import com.weltano.raybent.logic.Board;
import com.weltano.raybent.logic.Direction;
import com.weltano.raybent.logic.EmptyBlock;
import com.weltano.raybent.logic.OrientedPos;
import com.weltano.raybent.logic.Position;
import com.weltano.raybent.logic.RayMix;

import java.io.IOException;

/**
 * Draws the main board of the Game Raybent
 * 
 */
public class BoardActor extends Actor {
	// Array of block textures
	public static ObjectMap<String, Texture> textures;
	// internal textures
	public static Texture laserball, splashWhite;
	public static Texture rayTexture;
	/**
	 * Length in seconds of one ball animation cycle; frame wraps back to 0 after passing it.
	 */
	private final float blobDur = 1.8f;
	private final Raybent parallax;
	private Board board;
	/**
	 * Cell of the tile held by the current touch, or null while nothing is held; after each
	 * successful slide it follows the tile into its new cell.
	 */
	private Position switchPos;

	/**
	 * complete holds the win state from the last check; active gates touch handling, and GamePage
	 * clears it while a level message popup is shown.
	 */
	public boolean complete, active;
	private float frame;

	public BoardActor(Raybent game) throws IOException {
		// The map is keyed by block identifier, the same key drawBoard looks up through
		// getIdentifier; each construction replaces the static map.
		textures = new ObjectMap<String, Texture>(10);
		Texture tex = null;
		// Textures for blocks
		for (String s : Block.typeMap.keySet()) {
			tex = new Texture(Gdx.files.internal("blockart/" + s + "64.png"));
			textures.put(s, tex);
		}

		// The lock overlay shares the map under the key "lock" and is drawn over immobile blocks.
		tex = new Texture(Gdx.files.internal("blockart/lock64.png"));
		textures.put("lock", tex);

		rayTexture = new Texture(Gdx.files.internal("lasers/white.png"));

		splashWhite = new Texture(Gdx.files.internal("ui/whitePixel.png"));

		BoardActor.laserball = new Texture(
				Gdx.files.internal("lasers/laserball.png"));

		this.board = null;
		this.switchPos = null;
		this.complete = false;
		this.active = true;
		this.frame = 0;
		parallax = game;
		board = game.getBoard();
		parallax.getLevelEditor().setBoardActor(this);
	}

	public Board getBoard() {
		return parallax.getBoard();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Fetched every frame, so a level set on the game object is drawn without this actor being
		// told.
		board = parallax.getBoard();
		batch.setProjectionMatrix(this.getStage().getCamera().combined);
		drawRays(batch);
		drawBoard(batch);
		// Input runs in both branches, so a solved board can still be changed, and the next slide
		// can set complete back to false.
		if (!complete)
			doInput();
		else {
			drawSplash(batch);
			doInput();
		}
	}

	private void drawSplash(Batch batch) {
		batch.setColor(0f, 0f, 1f, 0.4f);
		batch.draw(new TextureRegion(splashWhite), this.getX(), this.getY(),
				this.getWidth(), this.getHeight());
		// Set batch back to color white (otherwise, textures will be tinted)
		batch.setColor(1f, 1f, 1f, 1f);
	}

	// Checks whether the current arrangement satisfies the win condition
	private void checkSatisfaction() {
		if (getBoard().satisfied())
			complete = true;
		else
			complete = false;
	}

	/**
	 * A touch first picks up a non-empty cell inside the board. While the touch continues, a
	 * direction from the held cell to the touched one lets slideTile move the neighbour in that
	 * direction into the held cell. On success, the win state is rechecked and the hold moves to
	 * that neighbour. Releasing the touch clears the hold.
	 */
	private void doInput() {
		if (active && Gdx.input.isTouched()) {
			Position pos = xyToPos(Gdx.input.getX(), Gdx.input.getY());
			if (this.switchPos == null) {
				if (getBoard().in(pos) && !(getBoard().get(pos) instanceof EmptyBlock)) {
					switchPos = pos;
				}
			} else {
				Direction dir = switchPos.relativeDir(pos);
				if (dir != null
						&& board.slideTile(
								Position.getAdjacent(switchPos, dir),
								switchPos)) {
					// only if the board is modified
					checkSatisfaction();
					switchPos = Position.getAdjacent(switchPos, dir);
				}
			}
		} else {
			switchPos = null;
		}
	}
	
	/**
	 * Input y counts from the top and is flipped. Positions are scaled from a 480x800 layout with
	 * 64-unit cells. On a 480x800 screen with the actor at (15, 112), a touch at (143, 600) gives
	 * x 128 → column 2 and y 200 − 112 = 88 → row 1; on a 960x1600 screen, (286, 1200) does.
	 */
	public Position xyToPos(float x, float y) {
		float heightScale = (Gdx.graphics.getHeight() / 800f);
		float widthScale = (Gdx.graphics.getWidth() / 480f);
		x -= this.getX() * widthScale;
		y = Math.abs(y - Gdx.graphics.getHeight());
		y -= this.getY() * heightScale;
		return new Position((int) (x / (64 * widthScale)),
				(int) (y / (64 * heightScale)));
	}
	
	public Position posUnderMouse() {
		return xyToPos(Gdx.input.getX(), Gdx.input.getY());
	}
	
	/**
	 * Two passes over the colour-mix map: the first draws secondary-colour balls only for
	 * bidirectional rays, and the second draws primary-colour balls plus the mixed-colour ray
	 * segment rotated to the ray's direction. Balls on bidirectional rays are drawn at 1.2 scale.
	 */
	private void drawRays(Batch batch) {
		ObjectMap<OrientedPos, RayMix> map;
		map = board.colourMixRays();
		RayMix curr = null;
		float scale = 1f;
		for (OrientedPos op : map.keys()) {
			if (map.get(op).getBiDirectional()) {
				scale = 1.2f;
			} else {
				scale = 1f;
			}
			// Offsets come from the orientation rotated by 2; balls shift by a whole cell of them
			// and ray segments by half a cell.
			int[] offsets = Direction.additiveComponents(op.orient.rotate(2));
			curr = map.get(op);
			if (map.get(op).getBiDirectional()) {
				batch.setColor(curr.getSecondary().red ? 1f : 0f,
						curr.getSecondary().green ? 1f : 0f,
						curr.getSecondary().blue ? 1f : 0f, 1f);

				// This ball moves against the orientation: at frame 0 it is 64 units along it, and
				// at 0.9 of 1.8 seconds it is 64 − 32 = 32 units along, meeting the primary ball.
				batch.draw(
						new TextureRegion(BoardActor.laserball),
						op.pos.x * 64 + offsets[0] * 64 + this.getX() + op.orient.horz() * (64 - (64 * (frame / blobDur))),
						op.pos.y * 64 + offsets[1] * 64 + this.getY() + op.orient.vert() * (64 - (64 * (frame / blobDur))),
						32, 32, 64, 64, scale, scale, 0);
			}
		}
		for (OrientedPos op : map.keys()) {
			if (map.get(op).getBiDirectional()) {
				scale = 1.2f;
			} else {
				scale = 1f;
			}
			int[] offsets = Direction.additiveComponents(op.orient.rotate(2));
			curr = map.get(op);

			batch.setColor(curr.getPrimary().red ? 1f : 0f,
					curr.getPrimary().green ? 1f : 0f,
					curr.getPrimary().blue ? 1f : 0f, 1f);

			// The primary ball moves along the orientation, from 0 at frame 0 to 32 units at frame
			// 0.9.
			batch.draw(
					new TextureRegion(BoardActor.laserball),
					op.pos.x * 64 + offsets[0] * 64 + this.getX() + op.orient.horz() * (64 * (frame / blobDur)),
					op.pos.y * 64 + offsets[1] * 64 + this.getY() + op.orient.vert() * (64 * (frame / blobDur)),
					32, 32, 64, 64, scale, scale, 0);
			batch.setColor(curr.getMixed().red ? 1f : 0f,
					curr.getMixed().green ? 1f : 0f,
					curr.getMixed().blue ? 1f : 0f, 1f);

			batch.draw(new TextureRegion(BoardActor.rayTexture),
					op.pos.x * 64 + offsets[0] * 32 + this.getX(),
					op.pos.y * 64 + offsets[1] * 32 + this.getY(), 32, 32, 64,
					64, 1, 1, curr.getDir().degrees + 90);
		}
		// Frame advances once per draw after both passes, so they share one phase.
		this.frame += Gdx.graphics.getDeltaTime();
		if (this.frame > blobDur)
			this.frame = 0;
		batch.setColor(1f, 1f, 1f, 1f);
	}

	private void drawBoard(Batch batch) {
		Block block;
		Texture t, t2;
		for (int i = 0; i < board.getWidth(); i++) {
			for (int j = 0; j < board.getHeight(); j++) {
				block = board.get(i, j);
				t = textures.get(block.getIdentifier());
				// Tinted blocks turn each RGB flag into a full or zero channel, so red and blue
				// set gives magenta; other blocks draw untinted in white.
				if (block.toTint()) {
					batch.setColor(block.colour.red ? 1f : 0f, block.colour.green ? 1f
							: 0f, block.colour.blue ? 1f : 0f, 1f);
				} else {
					batch.setColor(1f, 1f, 1f, 1f);
				}
				// Origin (32, 32) makes the 64-unit texture rotate about its centre by the block
				// direction's degrees.
				batch.draw(new TextureRegion(t), i * 64 + this.getX(), j * 64
						+ this.getY(), 32, 32, 64, 64, 1, 1, block.dir.degrees);
				batch.setColor(1f, 1f, 1f, 1f);
				// Immobile blocks get the lock texture on top, with no rotation.
				if (block.immobile) {
					t2 = textures.get("lock");
					batch.draw(new TextureRegion(t2), i * 64 + this.getX(), j
							* 64 + this.getY(), 32, 32, 64, 64, 1, 1, 0);
				}
			}
		}
	}

}
