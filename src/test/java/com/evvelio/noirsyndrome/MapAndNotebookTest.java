/*
 * Checks the city map and the notebook, starting from a continued saved game. Setup saves an
 * active game, relaunches and clicks Continue, then keeps the map's CityMap and the notebook's
 * Notebook so tests can read the selection and the page. Setup swaps in a GameScreen whose
 * switchLevel does nothing, so no level is loaded while the stats are prepared.
 */
package com.evvelio.noirsyndrome;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MapAndNotebookTest {
	GameHarness h;
	CityMap map;
	Notebook notebook;

	@Before
	public void continueASavedGame() throws Exception {
		h = new GameHarness();
		h.toMenu();
		h.game.gameScreen = new GameScreen(h.game) {
			@Override
			public void switchLevel(String level) {
			}
		};
		// Marks the game active and saves the preferences, so after the relaunch the continue
		// button has a game to load.
		h.game.statistics.setup(true);
		h.game.statistics.gameActive = 1;
		h.game.statistics.savePrefs();
		h.start();
		h.toMenu();
		continueToMap();
		map = h.game.mapScreen.cityMap;
		notebook = h.game.notebookScreen.notebook;
	}

	@After
	public void tearDown() {
		h.stop();
	}

	void continueToMap() {
		h.click(h.button("continue"));
		h.waitFor(h.game.mapScreen, 3);
	}

	MapLocation location(String name) {
		for (MapLocation l : h.game.mapScreen.locationList)
			if (l.name.equals(name))
				return l;
		throw new AssertionError("no location " + name);
	}

	@Test
	public void locationChosenByClickOrArrowKeysShowsItsDescription() {
		h.frame();
		// The map opens with the full 15 days. Arrow keys move from the selected location: RIGHT
		// from home gives the nightclub, and LEFT from there gives the sewers, not home.
		assertTrue(h.texts(), h.texts().contains("15 days left. Where to next?"));
		h.click(location("home"));
		assertTrue(h.texts(), h.texts().contains("Home. Falling apart a little more each day."));
		h.key(Keys.RIGHT);
		assertTrue(h.texts(), h.texts().contains("The Nightclub. Bright lights and pricy alcohol await."));
		h.key(Keys.LEFT);
		assertEquals("sewers", map.selectedLocation);
		assertTrue(h.texts(), h.texts().contains("The Sewers. Who knows what could be down there."));
	}

	@Test
	public void notebookOpensFromTheMapTurnsPagesAndCloses() {
		// (72, 648) opens the notebook from the map.
		h.click(72, 648);
		assertSame(h.game.notebookScreen, h.game.getScreen());
		// One RIGHT and a click at the right edge reach page index 2, which is labeled Page 3. Two
		// quick RIGHT presses then advance only one page, and after 0.6 seconds a click at the
		// left edge turns back.
		h.key(Keys.RIGHT);
		h.click(1232, 362);
		assertEquals(2, notebook.currentPage);
		assertTrue(h.texts(), h.texts().contains("Page 3"));
		h.key(Keys.RIGHT);
		h.key(Keys.RIGHT);
		assertEquals(3, notebook.currentPage);
		h.seconds(0.6f);
		h.click(42, 362);
		assertEquals(2, notebook.currentPage);
		// (1208, 648) closes the notebook, and reopening it with C starts again at page 0.
		h.click(1208, 648);
		assertSame(h.game.mapScreen, h.game.getScreen());
		h.key(Keys.C);
		assertSame(h.game.notebookScreen, h.game.getScreen());
		assertEquals(0, notebook.currentPage);
		h.key(Keys.C);
		assertSame(h.game.mapScreen, h.game.getScreen());
	}

	@Test
	public void saveAndQuitReturnsToTheMenuAndContinueBringsTheMapBack() {
		h.key(Keys.C);
		h.game.statistics.cash = 42;
		// (1208, 72) in the notebook saves and quits; the saved preferences hold the changed cash
		// and keep gameActive at 1.
		h.click(1208, 72);
		h.waitFor(h.game.menuScreen, 2);
		assertEquals(42, h.game.prefs.getInteger("cash"));
		assertEquals(1, h.game.prefs.getInteger("gameActive"));
		continueToMap();
		h.key(Keys.RIGHT);
		assertEquals("nightclub", map.selectedLocation);
	}

	@Test
	public void afterGoMapInputStaysOffUntilTheMapIsShownAgain() {
		h.click(location("home"));
		// While goPressed is set, keys and clicks are ignored and the selection stays home.
		// Showing the map again resets the selection to "blank", and a held RIGHT then steps once,
		// to the nightclub.
		map.goPressed = true;
		h.key(Keys.RIGHT);
		h.click(location("bank"));
		assertEquals("home", map.selectedLocation);
		h.game.setScreen(h.game.mapScreen);
		assertEquals("blank", map.selectedLocation);
		h.keyDown(Keys.RIGHT);
		h.frames(3);
		h.keyUp(Keys.RIGHT);
		h.frame();
		assertEquals("nightclub", map.selectedLocation);
	}

	@Test
	public void escapeOpensAndClosesTheNotebookOnTheMap() {
		// ESCAPE toggles between the map and the notebook just as C does.
		h.key(Keys.ESCAPE);
		assertSame(h.game.notebookScreen, h.game.getScreen());
		h.key(Keys.ESCAPE);
		assertSame(h.game.mapScreen, h.game.getScreen());
	}
}
