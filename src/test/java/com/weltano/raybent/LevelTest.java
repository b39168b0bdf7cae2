/*
 * Checks that level text round-trips through save and load with its board and headers, that badly
 * formed block lines throw, and that the solver solves each shipped level. It also checks that the
 * solver returns null without changing the board when no solution exists.
 */
package com.weltano.raybent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.weltano.raybent.solver.Solver;

public class LevelTest {
	
	private static Level read(String text) throws IOException {
		return new Level(new BufferedReader(new StringReader(text)));
	}
	
	@Test
	public void saveThenLoadKeepsBoardAndHeaders() throws IOException {
		// The text has header lines of the form #key:value, a separator line, a width,height line,
		// then one block line per cell.
		Level level = read("#title:Two\n#message:Slide it\n#author:Ann\n======\n2,1\n"
				+ "mirr,1,0,1,0,1\nsrce,3,1,0,1,0\n");
		StringWriter out = new StringWriter();
		BufferedWriter writer = new BufferedWriter(out);
		level.save(writer);
		writer.flush();
		Level loaded = read(out.toString());
		assertEquals(level.getBoard(), loaded.getBoard());
		assertEquals("Two", loaded.getHeader());
		assertEquals("Slide it", loaded.getMessage());
		assertEquals("Ann", loaded.getAuthor());
		assertTrue(loaded.hasMessage());
	}
	
	@Test
	public void malformedBlockLinesAreRefused() {
		// The lines have one field too few, a 2 as the second number, and the unrecognised name
		// lens.
		assertThrows(RuntimeException.class, () -> read("======\n1,1\nmirr,0,0,1,0\n"));
		assertThrows(RuntimeException.class, () -> read("======\n1,1\nmirr,0,2,1,0,0\n"));
		assertThrows(RuntimeException.class, () -> read("======\n1,1\nlens,0,0,1,0,0\n"));
	}
	
	@Test
	public void shippedLevelsStartUnsolvedAndTheSolverSolvesThem() throws IOException {
		// Gdx.files is assigned here because no application is started to set it, and both
		// levelExists and internal reads need it.
		Gdx.files = new LwjglFiles();
		// Level 29 must be absent, so the loop covers levels 1 to 28.
		assertFalse(Level.levelExists("29"));
		for (int n = 1; n <= 28; n++) {
			assertTrue(Level.levelExists("" + n));
			Level level = new Level(new BufferedReader(Gdx.files.internal("levels/" + n + ".lvl").reader()));
			// Requiring each level to start unsatisfied means the later check shows the solver
			// changed the board.
			assertFalse("level " + n, level.getBoard().satisfied());
			new Solver(level.getBoard()).solve();
			assertTrue("level " + n, level.getBoard().satisfied());
		}
	}
	
	@Test
	public void solverReportsNoSolutionAndLeavesTheBoard() throws IOException {
		// Only red light reaches the green goal, wherever the blue mirror slides.
		Level level = read("======\n4,1\nsrce,1,1,1,0,0\nmpty,0,0,1,1,1\nmirr,0,0,0,0,1\ngoal,0,1,0,1,0\n");
		// This snapshot lets the test confirm that a failed search puts every tile back.
		String start = level.getBoard().getStringRepr();
		assertNull(new Solver(level.getBoard()).solve());
		assertEquals(start, level.getBoard().getStringRepr());
	}
}
