package com.weltano.raybent.logic;

/**
 * A Block for which rays do not continue.
 */
public class GoalBlock extends Block {

	public GoalBlock() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see com.weltano.raybent.logic.Block#effect(com.weltano.raybent.logic.Ray)
	 */
	@Override
	public Ray effect(Ray rayIn) {
		// Returning null ends every ray that reaches a goal.
		return null;
	}
	
	public static final String identifier = "goal";
	@Override
	public String getIdentifier() { return identifier; }
	
	@Override
	public boolean toTint() { return true; }

}
