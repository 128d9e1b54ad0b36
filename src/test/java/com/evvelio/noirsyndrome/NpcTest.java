/*
 * Checks two NPC rules: paying a hit contract in the slums, and a dead dinner-party guest in the
 * hard modes. Each test starts from the main menu on a fresh harness.
 */
package com.evvelio.noirsyndrome;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NpcTest {
	GameHarness h;

	@Before
	public void setUp() throws Exception {
		h = new GameHarness();
		h.toMenu();
	}

	@After
	public void tearDown() {
		h.stop();
	}

	@Test
	public void hitContractKeepsALowerHitmanThreshold() {
		h.newGameAtHome();
		h.game.gameScreen.switchLevel("slums");
		h.game.statistics.cash = 100;
		// A new game starts with a threshold below -100. Paying $20 through the third slums NPC
		// must pay off the hitmen and leave that threshold unchanged.
		int threshold = h.game.statistics.hitmanThreshold;
		assertTrue(threshold < -100);
		h.game.gameScreen.player.x = h.game.gameScreen.npcList.get(2).x;
		h.key(Keys.Z);
		h.key(Keys.Z);
		assertEquals(80, h.game.statistics.cash);
		assertTrue(h.texts(), h.texts().contains("Active hitmen have been paid off."));
		assertEquals(threshold, h.game.statistics.hitmanThreshold);
	}

	@Test
	public void deadGuestDoesNotCalmDownInHardOrImpossibleMode() {
		h.game.statistics.gamesPlayed = 1;
		h.click(h.button("dinner party"));
		h.waitFor(h.game.gameScreen, 3);
		NPC guest = h.game.gameScreen.npcList.get(0);
		// Kills the first guest with a player bullet. Then, for each hard mode, it forces
		// madnessTimer to -21 and runs one frame, and no calmed-down text may appear.
		guest.die(new Bullet(h.game.gameScreen, guest.x, guest.y, 64, 4, 0, "player"));
		for (String mode : new String[] {"hard", "impossible"}) {
			h.game.statistics.currentMode = mode;
			guest.madnessTimer = -21;
			h.frame();
			assertFalse(mode + ": " + h.texts(), h.texts().contains("has calmed down."));
		}
	}
}
