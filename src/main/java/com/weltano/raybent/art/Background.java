/*
 * An actor that fills its bounds with a grid of triangles. Each triangle gets its own
 * RgbLerp2Animation, but all share one RandomColourGenerator and one 8-second TimeFrame, so
 * setTurnaround changes every triangle's transition length at once. draw pauses the sprite batch,
 * fills all triangles with a temporary ShapeRenderer in the stage camera's projection, then
 * restarts the batch.
 */
package com.weltano.raybent.art;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Iterator;

public class Background extends Actor {
	private int triangleWidth;
	private Trinterface[][] tris;
	private int n, m;
	private TimeFrame timeFrame = new TimeFrame(8);
	
	public Background(int triangleWidth, int width, int height) {
		this.triangleWidth = triangleWidth;
		setBounds(0, 0, width, height);
		this.buildTriagles();
	}
	
	public void setTurnaround(float t) { timeFrame.setT(t); }
	public void deferredSetTurnaround(float t, float defer) {
		timeFrame.setT(t);
	}
	
	public void buildTriagles() {
		int width = (int)this.getWidth();
		int height = (int)this.getHeight();
		
		// The extra one covers the remainder. For 480 by 800 bounds with width 40 this gives n =
		// 13 and m = 21.
		n = width / triangleWidth + 1;
		System.out.println(n);
		m = height / triangleWidth + 1;
		System.out.println(m);
		
		tris = new Tri[n][m];
		
		int x = 0;
		// Each step of j moves x right by one width. Each new i resets x and moves y up by two
		// widths, starting one width above the bottom.
		int y = triangleWidth;
		TriColourGenerator generator = new RandomColourGenerator();
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < m; j++) {
				Tri tri = new Tri(TriDirection.getMatching(i, j), x, y, triangleWidth);
				
				tri.setAnimation(new RgbLerp2Animation(timeFrame, generator)); // each of 8 seconds per transition
				
				tris[i][j] = tri;
				x += triangleWidth;
			}
			x = 0;
			y += triangleWidth * 2;
		}
	}
	
	/**
	 * Yields tris[i][j] with i changing fastest, moving to the next j after each full pass over i.
	 */
	public Iterable<Trinterface> tris() {
		return new Iterable<Trinterface>() {
			@Override
			public Iterator<Trinterface> iterator() {
				return new Iterator<Trinterface>() {
					int i = 0;
					int j = 0;
					
					@Override
					public boolean hasNext() {
						if (i < tris.length && j < tris[0].length)
							return true;
						return false;
					}
					@Override
					public Trinterface next() {
						Trinterface retval = tris[i][j];
						i++;
						if (i >= tris.length) {
							i -= tris.length;
							j++;
						}
						return retval;
					}

					@Override
					public void remove() { }
					
				};
			}
			
		};
	}
	
	private int i = 0;
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The batch is ended so the ShapeRenderer can draw, then begun again before returning,
		// because the caller expects it still open.
		batch.end();
		
		
		// A new renderer is created and disposed on each draw call.
		ShapeRenderer renderer = new ShapeRenderer();
		renderer.setProjectionMatrix(getStage().getCamera().combined);
		
		renderer.begin(ShapeRenderer.ShapeType.Filled);
		
		
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < m; j++) {
				tris[i][j].draw(renderer);
			}
		}
		
		renderer.end();
		renderer.dispose();
		
		
		batch.begin();
		
	}
}
