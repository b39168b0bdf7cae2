/*
 * A BackgroundBuilder whose build returns null instead of a triangle grid.
 */
package com.weltano.raybent.art;

public class BasicBackgroundBuilder implements BackgroundBuilder {
	
	@Override
	public Trinterface[][] build() {
		return null;
	}

}
