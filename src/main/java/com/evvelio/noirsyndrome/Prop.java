/*
 * A scene object drawn from data/graphics/props/<name>.png at four times its pixel size, offset by
 * the game camera on each draw.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Prop extends GameObject {

    public Sprite img;
    public GameScreen screen;
    public String name;

    Prop(GameScreen screen, float x, float y, int width, int height, String name) {
        super(x, y, width, height);
        this.screen = screen;
        this.name = name;
        loadImage();
    }

    public void loadImage() {
        img = new Sprite(new Texture(Gdx.files.internal("data/graphics/props/" + name + ".png")));
        // The width and height given to the constructor are replaced here: an image 16 pixels wide
        // becomes screenWidth(64).
        width = screen.game.screenWidth(Math.round(img.getWidth() * 4));
        height = screen.game.screenHeight(Math.round(img.getHeight() * 4));
        img.setSize(width, height);
        img.setPosition(x, y);
    }

    public void draw() {
        img.setPosition(x - screen.gameCam.x, y - screen.gameCam.y);
        img.draw(screen.batch);
    }

    public void dispose() {
        img.getTexture().dispose();
    }



}
