/*
 * Unit checks of two low-level rules: collision ignores rectangles that only share an edge, and
 * the input processor keeps the last key pressed and released until reset.
 */
package com.evvelio.noirsyndrome;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

public class RulesTest {

	@Test
	public void touchingRectanglesDoNotCollideSoAPlayerCanWalkAwayFromABlocker() throws Exception {
		GameObject a = new GameObject(0, 0, 10, 10);
		// Edges touching at x 10 or y 0, or a shared corner, do not count as a collision;
		// overlapping by 0.5 or full containment does.
		assertFalse(a.collision(new GameObject(10, 0, 10, 10)));
		assertFalse(a.collision(new GameObject(0, -10, 10, 10)));
		assertFalse(a.collision(new GameObject(-10, 10, 10, 10)));
		assertTrue(a.collision(new GameObject(9.5f, 9.5f, 10, 10)));
		assertTrue(a.collision(new GameObject(2, 2, 4, 4)));

		GameHarness h = new GameHarness();
		try {
			h.toMenu();
			GameScreen s = h.game.gameScreen;
			// A floor and a wall at x 300 are added. The player at 250 with width 50 touches the
			// wall exactly: RIGHT leaves x at 250, while LEFT moves about 2 units, so touching
			// never traps the player.
			s.blockerList.add(new Blocker(s, 0, 0, 1000, 100, false, 0));
			s.blockerList.add(new Blocker(s, 300, 100, 50, 200, false, 0));
			Player p = new Player(s, 250, 100, 50, 100, 120);
			h.input.keys.add(Keys.RIGHT);
			p.controls();
			assertEquals(250, p.x, 0);
			h.input.keys.clear();
			h.input.keys.add(Keys.LEFT);
			p.controls();
			assertEquals(248, p.x, 1e-3);
		} finally {
			h.stop();
		}
	}

	@Test
	public void inputProcessorKeepsOneShotKeysUntilReset() {
		// keyPressed holds the latest key pressed (B) and keyReleased the latest released (A);
		// reset sets both to 0.
		GameInputProcessor p = new GameInputProcessor();
		p.keyDown(Keys.A);
		p.keyDown(Keys.B);
		p.keyUp(Keys.A);
		assertEquals(Keys.B, p.keyPressed);
		assertEquals(Keys.A, p.keyReleased);
		p.reset();
		assertEquals(0, p.keyPressed);
		assertEquals(0, p.keyReleased);
	}
}
