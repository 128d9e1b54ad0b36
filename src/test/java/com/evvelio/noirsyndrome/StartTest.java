/*
 * Checks the launch: the splash screen comes first, then the main menu with the title track
 * playing, and after one more frame the home text is shown.
 */
package com.evvelio.noirsyndrome;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class StartTest {
	GameHarness h;

	@After
	public void tearDown() {
		// The null check covers a failure before the harness was created.
		if (h != null) h.stop();
	}

	@Test
	public void splashFadesToMainMenuWithTitleTrack() throws Exception {
		h = new GameHarness();
		assertSame(h.game.splashScreen, h.game.getScreen());
		h.toMenu();
		assertEquals("main", h.game.menuScreen.currentMenu);
		assertEquals("NoirSyndrome", h.game.soundBox.activeTrack);
		h.frame();
		assertTrue(h.texts(), h.texts().contains("Home Sweet Home."));
	}
}
