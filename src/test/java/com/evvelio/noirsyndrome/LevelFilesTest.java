/*
 * Loads each level of BLOCKS into one game started at home and checks it against Trigger.java's
 * own source. The names Trigger compares with this.name.equals are read by regex, and BLOCKS cuts
 * that list into one run per level, which each level must hold exactly, plus leave. Triggers, NPCs
 * and animals must stand on a floor between walls, and dealer counts must match DEALERS. The
 * source path is relative, so the tests must run from the project root.
 */
package com.evvelio.noirsyndrome;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LevelFilesTest {
	/** Each level with the first trigger name of its block in Trigger.activate, in branch order. */
	static final String[] BLOCKS = ("home:bed policeStation:policeLog sewers:grate drugStore:storeGoods nightclub:stage market:freshProduce"
			+ " oldTower:towerBooks subway:trashCan church:altar mechanicShop:workbench bank:bankTeller diner:jukebox"
			+ " departmentStore:departmentShelf cityHall:cityHallBenches warehouse:warehouseBoxes slums:slumsTrash1 hotel:hotelDesk"
			+ " tutorial:tutorialWizard speakeasy:speakeasyTable1 hideout:hideoutDesk oldFort:oldFortChairs costumeShop:costumeDoor"
			+ " huntClub:huntChairs postOffice:postOfficeBooth mansion:mansionStatue1").split(" ");
	/**
	 * Spaces on both sides make the regex match a whole level name: " hotel4 " gives 4 dealers,
	 * and a level absent from the list expects 0.
	 */
	static final String DEALERS = " policeStation1 sewers1 drugStore1 nightclub2 market3 oldTower1 subway2 mechanicShop1 diner2"
			+ " departmentStore1 slums1 hotel4 speakeasy2 oldFort1 costumeShop1 huntClub2 postOffice1 mansion4 ";

	GameHarness h;
	GameScreen s;

	@Before
	public void setUp() throws Exception {
		h = new GameHarness();
		h.toMenu();
		s = h.newGameAtHome();
	}

	@After
	public void tearDown() {
		if (h != null) h.stop();
	}

	static String level(int i) {
		return BLOCKS[i].split(":")[0];
	}

	void load(String level) {
		Player before = s.player;
		s.switchLevel(level);
		h.frame();
		// A new Player object shows the level was really built rather than the old one kept.
		assertNotSame(level + " has a player line", before, s.player);
	}

	@Test
	public void everyLevelHoldsTheTriggersNPCsAndWallsItsCodeUses() throws Exception {
		// LinkedHashSet drops repeated names but keeps first-seen order, which the block indexes
		// depend on; leave is removed because every level has it.
		List<String> handled = new ArrayList<>(new LinkedHashSet<>(matches("this\\.name\\.equals\\(\"(\\w+)\"\\)")));
		handled.remove("leave");
		for (int i = 0; i < BLOCKS.length; i++) {
			String level = level(i);
			load(level);
			Player p = s.player;
			assertTrue(level, p.width == 32 && p.height > 64 && p.height < 236 - 64);
			int from = handled.indexOf(BLOCKS[i].split(":")[1]);
			// The last block runs to the end of the list; for home the run is every name from bed
			// up to, but not including, policeLog.
			int to = i + 1 < BLOCKS.length ? handled.indexOf(BLOCKS[i + 1].split(":")[1]) : handled.size();
			Set<String> expected = new TreeSet<>(handled.subList(from, to));
			expected.add("leave");
			Set<String> names = new TreeSet<>();
			Set<Float> floors = new HashSet<>();
			// Floor heights are the player's y, plus 236 for a level with stairsUp and plus 1096
			// for one with elevatorUp; positions must match them exactly.
			floors.add(p.y);
			for (int t = 0; t < s.triggerList.size(); t++) {
				String name = s.triggerList.get(t).name;
				names.add(name);
				if (name.equals("stairsUp")) floors.add(p.y + 236);
				if (name.equals("elevatorUp")) floors.add(p.y + 1096);
				// Matched case-insensitively; since leave must be last, a door can never be the
				// final trigger.
				if (name.toLowerCase().contains("door"))
					assertTrue(level + ": " + name + " is followed by a trigger that holds no loot",
							t + 1 < s.triggerList.size() && s.triggerList.get(t + 1).name.matches("(?i)leave|.*door.*|stairs.*|elevator.*"));
			}
			assertEquals(level, expected, names);
			assertEquals(level + ": leave is last", "leave", s.triggerList.get(s.triggerList.size() - 1).name);
			for (Trigger t : s.triggerList) {
				assertTrue(level + ": " + t.name + " stands on a floor", floors.contains(t.y));
				assertTrue(level + ": " + t.name + " lies between walls", wall(t.y, t.x, -1) && wall(t.y, t.x + t.width, 1));
			}
			for (NPC n : s.npcList)
				assertTrue(level + ": npc on a floor, between walls", floors.contains(n.y) && n.width >= 32 && n.height > 64
						&& wall(n.y, n.x, -1) && wall(n.y, n.x + n.width, 1));
			for (Animal a : s.animalList)
				assertTrue(level + ": " + a.name + " on a floor, between walls", floors.contains(a.y) && wall(a.y, a.x, -1) && wall(a.y, a.x + a.width, 1));
			assertTrue(level + " has people", s.npcList.size() > 0 || level.equals("home"));
			int dealers = 0;
			for (NPC n : s.npcList)
				if (!n.sellItem.equals("blank")) dealers++;
			Matcher m = Pattern.compile(" " + level + "(\\d) ").matcher(DEALERS);
			assertEquals(level + " dealers", m.find() ? Integer.parseInt(m.group(1)) : 0, dealers);
		}
	}

	@Test
	public void everyDoorOpensWithPicksAndRemovesItsOwnBlocker() {
		for (int i = 0; i < BLOCKS.length; i++) {
			String level = level(i);
			load(level);
			List<Trigger> doors = new ArrayList<>();
			for (Trigger t : s.triggerList)
				if (t.name.toLowerCase().contains("door")) doors.add(t);
			doors.sort((a, b) -> Float.compare(a.x, b.x));
			for (Trigger door : doors) {
				// Moving every NPC and animal far off leaves the door as the only thing near the
				// player when Z goes down.
				for (NPC n : s.npcList) n.x = -5000;
				for (Animal a : s.animalList) a.x = -5000;
				h.game.statistics.lockpicks = 20;
				s.player.x = door.x + 16;
				s.player.y = door.y;
				List<Blocker> before = new ArrayList<>(s.blockerList);
				h.key(Keys.Z);
				// What remains of the snapshot is the blockers the key press removed.
				before.removeAll(s.blockerList);
				assertEquals(level + ": " + door.name + " opens one blocker", 1, before.size());
				Blocker b = before.get(0);
				assertTrue(level + ": " + door.name + " removes the blocker beside it", b.y == door.y && Math.abs(b.x - door.x) < 128);
				assertFalse(level + ": " + door.name + " is used up", s.triggerList.contains(door));
			}
		}
	}

	/** True when a blocker on the floor at y stands wholly beyond x, to the left (side -1) or right. */
	boolean wall(float y, float x, int side) {
		// A wall starts at or below the floor, rises above y plus the player's height, and lies
		// wholly left of x or wholly right of it. Example: at floor 0 with player height 100, a
		// blocker at x 0, width 20 and height 150 is a left wall for x 50.
		for (Blocker b : s.blockerList)
			if (b.y <= y && b.y + b.height > y + s.player.height && (side < 0 ? b.x + b.width <= x : b.x >= x))
				return true;
		return false;
	}

	static List<String> matches(String regex) throws Exception {
		String code = new String(Files.readAllBytes(Paths.get("src/main/java/com/evvelio/noirsyndrome/Trigger.java")));
		List<String> out = new ArrayList<>();
		Matcher m = Pattern.compile(regex).matcher(code);
		while (m.find()) out.add(m.group(1));
		return out;
	}
}
