/*
 * Draws one image stretched over the window and, on the first rendered frame, asks Effects for a
 * fadeOut targeting the menu screen. Every later frame redraws the image with the effect and
 * cursor on top until Effects changes the screen. create must run before render, since it builds
 * the sprite.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * First screen: shows the splash image and fades to the main menu.
 */
public class SplashScreen implements Screen {

    DetectiveGame game;
    SpriteBatch batch;
    Texture splashText;
    Sprite splashSprite;
    /**
     * Never cleared, so showing this screen a second time would not start the fade again.
     */
    boolean fadeStarted;

    SplashScreen(DetectiveGame game) {
        this.game = game;
        batch = game.batch;
        fadeStarted = false;
    }

    public void create() {
        splashText = new Texture(Gdx.files.internal("data/graphics/screens/splash.png"));
        splashSprite = new Sprite(splashText);
        // Stretched to the window's width and height, whatever the image's own aspect.
        splashSprite.setSize(game.width, game.height);
    }

	@Override
	public void render(float delta) {
        // Exceptions in a frame go to errorLog instead of propagating out of render.
        try {
            game.updateDeltaTime();
            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            // The fade starts once; Effects switches to the menu when it ends.
            if (!fadeStarted) {
                fadeStarted = true;
                game.effects.fadeOut(game.menuScreen, 2f);
            }

            //draw
            batch.begin();
            splashSprite.draw(batch);
            game.effects.draw();
            game.drawCursor();
            batch.end();
        } catch (Exception e) {
            game.errorLog("SplashScreen", e, true);
        }
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
        // Only the texture holds GPU memory; the sprite just refers to it.
        splashText.dispose();
    }

}
