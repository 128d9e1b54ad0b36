/*
 * Hosts the menu system: it owns a MenuHandler and the name of the current menu, which MenuButton
 * reads to decide what a click means. Each frame updates timing and runs the handler's logic, then
 * draws the handler, text, effects and cursor in one batch pass, and any exception goes to
 * errorLog. Assets and buttons are loaded again each time the screen is shown, and hide disposes
 * them.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class MenuScreen implements Screen {

    DetectiveGame game;
    SpriteBatch batch;
    MenuHandler menuHandler;
    String currentMenu;
    List<MenuButton> buttonList;

    MenuScreen(DetectiveGame game) {
        this.game = game;
        batch = game.batch;
        menuHandler = new MenuHandler(this);
        currentMenu = "main";
        buttonList = new ArrayList<MenuButton>();
    }

    public void create() {
        menuHandler.load();
        menuHandler.createButtons();
    }

    /**
     * Leaves buttonList as a new empty list; the new menu's buttons are not added here.
     */
    public void switchMenu(String menu) {
        currentMenu = menu;
        buttonList = new ArrayList<MenuButton>();
        menuHandler.reset();
        game.textDisplay.clearText();
    }
	
	@Override
	public void render(float delta) {
    	try {
            game.updateDeltaTime();
            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            menuHandler.run();

            //draw
            batch.begin();
            menuHandler.draw();
            game.textDisplay.draw();
            game.effects.draw();
            game.drawCursor();
            batch.end();
        } catch (Exception e) {
            game.errorLog("MenuScreen", e, true);
        }
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
        menuHandler.load();
        menuHandler.createButtons();
        // A pending badge unlock sets the handler timer to -3 and announces the badge; the same
        // timer decides when the Game Over prompt can be left.
        if (game.badges.badgeUnlocked) {
            menuHandler.timer = -3;
            game.textDisplay.newText("New Badge unlocked!", game.width * 1.5f, game.screenHeight(390), 2f, 3);
            game.soundBox.playSound("badge1");
        }
        game.textDisplay.colorText(1, 1, 1, 1);
        // The menu track is restarted only when another track is active, so it does not start over
        // if it is already playing.
        if (!game.soundBox.activeTrack.equals("NoirSyndrome")) {
            game.soundBox.disposeMusic();
            game.soundBox.playTrack("NoirSyndrome");
        }
    }

	@Override
	public void hide() {
        dispose();
        game.textDisplay.clearText();
    }

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
        menuHandler.dispose();
    }

}
