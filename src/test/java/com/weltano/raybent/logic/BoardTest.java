package com.weltano.raybent.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;

import com.weltano.raybent.Level;

public class BoardTest {
	
	/**
	 * Builds a board from level text, row by row from the bottom, as Level hands it to Board.
	 */
	private static Board board(String size, String... blocks) throws IOException {
		String text = "======\n" + size + "\n" + String.join("\n", blocks) + "\n";
		return new Level(new BufferedReader(new StringReader(text))).getBoard();
	}
	
	@Test
	public void sourceLightsOnlyAGoalOfItsColour() throws IOException {
		assertTrue(board("3,1", "srce,1,1,1,0,0", "mpty,0,0,1,1,1", "goal,0,1,1,0,0").satisfied());
		assertFalse(board("3,1", "srce,1,1,1,0,0", "mpty,0,0,1,1,1", "goal,0,1,0,1,0").satisfied());
		// A red and a green ray ending on one goal mix into yellow.
		assertTrue(board("3,1", "srce,1,1,1,0,0", "goal,0,1,1,1,0", "srce,3,1,0,1,0").satisfied());
	}
	
	@Test
	public void mirrorTurnsOnlyTheColoursItHolds() throws IOException {
		// A north-facing mirror turns the eastbound ray north, onto the goal above it.
		Board b = board("2,2", "srce,1,1,1,0,0", "mirr,0,0,1,1,1", "mpty,0,0,1,1,1", "goal,0,1,1,0,0");
		assertTrue(b.satisfied());
		b.get(1, 0).colour = Colour.BLUE;
		b.invalidate();
		assertFalse(b.satisfied());
		b.get(1, 0).colour = Colour.RED;
		b.get(1, 0).dir = Direction.E;
		b.invalidate();
		assertFalse(b.satisfied());
	}
	
	@Test
	public void glassPassesOnlyColoursWithinIt() throws IOException {
		Board b = board("3,1", "srce,1,1,1,1,1", "glss,0,0,1,0,0", "goal,0,1,1,0,0");
		assertTrue(b.satisfied());
		b.get(1, 0).colour = Colour.GREEN;
		b.invalidate();
		assertFalse(b.satisfied());
	}
	
	@Test
	public void prismSplitsWhite() throws IOException {
		// White from above: red turns east, green goes on south, blue turns west.
		assertTrue(board("3,3",
				"mpty,0,0,1,1,1", "goal,0,1,0,1,0", "mpty,0,0,1,1,1",
				"goal,0,1,0,0,1", "prsm,0,0,1,1,1", "goal,0,1,1,0,0",
				"mpty,0,0,1,1,1", "srce,2,1,1,1,1", "mpty,0,0,1,1,1").satisfied());
	}
	
	@Test
	public void opposedRaysMixBothWays() throws IOException {
		Board b = board("4,1", "srce,1,1,1,0,0", "mpty,0,0,1,1,1", "mpty,0,0,1,1,1", "srce,3,1,0,0,1");
		// The red ray at (2,0) going east and the blue one at (1,0) going west cross one edge.
		RayMix mix = b.colourMixRays().get(new OrientedPos(new Position(1, 0), Direction.W));
		assertTrue(mix.getBiDirectional());
		assertEquals(Colour.MAGENTA, mix.getMixed());
		assertEquals(mix, b.colourMixRays().get(new OrientedPos(new Position(2, 0), Direction.E)));
	}
	
	@Test
	public void slideTileMovesAMobileTileIntoAnAdjacentEmptyCell() throws IOException {
		Board b = board("3,2", "mirr,0,0,1,1,1", "mpty,0,0,1,1,1", "opaq,0,1,1,1,1",
				"opaq,0,0,1,1,1", "mpty,0,0,1,1,1", "mpty,0,0,1,1,1");
		Block mirror = b.get(0, 0);
		assertFalse(b.slideTile(new Position(0, 0), new Position(0, 1))); // both non-empty
		assertFalse(b.slideTile(new Position(2, 0), new Position(2, 1))); // immobile
		assertFalse(b.slideTile(new Position(0, 0), new Position(1, 1))); // diagonal
		assertFalse(b.slideTile(new Position(1, 0), new Position(1, -1))); // off the board
		assertTrue(b.slideTile(new Position(0, 0), new Position(1, 0)));
		assertEquals(mirror, b.get(1, 0));
		assertEquals(new Position(1, 0), mirror.pos);
		assertTrue(b.get(0, 0) instanceof EmptyBlock);
		// A drag picks its direction by the row or column that the touch shares with the tile.
		assertEquals(Direction.N, new Position(1, 0).relativeDir(new Position(1, 5)));
		assertEquals(Direction.S, new Position(1, 5).relativeDir(new Position(1, 0)));
		assertEquals(Direction.E, new Position(1, 0).relativeDir(new Position(2, 0)));
		assertEquals(Direction.W, new Position(1, 0).relativeDir(new Position(0, 0)));
		assertNull(new Position(1, 0).relativeDir(new Position(2, 1)));
		assertNull(new Position(1, 0).relativeDir(new Position(1, 0)));
	}
	
	@Test
	public void editorTogglesAndRotations() {
		assertEquals(Colour.CYAN, Colour.WHITE.toggleRed());
		assertEquals(Colour.GREEN, Colour.BLACK.toggleGreen());
		assertEquals(Colour.YELLOW, Colour.WHITE.toggleBlue());
		assertEquals(Direction.E, Direction.N.rotate(1));
		assertEquals(Direction.N, Direction.W.rotate(1));
	}
}
