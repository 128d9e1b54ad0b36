package com.evvelio.noirsyndrome;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;

import org.junit.After;
import org.junit.Test;

public class LevelJobsTest {
	GameHarness h;

	@After
	public void tearDown() {
		if (h != null) h.stop();
	}

	void clickButton(String name) {
		for (MenuButton b : h.game.menuScreen.buttonList)
			if (b.name.equals(name)) {
				h.click(b);
				return;
			}
		fail("no button " + name);
	}

	Trigger trigger(String name) {
		for (Trigger t : h.game.gameScreen.triggerList)
			if (t.name.equals(name)) return t;
		throw new AssertionError("no trigger " + name);
	}

	/** Walks the player until they stand on the trigger. */
	void walkTo(Trigger t) {
		Player p = h.game.gameScreen.player;
		int key = t.x > p.x ? Keys.RIGHT : Keys.LEFT;
		h.keyDown(key);
		for (int i = 0; i < 600 && !p.collision(t); i++)
			h.frame();
		h.keyUp(key);
		h.frame();
		assertTrue("reached " + t.name, p.collision(t));
	}

	void newGame() {
		h.toMenu();
		clickButton("new");
	}

	@Test
	public void firstNewPlaysTheCinematicThenATutorialWhoseDumpsterDoorAndLeaveWork() throws Exception {
		h = new GameHarness();
		newGame();
		h.waitFor(h.game.cinematicScreen, 3);
		h.keyDown(Keys.Z);
		h.waitFor(h.game.gameScreen, 12);
		h.keyUp(Keys.Z);
		Statistics st = h.game.statistics;
		assertEquals("tutorial", st.currentLevel);
		walkTo(trigger("tutorialDumpster"));
		h.key(Keys.Z);
		assertEquals(1, st.lockpicks);
		assertTrue(h.texts(), h.texts().contains("Lockpick found!"));
		h.seconds(2.1f);
		h.key(Keys.Z);
		assertEquals(1, st.lockpicks);
		int blockers = h.game.gameScreen.blockerList.size();
		walkTo(trigger("tutorialDoor"));
		h.key(Keys.Z);
		assertEquals(0, st.lockpicks);
		assertEquals(blockers - 1, h.game.gameScreen.blockerList.size());
		walkTo(trigger("leave"));
		h.key(Keys.Z);
		assertTrue(h.texts(), h.texts().contains("Good luck detective."));
		h.key(Keys.Z);
		h.waitFor(h.game.mapScreen, 3);
		assertEquals(1, st.tutorialComplete);
		assertEquals(3, st.bullets);
		assertTrue(st.hunger >= 500);

		h.start();
		newGame();
		h.waitFor(h.game.gameScreen, 3);
		assertEquals("home", h.game.statistics.currentLevel);
	}

	@Test
	public void everyMapLocationLoadsWalksToWallsShowsTextAndLeavesForADay() throws Exception {
		h = new GameHarness();
		h.game.statistics.tutorialComplete = 1;
		newGame();
		h.waitFor(h.game.gameScreen, 3);
		GameScreen s = h.game.gameScreen;
		Statistics st = h.game.statistics;
		walkTo(trigger("leave"));
		h.key(Keys.Z);
		h.key(Keys.Z);
		h.waitFor(h.game.mapScreen, 3);
		for (int i = 0; i < 23; i++) {
			MapLocation loc = h.game.mapScreen.locationList.get(i);
			boolean last = i == 22;
			st.daysRemaining = last ? 1 : 5;
			st.hitmanThreshold = -1000;
			h.click(loc);
			h.click(1200, 80);
			h.waitFor(s, 3);
			assertEquals(loc.name, st.currentLevel);

			Trigger near = null;
			for (Trigger t : s.triggerList)
				if (t.x > s.player.x && (near == null || t.x < near.x)) near = t;
			walkTo(near);
			h.key(Keys.Z);
			assertTrue(loc.name, h.game.textDisplay.text1Timer > 0 && !h.game.textDisplay.text1.equals("blank"));
			for (Item item : s.itemList)
				assertNotEquals(loc.name + " hands over the item on " + near.name, near.name, item.attachedTo);

			h.keyDown(Keys.LEFT);
			h.seconds(1);
			float x = s.player.x;
			h.frame();
			h.keyUp(Keys.LEFT);
			assertTrue(loc.name + " stops at the wall", x == s.player.x && x >= 64 && x < 70);

			h.key(Keys.Z);
			h.key(Keys.Z);
			if (last) {
				h.waitFor(h.game.menuScreen, 5);
				assertEquals("timeOut", st.gameOverType);
			} else {
				h.waitFor(h.game.mapScreen, 3);
				assertEquals(4, st.daysRemaining);
			}
		}
	}
}
