/*
 * Exercises the main menu and its sub-menus through the harness: stats, key rebinding, fullscreen,
 * volume, costumes, modes, continue, pointer clamping, cinematic stepping and quitting. Each test
 * starts at the main menu on a fresh harness, and tests that call h.start() check what survives a
 * relaunch through the saved preferences.
 */
package com.evvelio.noirsyndrome;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MenuTest {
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
	public void statsPageShowsItsLines() {
		// The fastest-case line is computed from daysRemainingBest: a value of 10 shows as 4 days.
		h.game.statistics.casesClosed = 3;
		h.game.statistics.daysRemainingBest = 10;
		h.click(h.button("stats"));
		assertEquals("stats", h.game.menuScreen.currentMenu);
		String t = h.texts();
		assertTrue(t, t.contains("Fastest case closed in 4 days"));
		assertTrue(t, t.contains("Cases closed 3 ... Best score 0"));
		assertTrue(t, t.contains("Games played 0 ... Player deaths 0"));
		h.click(h.button("back"));
		assertEquals("main", h.game.menuScreen.currentMenu);
	}

	@Test
	public void changeRowsRebindKeysAndSaveThem() {
		h.click(h.button("options"));
		int[] keys = {Keys.Q, Keys.W, Keys.E, Keys.R, Keys.T};
		// change1 to change5 rebind investigate, X, C, left and right in that order, and each
		// click takes the next key pressed.
		for (int i = 0; i < 5; i++) {
			h.click(h.button("change" + (i + 1)));
			h.key(keys[i]);
		}
		assertTrue(h.texts(), h.texts().contains("Investigate ... q key"));
		// Pressing Q for change2, while Q is still bound to change1, leaves no change row pending.
		h.click(h.button("change2"));
		h.key(Keys.Q);
		assertEquals(0, h.game.menuScreen.menuHandler.changeNumPressed);
		h.start();
		Statistics s = h.game.statistics;
		assertArrayEquals(keys, new int[] {s.zKey, s.xKey, s.cKey, s.leftKey, s.rightKey});
	}

	@Test
	public void fullscreenChoiceIsSavedAndUsedAtTheNextStart() {
		boolean[] asked = {false};
		// A window stub records whether fullscreen mode was requested.
		Gdx.graphics = new GameHarness.Window() {
			@Override
			public boolean setFullscreenMode(DisplayMode mode) {
				asked[0] = true;
				return true;
			}
		};
		h.click(h.button("options"));
		h.click(h.button("change6"));
		// The toggle is only saved. It takes effect at the next start, and toggling again turns it
		// off for the start after that.
		assertTrue(h.texts(), h.texts().contains("options will update on game restart."));
		assertFalse(asked[0]);
		h.start();
		assertTrue(asked[0]);
		assertTrue(h.game.fullscreen);
		h.toMenu();
		h.click(h.button("options"));
		h.click(h.button("change6"));
		asked[0] = false;
		h.start();
		assertFalse(asked[0]);
		assertFalse(h.game.fullscreen);
	}

	@Test
	public void volumeMinusAndPlusStepByATenthAndAreSaved() {
		h.click(h.button("options"));
		// Two minus clicks from full volume show 8, and one plus brings it to 0.9, stored in both
		// the stats and the preferences.
		h.click(h.button("minus"));
		h.click(h.button("minus"));
		assertTrue(h.texts(), h.texts().contains("Volume ... 8"));
		h.click(h.button("plus"));
		assertEquals(0.9f, h.game.statistics.volume, 1e-4f);
		assertEquals(0.9f, h.game.prefs.getFloat("volume"), 1e-4f);
	}

	@Test
	public void costumesAreBrowsedByArrowsAndKeys() {
		Statistics s = h.game.statistics;
		h.click(h.button("costumes"));
		// One right step from the default gives detectiveDress, and two LEFT presses reach
		// postalDress, which is locked behind 50 jobs. After the left click the saved costume is
		// postal, and RIGHT shows postalDress again.
		h.click(h.button("right"));
		assertEquals("detectiveDress", s.costume);
		h.key(Keys.LEFT);
		h.key(Keys.LEFT);
		assertEquals("postalDress", s.costume);
		assertTrue(h.texts(), h.texts().contains("Complete 50 jobs to unlock this costume."));
		h.click(h.button("left"));
		assertEquals("postal", h.game.prefs.getString("costume"));
		h.key(Keys.RIGHT);
		assertEquals("postalDress", s.costume);
	}

	@Test
	public void modeButtonCyclesTheModes() {
		// Each click moves to the next mode, wrapping from sandbox back to normal.
		for (String mode : new String[] {"hard", "impossible", "sandbox", "normal"}) {
			h.click(h.button("mode"));
			assertEquals(mode, h.game.statistics.currentMode);
		}
	}

	@Test
	public void aNewGameIsContinuedAfterARelaunch() {
		h.newGameAtHome();
		h.start();
		h.toMenu();
		h.click(h.button("continue"));
		h.waitFor(h.game.mapScreen, 3);
	}

	@Test
	public void pointerLeavingTheWindowIsHeldAtTheEdgeItCrossed() {
		// While the cursor is active, each frame clamps the pointer y to 0 through 719, so -10
		// becomes 0 and 730 becomes 719.
		h.game.cursorActive = true;
		h.input.y = -10;
		h.frame();
		assertEquals(0, h.input.y);
		h.input.y = 730;
		h.frame();
		assertEquals(719, h.input.y);
	}

	@Test
	public void continueWithoutSavedGameSaysThereIsNone() {
		h.click(h.button("continue"));
		h.seconds(2);
		assertSame(h.game.menuScreen, h.game.getScreen());
		assertTrue(h.texts(), h.texts().contains("There is no saved game to continue."));
	}

	@Test
	public void newPlaysTheCinematicStepByStep() {
		h.click(h.button("new"));
		h.waitFor(h.game.cinematicScreen, 3);
		Cinematic c = h.game.cinematicScreen.cinematic;
		// Each input waits half a second first; a click at (1216, 62), RIGHT and Z each advance
		// the cinematic by one step.
		h.seconds(0.6f);
		h.click(1216, 62);
		assertEquals(1, c.currentStep);
		h.seconds(0.6f);
		h.key(Keys.RIGHT);
		assertEquals(2, c.currentStep);
		h.seconds(0.6f);
		h.key(Keys.Z);
		// Two Z presses in a row advance only one step, from 2 to 3.
		h.key(Keys.Z);
		assertEquals(3, c.currentStep);
		assertTrue(h.texts(), h.texts().contains("A whole string of them. Unraveling this city."));
	}

	@Test
	public void quitButtonEndsTheProgram() {
		h.click(h.button("quit"));
		assertTrue(h.app.exited);
	}

	@Test
	public void escapeLeavesASubMenuAndEndsTheProgramFromMain() {
		h.click(h.button("options"));
		// Holding ESCAPE for several frames leaves options once without exiting; only a new press
		// on the main menu ends the program.
		h.keyDown(Keys.ESCAPE);
		h.frames(3);
		assertEquals("main", h.game.menuScreen.currentMenu);
		assertFalse(h.app.exited);
		h.keyUp(Keys.ESCAPE);
		h.frame();
		h.key(Keys.ESCAPE);
		assertTrue(h.app.exited);
	}
}
