/*
 * Tracks eighteen badges through three arrays kept in the same order (names, descriptions and
 * unlocked), so one index identifies a badge everywhere. loadPrefs fills unlocked from the
 * preferences. updateBadges tests each locked badge with conditionMet against the Statistics
 * counters and saves only when one changed. detectiveLevel sums the flags for badgeBonuses and
 * detectiveInfo, while the menu methods share selectedBadge. load has to run before drawBadge,
 * because the two sprites it draws with are only built there.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.Arrays;

/**
 * Badges earned from the counters Statistics keeps. Each badge is saved in the preferences as a
 * 0/1 int under its own name, and the number unlocked is the detective level.
 */
public class Badges
{
	public DetectiveGame game; //Used to access the game core.
	// Every name contains "Badge", which MenuButton filters on; the names are also the saved keys.
	public String[] names = {"wizardBadge", "vaultBadge", "infoBadge", "favorBadge", "journalBadge", "travelBadge",
			"crimeSceneBadge", "suspectBadge", "arrestBadge", "speedBadge", "hardBadge", "impossibleBadge",
			"lootBadge", "ratBadge", "chutneyBadge", "buttonsBadge", "catBadge", "eventBadge"};
	/**
	 * Kept index for index with names: badgeText shows descriptions[i] for names[i], so both
	 * arrays need the same order and length.
	 */
	public String[] descriptions = {"Wizard. Find the wizard in the tutorial.", "Vault. Open the vault of the old fort.",
			"Informant. Buy information.", "Favors. Buy a favor.", "Reader. Read all seven journals.",
			"Traveler. Visit 50 locations.", "Forensics. Visit 5 crime scenes.", "Interrogator. Collect 25 suspects.",
			"Lawman. Arrest 5 suspects.", "Swift. Close a hard or impossible case with 7 days left.", "Hardened. Close a hard case.",
			"Impossible. Close an impossible case.", "Looter. Loot 100 places.", "Rat. Spot a rat in the sewers.",
			"Chutney. Talk to Chutney at the mechanic shop.", "Buttons. Talk to Buttons at the speakeasy.",
			"Cat person. Talk to Jasper 20 times in one game.", "Socialite. Visit 5 events in one game."};
	public int[] unlocked; //1 for each unlocked badge, in the order of names.
	public String selectedBadge; //Name of the badge selected on the badges menu, "none" when none is.
	public boolean badgeUnlocked; //Set when a game over unlocked a badge, until the next reset.
	public Texture lockedText, unlockedText; //The two badge images.
	/**
	 * One sprite of each kind serves every badge, so drawBadge repositions and retints it for each
	 * badge it draws.
	 */
	public Sprite lockedSprite, unlockedSprite;

	Badges(DetectiveGame game) //Class constructor.
	{
		this.game = game;
		// Sized from names, so a badge added to names gets a slot; every entry stays 0 until
		// loadPrefs runs.
		unlocked = new int[names.length];
		selectedBadge = "none";
		badgeUnlocked = false;
	}

	public void loadPrefs() //Reads the saved badges.
	{
		// A key never saved reads as 0, libGDX's default for getInteger, so a first run starts
		// with every badge locked.
		for(int i = 0; i < names.length; i++)
			unlocked[i] = game.prefs.getInteger(names[i]);
	}

	public void savePrefs() //Writes every badge.
	{
		for(int i = 0; i < names.length; i++)
			game.prefs.putInteger(names[i], unlocked[i]);
		// Without flush the values stay in memory and a restart would read the old ones.
		game.prefs.flush();
	}

	public void load() //Loads the badge images at the window's size.
	{
		lockedText = new Texture(Gdx.files.internal("data/graphics/ui/badgeLocked.png"));
		lockedSprite = new Sprite(lockedText);
		lockedSprite.setSize(game.screenWidth(96), game.screenHeight(96));
		unlockedText = new Texture(Gdx.files.internal("data/graphics/ui/badgeUnlocked.png"));
		unlockedSprite = new Sprite(unlockedText);
		unlockedSprite.setSize(game.screenWidth(96), game.screenHeight(96));
	}

	/**
	 * Whether the counter behind badge i has reached its threshold. The last five counters only
	 * cover the current game, so they are checked at its end.
	 */
	public boolean conditionMet(int i)
	{
		Statistics s = game.statistics;
		switch(names[i]) {
			case "wizardBadge": return s.wizardFound >= 1;
			case "vaultBadge": return s.fortVaultOpened >= 1;
			case "infoBadge": return s.infoBought >= 1;
			case "favorBadge": return s.favorBought >= 1;
			case "journalBadge": return s.journalsRead() >= 7;
			case "travelBadge": return s.locationsVisited >= 50;
			case "crimeSceneBadge": return s.crimeScenesVisited >= 5;
			case "suspectBadge": return s.suspectsCollectedAllTime >= 25;
			case "arrestBadge": return s.suspectsArrested >= 5;
			case "speedBadge": return s.daysRemainingHardMode >= 7;
			case "hardBadge": return s.hardCasesClosed >= 1;
			case "impossibleBadge": return s.impossibleCasesClosed >= 1;
			case "lootBadge": return s.placesLootedAllTime >= 100;
			case "ratBadge": return s.ratSeen >= 1;
			case "chutneyBadge": return s.chutneySpokenTo >= 1;
			case "buttonsBadge": return s.buttonsSpokenTo >= 1;
			case "catBadge": return s.catSpokenTo >= 20;
			// Every name not matched above lands here, which is where eventBadge is handled.
			default: return s.eventsVisited >= 5;
		}
	}

	/**
	 * Runs at each game over, whatever its type: every badge whose condition now holds is unlocked
	 * and saved. Returns true only if this call unlocked one, so a repeated game over adds nothing.
	 */
	public boolean updateBadges(String type)
	{
		boolean newBadge = false;
		for(int i = 0; i < names.length; i++)
		{
			// Unlocked badges are skipped before conditionMet is asked, so a badge is never
			// relocked: with wizardFound at 1 the first call sets unlocked[0] and returns true,
			// and the next call returns false.
			if(unlocked[i] == 0 && conditionMet(i))
			{
				unlocked[i] = 1;
				newBadge = true;
			}
		}
		if(newBadge)
			savePrefs();
		return newBadge;
	}

	public int detectiveLevel() //The number of badges unlocked.
	{
		int level = 0;
		// Adds the stored values directly, so it counts badges only while each entry is 0 or 1.
		for(int u : unlocked)
			level += u;
		return level;
	}

	/**
	 * Starting bonus for a new game: 5 cash and 10 hunger per badge, within the usual caps.
	 */
	public void badgeBonuses()
	{
		// Level 2 gives 10 cash and 20 hunger; the caps only clamp from above, so 9998 cash plus
		// 10 ends at 9999.
		game.statistics.cash += 5 * detectiveLevel();
		if(game.statistics.cash > 9999){ game.statistics.cash = 9999; }
		game.statistics.hunger += 10 * detectiveLevel();
		if(game.statistics.hunger > 1000){ game.statistics.hunger = 1000; }
	}

	public void reset() //Clears the selection and the unlock notice, never the badges.
	{
		selectedBadge = "none";
		badgeUnlocked = false;
	}

	/**
	 * One button per badge, nine to a row in two rows, between the detective info line and the
	 * menu's own buttons, so the click that opens the menu lands on no badge.
	 */
	public void createBadges()
	{
		// Column is i % 9 and row is i / 9, with rows stepping down by 130: badge 10 sits in
		// column 1 of row 1 at design x 220 and y 340, and badge 17 ends the second row at x 1060.
		for(int i = 0; i < names.length; i++)
			game.menuScreen.buttonList.add(new MenuButton(game.menuScreen, game.screenWidth(100 + 120 * (i % 9)), game.screenHeight(470 - 130 * (i / 9)), game.screenWidth(96), game.screenHeight(96), names[i]));
	}

	public void clickBadge(String name)
	{
		selectedBadge = name;
		game.soundBox.playSound("uiSelect");
	}

	/**
	 * Drawn between batch.begin and batch.end. Selected badges are tinted gold and hovered ones
	 * grey; the tint is set on every call.
	 */
	public void drawBadge(String name, boolean hovered, float x, float y)
	{
		// name has to be one of names, since indexOf gives the array index and the unlocked flag
		// then picks the sprite.
		Sprite sprite = unlocked[Arrays.asList(names).indexOf(name)] == 1 ? unlockedSprite : lockedSprite;
		if(selectedBadge.equals(name))
			sprite.setColor(1.0f, 0.85f, 0.3f, 1.0f);
		else if(hovered)
			sprite.setColor(0.8f, 0.8f, 0.8f, 1.0f);
		else
			sprite.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		sprite.setPosition(x, y);
		sprite.draw(game.batch);
	}

	public void badgeText() //The badges menu's status line.
	{
		String text = "Select a badge to see how to earn it.";
		// "none" and any other name not in names give -1, which leaves the prompt text in place.
		int i = Arrays.asList(names).indexOf(selectedBadge);
		if(i >= 0)
			text = descriptions[i] + (unlocked[i] == 1 ? " Unlocked!" : "");
		game.textDisplay.newText(text, game.width * 0.15f, game.height * 0.15f, 2.0f, 2);
	}

	public void detectiveInfo() //The detective level and badge count, in the stats page's style.
	{
		int level = detectiveLevel();
		// The level and the count are the same number printed twice: with one badge unlocked this
		// reads Detective level 1 ... 1 out of 18 badges.
		game.textDisplay.newText("Detective level " + level + " ... " + level + " out of " + names.length + " badges", game.width * 0.05f, game.height * 0.9f, 2.0f, 10);
	}
}
