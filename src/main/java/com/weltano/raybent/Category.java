/*
 * Builds a category description from a reader of "key:value" lines, storing them in a map with
 * lowercase keys that the getters read, falling back to defaults. The constructor reads the whole
 * reader before it sets the init flag.
 */
package com.weltano.raybent;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Category {
	
	/**
	 * Becomes true only after the reader has been read to its end; it stays false if reading
	 * throws.
	 */
	public boolean init = false;
	
	private Map<String, String> args = new HashMap<String, String>();
	
	// Create a category from a file reader.
	public Category(BufferedReader fileReader) throws IOException {
		init(fileReader);
	}
	
	private void init(BufferedReader fileReader) throws IOException {
		String curr;
		while(true) {
			curr = fileReader.readLine();
			if (curr == null)
				break;
			this.parseArg(curr);
		}
		init = true;
	}
	
	private void parseArg(String string) {
		// A line is kept only if it splits into exactly two parts, so lines with no colon, more
		// than one colon or an empty value are dropped. A later duplicate key overwrites an
		// earlier one.
		String[] parts = string.split(":");
		if (parts.length == 2)
			args.put(parts[0].toLowerCase(), parts[1]);
	}
	
	///////////////////////////////////
	// Public properties to retrieve //
	///////////////////////////////////
	
	public String getTitle() {
		String retval = args.get("title");
		if (retval == null) return "untitled level";
		return retval;
	}
	
	public String getInfo() {
		String retval = args.get("info");
		if (retval == null) return "";
		return retval;
	}
	
}
