/*
 * Routes each single-colour Ray by comparing its direction with the block's dir. The face met by
 * S.rotate(dir) splits red, green and blue three ways, and each other face lets one colour
 * through.
 */
package com.weltano.raybent.logic;

/**
 * A Block that splits a Ray into its basic Colour, namely red, green, and blue, depending on the orientation of the Block
 */
public class PrismBlock extends Block {

	public PrismBlock() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see com.weltano.raybent.logic.Block#effect(com.weltano.raybent.logic.Ray)
	 */
	@Override
	public Ray effect(Ray rayIn) {
		Direction newdir;
		// rotate(Direction) adds ordinals, so with dir N this face meets rays moving S: red turns
		// E, green goes on S and blue turns W. A red ray moving W turns N.
		if (rayIn.dir == Direction.S.rotate(dir)) {
			if (rayIn.colour == Colour.RED) {
				newdir = Direction.anticlockwise(rayIn.dir);
			} else if (rayIn.colour == Colour.GREEN) {
				newdir = rayIn.dir;
			} else if (rayIn.colour == Colour.BLUE) {
				newdir = Direction.clockwise(rayIn.dir);
			} else {
				throw new RuntimeException("In PrismBlock.java: effect: rayIn had a non-atomic colour. Prisms can't handle this!");
			}
		} else if (rayIn.dir == Direction.W.rotate(dir) && rayIn.colour == Colour.RED) {
				newdir = Direction.clockwise(rayIn.dir);
		} else if (rayIn.dir == Direction.N.rotate(dir) && rayIn.colour == Colour.GREEN) {
				newdir = rayIn.dir;
		} else if (rayIn.dir == Direction.E.rotate(dir) && rayIn.colour == Colour.BLUE) {
			newdir = Direction.anticlockwise(rayIn.dir);
		} else {
			return null;
		}
		return new Ray(Position.getAdjacent(rayIn.pos, newdir), rayIn.colour, newdir, rayIn);
	}
	
	public static final String identifier = "prsm";
	@Override
	public String getIdentifier() { return identifier; }

}
