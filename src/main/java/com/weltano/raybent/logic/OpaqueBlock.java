package com.weltano.raybent.logic;

/**
 * A Block that stops all Rays.
 */
public class OpaqueBlock extends Block {

	public OpaqueBlock() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see com.weltano.raybent.logic.Block#effect(com.weltano.raybent.logic.Ray)
	 */
	@Override
	public Ray effect(Ray rayIn) {
		// Null ends every ray, whatever its colour or direction.
		return null;
	}
	
	public static final String identifier = "opaq";
	@Override
	public String getIdentifier() { return identifier; }

}
