package com.evvelio.noirsyndrome;

/**
 * name is a type prefix followed by a value or clue name; attachedTo is the name of the trigger
 * holding the item.
 */
public class Item {

	GameScreen screen;
	public String name;
	public String attachedTo;
	
	Item(GameScreen s, String n, String attached) {
		screen = s;
		name = n;
		attachedTo = attached;
	}
	
	public void activate() {
		String tName = attachedTo.toLowerCase();
		// Items attached to exits or hunt booths give nothing when activated.
		if (!tName.contains("leave") && !tName.contains("door") && !tName.contains("stairs") && !tName.contains("huntbooth")) {
			//If it's cash, give the player the stored amount
			if (name.contains("cash")) {
				screen.game.soundBox.playSound("cash");
				String s = name.substring(4, name.length()); //Trim off the type prefix to get the stored value
				// Throws NumberFormatException if the text after the prefix is not an integer.
				int money = Integer.parseInt(s);
				//Add the challenge cash bonus
				money += screen.game.statistics.challengeCashBonus();
				screen.game.statistics.addCash(money);
				screen.game.textDisplay.newText("$" + money + " found!", screen.game.width * 1.5f, screen.game.screenHeight(390), 2f, 3);
			//If it's a clue, add the clue to the list
			} else if (name.contains("clue")) {
				screen.game.soundBox.playSound("clue");
				String s = name.substring(4, name.length()); //Trim off the type prefix to get the clue name
				screen.game.statistics.clues.add(s);
				screen.game.statistics.hitmanThreshold += 5; //Every found clue raises the hitman threshold
				//Replace the clue in the available list with a blank
				screen.game.statistics.availableClues.remove(s);
				screen.game.statistics.availableClues.add("blank");
				//Show a notification
				screen.game.statistics.showNotification();
				screen.game.textDisplay.newText(s + " found!", screen.game.width * 1.5f, screen.game.screenHeight(390), 2f, 3);
			//If it's a lockpick, add the stored number of lockpicks.
			} else if (name.contains("lockpick")) {
				screen.game.soundBox.playSound("cash");
				String s = name.substring(8, name.length()); //Trim off the type prefix to get the stored value
				int lockpicks = Integer.parseInt(s);
				screen.game.statistics.lockpicks += lockpicks;
				//Create text to show how many lockpicks were found.
				if (lockpicks > 1) {
					screen.game.textDisplay.newText(lockpicks + " lockpicks found!", screen.game.width * 1.5f, screen.game.screenHeight(390), 2f, 3);
				} else {
					screen.game.textDisplay.newText("Lockpick found!", screen.game.width * 1.5f, screen.game.screenHeight(390), 2f, 3);
				}
			}
			//If it's scraps, give the player the stored number of scraps
			if (name.contains("scraps")) {
				screen.game.soundBox.playSound("cash");
				String s = name.substring(6, name.length()); //Trim off the type prefix to get the stored value
				int scraps = Integer.parseInt(s);
				//Add the challenge scrap bonus
				scraps += screen.game.statistics.challengeScrapBonus();
				//Give the scraps to the statistics manager
				screen.game.statistics.addCostumeScraps(scraps);
				//Create text to show how many scraps were found.
				if (scraps == 1) {
					screen.game.textDisplay.newText(scraps + " costume scrap found!", screen.game.width * 1.5f, screen.game.screenHeight(390), 2f, 3);
				} else {
					screen.game.textDisplay.newText(scraps + " costume scraps found!", screen.game.width * 1.5f, screen.game.screenHeight(390), 2f, 3);
				}
			}
		}
	}
}
