package com.weltano.raybent.logic;

import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Has a primary field with a Colour and Direction.
 * Upon trying to "mix" in another Colour with the same Direction, it is mixed into the primary Colour.
 * Upon trying to "mix" in another Colour with the opposite Direction, it is mixed into the secondary Colour.
 * Upon trying to "mix" in another Colour in with another Direction, it prints an Exception's stack trace (should never happen).
 * When a RayMix contains a bidirectional mixture, it is represented by two rays that move in opposite directions.
 */
public class RayMix {
	/**
	 * The secondary Colour belongs to the Direction opposite to the primary Direction.
	 */
	private Colour
		primaryColour,
		secondaryColour;
	private Direction
		primaryDirection;
	
	/**
	 * A null secondary colour marks a mix from one direction only.
	 */
	public RayMix(Colour colour, Direction dir) {
		primaryColour = colour;
		primaryDirection = dir;
		secondaryColour = null;
	}
	
	/**
	 * Mixes in a Ray's Colour depending on its Direction relative to the primary Direction.
	 * @param colour The Colour of the incoming Ray.
	 * @param direction The Direction of the incoming Ray.
	 */
	public void mix(Colour colour, Direction direction) {
		// A perpendicular direction only prints a stack trace. It throws nothing and leaves both
		// colours unchanged.
		if (primaryDirection.equals(direction)) { // i.e. the directions are the same
			this.mixPrimary(colour);
		} else if (primaryDirection.equals(direction.rotate(2))) { // i.e. the directions are opposed
			this.mixSecondary(colour);
		} else { // should never happen
			GdxRuntimeException e = new GdxRuntimeException("Invalid parameter passed to RayMix.mix()");
			e.printStackTrace();
		}
	}
	
	/**
	 * Combines both directions. With secondary null the primary is returned, and primary RED with
	 * secondary BLUE gives MAGENTA.
	 */
	public Colour getMixed() {
		return Colour.mix(primaryColour, secondaryColour);
	}
	
	public Colour getPrimary() {
		return primaryColour;
	}
	
	public Colour getSecondary() {
		return secondaryColour;
	}
	
	public Direction getDir() {
		return primaryDirection;
	}
	
	/**
	 * Turns true once any non-null colour arrives from the opposite direction, even BLACK.
	 */
	public boolean getBiDirectional() {
		if (this.secondaryColour != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * A null primary takes the incoming colour as is.
	 */
	private void mixPrimary(Colour other) {
		if(primaryColour != null) {
			this.primaryColour = Colour.mix(this.primaryColour, other);
		} else {
			this.primaryColour = other;
		}
	}
	
	private void mixSecondary(Colour other) {
		if(secondaryColour != null) {
			this.secondaryColour = Colour.mix(this.secondaryColour, other);
		} else {
			this.secondaryColour = other;
		}
	}

}
