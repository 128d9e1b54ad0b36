/*
 * Drives a GameHarness frame by frame to check what happens in the levels: triggers, doors and
 * lockpicks, purchases, dice, jobs, talking, searching, shooting, arrests, pets and the dinner
 * party mode. Each test creates its own harness. It does so either through play, which jumps
 * straight into a level with every NPC and animal moved 5000 units left, or through the menu and
 * the map. The helpers all read the shared field h, so they may only run after a test has assigned
 * it, and tearDown stops whichever harness is left.
 */
package com.evvelio.noirsyndrome;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;

import org.junit.After;
import org.junit.Test;

public class LevelJobsTest {
	/**
	 * Assigned inside each test or helper rather than in a setup method, so it can still be null
	 * when tearDown runs.
	 */
	GameHarness h;

	@After
	public void tearDown() {
		// The null check covers a test that failed before it created a harness.
		if (h != null) h.stop();
	}

	/**
	 * Searches the current level's triggers by name and returns the first match; it fails the test
	 * rather than returning null, so a missing trigger shows up as a clear assertion.
	 */
	Trigger trigger(String name) {
		for (Trigger t : h.game.gameScreen.triggerList)
			if (t.name.equals(name)) return t;
		throw new AssertionError("no trigger " + name);
	}

	/** Walks the player until they stand on the trigger. */
	void walkTo(Trigger t) {
		Player p = h.game.gameScreen.player;
		// The direction is chosen once from the starting positions; for example, a trigger at x
		// 400 and a player at 250 give RIGHT, and equal x gives LEFT.
		int key = t.x > p.x ? Keys.RIGHT : Keys.LEFT;
		h.keyDown(key);
		// The loop is capped at 600 frames so an unreachable trigger ends in the assertion below
		// rather than looping forever; it stops on the first frame where the player overlaps the
		// trigger.
		for (int i = 0; i < 600 && !p.collision(t); i++)
			h.frame();
		h.keyUp(key);
		// One frame runs with the key released before the final check, so the player must still
		// overlap the trigger after stopping.
		h.frame();
		assertTrue("reached " + t.name, p.collision(t));
	}

	/**
	 * What follows New depends on saved progress: the first test shows a cinematic and the
	 * tutorial first, then later a go button that starts at home.
	 */
	void newGame() {
		h.toMenu();
		h.click(h.button("new"));
	}

	/** A new game past the tutorial, moved into the level, with people and pets out of the way. */
	GameScreen play(String level) throws Exception {
		h = new GameHarness();
		h.toMenu();
		GameScreen s = h.newGameAtHome();
		s.switchLevel(level);
		h.frame();
		// With people and pets 5000 units away, a Z press reaches the trigger under the player
		// rather than an NPC; tests that want to talk move one NPC back onto the player.
		for (NPC n : s.npcList) n.x -= 5000;
		for (Animal a : s.animalList) a.x -= 5000;
		return s;
	}

	/** A new game past the tutorial, left from home for the city map. */
	GameScreen leaveHomeForTheMap() throws Exception {
		h = new GameHarness();
		h.toMenu();
		GameScreen s = h.newGameAtHome();
		// Using home's leave trigger and confirming with Z moves the game to the map screen, which
		// is waited for with a limit of 3.
		use("leave");
		h.key(Keys.Z);
		h.waitFor(h.game.mapScreen, 3);
		return s;
	}

	/**
	 * Presses Z only once; any confirmation or second prompt needs another key press from the
	 * caller.
	 */
	void use(String trigger) {
		walkTo(trigger(trigger));
		h.key(Keys.Z);
	}

	/**
	 * Opens the notebook with C, pages with X, clicks the suspect's row and confirms at (1210,
	 * 680); the asserts require a return to the game screen with culpritPicked equal to the slot.
	 */
	void pickInNotebook(int slot) {
		h.key(Keys.C);
		h.key(Keys.X);
		// Slots 1 to 5 are in the left column at x 300 and slots 6 to 10 are in the right column
		// at x 950, with each row 76 pixels below the one before it, starting at y 516. For
		// example, slot 7 gives (7-1)%5 = 1, so the click lands at (950, 440).
		h.click(slot > 5 ? 950 : 300, 516 - 76 * ((slot - 1) % 5));
		h.key(Keys.X);
		h.click(1210, 680);
		assertSame(h.game.gameScreen, h.game.getScreen());
		assertEquals(slot, h.game.statistics.culpritPicked);
	}

	@Test
	public void firstNewPlaysTheCinematicThenATutorialWhoseDumpsterDoorAndLeaveWork() throws Exception {
		h = new GameHarness();
		newGame();
		// Holding Z steps through the cinematic until the tutorial level loads.
		h.waitFor(h.game.cinematicScreen, 3);
		h.keyDown(Keys.Z);
		h.waitFor(h.game.gameScreen, 12);
		h.keyUp(Keys.Z);
		Statistics st = h.game.statistics;
		assertEquals("tutorial", st.currentLevel);
		use("tutorialDumpster");
		assertEquals(1, st.lockpicks);
		assertTrue(h.texts(), h.texts().contains("Lockpick found!"));
		// Waiting just over two seconds lets the pickup text clear before Z is pressed again; the
		// count staying at 1 shows the dumpster gives its lockpick only once.
		h.seconds(2.1f);
		h.key(Keys.Z);
		assertEquals(1, st.lockpicks);
		int blockers = h.game.gameScreen.blockerList.size();
		use("tutorialDoor");
		assertEquals(0, st.lockpicks);
		// The locked door uses up the lockpick and removes one blocker, which is what opens the
		// way.
		assertEquals(blockers - 1, h.game.gameScreen.blockerList.size());
		use("leave");
		assertTrue(h.texts(), h.texts().contains("Good luck detective."));
		h.key(Keys.Z);
		h.waitFor(h.game.mapScreen, 3);
		// Finishing the tutorial sets the flag and the starting supplies: 3 bullets and hunger of
		// at least 500.
		assertEquals(1, st.tutorialComplete);
		assertEquals(3, st.bullets);
		assertTrue(st.hunger >= 500);

		// h.start() relaunches with the stored progress, so this New skips the tutorial and its go
		// button starts at home.
		h.start();
		newGame();
		h.click(h.button("go"));
		h.waitFor(h.game.gameScreen, 3);
		assertEquals("home", h.game.statistics.currentLevel);
	}

	@Test
	public void everyMapLocationLoadsWalksToWallsShowsTextAndLeavesForADay() throws Exception {
		GameScreen s = leaveHomeForTheMap();
		Statistics st = h.game.statistics;
		// Visits the first 23 map locations in list order. The last one gets 1 remaining day, so
		// leaving it ends the game in a time-out; every other one starts at 5 and must drop to 4.
		for (int i = 0; i < 23; i++) {
			MapLocation loc = h.game.mapScreen.locationList.get(i);
			boolean last = i == 22;
			st.daysRemaining = last ? 1 : 5;
			st.hitmanThreshold = -1000;
			h.click(loc);
			// After the location is selected, the click at (1200, 80) starts the trip, and the
			// harness waits for the game screen.
			h.click(1200, 80);
			h.waitFor(s, 3);
			assertEquals(loc.name, st.currentLevel);

			// Picks the trigger nearest to the right of the spawn point, so the test needs every
			// level to have one there.
			Trigger near = null;
			for (Trigger t : s.triggerList)
				if (t.x > s.player.x && (near == null || t.x < near.x)) near = t;
			walkTo(near);
			h.key(Keys.Z);
			// A shown text must have a running timer and must not be the "blank" placeholder, and
			// no item may still be attached to the trigger just used.
			assertTrue(loc.name, h.game.textDisplay.text1Timer > 0 && !h.game.textDisplay.text1.equals("blank"));
			for (Item item : s.itemList)
				assertNotEquals(loc.name + " hands over the item on " + near.name, near.name, item.attachedTo);

			// Holding LEFT for a second must pin the player against the left wall. Comparing x
			// across one more frame shows the player has stopped, and the range 64 to 70 checks
			// where the wall is.
			h.keyDown(Keys.LEFT);
			h.seconds(1);
			float x = s.player.x;
			h.frame();
			h.keyUp(Keys.LEFT);
			assertTrue(loc.name + " stops at the wall", x == s.player.x && x >= 64 && x < 70);

			// From the wall, two Z presses leave the location, which costs a day or ends the game
			// on the last one.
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

	@Test
	public void lockedDoorRefusesWithTooFewPicksAndOpensWithEnough() throws Exception {
		GameScreen s = play("drugStore");
		Statistics st = h.game.statistics;
		st.lockpicks = 1;
		int blockers = s.blockerList.size();
		use("storeDoor");
		// With one lockpick, the door only states its requirement and keeps its blocker.
		assertTrue(h.texts(), h.texts().contains("I need at least 2 lockpicks"));
		assertEquals(blockers, s.blockerList.size());
		st.lockpicks = 2;
		// After the text has cleared, a second Z with 2 picks opens the door and uses up both;
		// walking on to storeValuables shows the way is now clear.
		h.seconds(2.1f);
		h.key(Keys.Z);
		assertEquals(0, st.lockpicks);
		assertEquals(blockers - 1, s.blockerList.size());
		walkTo(trigger("storeValuables"));
	}

	@Test
	public void theftPaysAndTurnsTheWitnessesAgainstThePlayer() throws Exception {
		GameScreen s = play("drugStore");
		Statistics st = h.game.statistics;
		// Places the player directly on the steal trigger rather than walking there.
		s.player.x = trigger("storeRoomSteal").x + 16;
		h.key(Keys.Z);
		// Stolen cash falls between 10 and 35 plus the challenge bonus.
		assertTrue(st.cash >= 10 && st.cash <= 35 + st.challengeCashBonus());
		assertEquals(1, st.policeHostile);
		int police = 0;
		// Every NPC reacts: police turn hostile and everyone else is scared, and at least one
		// officer must be present for the check to mean anything.
		for (NPC n : s.npcList) {
			if (n.type.equals("police")) police++;
			assertTrue(n.type, n.type.equals("police") ? n.hostile : n.scared);
		}
		assertTrue(police > 0);
	}

	@Test
	public void warehouseBoardsShowPricesAndBuyBoardsCharge() throws Exception {
		play("warehouse");
		Statistics st = h.game.statistics;
		use("warehouseBoard1");
		assertTrue(h.texts(), h.texts().contains("$18 for a pack of 3 bullets."));
		// With $20, the $18 bullet pack leaves $2, which is too little for the second board, so
		// the lockpick count stays at 0.
		st.cash = 20;
		int bullets = st.bullets;
		use("warehouseBuy1");
		assertEquals(bullets + 3, st.bullets);
		assertEquals(2, st.cash);
		use("warehouseBuy2");
		assertTrue(h.texts(), h.texts().contains("Not enough money."));
		assertEquals(0, st.lockpicks);
		st.cash = 50;
		// The third board costs exactly $50 and gives one clue. The regex requires the culprit
		// string to begin with that clue or contain it right after a space.
		use("warehouseBuy3");
		assertEquals(0, st.cash);
		assertEquals(1, st.infoBoughtThisGame);
		assertTrue(st.clues.size() == 1 && st.culprit.matches("(.* )?" + st.clues.get(0) + ".*"));
	}

	@Test
	public void speakeasyDiceShowTheRulesThenPayOrTake() throws Exception {
		play("speakeasy");
		Statistics st = h.game.statistics;
		// At $5 the first press only shows the price without charging; the Z press plays, and the
		// result is either losing the stake, leaving $0, or doubling it to $10.
		st.cash = 5;
		use("speakeasyGambleLow");
		assertTrue(h.texts(), h.texts().contains("$5 to play."));
		assertEquals(5, st.cash);
		h.key(Keys.Z);
		assertTrue(h.texts(), h.texts().contains("You rolled"));
		assertTrue("cash " + st.cash, st.cash == 0 || st.cash == 10);
	}

	@Test
	public void huntAndPostBoothsStartAJobOnlyForTheClueHolder() throws Exception {
		play("huntClub");
		Statistics st = h.game.statistics;
		// Without the Hunt Club Card clue the booth starts nothing; once the clue is held and the
		// text has cleared, Z places a bounty.
		use("huntBooth");
		assertEquals("none", st.huntTarget);
		st.clues.add("Hunt Club Card");
		h.seconds(2.1f);
		h.key(Keys.Z);
		assertNotEquals("none", st.huntTarget);
		assertTrue(h.texts(), h.texts().contains("Bounty placed on " + st.huntTarget));
		h.game.gameScreen.switchLevel("postOffice");
		h.frame();
		for (NPC n : h.game.gameScreen.npcList) n.x -= 5000;
		use("postOfficeBooth");
		assertEquals("none", st.deliveryTarget);
		st.clues.add("Postal Receipt");
		h.seconds(2.1f);
		h.key(Keys.Z);
		assertNotEquals("none", st.deliveryTarget);
		// Taking the delivery job clears the hunt target, so only one of the two jobs is active at
		// a time.
		assertEquals("none", st.huntTarget);
	}

	@Test
	public void hideoutJournalBehindItsDoorShowsTheEntryForTheDay() throws Exception {
		play("hideout");
		// A single lockpick is enough for the hideout door, and reading the journal sets
		// journal1Read.
		h.game.statistics.lockpicks = 1;
		use("hideoutDoor");
		use("hideoutJournal");
		assertTrue(h.texts(), h.texts().contains("Journal log 1."));
		assertEquals(1, h.game.statistics.journal1Read);
	}

	@Test
	public void oldFortVaultOpensWithTwentyPicksAndPays() throws Exception {
		play("oldFort");
		Statistics st = h.game.statistics;
		// Twenty picks open the vault door, and the vault pays 150 to 350 plus the challenge
		// bonus.
		st.lockpicks = 20;
		use("oldFortVaultDoor");
		use("oldFortVault");
		assertTrue("cash " + st.cash, st.cash >= 150 && st.cash <= 350 + st.challengeCashBonus());
		assertEquals(1, st.fortVaultOpened);
	}

	@Test
	public void homeStairsAndCityHallElevatorCarryThePlayerBetweenFloors() throws Exception {
		GameScreen s = play("home");
		// Stairs and the elevator move the player by setting y: upstairs at home is 336, city
		// hall's upper floor is 1196, and both ground floors are 100.
		use("stairsUp");
		assertEquals(336, s.player.y, 0);
		use("bed");
		assertTrue(h.texts(), h.texts().contains("Hard as a rock."));
		use("stairsDown");
		assertEquals(100, s.player.y, 0);
		s.switchLevel("cityHall");
		h.frame();
		for (NPC n : s.npcList) n.x -= 5000;
		use("elevatorUp");
		assertEquals(1196, s.player.y, 0);
		use("mayorsDesk");
		assertTrue(h.texts(), h.texts().contains("The mayor of the city"));
		use("elevatorDown");
		assertEquals(100, s.player.y, 0);
	}

	@Test
	public void talkingGivesASuspectAndSearchingGivesAClue() throws Exception {
		GameScreen s = play("church");
		Statistics st = h.game.statistics;
		NPC n = s.npcList.get(0);
		// Chooses a name that is neither the NPC's own nor already a suspect, and the last such
		// name in availableSuspects wins; if none qualifies, the NPC keeps its own suspect.
		for (String name : st.availableSuspects)
			if (!name.equals(n.name) && !st.suspects.contains(name)) n.suspect = name;
		// Putting the NPC at the player's x makes the Z press talk to it.
		n.x = s.player.x;
		h.key(Keys.Z);
		assertTrue(st.suspects.contains(n.suspect));
		assertTrue(h.texts(), h.texts().contains(n.suspect + " added to suspects!"));
		n.x -= 5000;
		String clue = st.availableClues.get(0);
		// Inserting a clue item for the pews at the front of the item list makes it the one found
		// by searching there, and the first available clue is expected.
		s.itemList.add(0, s.gameHandler.randomItem("pews", "clue", 0));
		use("pews");
		assertTrue(st.clues.contains(clue));
	}

	@Test
	public void cameraLeftOfAndBelowThePlayerCatchesUp() throws Exception {
		GameScreen s = play("home");
		// The camera target is the player position minus 45% of the width and 35% of the height,
		// rounded. Starting the camera 20 units left of it and 10 below, one second of frames must
		// land it exactly on the target.
		float x = Math.round(s.player.x - h.game.width * 0.45f), y = Math.round(s.player.y - h.game.height * 0.35f);
		s.gameCam.x = x - 20;
		s.gameCam.y = y - 10;
		h.seconds(1);
		assertEquals(x, s.gameCam.x, 0);
		assertEquals(y, s.gameCam.y, 0);
	}

	@Test
	public void dealerOffersThenSells() throws Exception {
		GameScreen s = play("policeStation");
		Statistics st = h.game.statistics;
		// The third NPC at the police station is the dealer: the first Z shows the offer and the
		// second buys, so $10 minus the $7 price leaves $3.
		NPC dealer = s.npcList.get(2);
		st.cash = 10;
		int bullets = st.bullets;
		dealer.x = s.player.x;
		h.key(Keys.Z);
		assertTrue(h.texts(), h.texts().contains("Selling a bullet for $7!"));
		h.key(Keys.Z);
		assertEquals(bullets + 1, st.bullets);
		assertEquals(3, st.cash);
	}

	@Test
	public void hideoutDealerSellsTheMobFavorWhileTheMobIsHostile() throws Exception {
		GameScreen s = leaveHomeForTheMap();
		Statistics st = h.game.statistics;
		// The favor is offered while the mob is hostile; mobstersKilled is zeroed so it plays no
		// part in the result.
		st.mobHostile = 1;
		st.mobstersKilled = 0;
		for (MapLocation loc : h.game.mapScreen.locationList)
			if (loc.name.equals("hideout")) h.click(loc);
		h.click(1200, 80);
		h.waitFor(s, 3);
		assertEquals("hideout", st.currentLevel);
		// Moves the second NPC away so the first one, the dealer, is the one talked to.
		s.npcList.get(1).x -= 5000;
		NPC dealer = s.npcList.get(0);
		dealer.x = s.player.x;
		st.cash = 5;
		h.key(Keys.Z);
		assertTrue(h.texts(), h.texts().contains("Selling a mob favor for $10!"));
		// With $5 the purchase is refused. After cash is set to $10, one Z reopens the offer and
		// the next one buys it, which makes the mob neutral and spends all the cash.
		h.key(Keys.Z);
		assertTrue(h.texts(), h.texts().contains("Not enough cash."));
		st.cash = 10;
		h.key(Keys.Z);
		h.key(Keys.Z);
		assertTrue(h.texts(), h.texts().contains("The mob is now neutral."));
		assertEquals(0, st.mobHostile);
		assertEquals(1, st.favorBought);
		assertEquals(0, st.cash);
	}

	@Test
	public void shootingKillsAndCounts() throws Exception {
		GameScreen s = play("church");
		Statistics st = h.game.statistics;
		NPC n = s.npcList.get(0);
		// The target stands 300 units to the player's right; half a second after X fires, it must
		// be playing its death animation and be gone from the civilians.
		n.x = s.player.x + 300;
		h.key(Keys.X);
		h.seconds(0.5f);
		assertEquals("death", n.currentAnimation);
		assertEquals(1, st.civiliansKilled);
		assertFalse(st.civilians.contains(n.name));
	}

	@Test
	public void arrestingThePickedSuspectClosesTheCaseOnlyWhenItIsTheCulprit() throws Exception {
		// Runs twice on a fresh harness, first with a wrong culprit and then with the NPC as
		// culprit. Because the NPC is appended to suspects, its notebook slot is the size of the
		// suspects list.
		for (boolean right : new boolean[] {false, true}) {
			GameScreen s = play("church");
			Statistics st = h.game.statistics;
			NPC n = s.npcList.get(0);
			st.suspects.add(n.name);
			st.culprit = right ? n.name : "Nobody Else";
			pickInNotebook(st.suspects.size());
			n.x = s.player.x;
			h.key(Keys.Z);
			h.waitFor(h.game.menuScreen, 5);
			assertEquals(right ? "caseClosed" : "wrongSuspect", st.gameOverType);
			// Each pass stops its own harness before play creates the next one.
			h.stop();
		}
	}

	@Test
	public void petsAnswerInTheirLevels() throws Exception {
		GameScreen s = play("home");
		Statistics st = h.game.statistics;
		// Pairs of a level name and a fragment of what that level's first animal must say when
		// talked to.
		String[] pets = {"home", "Jasper.", "mechanicShop", "Chutney.", "speakeasy", "Buttons.", "sewers", "A rat."};
		for (int i = 0; i < pets.length; i += 2) {
			s.switchLevel(pets[i]);
			h.frame();
			for (NPC n : s.npcList) n.x -= 5000;
			// NPCs are moved away and the first animal is placed on the player, so Z talks to the
			// pet.
			s.animalList.get(0).x = s.player.x;
			h.key(Keys.Z);
			assertTrue(pets[i] + ": " + h.texts(), h.texts().contains(pets[i + 1]));
		}
		assertEquals(1, st.catSpokenTo);
		assertEquals(1, st.chutneySpokenTo);
		assertEquals(1, st.buttonsSpokenTo);
		assertEquals(1, st.ratSeen);
	}

	@Test
	public void dinnerPartyStartsInTheMansionClosesOnTheRightArrestAndEndsOnLeave() throws Exception {
		for (boolean arrest : new boolean[] {true, false}) {
			h = new GameHarness();
			// With one game already played, the dinner party button starts a game in the mansion
			// with 10 NPCs and 10 clue items.
			h.game.statistics.gamesPlayed = 1;
			h.toMenu();
			h.click(h.button("dinner party"));
			h.waitFor(h.game.gameScreen, 3);
			GameScreen s = h.game.gameScreen;
			Statistics st = h.game.statistics;
			assertEquals("mansion", st.currentLevel);
			assertEquals(10, s.npcList.size());
			int clues = 0;
			for (Item item : s.itemList)
				if (item.name.startsWith("clue")) clues++;
			assertEquals(10, clues);
			if (arrest) {
				// Adds the culprit to suspects if it is missing; its notebook slot is its index
				// plus one.
				if (!st.suspects.contains(st.culprit)) st.suspects.add(st.culprit);
				pickInNotebook(st.suspects.indexOf(st.culprit) + 1);
				for (NPC n : s.npcList)
					if (n.name.equals(st.culprit)) n.x = s.player.x;
				h.key(Keys.Z);
			} else {
				// Leaving without an arrest ends the game in a time-out.
				use("leave");
				h.key(Keys.Z);
			}
			h.waitFor(h.game.menuScreen, 5);
			assertEquals(arrest ? "caseClosed" : "timeOut", st.gameOverType);
			h.stop();
		}
	}
}
