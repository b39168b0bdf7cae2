package com.weltano.raybent.logic;

/**
 * A Block that reflects Rays if the Ray's Colour fits into the Block's Colour.
 */
public class MirrorBlock extends Block {

	public MirrorBlock() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.weltano.raybent.logic.Block#effect(com.weltano.raybent.logic.Ray)
	 */
	@Override
	public Ray effect(Ray rayIn) {
		Direction newdir;
		// A colour that is not contained passes straight through unchanged.
		if (!(rayIn.colour.isContainedWithin(this.colour))) { // if rayIn's colour isn't contained within
			newdir = rayIn.dir;
		} else if (rayIn.dir == Direction.E.rotate(dir) || rayIn.dir == Direction.W.rotate(dir)) {
			newdir = Direction.anticlockwise(rayIn.dir);
		} else {
			newdir = Direction.clockwise(rayIn.dir);
		}
		return new Ray(Position.getAdjacent(rayIn.pos, newdir), rayIn.colour, newdir, rayIn);
	}
	
	public static final String identifier = "mirr";
	@Override
	public String getIdentifier() { return identifier; }
	
	@Override
	public boolean toTint() { return true; }

}
