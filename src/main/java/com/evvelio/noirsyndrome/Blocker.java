/*
 * Rectangular level obstacle with GameObject bounds that stores its screen, a breakable flag and
 * an integer type.
 */
package com.evvelio.noirsyndrome;

public class Blocker extends GameObject {
    public GameScreen screen;
    public boolean breakable;
    public int type;

    Blocker(GameScreen screen, float x, float y, int width, int height, boolean breakable, int type) {
        super (x, y, width, height);
        this.screen = screen;
        this.breakable = breakable;
        this.type = type;
    }
}
