/*
 * Holds the position and size every subclass shares, in one coordinate space, and tests overlap
 * between any two of them.
 */
package com.evvelio.noirsyndrome;

/**
 * Base of every positioned rectangle: blockers, triggers, units, bullets, props, buttons, map
 * locations and the game camera.
 */
public class GameObject {
	public float x, y; //Bottom-left corner.
	public int width, height; //Size of the rectangle.

	GameObject(float x, float y, int width, int height) //Class constructor.
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Edges are exclusive, as in DetectiveGame.objectClicked: two rectangles that only touch do not
	 * collide, so an object standing against a blocker can still step away from it.
	 */
	public boolean collision(GameObject other) //Checks if this rectangle overlaps another.
	{
		// Example: at x 0 width 32 against x 32, 32 > 32 fails, so touching edges give false;
		// moved to x 31 the x test passes and only the y test decides.
		return x < other.x + other.width && x + width > other.x && y < other.y + other.height && y + height > other.y;
	}
}
