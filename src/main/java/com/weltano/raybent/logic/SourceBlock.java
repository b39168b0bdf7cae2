package com.weltano.raybent.logic;

import java.util.ArrayList;

/**
 * Emits a Ray for each primary colour of the Block, starting in the spot in front of it.
 */
public class SourceBlock extends Block {

	public SourceBlock() {
		super();
	}
	
	/**
	 * @return an ArrayList containing the Rays that start from this SourceBlock
	 */
	public ArrayList<Ray> start() {
		// Each ray starts on the cell in front of the source and carries a single component. WHITE
		// gives RED, GREEN and BLUE rays, and BLACK gives an empty list.
		ArrayList<Ray> retval = new ArrayList<Ray>();
		Position startPos = Position.getAdjacent(pos, dir);
		
		if(colour.red) {
			// A null parent makes each ray the root of its own chain.
			retval.add(new Ray(startPos, Colour.RED, dir, null));
		}
		if(colour.green) {
			retval.add(new Ray(startPos, Colour.GREEN, dir, null));
		}
		if(colour.blue) {
			retval.add(new Ray(startPos, Colour.BLUE, dir, null));
		}
		
		return retval;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.weltano.raybent.logic.Block#effect(com.weltano.raybent.logic.Ray)
	 * Rays do not continue through a SourceBlock.
	 */
	@Override
	public Ray effect(Ray rayIn) {
		// Rays that reach a source are ended.
		return null;
	}
	
	public static final String identifier = "srce";
	@Override
	public String getIdentifier() { return identifier; }

}
