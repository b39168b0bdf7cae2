/*
 * Contract for producing a grid of triangles to serve as a background.
 */
package com.weltano.raybent.art;

public interface BackgroundBuilder {

	public abstract Trinterface[][] build();

}
