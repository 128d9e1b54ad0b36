/*
 * Shows the Notebook. render updates timing, clears the screen, runs the notebook's logic, then
 * draws the notebook, text, effects and cursor in one batch, and any exception goes to errorLog.
 * The notebook's assets load once in create and are freed only by dispose, not on hide.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class NotebookScreen implements Screen {

    DetectiveGame game;
    SpriteBatch batch;
    Notebook notebook;

    NotebookScreen(DetectiveGame game) {
        this.game = game;
        batch = game.batch;
        notebook = new Notebook(this);
    }

    public void create() {
        notebook.load();
    }
	
	@Override
	public void render(float delta) {
        try {
            //update
            game.updateDeltaTime();

            //clear
            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            notebook.run();

            //draw
            batch.begin();
            notebook.draw();
            game.textDisplay.draw();
            game.effects.draw();
            game.drawCursor();
            batch.end();
        } catch (Exception e) {
            game.errorLog("NotebookScreen", e, true);
        }
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
        game.soundBox.playSound("notebookOpen");
        // Each opening starts on the first page with no click cooldown, and the statistics
        // notification is hidden.
        notebook.currentPage = 0;
        notebook.clickCooldown = 0;
        game.statistics.hideNotification();
	}

	@Override
	public void hide() {
        game.textDisplay.clearText();
        // The text colour is set back to white so that the next screen starts with white text.
        game.textDisplay.colorText(1, 1, 1, 1);
        game.soundBox.playSound("notebookClose");
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
        notebook.dispose();
    }

}
