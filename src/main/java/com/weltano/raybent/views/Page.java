/*
 * Base for screens: each page sits pageno screen widths along x, so sliding the container shows
 * it, and subclasses handle messages from other pages in respond.
 */
package com.weltano.raybent.views;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.weltano.raybent.Raybent;

import java.util.List;

public abstract class Page extends Group {

	public final int pageno;
	public final Raybent parallax;
	
	public Page( int pageno, Raybent parallax){
		this.pageno = pageno;
		this.parallax=parallax;
		this.parallax.stage.addActor(this);
		this.setBounds(pageno*Raybent.screenWidth,0,Raybent.screenWidth,Raybent.screenHeight  );
	}
	
	abstract void respond(Page sender, List<String> args );
	
}
