/*
 * Runs the per-frame logic of a level screen and places its loot. It reads and replaces the entity
 * lists held by GameScreen, ticks triggers, bullets, NPCs and animals, and tests a game object
 * against blockers, triggers, NPCs and animals. spawnItems picks loot triggers and asks randomItem
 * for a name made of a type and a value, such as "cash12". Item.activate later splits that name by
 * the prefix length. Leaving a zone wipes the level lists, costs a day outside sandbox, and then
 * returns to the map or ends the game.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameHandler {

	public GameScreen screen;
	public Sprite bulletImg;
	/**
	 * Cleared at the end of each runTriggers pass, so a true value lasts for one pass over all
	 * triggers.
	 */
	public boolean triggerPressed;
	
	GameHandler(GameScreen s) {
		screen = s;
		triggerPressed = false;
		loadImages();
	}
	
	public void loadImages() {
		Texture t = new Texture(Gdx.files.internal("data/graphics/props/bullet.png"));
		bulletImg = new Sprite(t);
		// Both dimensions go through screenWidth, so the 32-by-4 bullet keeps its proportions
		// under one scale factor.
		bulletImg.setSize(screen.game.screenWidth(32), screen.game.screenWidth(4));
	}
	
	public void leaveZone() {
		screen.layers.leaveActive = false;
		//Clear all lists
		screen.blockerList = new ArrayList<Blocker>();
		screen.triggerList = new ArrayList<Trigger>();
		screen.itemList = new ArrayList<Item>();
		screen.layers.currentBGs = new ArrayList<>();
		screen.layers.currentFGs = new ArrayList<>();
		screen.layers.currentHUDs = new ArrayList<>();
		//Clear text
		screen.game.textDisplay.clearText();
		//Lay low
		screen.game.statistics.hitmanActive = 0;
		//Subtract a day
		if (!screen.game.statistics.currentMode.equals("sandbox") || screen.game.statistics.gameType.equals("dinner party")) {
			// Reached outside sandbox mode, and in dinner party games in any mode.
			screen.game.statistics.daysRemaining -= 1;
		} 
		//Return to map
		if (screen.game.statistics.daysRemaining > 0) {
			screen.game.effects.fadeOut(screen.game.mapScreen, 1.5f);
		} else {
			// With no days left, for example when daysRemaining went from 1 to 0 just above, the
			// map is skipped and the game ends on time.
			screen.game.statistics.gameOver("timeOut");
		}
	}

	/**
	 * Returns true at the first blocker that overlaps obj; an empty blocker list never blocks.
	 */
	public boolean blockerCollisions(GameObject obj) {
		for (int i = 0; i < screen.blockerList.size(); i++) {
			if (obj.collision(screen.blockerList.get(i))) {
				return true;
			}
		}
		return false;
	}
	
	public void clearOldText() {
		// Text is cleared only while slot 4 or 5 still has time left, but the color is reset on
		// every call.
		if (screen.game.textDisplay.text4Timer > 0 || screen.game.textDisplay.text5Timer > 0) {
			screen.game.textDisplay.clearText();
		}
		//Reset color
		screen.game.textDisplay.colorText(1f, 1f, 1f, 1f);
	}

	/**
	 * Builds an item name that is a type followed by a value, such as "lockpick2", "cash14" or
	 * "clue" plus a clue name, and Item.activate parses it by stripping the prefix. A forceType
	 * other than "none" discards the random pick; with "clue", clueNum indexes availableClues
	 * directly, so it must be a valid index.
	 */
	public Item randomItem(String attachedTo, String forceType, int clueNum) {
		String itemDetails = "";
		//Pick item type
		if (!clueChance()) {
			if (lockpickChance()) {
				itemDetails = "lockpick";
			} else { 
				itemDetails = "cash";
			}
		} else {
			itemDetails = "clue";
		}
		//Pick item value
		if (itemDetails.equals("cash")) {
			itemDetails += randomCash();
		}
		if (itemDetails.equals("lockpick")) {
			itemDetails += randomLockpick();
		} else
		if (itemDetails.equals("clue")) {
			// randomClue appends "" when it finds no new clue, which leaves the bare "clue" that
			// the check below catches.
			itemDetails += randomClue();
		}
		//If no new clue was available, substitute a random lockpick or cash instead.
		if (itemDetails.equals("clue")) {
			if (lockpickChance()) {
				itemDetails = "lockpick" + randomLockpick();
			} else {
				itemDetails = "cash" + randomCash();
			}
		}
		//Handle forced types
		if (forceType.equals("clue")) {
			itemDetails = "clue" + screen.game.statistics.availableClues.get(clueNum);
		} else if (forceType.equals("cash")) {
			itemDetails = "cash" + randomCash();
		} else if (forceType.equals("scraps")) {
			itemDetails = "scraps" + randomScraps();
		}
		//Create the item
		return new Item(screen, itemDetails, attachedTo);
	}

	/**
	 * Clue odds fall as the player holds more clues and as the zone already has more items.
	 * Example: 3 clues found, a random bonus of 1 and 2 placed items give a threshold of 6, so
	 * only rolls of 6 or more yield a clue.
	 */
	public boolean clueChance() {
		int threshold = screen.game.statistics.clues.size();
		threshold += screen.game.randomInt(0, 2);
		threshold += screen.itemList.size();
		int roll = screen.game.randomInt(0, 10);
		if (roll >= threshold) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A player with no lockpicks needs a roll above 7, and one who has some needs a roll above 9,
	 * so lockpicks turn up more often when the player has none.
	 */
	public boolean lockpickChance() {
		boolean success = false;
		if (screen.game.statistics.lockpicks == 0) {
			if (screen.game.randomInt(1, 10) > 7) {
				success = true;
			}
		} else if (screen.game.randomInt(1, 10) > 9) {
			success = true;
		}
		return success;
	}

	public int randomCash() {
		// Smaller balances give larger finds: $5 or less draws from 10–20, up to $50 draws from
		// 5–15, and above that draws from 1–10.
		if (screen.game.statistics.cash <= 5) {
		return screen.game.randomInt(10, 20);
		} else if (screen.game.statistics.cash <= 50) {
			return screen.game.randomInt(5, 15);
		} else {
			return screen.game.randomInt(1, 10);
		}
	}

	/**
	 * Base 1–10 scraps, plus a bonus for each of detective level 5, detective level 10, hard mode
	 * and impossible mode; the two level checks stack, so level 10 earns both.
	 */
	public int randomScraps() {
		int result = screen.game.randomInt(1, 10);
		if (screen.game.badges.detectiveLevel() >= 5) {
			result += screen.game.randomInt(1, 5);
		}
		if (screen.game.badges.detectiveLevel() >= 10) {
			result += screen.game.randomInt(1, 5);
		}
		if (screen.game.statistics.currentMode.equals("hard")) {
			result += screen.game.randomInt(1, 5);
		}
		if (screen.game.statistics.currentMode.equals("impossible")) {
			result += screen.game.randomInt(2, 10);
		}
		return result;
	}

	/**
	 * With no lockpicks, a roll of 7 or less gives 1; otherwise the result is 2, or 3 if a second
	 * roll is above 9. With lockpicks in hand, the result is 1 unless the roll is above 9, which
	 * keeps 2.
	 */
	public int randomLockpick() {
		int result = 2;
		if (screen.game.statistics.lockpicks == 0) {
			if (screen.game.randomInt(1, 10) > 7) {
				if (screen.game.randomInt(1, 10) >  9) {
					result = 3;
				}
			} else {
				result = 1;
			}
		} else if (screen.game.randomInt(1, 10) <= 9) {
			result = 1;
		}
		return result;
	}

	public String randomClue() {
		String result = "";
		//No clues can be found at home.
		if (!screen.game.statistics.currentLevel.equals("home")) {
			// Probing starts at a random index and walks forward for at most ten steps, wrapping
			// from the last index of the real clue list back to 0.
			int randomNum = screen.game.randomInt(0, screen.game.statistics.realClueListSize() - 1);
			int stopIndex = randomNum - 1;
			// stopIndex is the index just before the start; a start of 0 moves it to the last
			// index.
			if (stopIndex == -1) { stopIndex = screen.game.statistics.realClueListSize() - 1; }
			if (screen.game.statistics.availableClues.size() != 0) {
				String cName = "";
				for (int x = 10; (randomNum != stopIndex) && (x > 0); x--) {
					cName = screen.game.statistics.availableClues.get(randomNum);
					// A clue is taken only if the player hasn't found it and no placed item
					// already carries it, so random clues don't repeat ones already found or lying
					// in the zone.
					if (!screen.game.statistics.containsClue(cName) && !itemListContainsClue(cName)) {
						result = cName;
						return result;
					}
					if (randomNum == screen.game.statistics.realClueListSize() - 1) {
						randomNum = 0;
					} else {
						randomNum++;
					}
				}
			}
		}
		return result;	
	}
	
	/**
	 * Matches by substring on item names, so a clue name contained in a longer name also counts.
	 */
	public boolean itemListContainsClue(String clue) {
		for (Item i : screen.itemList) {
			if (i.name.contains(clue)) { return true; }
		}
		return false;
	}

	/**
	 * Chooses which triggers hold loot and appends the new items to screen.itemList. It reads
	 * screen.triggerList, so it places nothing until the level's triggers exist.
	 */
	public void spawnItems() {
		//Copy the trigger list, then drop the interaction triggers from the copy.
		List<Integer> iList = new ArrayList<Integer>();
		List<Trigger> tempList = new ArrayList<Trigger>(screen.triggerList);
		for (int i = 0; (i < screen.triggerList.size()) && (i < tempList.size()); i++) {
			String tName = screen.triggerList.get(i).name.toLowerCase();
			// Names are lower-cased and matched by substring, so any trigger whose name contains a
			// word like "door" or "buy" counts as an interaction point and gets no loot.
			if (tName.contains("leave") || tName.contains("door") || tName.contains("stairs") || tName.contains("elevator") || tName.contains("board") || tName.contains("buy") || tName.contains("gamble") || tName.contains("steal") || tName.contains("journal") || tName.contains("statue") || tName.contains("huntbooth") || tName.contains("postofficebooth")) {
				//don't keep door triggers in the temporary list
				iList.add(i);
			}
		}
		// Indices are removed from highest to lowest, so removing one never shifts an index still
		// waiting; ii is an int, so remove works by index.
		Collections.reverse(iList);
		for (int ii : iList) {
			tempList.remove(ii);
		}
		//Nestle a random number of items
		int num = screen.game.randomInt(1, 2);
		num += screen.game.statistics.dropRate;
		//Adjust number based on how much loot is available
		if (tempList.size() >= 30) {
			num += screen.game.randomInt(2, 4);
		} else if (tempList.size() >= 25) {
			num += screen.game.randomInt(2, 3);
		} else if (tempList.size() >= 20) {
			num += screen.game.randomInt(1, 3);
		} else if (tempList.size() >= 15) {
			num += screen.game.randomInt(1, 2);
		} else if (tempList.size() >= 10) {
			num += screen.game.randomInt(0, 2);
		} else if (tempList.size() >= 5) {
			num += screen.game.randomInt(0, 1);
		}
		//Adjust number based on events
		if (!screen.game.statistics.currentEvent.equals("none")) {
			if (screen.game.statistics.currentEvent.equals("culprit")) {
				// A culprit event zeroes everything added so far, but the day adjustment and the
				// floor below can still raise the count to 1 or more.
				num = 0;
			} else if (screen.game.statistics.currentEvent.equals("civilian")) {
				num += screen.game.randomInt(0, 1);
			}
			if (screen.game.statistics.currentEvent.equals("crime")) {
				num += screen.game.randomInt(1, 3);
			}
			if (screen.game.statistics.currentEvent.equals("police")) {
				num += screen.game.randomInt(0, 1);
			}
			if (screen.game.statistics.currentEvent.equals("mob")) {
				num += screen.game.randomInt(0, 1);
			}
		} else if (screen.game.statistics.fishyLocation.equals(screen.game.statistics.currentLevel)) {
			// The fishy-location bonus applies only when no event is running.
			num += screen.game.randomInt(1, 2);
		}
		// Reset after every spawn, so the bonus is used at most once.
		screen.game.statistics.fishyLocation = "none"; //Reset fishylocation
		//If taking a long time, increase drop rate
		if (!screen.game.statistics.currentMode.equals("sandbox")) {
			// Early in the game (more than 12 days left) loot thins out; with 4 or fewer days left
			// it grows, by 2 when 2 or fewer remain.
			if (screen.game.statistics.daysRemaining > 12) {
				num -= 2;
			} else if (screen.game.statistics.daysRemaining > 10) {
				num -= 1;
			} else if (screen.game.statistics.daysRemaining <= 4) {
				if (screen.game.statistics.daysRemaining > 2) {
					num += 1;
				} else {
					num += 2;
				}
			}
		}
		//Keep the number of items below the number of available triggers.
		if (num >= tempList.size()) {
			// The count is held to at most one less than the free triggers. Example: 12 free
			// triggers, a base of 2, dropRate 0 and a size bonus of 1 give 3; with 11 days left
			// that drops to 2, which is below 12, so it stays 2.
			num = tempList.size() - 1;
		}
		//But, always have some items around.
		if ((num <= 0) && (tempList.size() > 0)) {
			// An empty tempList leaves num at -1 or 0, so neither loop below places anything.
			num = 1;
		}
		//Random distribution of loot for regular games
		if (!screen.game.statistics.gameType.equals("dinner party")) {
		while (num > 0) {
			// Each pick removes its trigger from tempList, so no trigger gets two items from this
			// loop.
			int rand = screen.game.randomInt(0, tempList.size() - 1);
			screen.itemList.add(randomItem(tempList.get(rand).name, "none", 0));
			tempList.remove(rand);
			num -= 1;
		} 
		//Standard loot distribution for dinner party games
		} else {
			//Clues first, then cash, then scraps
			int numRandom = 13;
			numRandom += screen.game.randomInt(1, 3);
			num = 0;
			while ((num < numRandom) && (tempList.size() > num)) {
				int rand = screen.game.randomInt(0, tempList.size() - 1);
				if (num > 12) {
					screen.itemList.add(randomItem(tempList.get(rand).name, "scraps", 0));
				} else if (num > 9) {
					screen.itemList.add(randomItem(tempList.get(rand).name, "cash", 0));
				} else {
					screen.itemList.add(randomItem(tempList.get(rand).name, "clue", num));
				}
				tempList.remove(rand);
				num += 1;
			} 
		}
	}

	/**
	 * Activates and removes only the first item attached to the name of trigger i. The break right
	 * after the removal stops the for-each from advancing over the changed list, which its
	 * iterator would reject. i must be a valid index into triggerList.
	 */
	public void itemUse(int i) {
		if (screen.itemList.size() != 0) {
		for (Item item : screen.itemList) {
			if (item.attachedTo.equals(screen.triggerList.get(i).name)) {
				item.activate();
				screen.itemList.remove(item);
				break;
			}
		}
		}
	}
	
	/**
	 * Every overlapping trigger fires, not just the first, and each one also releases its attached
	 * item.
	 */
	public void triggerUse(GameObject obj) {
		for (int i = 0; i < screen.triggerList.size(); i++) {
			if (obj.collision(screen.triggerList.get(i))) {
				screen.triggerList.get(i).activate();
				itemUse(i); //find an item attached to that trigger and activate it.
			}
		}
	}
	
	public boolean npcInteract(GameObject obj) {
		for (int i = 0; i < screen.npcList.size(); i++) {
			if (obj.collision(screen.npcList.get(i))) {
				// Dead NPCs are skipped, so a corpse overlapping a live NPC doesn't stop the live
				// one from being reached.
				if (!screen.npcList.get(i).currentAnimation.equals("death")) {
					screen.npcList.get(i).interact();
					return true;
				}
			}
		}
		return false;
	}

	public boolean animalInteract(GameObject obj) {
		for (int i = 0; i < screen.animalList.size(); i++) {
			if (obj.collision(screen.animalList.get(i))) {
				// Scared animals are skipped, so only calm ones answer interaction.
				if (!screen.animalList.get(i).scared) {
					screen.animalList.get(i).interact();
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean leaveInteract(GameObject obj) {
		for (int i = 0; i < screen.triggerList.size(); i++) {
			if (obj.collision(screen.triggerList.get(i))) {
				// Only triggers named exactly "leave" count, and unlike triggerUse the search
				// stops at the first match.
				if (screen.triggerList.get(i).name.equals("leave")) {
					screen.triggerList.get(i).activate();
					itemUse(i); //find an item attached to that trigger and activate it.
					return true;
				}
			}
		}
		return false;
	}
	
	public String pickLock(Trigger t, int picksRequired) {
		String result = "";
		if (screen.game.statistics.lockpicks >= picksRequired) {
			screen.game.statistics.pickLock(picksRequired);
			screen.triggerList.remove(t);
			if (picksRequired > 1) {
				result = "Open! I broke " + picksRequired + " lockpicks in the process.xx";
			} else {
				result = "Open! I broke " + picksRequired + " lockpick in the process.xx";
			}
		} else {
			if (picksRequired > 1) {
				result = "I need at least " + picksRequired + " lockpicks to open that.";
			} else {
				result = "I need at least " + picksRequired + " lockpick to open that.";
			}
		}
		return result;
	}

	public void removeNPCs() {
		//Replace the names of dead NPCs in the statistics lists with blanks.
		for (NPC npc : screen.npcList) {
			// Removing a name and appending "blank" keeps each list's length unchanged; the break
			// replaces only the first match per list.
			if (npc.currentAnimation.equals("death")) {
				int i;
				for (i = 0; i < screen.game.statistics.civilians.size(); i++) {
					if (screen.game.statistics.civilians.get(i).equals(npc.name)) {
						screen.game.statistics.civilians.remove(i);
						screen.game.statistics.civilians.add("blank");
						break;
					}
				}
				for (i = 0; i < screen.game.statistics.police.size(); i++) {
					if (screen.game.statistics.police.get(i).equals(npc.name)) {
						screen.game.statistics.police.remove(i);
						screen.game.statistics.police.add("blank");
						break;
					}
				}
				for (i = 0; i < screen.game.statistics.mob.size(); i++) {
					if (screen.game.statistics.mob.get(i).equals(npc.name)) {
						screen.game.statistics.mob.remove(i);
						screen.game.statistics.mob.add("blank");
						break;
					}
				}
			}
		}
	}
	
	public void runTriggers() {
		for (Trigger t : screen.triggerList) {
			t.run();
		}
		// Cleared only after every trigger has run, so all of them get the same value this frame.
		triggerPressed = false;
	}
	
	public void runBullets() {
		for (Bullet b : screen.bulletList) {
			b.run();
		}
	}
	
	public void runNPCs() {
		for (NPC npc : screen.npcList) {
			npc.run();
		}
	}
	
	public void runAnimals() {
		for (Animal a : screen.animalList) {
			a.run();
		}
	}
	
	public void drawProps() {
		for (Prop p : screen.propList) {
			p.draw();
		}
	}

	public void drawBullets() {
		for (Bullet b : screen.bulletList) {
			b.draw();
		}
	}
	
	public void drawNPCs() {
		for (NPC npc : screen.npcList) {
			npc.draw();
		}
	}

	public void drawAnimals() {
		for (Animal a : screen.animalList) {
			a.draw();
		}
	}

	/**
	 * Draws boxes for triggers, blockers, bullets, NPCs and the player; animals, items and props
	 * get none here.
	 */
	public void drawCollisionBoxes() {
		for (Trigger t : screen.triggerList) {
			screen.game.showCollisionBox(t);
		}
		for (Blocker b : screen.blockerList) {
			screen.game.showCollisionBox(b);
		}
		for (Bullet bt : screen.bulletList) {
			screen.game.showCollisionBox(bt);
		}
		for (NPC npc : screen.npcList) {
			screen.game.showCollisionBox(npc);
		}
		screen.game.showCollisionBox(screen.player);
	}
	
	/**
	 * Old text is cleared first, so messages raised by this frame's triggers, bullets and NPCs
	 * survive until the draw pass.
	 */
	public void run () {
		clearOldText();
		runAnimals();
		runTriggers();
		runBullets();
		runNPCs();
	}
}
