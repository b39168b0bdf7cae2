package com.weltano.raybent.logic;

/**
 * A Block with no surfaces.
 * Used when a Block is needed but nothing block-like should be given.
 */
public class EmptyBlock extends Block {

	public EmptyBlock() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.weltano.raybent.logic.Block#effect(com.weltano.raybent.logic.Ray)
	 */
	@Override
	public Ray effect(Ray rayIn) {
		// Passes the ray to the next cell unchanged. Constructing the new ray links it as rayIn's
		// child.
		return new Ray(Position.getAdjacent(rayIn.pos, rayIn.dir), rayIn.colour, rayIn.dir, rayIn);
	}
	
	public static final String identifier = "mpty";
	@Override
	public String getIdentifier() { return identifier; }

}
