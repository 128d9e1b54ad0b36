/*
 * A step-through intro cinematic. Ten text lines are revealed one per step, and the player
 * advances by clicking the right arrow or pressing the right or z key. keyTimer both spaces out
 * the steps by 0.5s and fades in the text colour. Reaching step 10 plays a sound, starts a fade to
 * the game screen and switches the display to the full-screen image. load() must run before
 * draw(), and run() must run each frame for keyTimer to advance.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Cinematic {
    /**
     * keyTimer grows with dt up to 0.5 and resets to 0 on each step; cinematicTimer is only ever
     * set to 0 here.
     */
    public float cinematicTimer, keyTimer;
    public String currentCinematic;
    public int currentStep;
    CinematicScreen screen;
    Sprite anubis, anubisOverlay, arrowRight, arrowRightBright;

    Cinematic(CinematicScreen screen) {
        keyTimer = 0f;
        this.screen = screen;
        cinematicTimer = 0;
        currentStep = 0;
        keyTimer = 0;
        currentCinematic = "anubis";
    }

    public void load() {
        anubis = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/anubis.png")));
        anubis.setSize(screen.game.screenWidth(2048), screen.game.screenHeight(1024));
        anubis.setPosition(0, 0);
        anubisOverlay = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/anubisOverlay.png")));
        anubisOverlay.setSize(screen.game.screenWidth(2048), screen.game.screenHeight(1024));
        anubisOverlay.setPosition(0, 0);
        arrowRight = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/arrowRight.png")));
        arrowRight.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
        arrowRight.setPosition(screen.game.screenWidth(1184), screen.game.screenHeight(30));
        arrowRightBright = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/arrowRightBright.png")));
        arrowRightBright.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
        arrowRightBright.setPosition(screen.game.screenWidth(1184), screen.game.screenHeight(30));
    }

    public void reset() {
        cinematicTimer = 0;
        currentStep = 0;
        keyTimer = 0;
        currentCinematic = "anubis";
    }

    public void drawAnubis() {
        if (currentStep < 10) {
            // Input y is flipped into the drawing's bottom-up coordinates before it is tested
            // against the arrow.
            float x = Gdx.input.getX(), y = screen.game.height - Gdx.input.getY();
            anubisOverlay.draw(screen.batch);
            // Pass step
            if (x > screen.game.screenWidth(1184) && x < screen.game.screenWidth(1248) && y > screen.game.screenHeight(30) && y < screen.game.screenHeight(94)) {
                if (keyTimer >= 0.5f) {
                    arrowRightBright.draw(screen.batch);
                    // isTouched stays true while the button is held, so the 0.5s cooldown makes a
                    // held press advance one step per half second.
                    if (Gdx.input.isTouched()) {
                        keyTimer = 0;
                        currentStep++;
                        screen.game.soundBox.playSound("uiClick");
                        // End cinematic
                        if (currentCinematic.equals("anubis") && currentStep >= 10) {
                            screen.game.soundBox.playSound("uiStart");
                            screen.game.effects.fadeOut(screen.game.gameScreen, 3);
                        }
                    }
                } else {
                    arrowRight.draw(screen.batch);
                }
            } else {
                arrowRight.draw(screen.batch);
            }
            // Display text lines up to the current step
            screen.game.textDisplay.newText("Another day. Another case.", screen.game.width*0.05f, screen.game.height*0.9f, 2, 10);
            if (currentStep >= 1) {
                screen.game.textDisplay.newText("Except this time. This time was different.", screen.game.width*0.05f, screen.game.height*0.83f, 2, 11);
            }
            if (currentStep >= 2) {
                screen.game.textDisplay.newText("Murders. Not just an isolated incident.", screen.game.width*0.05f, screen.game.height*0.76f, 2, 12);
            }
            if (currentStep >= 3) {
                screen.game.textDisplay.newText("A whole string of them. Unraveling this city.", screen.game.width*0.05f, screen.game.height*0.69f, 2, 13);
            }
            if (currentStep >= 4) {
                screen.game.textDisplay.newText("The killer goes by the name \"Anubis\".", screen.game.width*0.05f, screen.game.height*0.55f, 2, 14);
            }
            if (currentStep >= 5) {
                screen.game.textDisplay.newText("Anubis. The egyptian god of death.", screen.game.width*0.05f, screen.game.height*0.48f, 2, 15);
            }
            if (currentStep >= 6) {
                screen.game.textDisplay.newText("Sacrificial killings. Of course.", screen.game.width*0.05f, screen.game.height*0.41f, 2, 16);
            }
            if (currentStep >= 7) {
                screen.game.textDisplay.newText("I get stuck with the case... Of course.", screen.game.width*0.05f, screen.game.height*0.34f, 2, 17);
            }
            if (currentStep >= 8) {
                screen.game.textDisplay.newText("Looks like I should get packing.", screen.game.width*0.05f, screen.game.height*0.20f, 2, 18);
            }
            if (currentStep >= 9) {
                screen.game.textDisplay.newText("Another day. Another case.", screen.game.width*0.05f, screen.game.height*0.13f, 2, 19);
            }
            // Red stays at 1 while green and blue follow keyTimer*2, so at keyTimer 0.25 the text
            // is (1, 0.5, 0.5) and it turns white at 0.5.
            if (keyTimer >= 0.5f) {
                screen.game.textDisplay.colorText(1, 1, 1, 1);
            } else {
                screen.game.textDisplay.colorText(1, keyTimer*2, keyTimer*2, 1);
            }
        } else {
            // Past the last step the text is cleared and only the full image is drawn.
            screen.game.textDisplay.clearText();
            anubis.draw(screen.batch);
        }
    }

    public void keys() {
        // Holding either key advances one step each time keyTimer refills to 0.5. keyTimer only
        // counts up while it is below 0.5, so a step is taken as soon as the cooldown ends.
        if (Gdx.input.isKeyPressed(screen.game.statistics.rightKey) || Gdx.input.isKeyPressed(screen.game.statistics.zKey)) {
            if (keyTimer >= 0.5f && currentStep < 10) {
                keyTimer = 0;
                currentStep++;
                screen.game.soundBox.playSound("uiClick");
                // End cinematic
                if (currentCinematic.equals("anubis") && currentStep >= 10) {
                    screen.game.soundBox.playSound("uiStart");
                    screen.game.effects.fadeOut(screen.game.gameScreen, 3);
                }
            } else if (keyTimer < 0.5f) {
                keyTimer += screen.game.dt;
            }
        } else {
            if (keyTimer < 0.5f) {
                keyTimer += screen.game.dt;
            }
        }
    }

    public void draw() {
        if (currentCinematic.equals("anubis")) {
            drawAnubis();
        }
    }

    /**
     * Input and timing are handled here, and drawing is handled separately by draw().
     */
    public void run() {
        keys();
    }

    /**
     * Frees the two full-screen textures and the two arrow textures.
     */
    public void dispose() {
        anubis.getTexture().dispose();
        anubisOverlay.getTexture().dispose();
        arrowRight.getTexture().dispose();
        arrowRightBright.getTexture().dispose();
    }
}
