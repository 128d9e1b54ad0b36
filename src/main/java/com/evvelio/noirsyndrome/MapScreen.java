/*
 * Each frame updates the shared delta time, clears to black and advances the CityMap. It then
 * draws the map with the shared text, effects and cursor on top, all on the game's one
 * SpriteBatch. create must run before the first render, since CityMap.load builds what draw uses.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.List;

/**
 * Screen for the city map. The CityMap is built once and keeps its events and selection across
 * loads; its textures are loaded by create and again by Effects after each level.
 */
public class MapScreen implements Screen {

    DetectiveGame game;
    SpriteBatch batch;
    CityMap cityMap;
    List<MapLocation> locationList;

    MapScreen(DetectiveGame game) {
        this.game = game;
        batch = game.batch;
        cityMap = new CityMap(this);
    }

    public void create() {
        cityMap.load();
    }

	@Override
	public void render(float delta) {
        // Exceptions in a frame go to errorLog instead of propagating out of render.
        try {
            game.updateDeltaTime();
            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            cityMap.run();

            //draw
            batch.begin();
            cityMap.draw();
            // Drawn after the map so they sit above it; the cursor goes last to stay on top of
            // everything.
            game.textDisplay.draw();
            game.effects.draw();
            game.drawCursor();
            batch.end();
        } catch (Exception e) {
            game.errorLog("MapScreen", e, true);
        }
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
        // Drops keys recorded on the previous screen so they do not act on the map.
        game.gameInputProcessor.reset();
        // Clears the selection and the pending go, which keeps map input off until now.
        cityMap.reset();
	}

	@Override
	public void hide() {
        // Texts from the map would otherwise stay up on the next screen.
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
        // selectedLocation is kept: Effects reads it right after to load the chosen level.
        cityMap.dispose();
        for (MapLocation mLoc : locationList) {
            mLoc.dispose();
        }
    }

}
