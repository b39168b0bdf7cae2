package com.weltano.raybent.logic;

import java.util.EnumSet;

/**
 * Represents the colour of a ray of light, as well as blocks.
 * It is represented by separate red, green, and blue components, each of which is either on or off.
 * Use getColour() to get the enum value for a given combination of components.
 */
public enum Colour {
	/**
	 * The eight constants cover every on/off combination of the three components, so the boolean
	 * getColour always finds a match.
	 */
	BLACK(0, 0, 0, "black"), RED(1, 0, 0, "red"), GREEN(0, 1, 0, "green"), BLUE(0, 0, 1, "blue"), YELLOW(1, 1, 0, "yellow"), MAGENTA(1, 0, 1, "magenta"), CYAN(0, 1, 1, "cyan"), WHITE(1, 1, 1, "white");
	
	public final boolean red;
	public final boolean green;
	public final boolean blue;
	public final String name;
	
	private Colour(int red, int green, int blue, String name) {
		this.red = red == 1;
		this.green = green == 1;
		this.blue = blue == 1;
		this.name = name;
	}
	
	private Colour(boolean red, boolean green, boolean blue, String name) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.name = name;
	}
	
	/**
	 * Only the value 1 counts as on. Any other int counts as off, so getColour(2, 1, 0) gives
	 * GREEN.
	 */
	public static Colour getColour(int red, int green, int blue) {
		return getColour(red == 1, green == 1, blue == 1);
	}
	
	public static Colour getColour(boolean red, boolean green, boolean blue) {
		EnumSet<Colour> set = EnumSet.allOf(Colour.class);
		for (Colour c : set) {
			if (c.red == red && c.green == green && c.blue == blue) {
				return c;
			}
		}
		return null;
	}
	
	/**
	 * Mixing ORs the components: mix(RED, BLUE) is MAGENTA. A null argument acts as no colour and
	 * the other argument is returned. Two nulls give null.
	 */
	public static Colour mix(Colour a, Colour b) {
		if (a == null) {
			return b;
		}
		if (b == null) {
			return a;
		}
		return getColour(a.red || b.red, a.green || b.green, a.blue || b.blue);
	}
	
	/**
	 * Filtering ANDs the components: filter(YELLOW, CYAN) is GREEN. There is no null check, so a
	 * null argument throws NullPointerException.
	 */
	public static Colour filter(Colour a, Colour b) {
		return getColour(a.red && b.red, a.green && b.green, a.blue && b.blue);
	}
	
	/**
	 * True when every component that is on here is also on in other. RED is within YELLOW but not
	 * within CYAN. BLACK is within any non-null colour.
	 */
	public boolean isContainedWithin(Colour other) {
		if (other == null) {
			return false;
		}
		if (mix(this, other) == other) { // mixing this in adds nothing to other
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * MAGENTA gives "1,0,1".
	 */
	public String rgbString() {
		return boolToInt(red)+","+boolToInt(green)+","+boolToInt(blue);
	}
	
	public static int boolToInt(boolean b) {
		if (b) {
			return 1;
		} else {
			return 0;
		}
	}
	
	public Colour toggleRed() {
		return getColour(!this.red, this.green, this.blue);
	}
	
	public Colour toggleGreen() {
		return getColour(this.red, !this.green, this.blue);
	}
	
	public Colour toggleBlue() {
		return getColour(this.red, this.green, !this.blue);
	}

}
