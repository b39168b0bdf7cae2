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
		// Portrait window, 480 wide by 800 high.
		cfg.width = 480;
		cfg.height = 800;
		new LwjglApplication(new Raybent(null), cfg);
	}
}
