/*
 * Drives the real game through GameHarness to check the badges menu, unlocking and saving at game
 * over, and survival across a restart. It also covers the new-game bonus, the preference keys and
 * sandbox mode. Each test gets fresh, empty preferences and reaches the main menu in setUp, so no
 * badge carries from one test to the next.
 */
package com.evvelio.noirsyndrome;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BadgesTest {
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

	String selectBadge(String name) {
		h.click(h.button("badges"));
		h.click(h.button(name));
		return h.texts();
	}

	void gameOver() {
		h.game.statistics.gameOver("timeOut");
		// Frames run while the current effect is fadeOut, then one more, so the screen reached
		// after it has drawn its texts before they are read.
		while (h.game.effects.effectName.equals("fadeOut"))
			h.frame();
		h.frame();
	}

	@Test
	public void badgesMenuShowsEveryBadgeAndReturnsToMain() {
		h.click(h.button("badges"));
		assertEquals("badges", h.game.menuScreen.currentMenu);
		assertEquals("none", h.game.badges.selectedBadge);
		assertTrue(h.texts(), h.texts().contains("Select a badge to see how to earn it."));
		Set<String> shown = new HashSet<>();
		for (MenuButton b : h.game.menuScreen.buttonList) {
			if (!b.name.equals("back"))
				shown.add(b.name);
			// Checks every pair of buttons with the exclusive-edge overlap of
			// GameObject.collision, so badges may touch but not cover each other or back.
			for (MenuButton o : h.game.menuScreen.buttonList)
				assertFalse(b.name + " overlaps " + o.name, b != o && b.x < o.x + o.width && o.x < b.x + b.width && b.y < o.y + o.height && o.y < b.y + b.height);
		}
		assertEquals(new HashSet<>(Arrays.asList(h.game.badges.names)), shown);
		assertEquals(19, h.game.menuScreen.buttonList.size());
		h.click(h.button("ratBadge"));
		assertEquals("ratBadge", h.game.badges.selectedBadge);
		assertTrue(h.texts(), h.texts().contains("Spot a rat in the sewers.") && !h.texts().contains("Unlocked!"));
		assertTrue(h.texts(), h.texts().contains("Detective level 0 ... 0 out of 18 badges"));
		h.click(h.button("back"));
		assertEquals("main", h.game.menuScreen.currentMenu);
		assertEquals("none", h.game.badges.selectedBadge);
		h.click(h.button("badges"));
		// Escape on the badges menu must go back one menu, not quit: App.exit would have set
		// exited.
		h.key(Keys.ESCAPE);
		assertEquals("main", h.game.menuScreen.currentMenu);
		assertFalse(h.app.exited);
	}

	@Test
	public void gameOverUnlocksAndSavesBadgeOnce() {
		h.game.statistics.wizardFound = 1;
		gameOver();
		assertTrue(h.texts(), h.texts().contains("New Badge unlocked!"));
		h.seconds(6);
		h.click(h.button("back"));
		assertFalse(h.game.badges.badgeUnlocked);
		assertTrue(selectBadge("wizardBadge"), h.texts().contains("Find the wizard in the tutorial. Unlocked!"));
		assertTrue(h.texts(), h.texts().contains("Detective level 1 ... 1 out of 18 badges"));
		// Only the wizard badge is unlocked, so the shared unlocked sprite was last placed at its
		// button.
		assertEquals(h.button("wizardBadge").x, h.game.badges.unlockedSprite.getX(), 0);
		// A new DetectiveGame on the same preferences folder, so the badge must come back from the
		// saved keys.
		h.start();
		h.toMenu();
		assertTrue(selectBadge("wizardBadge"), h.texts().contains("Unlocked!"));
		h.key(Keys.ESCAPE);
		gameOver();
		assertFalse(h.texts(), h.texts().contains("New Badge unlocked!"));
		assertEquals(1, h.game.badges.detectiveLevel());
	}

	@Test
	public void newGameStartsWithBadgeBonus() {
		Statistics s = h.game.statistics;
		s.wizardFound = s.infoBought = 1;
		gameOver();
		h.seconds(6);
		h.click(h.button("back"));
		h.newGameAtHome();
		assertEquals("home", s.currentLevel);
		// With two badges the bonus is 5 * 2 = 10 cash and 10 * 2 = 20 hunger, so these values
		// mean a start of 0 cash and 500 hunger before it.
		assertEquals(10, s.cash);
		assertEquals(520, s.hunger);
		s.cash = 9998;
		s.hunger = 999;
		// 9998 + 10 and 999 + 20 both pass their caps and are clamped.
		h.game.badges.badgeBonuses();
		assertEquals(9999, s.cash);
		assertEquals(1000, s.hunger);
	}

	void set(String counter, int v) throws Exception {
		// journalBadge counts journalsRead, so "journal" sets the first v of journal1Read to
		// journal7Read to 1 and the rest to 0; any other counter is a public int field set by
		// reflection under its exact name.
		if (counter.equals("journal"))
			for (int j = 1; j <= 7; j++)
				Statistics.class.getField("journal" + j + "Read").setInt(h.game.statistics, j <= v ? 1 : 0);
		else
			Statistics.class.getField(counter).setInt(h.game.statistics, v);
	}

	@Test
	public void eachConditionUnlocksItsBadgeOnceAndRaisesTheLevel() throws Exception {
		Object[][] rules = {{"wizardBadge", "wizardFound", 1}, {"vaultBadge", "fortVaultOpened", 1},
				{"infoBadge", "infoBought", 1}, {"favorBadge", "favorBought", 1}, {"journalBadge", "journal", 7},
				{"travelBadge", "locationsVisited", 50}, {"crimeSceneBadge", "crimeScenesVisited", 5},
				{"suspectBadge", "suspectsCollectedAllTime", 25}, {"arrestBadge", "suspectsArrested", 5},
				{"speedBadge", "daysRemainingHardMode", 7}, {"hardBadge", "hardCasesClosed", 1},
				{"impossibleBadge", "impossibleCasesClosed", 1}, {"lootBadge", "placesLootedAllTime", 100},
				{"ratBadge", "ratSeen", 1}, {"chutneyBadge", "chutneySpokenTo", 1}, {"buttonsBadge", "buttonsSpokenTo", 1},
				{"catBadge", "catSpokenTo", 20}, {"eventBadge", "eventsVisited", 5}};
		Badges b = h.game.badges;
		assertEquals(b.names.length, rules.length);
		// One below the threshold must unlock nothing with the level still i, while the threshold
		// unlocks exactly that badge and a further call adds nothing. The level is then i + 1,
		// reaching 5 at i = 4 and 10 at i = 9; each counter is zeroed afterwards, but unlocked
		// badges stay.
		for (int i = 0; i < rules.length; i++) {
			int threshold = (Integer) rules[i][2];
			set((String) rules[i][1], threshold - 1);
			assertFalse(rules[i][0] + " below", b.updateBadges("timeOut"));
			assertEquals(i, b.detectiveLevel());
			set((String) rules[i][1], threshold);
			assertTrue(rules[i][0] + " at", b.updateBadges("timeOut"));
			assertEquals(1, b.unlocked[Arrays.asList(b.names).indexOf(rules[i][0])]);
			assertFalse(b.updateBadges("caseClosed"));
			assertEquals(i >= 4, b.detectiveLevel() >= 5);
			assertEquals(i >= 9, b.detectiveLevel() >= 10);
			set((String) rules[i][1], 0);
		}
		// A restart must read all 18 badges back from the saved keys.
		h.start();
		assertEquals(18, h.game.badges.detectiveLevel());
	}

	@Test
	public void badgeKeysAreNotStatisticsKeys() {
		// Saving statistics and options first records every key they use, so the keys a badge
		// update adds can be told apart.
		h.game.statistics.savePrefs();
		h.game.statistics.saveOptions();
		Set<String> keys = new HashSet<>(h.game.prefs.get().keySet());
		assertTrue(keys.contains("wizardFound") && keys.contains("mob9"));
		h.game.statistics.wizardFound = 1;
		h.game.badges.updateBadges("death");
		Set<String> badgeKeys = new HashSet<>(h.game.prefs.get().keySet());
		badgeKeys.removeAll(keys);
		// The new keys must be exactly the badge names; a name shared with a statistics key would
		// already be in keys and be missing here.
		assertEquals(new HashSet<>(Arrays.asList(h.game.badges.names)), badgeKeys);
	}

	@Test
	public void sandboxGameOverUnlocksNothing() {
		// With the mode set to sandbox, a met condition must still unlock nothing at game over.
		h.game.statistics.currentMode = "sandbox";
		h.game.statistics.ratSeen = 1;
		gameOver();
		assertFalse(h.game.badges.badgeUnlocked);
		assertFalse(h.texts(), h.texts().contains("New Badge unlocked!"));
		assertEquals(0, h.game.badges.detectiveLevel());
	}
}
