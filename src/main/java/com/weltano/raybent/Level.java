/*
 * Loads a level from a reader. Leading lines that start with '#' are "key:value" headers stored
 * with lowercase keys, and the first other line hands the rest of the reader to Board. save writes
 * the headers back with '#', then a "======" line, then the board, so a saved file has the layout
 * init reads. Getters return defaults when a header is missing.
 */
package com.weltano.raybent;

import com.badlogic.gdx.Gdx;
import com.weltano.raybent.logic.Board;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Level {

	public boolean init = false;
	
	private Board board;
	private Map<String, String> args = new HashMap<String, String>();
	
	// create an empty level
	public Level() {
		// The empty level has a 7 by 7 board and no headers.
		this.board = new Board(7, 7);
	}
	
	// Create a level from a file reader.
	public Level(BufferedReader fileReader) throws IOException {
		init(fileReader);
	}
	
	public Board getBoard() {
		return board;
	}

	private void init(BufferedReader fileReader) throws IOException {
		String curr;
		while(true) {
			curr = fileReader.readLine();
			if (curr == null)
				break;
			// This first non-header line is consumed here and not passed to Board, so Board starts
			// reading at the line after it; in a saved file that is the "======" line. If the
			// reader ends before any such line, board stays null.
			if (!curr.startsWith("#")) {
				// not a header line, line is a start of the board format.
				this.board = new Board(fileReader);
				break;
			}
			this.parseArg(curr.substring(1)); // remove the '#' when parsing
		}
		init = true;
	}
	
	public void save(BufferedWriter fileWriter) throws IOException {
		// write arguments
		for (String s: this.args.keySet()) {
			// Headers come out in HashMap order, not in the order they were read.
			fileWriter.write("#" + s + ":" + this.args.get(s));
			fileWriter.write("\n");
		}
		fileWriter.write("======\n");
		// write board
		getBoard().saveToFile(fileWriter);
		
	}
	
	private void parseArg(String string) {
		String[] parts = string.split(":");
		// Same rule as Category: only lines with exactly two colon-separated parts are kept, keyed
		// in lowercase.
		if (parts.length == 2)
			args.put(parts[0].toLowerCase(), parts[1]);
	}
	
	public String getHeader() {
		String retval = args.get("title");
		if (retval == null) return "untitled";
		return retval;
	}
	
	public String getMessage() {
		String retval = args.get("message");
		if (retval == null) return "empty";
		return retval;
	}
	
	/**
	 * True only for a present, non-empty message, whereas getMessage returns a placeholder when it
	 * is missing.
	 */
	public boolean hasMessage() {
		String m = args.get("message");
		if (m == null || m.equals("")) return false;
		return true;
	}
	
	public String getAuthor() {
		String retval = args.get("author");
		if (retval == null) return "Sam Example";
		return retval;
	}
	
	public static boolean levelExists(String name) {
		try {
			// Looks among internal files under levels/ with a .lvl extension; any exception counts
			// as the level not existing.
			return Gdx.files.internal("levels/" + name + ".lvl").exists();
		}
		catch(Exception e) {
			return false;
		}
	}
	
}
