/*
 * Builds the game and turns on its own cursor and the error log before libGDX starts it. It then
 * hands the game to the LWJGL3 backend with a titled 1280x720 window; that backend calls create
 * and then drives render.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: opens the game in a 1280x720 window.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		DetectiveGame game = new DetectiveGame();
		game.cursorActive = true; //create catches the pointer, so the game draws its own cursor.
		game.errorLogActive = true; //Errors in a frame are logged to errorLog.txt.
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("DetectiveGame");
		config.setWindowedMode(1280, 720);
		new Lwjgl3Application(game, config);
	}
}
