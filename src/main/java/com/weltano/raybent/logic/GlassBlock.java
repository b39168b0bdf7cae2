package com.weltano.raybent.logic;

/**
 * A Block that lets Rays through only if the Ray's Colour fits into the Block's Colour
 */
public class GlassBlock extends Block {

	public GlassBlock() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.weltano.raybent.logic.Block#effect(com.weltano.raybent.logic.Ray)
	 */
	@Override
	public Ray effect(Ray rayIn) {
		// A ray passes only if all its components are on in the glass colour. Otherwise null ends
		// it, which also happens when the block colour is null.
		if (rayIn.colour.isContainedWithin(this.colour)) {
			return new Ray(Position.getAdjacent(rayIn.pos, rayIn.dir), rayIn.colour, rayIn.dir, rayIn);
		} else {
			return null;
		}
	}
	
	public static final String identifier = "glss";
	@Override
	public String getIdentifier() { return identifier; }
	
	@Override
	public boolean toTint() { return true; }

}
