/*
 * A libGDX Screen that hosts the Cinematic. Each frame it updates the delta time, clears to black
 * and runs the cinematic's input, then draws the cinematic, text display, effects and cursor
 * inside one batch. show() starts the music track and loads the cinematic's textures, and hide()
 * clears the text. Any exception during a frame goes to game.errorLog under this screen's name.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class CinematicScreen implements Screen {
    DetectiveGame game; 
    SpriteBatch batch;
    Cinematic cinematic;
  
    CinematicScreen(DetectiveGame game) {
        this.game = game;
        this.batch = game.batch;
        cinematic = new Cinematic(this);
    }
  
    @Override
    public void render(float delta) {
        try {
            game.updateDeltaTime();
            Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            // Input runs before the batch begins, so a step taken this frame is already drawn this
            // frame.
            cinematic.run();

            batch.begin();

            // Draw current cinematic
            cinematic.draw();

            // Draw text display and screen effects display
            game.textDisplay.draw();
            game.effects.draw();
            game.drawCursor();

            // End batch rendering
            batch.end();
        } catch (Exception e) {
            game.errorLog("CinematicScreen", e, true);
        }
    }
  
    @Override
    public void resize(int width, int height) {}
  
    @Override
    public void show() {
        game.soundBox.playTrack("Lurking");
        // Loading happens on every show, so each showing creates new textures.
        cinematic.load();
    }
  
    @Override
    public void hide() {
        game.textDisplay.clearText();
    }
  
    @Override
    public void pause() {}
  
    @Override
    public void resume() {}
  
    @Override
    public void dispose() {
        cinematic.dispose();
    }
  }
