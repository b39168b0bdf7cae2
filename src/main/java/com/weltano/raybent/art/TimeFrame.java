package com.weltano.raybent.art;

/**
 * A length of time in seconds that several animations share, so changing it changes them all.
 */
public class TimeFrame {
	
	private float t;
	
	public TimeFrame(float t) {
		this.t = t;
	}
	
	public float getT() {
		return t;
	}
	
	public void setT(float t) {
		this.t = t;
	}
	
}
