/*
 * Starts the game as a desktop window through LWJGL, titled Parallax and sized from the Raybent
 * screen width and height.
 */
package com.weltano.raybent.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.weltano.raybent.Raybent;

/**
 * Launches the desktop (LWJGL) application.
 */
public class DesktopLauncher {
	public static void main(String[] arg) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Parallax";
		cfg.width = Raybent.screenWidth;
		cfg.height = Raybent.screenHeight;
		new LwjglApplication(new Raybent(null), cfg);
	}
}
