/*
 * Each handler overwrites its field, so a second key going down before a reset replaces the first
 * and only the latest is seen. Both return true, telling libGDX the event was handled.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.InputAdapter;

/**
 * Records the last key that went down and the last key that went up as libGDX key codes, 0 being
 * no key. Readers call reset after reading, so each key event acts once.
 */
public class GameInputProcessor extends InputAdapter {
	public boolean active = true; //Keys are only read while the processor is active.
	public int keyPressed = 0; //Last key pressed since the last reset.
	public int keyReleased = 0; //Last key released since the last reset.

	@Override
	public boolean keyDown(int keycode) {
		keyPressed = keycode;
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		keyReleased = keycode;
		return true;
	}

	public void reset() //Clears both recorded keys.
	{
		keyPressed = 0;
		keyReleased = 0;
	}
}
