/*
 * Holds the game's run state and lifetime totals in public fields, stores them in the game's
 * preferences store, and generates each new case. setup drives a new game: it resets per-game
 * counters, then builds the NPC rosters, suspects, culprit, clues, hobbies and hobby items in that
 * dependency order, and finally applies mode adjustments and saves. During play, action helpers
 * such as shoot, gamble, eatFood and killNPC update counters and then call updateChallenges, while
 * changeLevel, gameOver and setup persist through savePrefs. Lists are stored as fixed numbered
 * slots padded with "none", and loadPrefs replaces empty or zero values with defaults.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Game states such as modes, levels, events and outcomes are plain strings compared with equals
 * (for example "none", "sandbox", "dinner party", "caseClosed"), so changing a spelling means
 * changing every place that compares against it.
 */
public class Statistics {
	
	/**
	 * The owning game, used here for the preferences store, random numbers, text banners, sound,
	 * badges, screens and the NPC list of the current level.
	 */
	DetectiveGame game;


	/**
	 * Days left in the current case: 14 for a normal new game, one more when the tutorial runs, 1
	 * for a dinner party, and 99 in sandbox outside dinner parties.
	 */
	public int daysRemaining;
	public int daysRemainingBest;
	/**
	 * Display setting as read by loadPrefs: a stored 2 switches to fullscreen on load, and a
	 * stored 0, which is also what a never-written key reads as, is turned into 1.
	 */
	public int fullscreen;
	/**
	 * When loadPrefs reads 1 here it zeroes volume and clears the flag, so after a load muting is
	 * carried by volume alone.
	 */
	public int soundOff;
	public int cash;
	/**
	 * Each AllTime field survives across games, while its per-game partner is reset by setup;
	 * shoot, addCash and the similar helpers below leave the AllTime totals untouched in sandbox
	 * mode.
	 */
	public int cashAllTime;
	public int cashSpent;
	public int cashSpentAllTime;
	public int gambleCashWon;
	public int gambleCashWonAllTime;
	public int gambleWinStreak;
	public int gambleWinStreakBest;
	public int bullets;
	public int bulletsFired;
	public int bulletsFiredAllTime;
	public int lockpicks;
	public int lockpicksUsed;
	public int lockpicksUsedAllTime;
	public int civiliansKilled;
	public int civiliansKilledAllTime;
	public int policeKilled;
	public int policeKilledAllTime;
	public int mobstersKilled;
	public int mobstersKilledAllTime;
	/**
	 * Score of the last finished game as computed by updateScore; it is always 0 in sandbox, and
	 * the highest value is kept in scoreBest.
	 */
	public int score;
	public int scoreBest;
	public int casesClosed;
	public int deaths;
	public int gamesPlayed;
	/**
	 * Hunger points, capped at 1000 by eatFood and setModeVars; showHunger turns them into a word,
	 * and useHunger ends the game when they reach 0 outside the tutorial.
	 */
	public int hunger;
	public int foodEaten;
	public int foodEatenAllTime;
	public int policeHostile;
	public int mobHostile;
	/**
	 * 1 while a game is in progress; gameOver sets it to 0 before saving, and setup treats 0 as a
	 * request for a new game, so a finished game is never resumed.
	 */
	public int gameActive;
	public int tutorialComplete;
	/**
	 * 1-based position in suspects of the accused suspect, 0 while none is picked; killNPC and
	 * selectedCulpritType read suspects at culpritPicked - 1.
	 */
	public int culpritPicked;
	/**
	 * Per-game hunger cost: setup sets 2, setModeVars raises it to 3 in hard and 4 in impossible
	 * and lowers it to 0 in sandbox.
	 */
	public int hungerDefaultCost;
	/**
	 * Set by changeLevel when the group is hostile at a level change, and by setModeVars for hard
	 * and impossible starts; killHitman and the all-dead check in killNPC only calm a group whose
	 * flag is still 0.
	 */
	public int policePreviouslyHostile;
	public int mobPreviouslyHostile;
	public int journal1Read;
	public int journal2Read;
	public int journal3Read;
	public int journal4Read;
	public int journal5Read;
	public int journal6Read;
	public int journal7Read;
	public int locationsVisited;
	public int crimeScenesVisited;
	public int eventsVisited;
	public int catSpokenTo;
	public int suspectsCollectedAllTime;
	public int daysRemainingHardMode;
	public int chutneySpokenTo;
	public int buttonsSpokenTo;
	public int wizardFound;
	public int fortVaultOpened;
	public int suspectsArrested;
	public int infoBought;
	public int infoBoughtThisGame;
	public int favorBought;
	public int hardCasesClosed;
	public int impossibleCasesClosed;
	public int ratSeen;
	/**
	 * 0 for a new game, lowered to -1 in hard and -2 in impossible by setModeVars.
	 */
	public int dropRate;
	public int costumeScraps;
	public int costumeScrapsTotal;
	/**
	 * Counters that setup zeroes only when starting a dinner-party game.
	 */
	public int civilianCounter;
	public int policeCounter;
	public int mobCounter;

	public int challengePoints;
	/**
	 * Active challenge id: 0 when challenges are off, 1 to 7 otherwise; currentChallengeComplete
	 * becomes 1 once the goal is met and stays so until randomChallenge picks again.
	 */
	public int currentChallenge;
	public int currentChallengeComplete;
	public int lastChallenge;
	public int placesLooted;
	public int placesLootedAllTime;
	public int huntsCompleted;
	public int huntCashEarned;
	public int deliveriesCompleted;
	public int deliveryCashEarned;
	/**
	 * Starts each new game at -200, gains 10 on every changeLevel, gains 140 or 180 from
	 * setModeVars in hard or impossible, and is reset by killHitman.
	 */
	public int hitmanThreshold;
	public int hitmanActive;
	public int hitmenKilled;
	public int hitmenKilledAllTime;

	/**
	 * Name of the case's culprit, drawn from availableSuspects by setupRandomCulprit; "none"
	 * before any case exists.
	 */
	public String culprit;
	public String currentLevel;
	public String currentEvent;
	/**
	 * Outcome passed to gameOver; updateScore weighs "death", "caseClosed", "wrongSuspect",
	 * "suspectKilled" and "timeOut" differently.
	 */
	public String gameOverType;
	public String currentMode;
	/**
	 * Copy of currentMode taken at the start of savePrefs; loadPrefs falls back to currentMode
	 * when the stored value is empty.
	 */
	public String savedMode;
	public String costume;
	public String gameType;
	/**
	 * Location last named by fishyLocationDialogue; setup resets it to "none".
	 */
	public String fishyLocation;
	public String huntTarget;
	public String huntLocation;
	public String deliveryTarget;
	public String deliveryLocation;
	/**
	 * libGDX key codes for the five bindable actions; loadPrefs restores the default key for any
	 * stored value of 0 or below, which is also what showPressedKey returns when no listed key is
	 * held.
	 */
	public int zKey;
	public int xKey;
	public int cKey;
	public int leftKey;
	public int rightKey;
	/**
	 * Volume from 0 to 1 as kept by addVolume; loadPrefs reads it with a default of 1.
	 */
	public float volume;
	/**
	 * Raised by challenge, hunt and delivery events and by showNotification; only hideNotification
	 * lowers it.
	 */
	public boolean notificationActive;

	/**
	 * Clue names the player has collected; saved in eleven slots, one more than every other list.
	 */
	public List<String> clues;
	/**
	 * The ten clues planted for the current case; index 0 always holds the fingerprint clue,
	 * because the later overwrites in setupAvailableClues and setupHobbyItems draw indexes from 1
	 * upward.
	 */
	public List<String> availableClues;
	/**
	 * Suspects the player has collected; in dinner-party games setupAvailableSuspects makes this
	 * the very same list object as availableSuspects.
	 */
	public List<String> suspects;
	/**
	 * The ten suspect names of the case; position i pairs with hobbies at position i in getHobby
	 * and setupHobbies.
	 */
	public List<String> availableSuspects;
	/**
	 * Living NPC names per group, built by setupNPCs; killNPC and randomMurder remove entries, so
	 * npcAlive treats membership in any of the three lists as alive.
	 */
	public List<String> civilians;
	public List<String> police;
	public List<String> mob;
	/**
	 * Ten hobbies, one per availableSuspects position.
	 */
	public List<String> hobbies;
	/**
	 * Fixed location keys filled once by the constructor and never saved; randomFishyLocation
	 * relies on their order for its wrap-around.
	 */
	public List<String> gameLocations;

	
	/**
	 * Sets defaults for a fresh install, before loadPrefs runs; these differ from the values a new
	 * game gets in setup, for example 6 bullets here against 2 there.
	 */
	Statistics(DetectiveGame g){
		
		game = g;
		

		daysRemaining = 14;
		daysRemainingBest = 0;
		fullscreen = 0;
		soundOff = 0;
		cash = 0;
		cashAllTime = 0;
		cashSpent = 0;
		cashSpentAllTime = 0;
		gambleCashWon = 0;
		gambleCashWonAllTime = 0;
		gambleWinStreak = 0;
		gambleWinStreakBest = 0;
		bullets = 6;
		bulletsFired = 0;
		bulletsFiredAllTime = 0;
		lockpicks = 0;
		lockpicksUsed = 0;
		lockpicksUsedAllTime = 0;
		civiliansKilled = 0;
		civiliansKilledAllTime = 0;
		policeKilled = 0;
		policeKilledAllTime = 0;
		mobstersKilled = 0;
		mobstersKilledAllTime = 0;
		score = 0;
		scoreBest = 0;
		casesClosed = 0;
		deaths = 0;
		gamesPlayed = 0;
		hunger = 500;
		foodEaten = 0;
		foodEatenAllTime = 0;
		policeHostile = 0;
		mobHostile = 0;
		gameActive = 0;
		tutorialComplete = 0;
		culpritPicked = 0;
		hungerDefaultCost = 2;
		policePreviouslyHostile = 0;
		mobPreviouslyHostile = 0;
		journal1Read = 0;
		journal2Read = 0;
		journal3Read = 0;
		journal4Read = 0;
		journal5Read = 0;
		journal6Read = 0;
		journal7Read = 0;
		locationsVisited = 0;
		crimeScenesVisited = 0;
		eventsVisited = 0;
		catSpokenTo = 0;
		suspectsCollectedAllTime = 0;
		daysRemainingHardMode = 0;
		chutneySpokenTo = 0;
		buttonsSpokenTo = 0;
		wizardFound = 0;
		fortVaultOpened = 0;
		suspectsArrested = 0;
		infoBought = 0;
		infoBoughtThisGame = 0;
		favorBought = 0;
		hardCasesClosed = 0;
		impossibleCasesClosed = 0;
		ratSeen = 0;
		dropRate = 0;
		costumeScraps = 0;
		costumeScrapsTotal = 0;
		civilianCounter = 0;
		policeCounter = 0;
		mobCounter = 0;

		challengePoints = 0;
		currentChallenge = 0;
		currentChallengeComplete = 0;
		lastChallenge = 0;
		placesLooted = 0;
		placesLootedAllTime = 0;
		huntsCompleted = 0;
		huntCashEarned = 0;
		deliveriesCompleted = 0;
		deliveryCashEarned = 0;
		hitmanThreshold = 0;
		hitmanActive = 0;
		hitmenKilled = 0;
		hitmenKilledAllTime = 0;

		culprit = "none";
		currentLevel = "home";
		currentEvent = "none";
		gameOverType = "death";
		currentMode = "normal";
		savedMode = "normal";
		costume = "detective";
		gameType = "investigation";
		fishyLocation = "none";
		huntTarget = "none";
		huntLocation = "none";
		deliveryTarget = "none";
		deliveryLocation = "none";
		zKey = Input.Keys.Z;
		xKey = Input.Keys.X;
		cKey = Input.Keys.C;
		leftKey = Input.Keys.LEFT;
		rightKey = Input.Keys.RIGHT;
		volume = 1;
		notificationActive = false;

		clues = new ArrayList<String>();
		availableClues = new ArrayList<String>();
		suspects = new ArrayList<String>();
		availableSuspects = new ArrayList<String>();
		civilians = new ArrayList<String>();
		police = new ArrayList<String>();
		mob = new ArrayList<String>();
		hobbies = new ArrayList<String>();
		gameLocations = new ArrayList<String>();

		// Must come after the list is created above, since populateGameLocations only appends to
		// it.
		populateGameLocations();
		
	}
	
	/**
	 * Copies every stored key into the fields, then rebuilds the lists, then repairs values.
	 * libGDX Preferences return 0 for a missing integer key and an empty string for a missing
	 * string key, which is why the checks below test for 0, negatives, null and "" and substitute
	 * defaults; only volume gets its default passed straight into the read.
	 */
	public void loadPrefs(){
		
		this.daysRemaining = this.game.prefs.getInteger("daysRemaining");
		this.daysRemainingBest = this.game.prefs.getInteger("daysRemainingBest");
		this.fullscreen = this.game.prefs.getInteger("fullscreen");
		this.soundOff = this.game.prefs.getInteger("soundOff");
		this.cash = this.game.prefs.getInteger("cash");
		this.cashAllTime = this.game.prefs.getInteger("cashAllTime");
		this.cashSpent = this.game.prefs.getInteger("cashSpent");
		this.cashSpentAllTime = this.game.prefs.getInteger("cashSpentAllTime");
		this.gambleCashWon = this.game.prefs.getInteger("gambleCashWon");
		this.gambleCashWonAllTime = this.game.prefs.getInteger("gambleCashWonAllTime");
		this.gambleWinStreak = this.game.prefs.getInteger("gambleWinStreak");
		this.gambleWinStreakBest = this.game.prefs.getInteger("gambleWinStreakBest");
		this.bullets = this.game.prefs.getInteger("bullets");
		this.bulletsFired = this.game.prefs.getInteger("bulletsFired");
		this.bulletsFiredAllTime = this.game.prefs.getInteger("bulletsFiredAllTime");
		this.lockpicks = this.game.prefs.getInteger("lockpicks");
		this.lockpicksUsed = this.game.prefs.getInteger("lockpicksUsed");
		this.lockpicksUsedAllTime = this.game.prefs.getInteger("lockpicksUsedAllTime");
		this.civiliansKilled = this.game.prefs.getInteger("civiliansKilled");
		this.civiliansKilledAllTime = this.game.prefs.getInteger("civiliansKilledAllTime");
		this.policeKilled = this.game.prefs.getInteger("policeKilled");
		this.policeKilledAllTime = this.game.prefs.getInteger("policeKilledAllTime");
		this.mobstersKilled = this.game.prefs.getInteger("mobstersKilled");
		this.mobstersKilledAllTime = this.game.prefs.getInteger("mobstersKilledAllTime");
		this.score = this.game.prefs.getInteger("score");
		this.scoreBest = this.game.prefs.getInteger("scoreBest");
		this.casesClosed = this.game.prefs.getInteger("casesClosed");
		this.deaths = this.game.prefs.getInteger("deaths");
		this.gamesPlayed = this.game.prefs.getInteger("gamesPlayed");
		this.hunger = this.game.prefs.getInteger("hunger");
		this.foodEaten = this.game.prefs.getInteger("foodEaten");
		this.foodEatenAllTime = this.game.prefs.getInteger("foodEatenAllTime");
		this.policeHostile = this.game.prefs.getInteger("policeHostile");
		this.mobHostile = this.game.prefs.getInteger("mobHostile");
		this.culpritPicked = this.game.prefs.getInteger("culpritPicked");
		this.gameActive = this.game.prefs.getInteger("gameActive");
		this.tutorialComplete = this.game.prefs.getInteger("tutorialComplete");
		this.hungerDefaultCost = this.game.prefs.getInteger("hungerDefaultCost");
		this.policePreviouslyHostile = this.game.prefs.getInteger("policePreviouslyHostile");
		this.mobPreviouslyHostile = this.game.prefs.getInteger("mobPreviouslyHostile");
		this.journal1Read = this.game.prefs.getInteger("journal1Read");
		this.journal2Read = this.game.prefs.getInteger("journal2Read");
		this.journal3Read = this.game.prefs.getInteger("journal3Read");
		this.journal4Read = this.game.prefs.getInteger("journal4Read");
		this.journal5Read = this.game.prefs.getInteger("journal5Read");
		this.journal6Read = this.game.prefs.getInteger("journal6Read");
		this.journal7Read = this.game.prefs.getInteger("journal7Read");
		this.locationsVisited = this.game.prefs.getInteger("locationsVisited");
		this.crimeScenesVisited = this.game.prefs.getInteger("crimeScenesVisited");
		this.eventsVisited = this.game.prefs.getInteger("eventsVisited");
		this.catSpokenTo = this.game.prefs.getInteger("catSpokenTo");
		this.suspectsCollectedAllTime = this.game.prefs.getInteger("suspectsCollectedAllTime");
		this.daysRemainingHardMode = this.game.prefs.getInteger("daysRemainingHardMode");
		this.chutneySpokenTo = this.game.prefs.getInteger("chutneySpokenTo");
		this.buttonsSpokenTo = this.game.prefs.getInteger("buttonsSpokenTo");
        this.wizardFound = this.game.prefs.getInteger("wizardFound");
		this.fortVaultOpened = this.game.prefs.getInteger("fortVaultOpened");
		this.suspectsArrested = this.game.prefs.getInteger("suspectsArrested");
		this.infoBought = this.game.prefs.getInteger("infoBought");
		this.infoBoughtThisGame = this.game.prefs.getInteger("infoBoughtThisGame");
		this.favorBought = this.game.prefs.getInteger("favorBought");
		this.hardCasesClosed = this.game.prefs.getInteger("hardCasesClosed");
		this.impossibleCasesClosed = this.game.prefs.getInteger("impossibleCasesClosed");
		this.ratSeen = this.game.prefs.getInteger("ratSeen");
		this.dropRate = this.game.prefs.getInteger("dropRate");
		this.costumeScraps = this.game.prefs.getInteger("costumeScraps");
		this.costumeScrapsTotal = this.game.prefs.getInteger("costumeScrapsTotal");
		this.challengePoints = this.game.prefs.getInteger("challengePoints");
		this.currentChallenge = this.game.prefs.getInteger("currentChallenge");
		this.currentChallengeComplete = this.game.prefs.getInteger("currentChallengeComplete");
		this.lastChallenge = this.game.prefs.getInteger("lastChallenge");
		this.placesLooted = this.game.prefs.getInteger("placesLooted");
		this.placesLootedAllTime = this.game.prefs.getInteger("placesLootedAllTime");
		this.huntsCompleted = this.game.prefs.getInteger("huntsCompleted");
		this.huntCashEarned = this.game.prefs.getInteger("huntCashEarned");
		this.deliveriesCompleted = this.game.prefs.getInteger("deliveriesCompleted");
		this.deliveryCashEarned = this.game.prefs.getInteger("deliveryCashEarned");
		this.hitmanThreshold = this.game.prefs.getInteger("hitmanThreshold");
		this.hitmanActive = this.game.prefs.getInteger("hitmanActive");
		this.hitmenKilled = this.game.prefs.getInteger("hitmenKilled");
		this.hitmenKilledAllTime = this.game.prefs.getInteger("hitmenKilledAllTime");
		this.culprit = this.game.prefs.getString("culprit");
		this.currentLevel = this.game.prefs.getString("currentLevel");
		this.currentEvent = this.game.prefs.getString("currentEvent");
		this.currentMode = this.game.prefs.getString("currentMode");
		this.savedMode = this.game.prefs.getString("savedMode");
		this.costume = this.game.prefs.getString("costume");
		this.gameType = this.game.prefs.getString("gameType");
		this.fishyLocation = this.game.prefs.getString("fishyLocation");
		this.huntTarget = this.game.prefs.getString("huntTarget");
		this.huntLocation = this.game.prefs.getString("huntLocation");
		this.deliveryTarget = this.game.prefs.getString("deliveryTarget");
		this.deliveryLocation = this.game.prefs.getString("deliveryLocation");
		this.zKey = this.game.prefs.getInteger("zKey");
		this.xKey = this.game.prefs.getInteger("xKey");
		this.cKey = this.game.prefs.getInteger("cKey");
		this.leftKey = this.game.prefs.getInteger("leftKey");
		this.rightKey = this.game.prefs.getInteger("rightKey");
		this.volume = this.game.prefs.getFloat("volume", 1f);

		// The lists load before the repairs below, which only touch scalar fields.
		loadArrays();

		// A stored 2 switches to fullscreen at once; the 0 test that follows gives a never-saved
		// setting the value 1.
		if(this.fullscreen == 2){
			this.game.toggleFullscreen(true);
		}

		if(this.fullscreen == 0){
			this.fullscreen = 1;
		}

		if(this.currentLevel == null || this.currentLevel.equals("")){
			this.currentLevel = "home";
		}

		if(this.currentMode == null || this.currentMode.equals("")){
			this.currentMode = "normal";
		}

		if(this.savedMode == null || this.savedMode.equals("")){
			// Uses currentMode, which the test above has already repaired, so savedMode never
			// stays empty.
			this.savedMode = this.currentMode;
		}

		if(this.costume == null || this.costume.equals("")){
			this.costume = "detective";
		}

		if(this.gameType == null || this.gameType.equals("")){
			this.gameType = "investigation";
		}

		// A key never saved reads as 0, so this restores the default binding.
		if(this.zKey <= 0){
			this.zKey = Input.Keys.Z;
		}

		if(this.xKey <= 0){
			this.xKey = Input.Keys.X;
		}

		if(this.cKey <= 0){
			this.cKey = Input.Keys.C;
		}

		if(this.leftKey <= 0){
			this.leftKey = Input.Keys.LEFT;
		}

		if(this.rightKey <= 0){
			this.rightKey = Input.Keys.RIGHT;
		}

		// Negative volume clamps to 0; values above 1 are kept as read.
		if(this.volume <= 0){
			this.volume = 0;
		}

		// A set mute flag becomes volume 0 and is cleared, so the next save stores the mute only
		// through volume.
		if(this.soundOff == 1){
			this.volume = 0;
			this.soundOff = 0;
		}

	}

	/**
	 * Writes every field and list slot, then flushes once; the flush comes last so the slots
	 * written by saveArrays reach storage together with the scalars. changeLevel, gameOver and
	 * setup all call this, so progress is stored at each level change.
	 */
	public void savePrefs(){
		
		// Refreshed before writing so the stored savedMode always equals the mode in use at save
		// time.
		this.savedMode = this.currentMode;

		this.game.prefs.putInteger("daysRemaining", this.daysRemaining);
		this.game.prefs.putInteger("daysRemainingBest", this.daysRemainingBest);
		this.game.prefs.putInteger("fullscreen", this.fullscreen);
		this.game.prefs.putInteger("soundOff", this.soundOff);
		this.game.prefs.putInteger("cash", this.cash);
		this.game.prefs.putInteger("cashAllTime", this.cashAllTime);
		this.game.prefs.putInteger("cashSpent", this.cashSpent);
		this.game.prefs.putInteger("cashSpentAllTime", this.cashSpentAllTime);
		this.game.prefs.putInteger("gambleCashWon", this.gambleCashWon);
		this.game.prefs.putInteger("gambleCashWonAllTime", this.gambleCashWonAllTime);
		this.game.prefs.putInteger("gambleWinStreak", this.gambleWinStreak);
		this.game.prefs.putInteger("gambleWinStreakBest", this.gambleWinStreakBest);
		this.game.prefs.putInteger("bullets", this.bullets);
		this.game.prefs.putInteger("bulletsFired", this.bulletsFired);
		this.game.prefs.putInteger("bulletsFiredAllTime", this.bulletsFiredAllTime);
		this.game.prefs.putInteger("lockpicks", this.lockpicks);
		this.game.prefs.putInteger("lockpicksUsed", this.lockpicksUsed);
		this.game.prefs.putInteger("lockpicksUsedAllTime", this.lockpicksUsedAllTime);
		this.game.prefs.putInteger("civiliansKilled", this.civiliansKilled);
		this.game.prefs.putInteger("civiliansKilledAllTime", this.civiliansKilledAllTime);
		this.game.prefs.putInteger("policeKilled", this.policeKilled);
		this.game.prefs.putInteger("policeKilledAllTime", this.policeKilledAllTime);
		this.game.prefs.putInteger("mobstersKilled", this.mobstersKilled);
		this.game.prefs.putInteger("mobstersKilledAllTime", this.mobstersKilledAllTime);
		this.game.prefs.putInteger("score", this.score);
		this.game.prefs.putInteger("scoreBest", this.scoreBest);
		this.game.prefs.putInteger("casesClosed", this.casesClosed);
		this.game.prefs.putInteger("deaths", this.deaths);
		this.game.prefs.putInteger("gamesPlayed", this.gamesPlayed);
		this.game.prefs.putInteger("hunger", this.hunger);
		this.game.prefs.putInteger("foodEaten", this.foodEaten);
		this.game.prefs.putInteger("foodEatenAllTime", this.foodEatenAllTime);
		this.game.prefs.putInteger("policeHostile", this.policeHostile);
		this.game.prefs.putInteger("mobHostile", this.mobHostile);
		this.game.prefs.putInteger("culpritPicked", this.culpritPicked);
		this.game.prefs.putInteger("gameActive", this.gameActive);
		this.game.prefs.putInteger("tutorialComplete", this.tutorialComplete);
		this.game.prefs.putInteger("hungerDefaultCost", this.hungerDefaultCost);
		this.game.prefs.putInteger("policePreviouslyHostile", this.policePreviouslyHostile);
		this.game.prefs.putInteger("mobPreviouslyHostile", this.mobPreviouslyHostile);
		this.game.prefs.putInteger("journal1Read", this.journal1Read);
		this.game.prefs.putInteger("journal2Read", this.journal2Read);
		this.game.prefs.putInteger("journal3Read", this.journal3Read);
		this.game.prefs.putInteger("journal4Read", this.journal4Read);
		this.game.prefs.putInteger("journal5Read", this.journal5Read);
		this.game.prefs.putInteger("journal6Read", this.journal6Read);
		this.game.prefs.putInteger("journal7Read", this.journal7Read);
		this.game.prefs.putInteger("locationsVisited", this.locationsVisited);
		this.game.prefs.putInteger("crimeScenesVisited", this.crimeScenesVisited);
		this.game.prefs.putInteger("eventsVisited", this.eventsVisited);
		this.game.prefs.putInteger("catSpokenTo", this.catSpokenTo);
		this.game.prefs.putInteger("suspectsCollectedAllTime", this.suspectsCollectedAllTime);
		this.game.prefs.putInteger("daysRemainingHardMode", this.daysRemainingHardMode);
		this.game.prefs.putInteger("chutneySpokenTo", this.chutneySpokenTo);
		this.game.prefs.putInteger("buttonsSpokenTo", this.buttonsSpokenTo);
        this.game.prefs.putInteger("wizardFound", this.wizardFound);
		this.game.prefs.putInteger("fortVaultOpened", this.fortVaultOpened);
		this.game.prefs.putInteger("suspectsArrested", this.suspectsArrested);
		this.game.prefs.putInteger("infoBought", this.infoBought);
		this.game.prefs.putInteger("infoBoughtThisGame", this.infoBoughtThisGame);
		this.game.prefs.putInteger("favorBought", this.favorBought);
		this.game.prefs.putInteger("hardCasesClosed", this.hardCasesClosed);
		this.game.prefs.putInteger("impossibleCasesClosed", this.impossibleCasesClosed);
		this.game.prefs.putInteger("ratSeen", this.ratSeen);
		this.game.prefs.putInteger("dropRate", this.dropRate);
		this.game.prefs.putInteger("costumeScraps", this.costumeScraps);
		this.game.prefs.putInteger("costumeScrapsTotal", this.costumeScrapsTotal);
		this.game.prefs.putInteger("challengePoints", this.challengePoints);
		this.game.prefs.putInteger("currentChallenge", this.currentChallenge);
		this.game.prefs.putInteger("currentChallengeComplete", this.currentChallengeComplete);
		this.game.prefs.putInteger("lastChallenge", this.lastChallenge);
		this.game.prefs.putInteger("placesLooted", this.placesLooted);
		this.game.prefs.putInteger("placesLootedAllTime", this.placesLootedAllTime);
		this.game.prefs.putInteger("huntsCompleted", this.huntsCompleted);
		this.game.prefs.putInteger("huntCashEarned", this.huntCashEarned);
		this.game.prefs.putInteger("deliveriesCompleted", this.deliveriesCompleted);
		this.game.prefs.putInteger("deliveryCashEarned", this.deliveryCashEarned);
		this.game.prefs.putInteger("hitmanThreshold", this.hitmanThreshold);
		this.game.prefs.putInteger("hitmanActive", this.hitmanActive);
		this.game.prefs.putInteger("hitmenKilled", this.hitmenKilled);
		this.game.prefs.putInteger("hitmenKilledAllTime", this.hitmenKilledAllTime);
		this.game.prefs.putString("culprit", this.culprit);
		this.game.prefs.putString("currentLevel", this.currentLevel);
		this.game.prefs.putString("currentEvent", this.currentEvent);
		this.game.prefs.putString("currentMode", this.currentMode);
		this.game.prefs.putString("savedMode", this.savedMode);
		this.game.prefs.putString("costume", this.costume);
		this.game.prefs.putString("gameType", this.gameType);
		this.game.prefs.putString("fishyLocation", this.fishyLocation);
		this.game.prefs.putString("huntTarget", this.huntTarget);
		this.game.prefs.putString("huntLocation", this.huntLocation);
		this.game.prefs.putString("deliveryTarget", this.deliveryTarget);
		this.game.prefs.putString("deliveryLocation", this.deliveryLocation);
		this.game.prefs.putInteger("zKey", this.zKey);
		this.game.prefs.putInteger("xKey", this.xKey);
		this.game.prefs.putInteger("cKey", this.cKey);
		this.game.prefs.putInteger("leftKey", this.leftKey);
		this.game.prefs.putInteger("rightKey", this.rightKey);
		this.game.prefs.putFloat("volume", this.volume);

		saveArrays();

		this.game.prefs.flush();
		
	}

	/**
	 * Stores only the settings a player changes outside a run (costume, display, mute flag, keys
	 * and volume) and flushes, leaving game progress as last saved.
	 */
	public void saveOptions(){

		this.game.prefs.putString("costume", this.costume);
		this.game.prefs.putInteger("fullscreen", this.fullscreen);
		this.game.prefs.putInteger("soundOff", this.soundOff);
		this.game.prefs.putInteger("zKey", this.zKey);
		this.game.prefs.putInteger("xKey", this.xKey);
		this.game.prefs.putInteger("cKey", this.cKey);
		this.game.prefs.putInteger("leftKey", this.leftKey);
		this.game.prefs.putInteger("rightKey", this.rightKey);
		this.game.prefs.putFloat("volume", this.volume);
		this.game.prefs.flush();

	}

	/**
	 * Rebuilds each list from numbered keys, clue0 to clue10 and the other prefixes 0 to 9;
	 * missing, empty and "none" slots are skipped, so three names saved by saveArrays come back as
	 * exactly three entries in the same order.
	 */
	public void loadArrays(){

		String input = "";

		clues = new ArrayList<String>();
		for (int i = 0; i < 11; i++) {
			input = this.game.prefs.getString("clue" + i);
			if(input != null){
				if(!input.equals("") && !input.equals("none")){
					clues.add(input);
				}
			}
		}
		availableClues = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			input = this.game.prefs.getString("availableClue" + i);
			if(input != null){
				if(!input.equals("") && !input.equals("none")){
					availableClues.add(input);
				}
			}
		}
		availableSuspects = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			input = this.game.prefs.getString("availableSuspect" + i);
			if(input != null){
				if(!input.equals("") && !input.equals("none")){
					availableSuspects.add(input);
				}
			}
		}
		suspects = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			input = this.game.prefs.getString("suspect" + i);
			if(input != null){
				if(!input.equals("") && !input.equals("none")){
					suspects.add(input);
				}
			}
		}
		hobbies = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			input = this.game.prefs.getString("hobby" + i);
			if(input != null){
				if(!input.equals("") && !input.equals("none")){
					hobbies.add(input);
				}
			}
		}
		civilians = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			input = this.game.prefs.getString("civilian" + i);
			if(input != null){
				if(!input.equals("") && !input.equals("none")){
					civilians.add(input);
				}
			}
		}
		police = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			input = this.game.prefs.getString("police" + i);
			if(input != null){
				if(!input.equals("") && !input.equals("none")){
					police.add(input);
				}
			}
		}
		mob = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			input = this.game.prefs.getString("mob" + i);
			if(input != null){
				if(!input.equals("") && !input.equals("none")){
					mob.add(input);
				}
			}
		}
	}

	/**
	 * Writes each list into its fixed slots and fills every unused slot with "none", which
	 * overwrites names left by a longer list in an earlier save. Example: three clues put names in
	 * clue0 to clue2 and "none" in clue3 to clue10. Entries beyond the slot count are not written;
	 * setup builds exactly ten available clues, ten suspects, ten hobbies and at most ten names
	 * per group.
	 */
	public void saveArrays(){

		for (int i = 0; i < 11; i++) {
			if(clues.size() > i) {
				this.game.prefs.putString("clue" + i, clues.get(i));
			} else {
				this.game.prefs.putString("clue" + i, "none");
			}
		}
		for (int i = 0; i < 10; i++) {
			if(availableClues.size() > i) {
				this.game.prefs.putString("availableClue" + i, availableClues.get(i));
			} else {
				this.game.prefs.putString("availableClue" + i, "none");
			}
		}
		for (int i = 0; i < 10; i++) {
			if(availableSuspects.size() > i) {
				this.game.prefs.putString("availableSuspect" + i, availableSuspects.get(i));
			} else {
				this.game.prefs.putString("availableSuspect" + i, "none");
			}
		}
		for (int i = 0; i < 10; i++) {
			if(suspects.size() > i) {
				this.game.prefs.putString("suspect" + i, suspects.get(i));
			} else {
				this.game.prefs.putString("suspect" + i, "none");
			}
		}
		for (int i = 0; i < 10; i++) {
			if(hobbies.size() > i) {
				this.game.prefs.putString("hobby" + i, hobbies.get(i));
			} else {
				this.game.prefs.putString("hobby" + i, "none");
			}
		}
		for (int i = 0; i < 10; i++) {
			if(civilians.size() > i) {
				this.game.prefs.putString("civilian" + i, civilians.get(i));
			} else {
				this.game.prefs.putString("civilian" + i, "none");
			}
		}
		for (int i = 0; i < 10; i++) {
			if(police.size() > i) {
				this.game.prefs.putString("police" + i, police.get(i));
			} else {
				this.game.prefs.putString("police" + i, "none");
			}
		}
		for (int i = 0; i < 10; i++) {
			if(mob.size() > i) {
				this.game.prefs.putString("mob" + i, mob.get(i));
			} else {
				this.game.prefs.putString("mob" + i, "none");
			}
		}
	}

	/**
	 * Maps a libGDX key code to the label shown for a binding by testing the listed codes in turn;
	 * any code not listed gives "unknown".
	 */
	public String showKeyName(int key){

		String keyName = "unknown";

		if(key == Input.Keys.A){
			keyName = "a";
		}
		else if(key == Input.Keys.B){
			keyName = "b";
		}
		else if(key == Input.Keys.C){
			keyName = "c";
		}
		else if(key == Input.Keys.D){
			keyName = "d";
		}
		else if(key == Input.Keys.E){
			keyName = "e";
		}
		else if(key == Input.Keys.F){
			keyName = "f";
		}
		else if(key == Input.Keys.G){
			keyName = "g";
		}
		else if(key == Input.Keys.H){
			keyName = "h";
		}
		else if(key == Input.Keys.I){
			keyName = "i";
		}
		else if(key == Input.Keys.J){
			keyName = "j";
		}
		else if(key == Input.Keys.K){
			keyName = "k";
		}
		else if(key == Input.Keys.L){
			keyName = "l";
		}
		else if(key == Input.Keys.M){
			keyName = "m";
		}
		else if(key == Input.Keys.N){
			keyName = "n";
		}
		else if(key == Input.Keys.O){
			keyName = "o";
		}
		else if(key == Input.Keys.P){
			keyName = "p";
		}
		else if(key == Input.Keys.Q){
			keyName = "q";
		}
		else if(key == Input.Keys.R){
			keyName = "r";
		}
		else if(key == Input.Keys.S){
			keyName = "s";
		}
		else if(key == Input.Keys.T){
			keyName = "t";
		}
		else if(key == Input.Keys.U){
			keyName = "U";
		}
		else if(key == Input.Keys.V){
			keyName = "v";
		}
		else if(key == Input.Keys.W){
			keyName = "w";
		}
		else if(key == Input.Keys.X){
			keyName = "x";
		}
		else if(key == Input.Keys.Y){
			keyName = "y";
		}
		else if(key == Input.Keys.Z){
			keyName = "Z";
		}
		else if(key == Input.Keys.LEFT){
			keyName = "left arrow";
		}
		else if(key == Input.Keys.RIGHT){
			keyName = "right arrow";
		}
		else if(key == Input.Keys.UP){
			keyName = "up arrow";
		}
		else if(key == Input.Keys.DOWN){
			keyName = "down arrow";
		}
		else if(key == Input.Keys.NUM_0){
			keyName = "0";
		}
		else if(key == Input.Keys.NUM_1){
			keyName = "1";
		}
		else if(key == Input.Keys.NUM_2){
			keyName = "2";
		}
		else if(key == Input.Keys.NUM_3){
			keyName = "3";
		}
		else if(key == Input.Keys.NUM_4){
			keyName = "4";
		}
		else if(key == Input.Keys.NUM_5){
			keyName = "5";
		}
		else if(key == Input.Keys.NUM_6){
			keyName = "6";
		}
		else if(key == Input.Keys.NUM_7){
			keyName = "7";
		}
		else if(key == Input.Keys.NUM_8){
			keyName = "8";
		}
		else if(key == Input.Keys.NUM_9){
			keyName = "9";
		}
		else if(key == Input.Keys.SPACE){
			keyName = "space";
		}
		else if(key == Input.Keys.SHIFT_LEFT){
			keyName = "left shift";
		}
		else if(key == Input.Keys.SHIFT_RIGHT){
			keyName = "right shift";
		}
		else if(key == Input.Keys.TAB){
			keyName = "tab";
		}
		else if(key == Input.Keys.ENTER){
			keyName = "enter";
		}
		else if(key == Input.Keys.CONTROL_LEFT){
			keyName = "left control";
		}
		else if(key == Input.Keys.CONTROL_RIGHT){
			keyName = "right control";
		}
		else if(key == Input.Keys.ALT_LEFT){
			keyName = "left alt";
		}
		else if(key == Input.Keys.ALT_RIGHT){
			keyName = "right alt";
		}
		else if(key == Input.Keys.GRAVE){
			keyName = "grave";
		}
		else if(key == Input.Keys.DEL){
			keyName = "delete";
		}
		else if(key == Input.Keys.INSERT){
			keyName = "insert";
		}
		else if(key == Input.Keys.PAGE_UP){
			keyName = "page up";
		}
		else if(key == Input.Keys.PAGE_DOWN){
			keyName = "page down";
		}
		else if(key == Input.Keys.INSERT){
			keyName = "insert";
		}
		else if(key == Input.Keys.BACKSLASH){
			keyName = "backslash";
		}
		else if(key == Input.Keys.COMMA){
			keyName = "comma";
		}
		else if(key == Input.Keys.PERIOD){
			keyName = "period";
		}
		else if(key == Input.Keys.SEMICOLON){
			keyName = "semicolon";
		}
		else if(key == Input.Keys.APOSTROPHE){
			keyName = "apostrophe";
		}
		else if(key == Input.Keys.MINUS){
			keyName = "minus";
		}
		else if(key == Input.Keys.EQUALS){
			keyName = "equals";
		}
		else if(key == Input.Keys.BACKSPACE){
			keyName = "backspace";
		}
		else if(key == Input.Keys.LEFT_BRACKET){
			keyName = "left bracket";
		}
		else if(key == Input.Keys.RIGHT_BRACKET){
			keyName = "right bracket";
		}

		return keyName;

	}

	/**
	 * Polls the listed keys in a fixed order and returns the code of the first one held, or 0 if
	 * none is; with several keys down the earlier one in the chain wins, so holding A and Z
	 * returns A.
	 */
	public int showPressedKey(){

		int key = 0;

		if(Gdx.input.isKeyPressed(Input.Keys.A)){
			key = Input.Keys.A;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.B)){
			key = Input.Keys.B;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.C)){
			key = Input.Keys.C;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.D)){
			key = Input.Keys.D;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.E)){
			key = Input.Keys.E;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.F)){
			key = Input.Keys.F;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.G)){
			key = Input.Keys.G;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.H)){
			key = Input.Keys.H;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.I)){
			key = Input.Keys.I;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.J)){
			key = Input.Keys.J;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.K)){
			key = Input.Keys.K;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.L)){
			key = Input.Keys.L;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.M)){
			key = Input.Keys.M;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.N)){
			key = Input.Keys.N;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.O)){
			key = Input.Keys.O;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.P)){
			key = Input.Keys.P;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.Q)){
			key = Input.Keys.Q;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.R)){
			key = Input.Keys.R;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.S)){
			key = Input.Keys.S;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.T)){
			key = Input.Keys.T;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.U)){
			key = Input.Keys.U;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.V)){
			key = Input.Keys.V;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.W)){
			key = Input.Keys.W;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.X)){
			key = Input.Keys.X;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.Y)){
			key = Input.Keys.Y;
		}
		else if (Gdx.input.isKeyPressed(Input.Keys.Z)) {
			key = Input.Keys.Z;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.LEFT)){
			key = Input.Keys.LEFT;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.RIGHT)){
			key = Input.Keys.RIGHT;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.UP)){
			key = Input.Keys.UP;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.DOWN)){
			key = Input.Keys.DOWN;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.NUM_0)){
			key = Input.Keys.NUM_0;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.NUM_1)){
			key = Input.Keys.NUM_1;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.NUM_2)){
			key = Input.Keys.NUM_2;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.NUM_3)){
			key = Input.Keys.NUM_3;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.NUM_4)){
			key = Input.Keys.NUM_4;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.NUM_5)){
			key = Input.Keys.NUM_5;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.NUM_6)){
			key = Input.Keys.NUM_6;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.NUM_7)){
			key = Input.Keys.NUM_7;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.NUM_8)){
			key = Input.Keys.NUM_8;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.NUM_9)){
			key = Input.Keys.NUM_9;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.SPACE)){
			key = Input.Keys.SPACE;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT)){
			key = Input.Keys.SHIFT_LEFT;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.SHIFT_RIGHT)){
			key = Input.Keys.SHIFT_RIGHT;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.TAB)){
			key = Input.Keys.TAB;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.ENTER)){
			key = Input.Keys.ENTER;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.CONTROL_LEFT)){
			key = Input.Keys.CONTROL_LEFT;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.CONTROL_RIGHT)){
			key = Input.Keys.CONTROL_RIGHT;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.ALT_LEFT)){
			key = Input.Keys.ALT_LEFT;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.ALT_RIGHT)){
			key = Input.Keys.ALT_RIGHT;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.GRAVE)){
			key = Input.Keys.GRAVE;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.DEL)){
			key = Input.Keys.DEL;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.INSERT)){
			key = Input.Keys.INSERT;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.PAGE_UP)){
			key = Input.Keys.PAGE_UP;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.PAGE_DOWN)){
			key = Input.Keys.PAGE_DOWN;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.INSERT)){
			key = Input.Keys.INSERT;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.BACKSLASH)){
			key = Input.Keys.BACKSLASH;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.COMMA)){
			key = Input.Keys.COMMA;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.PERIOD)){
			key = Input.Keys.PERIOD;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.SEMICOLON)){
			key = Input.Keys.SEMICOLON;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.APOSTROPHE)){
			key = Input.Keys.APOSTROPHE;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.MINUS)){
			key = Input.Keys.MINUS;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.EQUALS)){
			key = Input.Keys.EQUALS;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.BACKSPACE)){
			key = Input.Keys.BACKSPACE;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.LEFT_BRACKET)){
			key = Input.Keys.LEFT_BRACKET;
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.RIGHT_BRACKET)){
			key = Input.Keys.RIGHT_BRACKET;
		}

		return key;

	}
	
	/**
	 * Appends the 22 level keys; they are the same keys formatLocation turns into display names.
	 */
	public void populateGameLocations(){

		this.gameLocations.add("bank");
		this.gameLocations.add("church");
		this.gameLocations.add("cityHall");
		this.gameLocations.add("departmentStore");
		this.gameLocations.add("diner");
		this.gameLocations.add("drugStore");
		this.gameLocations.add("hideout");
		this.gameLocations.add("hotel");
		this.gameLocations.add("huntClub");
		this.gameLocations.add("market");
		this.gameLocations.add("mechanicShop");
		this.gameLocations.add("nightclub");
		this.gameLocations.add("oldFort");
		this.gameLocations.add("oldTower");
		this.gameLocations.add("policeStation");
		this.gameLocations.add("postOffice");
		this.gameLocations.add("sewers");
		this.gameLocations.add("slums");
		this.gameLocations.add("speakeasy");
		this.gameLocations.add("subway");
		this.gameLocations.add("warehouse");
		this.gameLocations.add("costumeShop");

	}
	
	/**
	 * Picks a random entry and, when it names the level the player is in, takes the next entry
	 * instead, wrapping from the last to the first. Example: in "costumeShop", the last of 22
	 * entries, a draw of index 21 yields "bank".
	 */
	public String randomFishyLocation(){

		String loc = "";

		// The call asks for an index between 0 and size - 1, so the list must not be empty.
		int i = this.game.randomInt(0, this.gameLocations.size() - 1);
		loc = this.gameLocations.get(i);
		if(loc.equals(this.currentLevel)){
			if(i == this.gameLocations.size() - 1){
				loc = this.gameLocations.get(0);
			}
			else{
				loc = this.gameLocations.get(i + 1);
			}
		}

		return loc;

	}
	
	/**
	 * Turns a camelCase location key into its display name. Each test is separate, but no output
	 * equals another key, so at most one replacement fires; unknown keys come back unchanged, and
	 * null throws NullPointerException at the first equals.
	 */
	public String formatLocation(String fLoc){

	        if(fLoc.equals("bank")){
	        	fLoc = "Bank";
	        }
	        if(fLoc.equals("church")){
	        	fLoc = "Church";
	        }
	        if(fLoc.equals("cityHall")){
	        	fLoc = "City Hall";
	        }
	        if(fLoc.equals("departmentStore")){
	        	fLoc = "Department Store";
	        }
	        if(fLoc.equals("diner")){
	        	fLoc = "Diner";
	        }
	        if(fLoc.equals("drugStore")){
	        	fLoc = "Drug Store";
	        }
	        if(fLoc.equals("hideout")){
	        	fLoc = "Hideout";
	        }
	        if(fLoc.equals("hotel")){
	        	fLoc = "Hotel";
	        }
	        if(fLoc.equals("huntClub")){
	        	fLoc = "Hunt Club";
	        }
	        if(fLoc.equals("market")){
	        	fLoc = "Market";
	        }
	        if(fLoc.equals("mechanicShop")){
	        	fLoc = "Mechanic Shop";
	        }
	        if(fLoc.equals("nightclub")){
	        	fLoc = "Nightclub";
	        }
	        if(fLoc.equals("oldFort")){
	        	fLoc = "Old Fort";
	        }
	        if(fLoc.equals("oldTower")){
	        	fLoc = "Old Tower";
	        }
	        if(fLoc.equals("policeStation")){
	        	fLoc = "Police Station";
	        }
	        if(fLoc.equals("postOffice")){
	        	fLoc = "Post Office";
	        }
	        if(fLoc.equals("sewers")){
	        	fLoc = "Sewers";
	        }
	        if(fLoc.equals("slums")){
	        	fLoc = "Slums";
	        }
	        if(fLoc.equals("speakeasy")){
	        	fLoc = "Speakeasy";
	        }
	        if(fLoc.equals("subway")){
	        	fLoc = "Subway";
	        }
	        if(fLoc.equals("warehouse")){
	        	fLoc = "Warehouse";
	        }
	        if(fLoc.equals("costumeShop")){
	        	fLoc = "Costume Shop";
	        }

	        return fLoc;
	    }
	
	/**
	 * Records loc as fishyLocation, shows a short banner, and returns one of five sentences for
	 * dialogue; the final else covers a draw of 5.
	 */
	public String fishyLocationDialogue(String loc){

		String msg = "";

		this.fishyLocation = loc;

		String formattedLoc = formatLocation(loc);

		int num = this.game.randomInt(1, 5);

		this.game.textDisplay.newText("The " + formattedLoc + " sounds fishy!", this.game.width * 1.5f, this.game.screenHeight(390), 2f, 3);

		if(num == 1){
			msg = "Something fishy has been going on at the " + formattedLoc + ".";
		}
		else if(num == 2){
			msg = "The " + formattedLoc + " has seen some shady characters lately.";
		}
		else if(num == 3){
			msg = "The " + formattedLoc + " is in need of a thorough investigation.";
		}
		else if(num == 4){
			msg = "I think a complete search of the " + formattedLoc + " would be best.";
		}
		else{
			msg = "Rumor has it the culprit was seen at the " + formattedLoc + ".";
		}

		return msg;
	}
	
	/**
	 * Adds a signed step, clamps to 0..1 and passes the result to the sound box. Example: 0.9 plus
	 * 0.2 clamps to 1.
	 */
	public void addVolume(float v){

		this.volume += v;
		if(this.volume < 0){ this.volume = 0; }
		if(this.volume > 1){ this.volume = 1; }
		this.game.soundBox.updateVolume(this.volume);

	}
	
	/**
	 * Lists collected clues as quoted names separated by single spaces, then cuts the trailing
	 * space; two clues Pencil and Overcoat give "Pencil" "Overcoat" each in quotes, and an empty
	 * list gives None.
	 */
	public String showClues(){

		String output = "";

		if(clues.size() != 0) {
			for (String clue : clues) {
				output += "\"" + clue + "\" ";
			}
			output = output.substring(0, output.length() - 1);
		}
		else{
			output = "None";
		}

		return output;

	}
	
	/**
	 * Same format as showClues, for collected suspects.
	 */
	public String showSuspects(){

		String output = "";

		if(suspects.size() != 0) {
			for (String suspect : suspects) {
				output += "\"" + suspect + "\" ";
			}
			output = output.substring(0, output.length() - 1);
		}
		else{
			output = "None";
		}

		return output;

	}
	
	/**
	 * Linear search of collected clues; the argument must not be null, because equals is called on
	 * it.
	 */
	public boolean containsClue(String clue){

		for(String entry : clues){
			if(clue.equals(entry)){
				return true;
			}
		}
		return false;

	}
	
	public boolean containsSuspect(String suspect){

		for(String entry : suspects){
			if(suspect.equals(entry)){
				return true;
			}
		}
		return false;

	}
	
	/**
	 * Roster membership tests; containsPolice and containsMob decide a culprit's group in
	 * setupAvailableClues, printCase, startHunt and startDelivery, with civilian as the fallback.
	 */
	public boolean containsCivilian(String name){

		for(String entry : civilians){
			if(name.equals(entry)){
				return true;
			}
		}
		return false;

	}
	
	public boolean containsPolice(String name){

		for(String entry : police){
			if(name.equals(entry)){
				return true;
			}
		}
		return false;

	}
	
	public boolean containsMob(String name){

		for(String entry : mob){
			if(name.equals(entry)){
				return true;
			}
		}
		return false;

	}
	
	/**
	 * Draws from availableSuspects, which must be non-empty; setupAvailableSuspects fills it with
	 * ten names.
	 */
	public String randomSuspect(){

		int num = this.game.randomInt(0, this.availableSuspects.size() - 1);
		return this.availableSuspects.get(num);

	}
	
	/**
	 * Reads availableSuspects, so setupAvailableSuspects must run first, as it does in setup.
	 */
	public void setupRandomCulprit(){

		int num = this.game.randomInt(0, this.availableSuspects.size() - 1);
		this.culprit = this.availableSuspects.get(num);

	}
	

	/**
	 * bulletsFired drives challenge 2; the all-time count is skipped in sandbox.
	 */
	public void shoot(){

		//Fire a bullet

		this.bullets -= 1;
		this.bulletsFired += 1;

		if(!this.currentMode.equals("sandbox")) {
			this.bulletsFiredAllTime += 1;
		}

		updateChallenges();

	}
	
	/**
	 * picksUsed may exceed one per call; lockpicksUsed drives challenge 5 and its goal of 6.
	 */
	public void pickLock(int picksUsed){

		//Use a lockpick

		this.lockpicks -= picksUsed;
		this.lockpicksUsed += picksUsed;

		if(!this.currentMode.equals("sandbox")) {
			this.lockpicksUsedAllTime += picksUsed;
		}

		updateChallenges();

	}
	
	/**
	 * Cash caps at 9999 after adding, while cashAllTime takes the full amount. Example: 9990 plus
	 * 25 leaves cash at 9999 but adds 25 to the total. No challenge counts earnings, so
	 * updateChallenges is not called.
	 */
	public void addCash(int money){

		//Gain money

		this.cash += money;

		if(!this.currentMode.equals("sandbox")) {
			this.cashAllTime += money;
		}

		if(this.cash > 9999){ this.cash = 9999; }

	}
	
	/**
	 * Cash floors at 0, but cashSpent and the all-time total take the full amount. Example:
	 * spending 50 with 30 on hand leaves 0 and adds 50 to cashSpent, which challenge 4 compares
	 * with 100.
	 */
	public void subtractCash(int money){

		//Spend money

		this.cash -= money;
		if(this.cash < 0){ this.cash = 0; }
		this.cashSpent += money;

		if(!this.currentMode.equals("sandbox")) {
			this.cashSpentAllTime += money;
		}

		updateChallenges();

	}
	
	/**
	 * Per-game scraps cap at 9999 and the lifetime total at 999999; only the lifetime total gates
	 * costumes in isCostumeUnlocked, and sandbox never raises it.
	 */
	public void addCostumeScraps(int scraps){

		//Gain costume scraps

		this.costumeScraps += scraps;

		if(!this.currentMode.equals("sandbox")) {
			this.costumeScrapsTotal += scraps;
		}

		if(this.costumeScraps > 9999){ this.costumeScraps = 9999; }
		if(this.costumeScrapsTotal > 999999){ this.costumeScrapsTotal = 999999; }

	}
	
	/**
	 * cashWon is a net result and may be zero or negative. A positive result extends the win
	 * streak and anything else resets it; gambleCashWon keeps the net sum, so challenge 6 needs 50
	 * net. Example: wins of 30 and 40 plus a loss of -20 total 50 and complete it.
	 */
	public void gamble(int cashWon){

		//Earn or lose money from gambling

		this.gambleCashWon += cashWon;

		if(!this.currentMode.equals("sandbox")) {
			this.gambleCashWonAllTime += cashWon;
		}

		if(cashWon > 0){ this.gambleWinStreak += 1; }
		else{ this.gambleWinStreak = 0; }
		if(this.gambleWinStreak > this.gambleWinStreakBest && !this.currentMode.equals("sandbox")){
			this.gambleWinStreakBest = this.gambleWinStreak;
		}

		updateChallenges();

	}
	
	/**
	 * placesLooted drives challenge 1 and its goal of 3.
	 */
	public void lootPlace(){

		this.placesLooted += 1;

		if(!this.currentMode.equals("sandbox")) {
			this.placesLootedAllTime += 1;
		}

		updateChallenges();

	}
	
	/**
	 * Adds hunger points with a ceiling of 1000; foodEaten counts items, not points, for challenge
	 * 3.
	 */
	public void eatFood(int hungerPoints){

		//Replenish hunger

		this.hunger += hungerPoints;
		if(this.hunger > 1000){ this.hunger = 1000; }


		this.foodEaten += 1;

		if(!this.currentMode.equals("sandbox")) {
			this.foodEatenAllTime += 1;
		}

		this.game.textDisplay.newText("You feel " + showHunger() + ".", this.game.width * 1.5f, this.game.screenHeight(390), 2f, 3);

		updateChallenges();

	}
	
	/**
	 * Compares the hunger word before and after the cost, so a banner appears only when a band
	 * boundary is crossed. Example: 205 minus 10 is 195, moving from hungry to starved and
	 * announcing it; 3 minus 2 stays deathly and shows nothing.
	 */
	public void useHunger(int hungerPoints){

		//Lose hunger

		String tempHunger = showHunger();

		this.hunger -= hungerPoints;

		// Crossings are reported only while hunger stays above 0; reaching 0 takes the branch
		// below instead.
		if((!tempHunger.equals(showHunger())) && this.hunger > 0){
			this.game.textDisplay.newText("You feel " + showHunger() + ".", this.game.width * 1.5f, this.game.screenHeight(390), 2f, 3);

			if(showHunger().equals("deathly")) {
				this.game.soundBox.playSound("danger");
			}
		}
		else if(this.hunger <= 0){

			// Hunger cannot run out in the tutorial; it is held at 1.
			if(this.currentLevel.equals("tutorial")){
				this.hunger = 1;
			}
			else{
				// Stops player actions and sets the stand pose before gameOver starts the fade to
				// the menu.
				this.game.gameScreen.player.canAct = false;
				this.game.gameScreen.player.stunTimer = 3;
				this.game.gameScreen.player.currentAnimation = "stand";

				this.game.textDisplay.newText("You have starved to death!", this.game.width * 1.5f, this.game.screenHeight(390), 2f, 3);
				gameOver("death");
			}

		}

	}
	
	/**
	 * Scores the finished game as a weighted sum of remaining resources and collected items minus
	 * kills, times an outcome factor and a difficulty factor, rounded and clamped to 0..999999999.
	 * Example: 5 days, $40, 1 lockpick, 2 bullets, $30 spent, 3 suspects, 4 clues and 1 civilian
	 * killed give 500+200+20+20+60+60+80-25 = 915; a closed case in hard mode triples it to 2745.
	 */
	public void updateScore(String outcome){

		//Calculate score based on various factors, multiplied by difficulty

		float outcomeMod = 1;

		//Scale back score for failure

		if(outcome.equals("death")){
			// A death keeps a fifth of the raw sum.
			outcomeMod = 0.2f;
		}
		else if(outcome.equals("caseClosed") && !this.currentMode.equals("sandbox")){
			this.suspectsArrested += 1;

			if(this.daysRemaining > this.daysRemainingBest){ this.daysRemainingBest = this.daysRemaining; }
			if((this.currentMode.equals("hard") || this.currentMode.equals("impossible")) && this.daysRemaining > this.daysRemainingHardMode){ this.daysRemainingHardMode = this.daysRemaining; }
		}
		else if(outcome.equals("wrongSuspect") && !this.currentMode.equals("sandbox")){
			outcomeMod = 0.35f;
			this.suspectsArrested += 1;
		}
		else if(outcome.equals("suspectKilled")){
			outcomeMod = 0.5f;
		}
		else if(outcome.equals("timeOut")){
			outcomeMod = 0.35f;
		}

		//Boost modifier by difficulty level

		if(this.currentMode.equals("hard")){
			// Difficulty multiplies after the outcome factor, so a hard-mode death keeps 0.2 times
			// 3 = 0.6 of the raw sum.
			outcomeMod *= 3;
		}
		else if(this.currentMode.equals("impossible")){
			outcomeMod *= 5;
		}

		//Calculate score

		int tempScore = Math.round(((this.daysRemaining*100) +
				(this.cash*5) +
				(this.lockpicks*20) +
				(this.bullets*10) +
				(this.cashSpent*2) +
				(this.suspects.size()*20) +
				(this.hitmenKilled*100) +
				(this.clues.size()*20) -
				(this.civiliansKilled*25) -
				(this.policeKilled*15) -
				(this.mobstersKilled*5)) * outcomeMod);

		//Score range

		if(tempScore < 0){ tempScore = 0; }
		else if(tempScore > 999999999){ tempScore = 999999999; }

		// Sandbox scores are always 0, so scoreBest never changes in sandbox.
		if(this.currentMode.equals("sandbox")) {
			this.score = 0;
		} else{ this.score = tempScore; }

		if(this.score > this.scoreBest){
			this.scoreBest = this.score;
		}
	}
	
	/**
	 * Handles a death in the current level. type is "civilian", "police" or "mob". A kill by the
	 * player's bullet that is not flagged hitman makes police hostile for civilian and police
	 * deaths and the mob hostile for mob deaths, flagging every matching NPC on screen. The name
	 * is then removed from its roster, followed by the all-dead check, hitman handling, the
	 * accused-suspect check, challenge progress and bounty completion, in that order.
	 */
	public void killNPC(String type, String name, String bulletOwner, boolean hitman){

		if(type.equals("civilian")){
			this.civiliansKilled += 1;
			this.civiliansKilledAllTime += 1;

			// Civilian deaths anger the police, not other civilians.
			if(bulletOwner.equals("player") && !hitman) {
				this.policeHostile = 1;
				for (NPC npc : this.game.gameScreen.npcList) {
					if (npc.type.equals("police")) {
						npc.hostile = true;
					}
				}
			}
			// remove by object drops the first equal name; a name not in the list leaves it
			// unchanged.
			this.civilians.remove(name);
		}

		else if(type.equals("police")){
			this.policeKilled += 1;
			this.policeKilledAllTime += 1;

			if(bulletOwner.equals("player") && !hitman) {
				this.policeHostile = 1;
				for (NPC npc : this.game.gameScreen.npcList) {
					if (npc.type.equals("police")) {
						npc.hostile = true;
					}
				}
			}
			this.police.remove(name);
		}

		else if(type.equals("mob")){
			this.mobstersKilled += 1;
			this.mobstersKilledAllTime += 1;

			if(bulletOwner.equals("player") && !hitman) {
				this.mobHostile = 1;
				for (NPC npc : this.game.gameScreen.npcList) {
					if (npc.type.equals("mob")) {
						npc.hostile = true;
					}
				}
			}
			this.mob.remove(name);
		}

		// Once every NPC on screen lies dead, a group that was not hostile before this level goes
		// back to neutral; a group already marked previously hostile by changeLevel or setModeVars
		// keeps its hostility.
		if(allDead()){
			String policeInfo = "Police are still hostile.";
			String mobInfo = "Mobsters are still hostile.";
			if(this.policePreviouslyHostile == 0 || this.policeHostile == 0){ this.policeHostile = 0; policeInfo = "Police are neutral."; }
			if(this.mobPreviouslyHostile == 0 || this.mobHostile == 0){ this.mobHostile = 0; mobInfo = "Mobsters are neutral."; }
			if(this.gameType.equals("dinner party")){
				this.game.textDisplay.newText("Everyone is dead. About time I leave this slaughterhouse.", this.game.width * 0.15f, - this.game.height * 0.8f, 3f, 1);
			}
			else {
				this.game.textDisplay.newText("No Witnesses! " + policeInfo + " " + mobInfo, this.game.width * 0.15f, - this.game.height * 0.8f, 3f, 1);
			}
		}

		// Hitman deaths go through killHitman, which shows its own banner in place of the generic
		// one.
		if(hitman){
			killHitman(name);
		}
		else {
			this.game.textDisplay.newText(name + " has been killed!", this.game.width * 1.5f, this.game.screenHeight(390), 2f, 3);
		}

		// If the dead NPC is the accused suspect the game ends with suspectKilled; execution still
		// continues into updateChallenges and checkHunt after gameOver has saved.
		if(this.culpritPicked > 0) {
			if(name.equals(this.suspects.get(this.culpritPicked - 1))){
				gameOver("suspectKilled");
			}
		}

		updateChallenges();
		checkHunt(name);

	}
	
	/**
	 * True only when every NPC in the current level list shows the death animation; an empty list
	 * also gives true.
	 */
	public boolean allDead(){
		
		boolean result = true;
		
		for(NPC npc : this.game.gameScreen.npcList){
			if(!npc.currentAnimation.equals("death")){
				return false;
			}
		}

		return result;
		
	}
	
	/**
	 * Kills an NPC away from the player: picks a group, then a random member. An empty group, the
	 * culprit or a "blank" entry means nothing happens. Otherwise the victim becomes the
	 * crime-scene NPC, any hunt or delivery aimed at them is cancelled, and they are removed and
	 * counted. Hostility is untouched and updateChallenges is not called, so these deaths count
	 * toward challenge 7 at the next action that calls it.
	 */
	public void randomMurder(){

		int kind = this.game.randomInt(0, 2);
		int num = 0;

		if(kind == 0){
			// The index is drawn before the size check but used only inside it.
			num = this.game.randomInt(0, this.civilians.size() - 1);
			if(this.civilians.size() > 0){
				if(!this.civilians.get(num).equals(this.culprit) && !this.civilians.get(num).equals("blank")){
					this.game.mapScreen.cityMap.crimeSceneNPC = this.civilians.get(num);
					
					if(this.huntTarget.equals(this.civilians.get(num))){
						this.huntTarget = "none";
						this.huntLocation = "none";
					}
					
					if(this.deliveryTarget.equals(this.civilians.get(num))){
						this.deliveryTarget = "none";
						this.deliveryLocation = "none";
					}
					
					// Removes by position, unlike killNPC, which removes by name.
					this.civilians.remove(num);
					this.civiliansKilled += 1;
					this.civiliansKilledAllTime += 1;
				}
			}
		}
		else if(kind == 1){
			num = this.game.randomInt(0, this.police.size() - 1);
			if(this.police.size() > 0){
				if(!this.police.get(num).equals(this.culprit) && !this.police.get(num).equals("blank")){
					this.game.mapScreen.cityMap.crimeSceneNPC = this.police.get(num);
					
					if(this.huntTarget.equals(this.police.get(num))){
						this.huntTarget = "none";
						this.huntLocation = "none";
					}
					
					if(this.deliveryTarget.equals(this.police.get(num))){
						this.deliveryTarget = "none";
						this.deliveryLocation = "none";
					}
					
					this.police.remove(num);
					this.policeKilled += 1;
					this.policeKilledAllTime += 1;
				}
			}
		}
		else if(kind == 2){
			num = this.game.randomInt(0, this.mob.size() - 1);
			if(this.mob.size() > 0){
				if(!this.mob.get(num).equals(this.culprit) && !this.mob.get(num).equals("blank")){
					this.game.mapScreen.cityMap.crimeSceneNPC = this.mob.get(num);
					
					if(this.huntTarget.equals(this.mob.get(num))){
						this.huntTarget = "none";
						this.huntLocation = "none";
					}
					
					if(this.deliveryTarget.equals(this.mob.get(num))){
						this.deliveryTarget = "none";
						this.deliveryLocation = "none";
					}
					
					this.mob.remove(num);
					this.mobstersKilled += 1;
					this.mobstersKilledAllTime += 1;
				}
			}
		}

	}
	
	/**
	 * Records the outcome, updates counters, clears gameActive, scores the game, updates badges
	 * outside sandbox, saves, and then switches the menu screen to gameOver with a 3-second fade.
	 * gameActive must be 0 before savePrefs so that setup later starts a new game from the saved
	 * state.
	 */
	public void gameOver(String type){

		float timer = 3;

		this.gameOverType = type;

		if(type.equals("death")){
			this.deaths += 1;
		}
		else if(type.equals("caseClosed") && !this.currentMode.equals("sandbox")){
			this.casesClosed += 1;

			// Hard closes add 1 challenge point and impossible closes add 2; normal closes add
			// none here.
			if(this.currentMode.equals("hard")){
				this.hardCasesClosed += 1;
				this.challengePoints += 1;
			}
			else if(this.currentMode.equals("impossible")){
				this.impossibleCasesClosed += 1;
				this.challengePoints += 2;
			}

		}

		this.gameActive = 0;
		updateScore(type);

		if(!this.currentMode.equals("sandbox")) {
			if(this.game.badges.updateBadges(type)){
				this.game.badges.badgeUnlocked = true;
			}
		}

		savePrefs();

		this.game.menuScreen.currentMenu = "gameOver";
		// Replaces the menu's button list and resets its handler before the fade to the game-over
		// menu begins.
		this.game.menuScreen.buttonList = new ArrayList<>();
		this.game.menuScreen.menuHandler.reset();
		this.game.effects.fadeOut(this.game.menuScreen, timer);

	}
	
	/**
	 * Counts roster names other than "blank". The civilian key is the plural "civilians" while the
	 * others are "police" and "mob"; any other key returns 0. Example: a list of two names and one
	 * "blank" gives 2.
	 */
	public int realNPCSize(String type){

		int blanks = 0;

		if(type.equals("civilians")){
			for(String npcName : this.civilians){
				if(npcName.equals("blank")){ blanks += 1; }
			}
			return this.civilians.size() - blanks;
		}
		else if(type.equals("police")){
			for(String npcName : this.police){
				if(npcName.equals("blank")){ blanks += 1; }
			}
			return this.police.size() - blanks;
		}
		else if(type.equals("mob")){
			for(String npcName : this.mob){
				if(npcName.equals("blank")){ blanks += 1; }
			}
			return this.mob.size() - blanks;
		}

		return 0;

	}
	
	/**
	 * Same count as realNPCSize, over availableClues.
	 */
	public int realClueListSize(){

		int blanks = 0;

		for(String clue : this.availableClues){
			if(clue.equals("blank")){
				blanks += 1;
			}
		}

		return this.availableClues.size() - blanks;

	}
	
	/**
	 * Builds the ten clues of a case: a fingerprint clue at index 0 by the culprit's first name,
	 * then nine group clues, one of them random. Every group clue maps in clueNPCType to two
	 * groups, one of them the culprit's, so two clues narrow the group; Leather Wallet (civilian
	 * or police) with Overcoat (police or mobster) leaves police. Must follow setupRandomCulprit,
	 * and a culprit found in no roster counts as civilian.
	 */
	public void setupAvailableClues(){

		String culpritType = "civilian";

		if(containsPolice(this.culprit)){
			culpritType = "police";
		}
		else if(containsMob(this.culprit)){
			culpritType = "mob";
		}

		// Substring test against the same first names randomFemale draws from and getGender
		// checks; the three lists must change together.
		if (this.culprit.contains("Mary") || this.culprit.contains("Dorothy") || this.culprit.contains("Helen")
				|| this.culprit.contains("Betty") || this.culprit.contains("Margaret") || this.culprit.contains("Ruth")
				|| this.culprit.contains("Virginia") || this.culprit.contains("Doris") || this.culprit.contains("Mildred")
				|| this.culprit.contains("Elizabeth") || this.culprit.contains("Anna") || this.culprit.contains("Marie")
				|| this.culprit.contains("Alice") || this.culprit.contains("Jean") || this.culprit.contains("Shirley")
				|| this.culprit.contains("Barbara") || this.culprit.contains("Irene") || this.culprit.contains("Florence")
				|| this.culprit.contains("Lois") || this.culprit.contains("Martha") || this.culprit.contains("Rose")
				|| this.culprit.contains("Lillian") || this.culprit.contains("Catherine") || this.culprit.contains("Ruby")
				|| this.culprit.contains("Eleanor") || this.culprit.contains("Patricia") || this.culprit.contains("Gladys")
				|| this.culprit.contains("Josephine") || this.culprit.contains("Edna") || this.culprit.contains("Norma")
				|| this.culprit.contains("Pauline")) {
			this.availableClues.add("Female Fingerprints");
		}
		else{
			this.availableClues.add("Male Fingerprints");
		}

		if(culpritType.equals("civilian")){
			this.availableClues.add("Thick Rope");
			this.availableClues.add("Leather Wallet");
			this.availableClues.add("Paperwork");
			this.availableClues.add("Dress Shoes");
			this.availableClues.add("Business Card");
			this.availableClues.add("Casual Attire");
			this.availableClues.add("Iron Button");
			this.availableClues.add("Silver Ring");
			if(this.game.randomInt(0,1) == 1){
				this.availableClues.add("Pocketwatch");
			}
			else{
				this.availableClues.add("Lucky Charm");
			}
		}
		else if(culpritType.equals("police")){
			this.availableClues.add("Bullet Casing");
			this.availableClues.add("Leather Wallet");
			this.availableClues.add("Paperwork");
			this.availableClues.add("Gun Holster");
			this.availableClues.add("Heavy Keyring");
			this.availableClues.add("Sunglasses");
			this.availableClues.add("Iron Button");
			this.availableClues.add("Pocketwatch");
			this.availableClues.add("Overcoat");
		}
		else{
			this.availableClues.add("Bullet Casing");
			this.availableClues.add("Thick Rope");
			this.availableClues.add("Dress Shoes");
			this.availableClues.add("Business Card");
			this.availableClues.add("Gun Holster");
			this.availableClues.add("Heavy Keyring");
			this.availableClues.add("Casual Attire");
			this.availableClues.add("Sunglasses");
			int num = this.game.randomInt(0,2);
			if(num == 1){
				this.availableClues.add("Silver Ring");
			}
			else if(num == 2){
				this.availableClues.add("Lucky Charm");
			}
			else{
				this.availableClues.add("Overcoat");
			}
		}

		// Outside dinner parties two slots from index 1 upward become the location clues, leaving
		// index 0 alone. When both draws hit the same slot the later set wins and the coin decides
		// which survives: both draws 4 with a coin of 2 leave Postal Receipt in slot 4 and no Hunt
		// Club Card.
		if(!this.gameType.equals("dinner party")) {
			int rand2 = this.game.randomInt(1, this.availableClues.size() - 1);
			int rand3 = this.game.randomInt(1, this.availableClues.size() - 1);
			if (this.game.randomInt(1, 2) == 2) {
				this.availableClues.set(rand2, "Hunt Club Card");
				this.availableClues.set(rand3, "Postal Receipt");
			} else {
				this.availableClues.set(rand3, "Postal Receipt");
				this.availableClues.set(rand2, "Hunt Club Card");
			}
		}

	}
	
	/**
	 * Maps a clue name to the hint text shown for it, tested top to bottom. contains is
	 * case-sensitive, so "Female Fingerprints" fails the "Male" test, since it has "male" in lower
	 * case, and reaches the "Female" test. "????" passes through and any unknown clue gives
	 * "anyone".
	 */
	public String clueNPCType(String c){

		return c.equals("Civilian ID") ? "civilian" :
				c.equals("Police ID") ? "police" :
						c.equals("Mob ID") ? "mobster" :
								c.equals("Thick Rope") ? "civilian or mobster" :
										c.equals("Leather Wallet") ? "civilian or police" :
												c.equals("Paperwork") ? "civilian or police" :
														c.equals("Dress Shoes") ? "civilian or mobster" :
																c.equals("Business Card") ? "civilian or mobster" :
																		c.equals("Casual Attire") ? "civilian or mobster" :
																				c.equals("Iron Button") ? "civilian or police" :
																						c.equals("Silver Ring") ? "civilian or mobster" :
																								c.equals("Pocketwatch") ? "civilian or police" :
																										c.equals("Lucky Charm") ? "civilian or mobster" :
																												c.equals("Bullet Casing") ? "police or mobster" :
																														c.equals("Gun Holster") ? "police or mobster" :
																																c.equals("Heavy Keyring") ? "police or mobster" :
																																		c.equals("Sunglasses") ? "police or mobster" :
																																				c.equals("Overcoat") ? "police or mobster" :
																																						c.equals("Pencil") ? "Artist or Poet" :
																																								c.equals("Ornate Fabric") ? "Tailor or Dancer" :
																																										c.equals("Leather Gloves") ? "Chef or Driver" :
																																												c.equals("Bottle of Rum") ? "Poet or Chef" :
																																														c.equals("Shoe Padding") ? "Dancer or Driver" :
																																																c.equals("Colored Inks") ? "Artist or Tailor" :
																																																		c.equals("Thin Brush") ? "Artist or Chef" :
																																																				c.equals("Silk Ribbon") ? "Tailor or Dancer" :
																																																						c.equals("Bifocals") ? "Driver or Poet" :
																																																								c.equals("Hunt Club Card") ? "The Hunt Club" :
																																																										c.equals("Postal Receipt") ? "Post Office" :
																																																												c.contains("Male") ? "Male" :
																																																														c.contains("Female") ? "Female" :
																																																																c.equals("????") ? "????" : "anyone";
	}
	
	/**
	 * Reads fixed roster positions, so setupNPCs must run first. Dinner parties take civilians
	 * 0-3, police 0-2 and mob 0-2; other games take civilians 0-3, police 0 and 3, and mob 0-3.
	 * Both give ten suspects.
	 */
	public void setupAvailableSuspects(){

		if(this.gameType.equals("dinner party")){

			this.availableSuspects.add(this.civilians.get(0));
			this.availableSuspects.add(this.civilians.get(1));
			this.availableSuspects.add(this.civilians.get(2));
			this.availableSuspects.add(this.civilians.get(3));

			this.availableSuspects.add(this.police.get(0));
			this.availableSuspects.add(this.police.get(1));
			this.availableSuspects.add(this.police.get(2));

			this.availableSuspects.add(this.mob.get(0));
			this.availableSuspects.add(this.mob.get(1));
			this.availableSuspects.add(this.mob.get(2));

			// Both fields now refer to one list, so every suspect counts as already collected, and
			// later changes to either field's list show in both.
			this.suspects = this.availableSuspects;

		}
		else{
			
			this.availableSuspects.add(this.civilians.get(0));
			this.availableSuspects.add(this.civilians.get(1));
			this.availableSuspects.add(this.civilians.get(2));
			this.availableSuspects.add(this.civilians.get(3));

			this.availableSuspects.add(this.police.get(0));
			this.availableSuspects.add(this.police.get(3));

			this.availableSuspects.add(this.mob.get(0));
			this.availableSuspects.add(this.mob.get(1));
			this.availableSuspects.add(this.mob.get(2));
			this.availableSuspects.add(this.mob.get(3));

		}

	}

	/**
	 * Builds ten hobbies: each of the six once, one from each of the pairs Artist/Tailor,
	 * Chef/Poet and Dancer/Driver, and one more from all six, then shuffles them. Position i
	 * belongs to the suspect at availableSuspects position i.
	 */
	public void setupHobbies(){
		
		this.hobbies = new ArrayList<String>();
		
		this.hobbies.add("Artist");
		this.hobbies.add("Tailor");
		this.hobbies.add("Chef");
		this.hobbies.add("Poet");
		this.hobbies.add("Dancer");
		this.hobbies.add("Driver");
				
		if(this.game.randomInt(0,1) == 1){
			this.hobbies.add("Artist");
		}
		else{
			this.hobbies.add("Tailor");
		}
		
		if(this.game.randomInt(0,1) == 1){
			this.hobbies.add("Chef");
		}
		else{
			this.hobbies.add("Poet");
		}
		
		if(this.game.randomInt(0,1) == 1){
			this.hobbies.add("Dancer");
		}
		else{
			this.hobbies.add("Driver");
		}
		
		int lastHobby = this.game.randomInt(0,5);
		if(lastHobby == 0){
			this.hobbies.add("Artist");
		}
		else if(lastHobby == 1){
			this.hobbies.add("Tailor");
		}
		else if(lastHobby == 2){
			this.hobbies.add("Chef");
		}
		else if(lastHobby == 3){
			this.hobbies.add("Poet");
		}
		else if(lastHobby == 4){
			this.hobbies.add("Dancer");
		}
		else if(lastHobby == 5){
			this.hobbies.add("Driver");
		}
		Collections.shuffle(hobbies);
		
		//Small chance for duplicates but that's okay
		
		for(int i = 0; i < this.availableSuspects.size() - 1 && i < this.hobbies.size() - 1; i++) {
		    if (this.hobbies.get(i).equals(this.hobbies.get(i+1))) {
		    	//Shift the hobby if the match is in the same group
		    	if((this.civilians.contains(this.availableSuspects.get(i)) && this.civilians.contains(this.availableSuspects.get(i+1)))
		    			|| (this.police.contains(this.availableSuspects.get(i)) && this.police.contains(this.availableSuspects.get(i+1)))
		    			|| (this.mob.contains(this.availableSuspects.get(i)) && this.mob.contains(this.availableSuspects.get(i+1)))) {
			        if(this.hobbies.get(i).equals("Artist")){
			        	this.hobbies.set(i,"Tailor");
			        }
			        else if(this.hobbies.get(i).equals("Tailor")){
			        	this.hobbies.set(i,"Chef");
			        }
			        else if(this.hobbies.get(i).equals("Chef")){
			        	this.hobbies.set(i,"Poet");
			        }
			        else if(this.hobbies.get(i).equals("Poet")){
			        	this.hobbies.set(i,"Dancer");
			        }
			        else if(this.hobbies.get(i).equals("Dancer")){
			        	this.hobbies.set(i,"Driver");
			        }
			        else if(this.hobbies.get(i).equals("Driver")){
			        	this.hobbies.set(i,"Artist");
			        }
		    	}
		    }
		}

	}
	
	/**
	 * Overwrites two distinct clue slots, from index 1 upward, with two of the three items tied to
	 * the culprit's hobby; clueNPCType names two hobbies per item, so the pair points at the
	 * hobby, as Pencil (Artist or Poet) with Colored Inks (Artist or Tailor) points to Artist.
	 * Runs after setupHobbies and setupAvailableClues; a culprit hobby of "????" writes nothing.
	 */
	public void setupHobbyItems(){

		String hobby = getHobby(this.culprit);

		int limiter = 0;

		int rand1 = this.game.randomInt(1, this.availableClues.size() - 1);
		int rand2 = this.game.randomInt(1, this.availableClues.size() - 1);
		// Chooses which two of the hobby's three items are placed.
		int num = this.game.randomInt(1, 3);
		
		//Ensure valid random indexes were chosen
		
		if(rand1 == rand2){
			if(rand1 == this.availableClues.size() - 1){
				rand2 = this.availableClues.size() - 2;
			}
			else{
				rand2 += 1;
			}
		}

		// Redraws the pair with the same separation step while the test holds, counting passes in
		// limiter.
		while(rand1 == rand2 || this.availableClues.get(rand1).equals("Hunt Club Card") || this.availableClues.get(rand2).equals("Hunt Club Card") || this.availableClues.get(rand1).equals("Postal Receipt") || this.availableClues.get(rand2).equals("Postal Receipt") || limiter < 100){
			rand1 = this.game.randomInt(1, this.availableClues.size() - 1);
			rand2 = this.game.randomInt(1, this.availableClues.size() - 1);

			if(rand1 == rand2){
				if(rand1 == this.availableClues.size() - 1){
					rand2 = this.availableClues.size() - 2;
				}
				else{
					rand2 += 1;
				}
			}

			limiter++;
		}
		
		if(hobby.equals("Artist")){
			if(num == 1){
				this.availableClues.set(rand1, "Pencil");
				this.availableClues.set(rand2, "Colored Inks");
			}
			else if(num == 2){
				this.availableClues.set(rand1, "Pencil");
				this.availableClues.set(rand2, "Thin Brush");
			}
			else{
				this.availableClues.set(rand1, "Thin Brush");
				this.availableClues.set(rand2, "Colored Inks");
			}
		}
		else if(hobby.equals("Tailor")){
			if(num == 1){
				this.availableClues.set(rand1, "Ornate Fabric");
				this.availableClues.set(rand2, "Colored Inks");
			}
			else if(num == 2){
				this.availableClues.set(rand1, "Ornate Fabric");
				this.availableClues.set(rand2, "Silk Ribbon");
			}
			else{
				this.availableClues.set(rand1, "Silk Ribbon");
				this.availableClues.set(rand2, "Colored Inks");
			}
		}
		else if(hobby.equals("Chef")){
			if(num == 1){
				this.availableClues.set(rand1, "Leather Gloves");
				this.availableClues.set(rand2, "Bottle of Rum");
			}
			else if(num == 2){
				this.availableClues.set(rand1, "Leather Gloves");
				this.availableClues.set(rand2, "Thin Brush");
			}
			else{
				this.availableClues.set(rand1, "Thin Brush");
				this.availableClues.set(rand2, "Bottle of Rum");
			}
		}
		else if(hobby.equals("Poet")){
			if(num == 1){
				this.availableClues.set(rand1, "Pencil");
				this.availableClues.set(rand2, "Bottle of Rum");
			}
			else if(num == 2){
				this.availableClues.set(rand1, "Pencil");
				this.availableClues.set(rand2, "Bifocals");
			}
			else{
				this.availableClues.set(rand1, "Bifocals");
				this.availableClues.set(rand2, "Bottle of Rum");
			}
		}
		else if(hobby.equals("Dancer")){
			if(num == 1){
				this.availableClues.set(rand1, "Ornate Fabric");
				this.availableClues.set(rand2, "Shoe Padding");
			}
			else if(num == 2){
				this.availableClues.set(rand1, "Ornate Fabric");
				this.availableClues.set(rand2, "Silk Ribbon");
			}
			else{
				this.availableClues.set(rand1, "Silk Ribbon");
				this.availableClues.set(rand2, "Shoe Padding");
			}
		}
		else if(hobby.equals("Driver")){
			if(num == 1){
				this.availableClues.set(rand1, "Leather Gloves");
				this.availableClues.set(rand2, "Shoe Padding");
			}
			else if(num == 2){
				this.availableClues.set(rand1, "Leather Gloves");
				this.availableClues.set(rand2, "Bifocals");
			}
			else{
				this.availableClues.set(rand1, "Bifocals");
				this.availableClues.set(rand2, "Shoe Padding");
			}
		}

	}
	
	/**
	 * Appends random names to the rosters, so setup clears them first. Dinner parties get four
	 * civilians alternating male and female, and three police and three mobsters whose male-female
	 * split is 2:1 or 1:2 by coin; other games get 10, 10 and 8 in a fixed pattern. The order
	 * decides which names setupAvailableSuspects picks by position.
	 */
	public void setupNPCs(){

		if(this.gameType.equals("dinner party")){

			this.civilians.add(randomMale());
			this.civilians.add(randomFemale());
			this.civilians.add(randomMale());
			this.civilians.add(randomFemale());

			if(this.game.randomInt(0,1) == 1){
				this.police.add(randomMale());
				this.police.add(randomMale());
				this.police.add(randomFemale());
			}
			else{
				this.police.add(randomMale());
				this.police.add(randomFemale());
				this.police.add(randomFemale());
			}

			if(this.game.randomInt(0,1) == 1){
				this.mob.add(randomMale());
				this.mob.add(randomMale());
				this.mob.add(randomFemale());
			}
			else{
				this.mob.add(randomMale());
				this.mob.add(randomFemale());
				this.mob.add(randomFemale());
			}

		}
		else{

			this.civilians.add(randomMale());
			this.civilians.add(randomFemale());
			this.civilians.add(randomMale());
			this.civilians.add(randomFemale());
			this.civilians.add(randomMale());
			this.civilians.add(randomFemale());
			this.civilians.add(randomMale());
			this.civilians.add(randomFemale());
			this.civilians.add(randomMale());
			this.civilians.add(randomFemale());

			this.police.add(randomMale());
			this.police.add(randomMale());
			this.police.add(randomMale());
			this.police.add(randomFemale());
			this.police.add(randomMale());
			this.police.add(randomMale());
			this.police.add(randomMale());
			this.police.add(randomFemale());
			this.police.add(randomMale());
			this.police.add(randomFemale());

			this.mob.add(randomMale());
			this.mob.add(randomFemale());
			this.mob.add(randomMale());
			this.mob.add(randomFemale());
			this.mob.add(randomMale());
			this.mob.add(randomFemale());
			this.mob.add(randomMale());
			this.mob.add(randomFemale());
		}

	}
	
	/**
	 * Joins a numbered first name with randomSurname; nothing prevents two calls from returning
	 * the same full name.
	 */
	public String randomMale(){
		
		String name;
		int num = this.game.randomInt(0,30);
		
				if(num == 0){ name = "Robert"; }
				else if(num == 1){ name = "John"; }
				else if(num == 2){ name = "James"; }
				else if(num == 3){ name = "William"; }
				else if(num == 4){ name = "Charles"; }
				else if(num == 5){ name = "George"; }
				else if(num == 6){ name = "Joseph"; }
				else if(num == 7){ name = "Richard"; }
				else if(num == 8){ name = "Edward"; }
				else if(num == 9){ name = "Donald"; }
                else if(num == 10){ name = "Thomas"; }
                else if(num == 11){ name = "Frank"; }
                else if(num == 12){ name = "Harold"; }
                else if(num == 13){ name = "Paul"; }
                else if(num == 14){ name = "Raymond"; }
                else if(num == 15){ name = "Walter"; }
                else if(num == 16){ name = "Jack"; }
                else if(num == 17){ name = "Henry"; }
                else if(num == 18){ name = "Kenneth"; }
                else if(num == 19){ name = "Arthur"; }
                else if(num == 20){ name = "Albert"; }
                else if(num == 21){ name = "David"; }
                else if(num == 22){ name = "Harry"; }
                else if(num == 23){ name = "Eugene"; }
                else if(num == 24){ name = "Ralph"; }
                else if(num == 25){ name = "Howard"; }
                else if(num == 26){ name = "Carl"; }
                else if(num == 27){ name = "Willie"; }
                else if(num == 29){ name = "Clarence"; }
                else{ name = "Earl"; }
		
				return name + " " + randomSurname();
		
	}
	
	/**
	 * The first names here are the ones getGender and setupAvailableClues detect by substring; all
	 * three lists must change together.
	 */
	public String randomFemale(){
		
		String name;
		int num = this.game.randomInt(0,30);
		
				if(num == 0){ name = "Mary"; }
				else if(num == 1){ name = "Dorothy"; }
				else if(num == 2){ name = "Helen"; }
				else if(num == 3){ name = "Betty"; }
				else if(num == 4){ name = "Margaret"; }
				else if(num == 5){ name = "Ruth"; }
				else if(num == 6){ name = "Virginia"; }
				else if(num == 7){ name = "Doris"; }
				else if(num == 8){ name = "Mildred"; }
				else if(num == 9){ name = "Elizabeth"; }
                else if(num == 10){ name = "Anna"; }
                else if(num == 11){ name = "Marie"; }
                else if(num == 12){ name = "Alice"; }
                else if(num == 13){ name = "Jean"; }
                else if(num == 14){ name = "Shirley"; }
                else if(num == 15){ name = "Barbara"; }
                else if(num == 16){ name = "Irene"; }
                else if(num == 17){ name = "Florence"; }
                else if(num == 18){ name = "Lois"; }
                else if(num == 19){ name = "Martha"; }
                else if(num == 20){ name = "Rose"; }
                else if(num == 21){ name = "Lillian"; }
                else if(num == 22){ name = "Catherine"; }
                else if(num == 23){ name = "Ruby"; }
                else if(num == 24){ name = "Eleanor"; }
                else if(num == 25){ name = "Patricia"; }
                else if(num == 26){ name = "Gladys"; }
                else if(num == 27){ name = "Josephine"; }
                else if(num == 28){ name = "Edna"; }
                else if(num == 29){ name = "Norma"; }
                else{ name = "Pauline"; }
		
				return name + " " + randomSurname();
		
	}
	
	/**
	 * Picks one of the surname branches by a number from 0 to 30.
	 */
	public String randomSurname(){
		
		String name;
		int num = this.game.randomInt(0,30);
		
				if(num == 0){ name = "Smith"; }
				else if(num == 1){ name = "Johnson"; }
				else if(num == 2){ name = "Williams"; }
				else if(num == 3){ name = "Jones"; }
				else if(num == 4){ name = "Johnson"; }
				else if(num == 5){ name = "Brown"; }
				else if(num == 6){ name = "Davis"; }
				else if(num == 7){ name = "Miller"; }
				else if(num == 8){ name = "Wilson"; }
				else if(num == 9){ name = "Moore"; }
                else if(num == 10){ name = "Taylor"; }
                else if(num == 11){ name = "Anderson"; }
                else if(num == 12){ name = "Jackson"; }
                else if(num == 13){ name = "White"; }
                else if(num == 14){ name = "Harris"; }
                else if(num == 15){ name = "Martin"; }
                else if(num == 16){ name = "Thompson"; }
                else if(num == 17){ name = "Robinson"; }
                else if(num == 18){ name = "Clark"; }
                else if(num == 19){ name = "Lewis"; }
                else if(num == 20){ name = "Walker"; }
                else if(num == 21){ name = "Hall"; }
                else if(num == 22){ name = "Allen"; }
                else if(num == 23){ name = "Young"; }
                else if(num == 24){ name = "King"; }
                else if(num == 25){ name = "Wright"; }
                else if(num == 26){ name = "Hill"; }
                else if(num == 27){ name = "Scott"; }
                else if(num == 28){ name = "Green"; }
                else if(num == 29){ name = "Adams"; }
                else{ name = "Baker"; }
		
				return name;
		
	}
	
	/**
	 * Converts fixed positions in the current level's NPC list into dealers for the level key
	 * given; each size check keeps the position in range when a level has fewer NPCs. The second
	 * argument is 0 for bullets, lockpicks, contracts, favors and the scrap bag and positive for
	 * food and drink. The contract's first argument grows by 10 per hitman killed, so two kills
	 * make it 40.
	 */
	public void updateDealers(String level){
		
		// A separate if ahead of the else-if chain, so it is tested whatever the later branches
		// do.
		if(level.equals("policeStation") && this.game.gameScreen.npcList.size() >= 3){
			this.game.gameScreen.npcList.get(2).convertDealer(7, 0, "bullet");
		}

		if(level.equals("diner")){
			if(this.game.gameScreen.npcList.size() >= 2) {
				this.game.gameScreen.npcList.get(1).convertDealer(9, 225, "ham and cheese plate");
			}
			if(this.game.gameScreen.npcList.size() >= 3) {
				this.game.gameScreen.npcList.get(2).convertDealer(15, 430, "pot roast dinner");
			}
		}
		else if(level.equals("oldTower")){
			if(this.game.gameScreen.npcList.size() >= 3) {
				this.game.gameScreen.npcList.get(2).convertDealer(4, 0, "bullet");
			}
		}
		else if(level.equals("market")){
			if(this.game.gameScreen.npcList.size() >= 2) {
				this.game.gameScreen.npcList.get(1).convertDealer(3, 35, "fresh apple");
			}
			if(this.game.gameScreen.npcList.size() >= 3) {
				this.game.gameScreen.npcList.get(2).convertDealer(5, 100, "mango");
			}
			if(this.game.gameScreen.npcList.size() >= 5) {
				this.game.gameScreen.npcList.get(4).convertDealer(10, 240, "package of beef jerky");
			}
		}
		else if(level.equals("drugStore")){
			if(this.game.gameScreen.npcList.size() >= 2) {
				this.game.gameScreen.npcList.get(1).convertDealer(5, 25, "cure all");
			}
		}
		else if(level.equals("departmentStore")){
			if(this.game.gameScreen.npcList.size() >= 2) {
				this.game.gameScreen.npcList.get(1).convertDealer(7, 175, "tin of almonds");
			}
		}
		else if(level.equals("nightclub")){
			if(this.game.gameScreen.npcList.size() >= 3) {
				this.game.gameScreen.npcList.get(2).convertDealer(8, 45, "bottle of spirits");
			}
			if(this.game.gameScreen.npcList.size() >= 4) {
				this.game.gameScreen.npcList.get(3).convertDealer(20, 250, "fine wine");
			}
		}
		else if(level.equals("sewers")){
			if(this.game.gameScreen.npcList.size() >= 1) {
				this.game.gameScreen.npcList.get(0).convertDealer(8, 0, "lockpick");
			}
		}
		else if(level.equals("slums")){
			if(this.game.gameScreen.npcList.size() >= 3) {
				this.game.gameScreen.npcList.get(2).convertDealer(20 + (this.hitmenKilled * 10), 0, "hit contract");
			}
		}
		else if(level.equals("mechanicShop")){
			if(this.game.gameScreen.npcList.size() >= 1) {
				this.game.gameScreen.npcList.get(0).convertDealer(10, 0, "lockpick");
			}
		}
		else if(level.equals("subway")){
			if(this.game.gameScreen.npcList.size() >= 1) {
				this.game.gameScreen.npcList.get(0).convertDealer(7, 185, "bag of peanuts");
			}
			if(this.game.gameScreen.npcList.size() >= 4) {
				this.game.gameScreen.npcList.get(3).convertDealer(5, 110, "bag of prunes");
			}
		}
		else if(level.equals("hotel")){
			if(this.game.gameScreen.npcList.size() >= 3) {
				this.game.gameScreen.npcList.get(2).convertDealer(10, 85, "mixed drink");
			}
			if(this.game.gameScreen.npcList.size() >= 5) {
				this.game.gameScreen.npcList.get(4).convertDealer(40, 550, "seared steak");
			}
			if(this.game.gameScreen.npcList.size() >= 8) {
				this.game.gameScreen.npcList.get(7).convertDealer(12, 140, "white wine");
			}
			if(this.game.gameScreen.npcList.size() >= 9) {
				this.game.gameScreen.npcList.get(8).convertDealer(23, 250, "cheese platter");
			}
		}
		else if(level.equals("speakeasy")){
			if(this.game.gameScreen.npcList.size() >= 2) {
				this.game.gameScreen.npcList.get(1).convertDealer(5, 70, "cannoli");
			}
			if(this.game.gameScreen.npcList.size() >= 4) {
				this.game.gameScreen.npcList.get(3).convertDealer(6, 0, "bullet");
			}
		}
		else if(level.equals("hideout")){
			// Police hostility takes precedence over mob hostility; with neither group hostile the
			// NPC is left unchanged.
			if(this.game.gameScreen.npcList.size() >= 1) {
				if (this.policeHostile == 1) {
					this.game.gameScreen.npcList.get(0).convertDealer(10 + (this.policeKilled * 5), 0, "police favor");
				} else if (this.mobHostile == 1) {
					this.game.gameScreen.npcList.get(0).convertDealer(10 + (this.mobstersKilled * 5), 0, "mob favor");
				}
			}
		}
		else if(level.equals("oldFort")){
			if(this.game.gameScreen.npcList.size() >= 1) {
				this.game.gameScreen.npcList.get(0).convertDealer(13, 0, "lockpick");
			}
		}
		else if(level.equals("costumeShop")){
			// No scrap bag is offered in sandbox, matching addCostumeScraps, which keeps the
			// lifetime total unchanged there.
			if(this.game.gameScreen.npcList.size() >= 3 && !this.currentMode.equals("sandbox")) {
				this.game.gameScreen.npcList.get(2).convertDealer(20, 0, "costume scrap bag");
			}
		}
		else if(level.equals("huntClub")){
			if(this.game.gameScreen.npcList.size() >= 1) {
				this.game.gameScreen.npcList.get(0).convertDealer(21, 275, "salmon filet");
			}
			if(this.game.gameScreen.npcList.size() >= 2) {
				this.game.gameScreen.npcList.get(1).convertDealer(10, 0, "bullet");
			}
		}
		else if(level.equals("postOffice")){
			if(this.game.gameScreen.npcList.size() >= 1) {
				this.game.gameScreen.npcList.get(0).convertDealer(9, 100, "chocolate bar");
			}
		}
		else if(level.equals("mansion")){
			if(this.game.gameScreen.npcList.size() >= 1) {
				this.game.gameScreen.npcList.get(0).convertDealer(13, 150, "sparkling cider");
			}
			if(this.game.gameScreen.npcList.size() >= 5) {
				this.game.gameScreen.npcList.get(4).convertDealer(6, 50, "poached egg");
			}
			if(this.game.gameScreen.npcList.size() >= 7) {
				this.game.gameScreen.npcList.get(6).convertDealer(8, 0, "bullet");
			}
			if(this.game.gameScreen.npcList.size() >= 9) {
				this.game.gameScreen.npcList.get(8).convertDealer(28, 375, "rack of lamb");
			}
		}

	}
	
	/**
	 * Bands: 800 and up stuffed, 600 full, 400 normal, 200 hungry, 50 starved, below 50 deathly.
	 * Example: before any challenge bonus a new game at 500 is normal, a hard start at 350 is
	 * hungry, and 49 is deathly.
	 */
	public String showHunger(){
		
		return this.hunger >= 800 ? "stuffed" :
				this.hunger >= 600 ? "full" :
				this.hunger >= 400 ? "normal" :
				this.hunger >= 200 ? "hungry" :
				this.hunger >= 50 ? "starved" :
				"deathly";
		
	}
	
	/**
	 * Requires culpritPicked of at least 1. Mob is tested before police, and a name in neither
	 * roster, including one already removed after dying, reads as civilian.
	 */
	public String selectedCulpritType(){

		String name = this.suspects.get(this.culpritPicked - 1);

		return this.containsMob(name) ? "mob" :
				this.containsPolice(name) ? "police" :
						"civilian";

	}
	
	/**
	 * Looks the name up in availableSuspects and returns the hobby at the same position; "????"
	 * for a missing name is the marker clueNPCType passes through unchanged.
	 */
	public String getHobby(String name){

		for(int i = 0; i < this.availableSuspects.size() && i < this.hobbies.size(); i++){
			if(this.availableSuspects.get(i).equals(name)){
				return this.hobbies.get(i);
			}
		}

		return "????";

	}
	
	/**
	 * A name counts as alive while it remains in any roster; the placeholder "????" from startHunt
	 * and startDelivery is never in one.
	 */
	public boolean npcAlive(String npc){
		
		if(this.civilians.contains(npc) || this.police.contains(npc) || this.mob.contains(npc)){
			return true;
		}
		else{
			return false;
		}
		
	}
	
	/**
	 * Includes randomMurder deaths as well as killNPC ones; challenge 7 compares this sum with 15.
	 */
	public int npcsKilled(){
		
		return this.civiliansKilled + this.policeKilled + this.mobstersKilled;
		
	}
	
	public int npcsKilledAllTime(){
		
		return this.civiliansKilledAllTime + this.policeKilledAllTime + this.mobstersKilledAllTime;
		
	}
	
	/**
	 * Sum of the seven journal fields.
	 */
	public int journalsRead(){
		
		return this.journal1Read + this.journal2Read + this.journal3Read + this.journal4Read + this.journal5Read + this.journal6Read + this.journal7Read;
		
	}
	
	/**
	 * Returns the selected costume's description when it is unlocked or its requirement when it is
	 * locked; the numbers in the requirement texts repeat the thresholds in isCostumeUnlocked and
	 * must change with them. Keys outside the twelve known costumes give the locked text.
	 */
	public String costumeText(){
		
		return this.costume.equals("detective") && isCostumeUnlocked(this.costume) ? "Cheap but reliable suit for the average detective." :
				this.costume.equals("detectiveDress") && isCostumeUnlocked(this.costume) ? "Standard dress for the average detective on a case." :
				this.costume.equals("party") ? isCostumeUnlocked(this.costume) ? "A sleek suit and mask for a masquerade." : "Collect 35 costume scraps to unlock this costume." :
				this.costume.equals("partyDress") ? isCostumeUnlocked(this.costume) ? "An elegant dress and mask for a masquerade." : "Collect 100 costume scraps to unlock this costume." :
				this.costume.equals("noir") ? isCostumeUnlocked(this.costume) ? "A rare suit with old film effects." : "Collect 250 costume scraps to unlock this costume." :
				this.costume.equals("noirDress") ? isCostumeUnlocked(this.costume) ? "A rare dress with old film effects." : "Collect 500 costume scraps to unlock this costume." :
				this.costume.equals("faded") ? isCostumeUnlocked(this.costume) ? "A prized suit with ethereal effects." : "Collect 850 costume scraps to unlock this costume." :
				this.costume.equals("fadedDress") ? isCostumeUnlocked(this.costume) ? "A prized dress with ethereal effects." : "Collect 1300 costume scraps to unlock this costume." :
				this.costume.equals("inverted") ? isCostumeUnlocked(this.costume) ? "An astounding suit with glitched effects." : "Collect 2000 costume scraps to unlock this costume." :
				this.costume.equals("invertedDress") ? isCostumeUnlocked(this.costume) ? "An astounding dress with glitched effects." : "Collect 3000 costume scraps to unlock this costume." :
				this.costume.equals("postal") ? isCostumeUnlocked(this.costume) ? "A postal employee suit with matching insignia." : "Complete 25 jobs to unlock this costume." :
				this.costume.equals("postalDress") ? isCostumeUnlocked(this.costume) ? "A postal employee dress with matching insignia." : "Complete 50 jobs to unlock this costume." :
				"This costume is locked.";

	}
	
	/**
	 * Steps through the twelve costumes in a fixed cycle, forward for right and backward
	 * otherwise, wrapping between detective and postalDress; an unknown key stays as is. No lock
	 * check happens here; setup resets a locked costume to detective.
	 */
	public void costumeSwap(boolean right){

		if(right){
			if(this.costume.equals("detective")){
				this.costume = "detectiveDress";
			}
			else if(this.costume.equals("detectiveDress")){
				this.costume = "party";
			}
			else if(this.costume.equals("party")){
				this.costume = "partyDress";
			}
			else if(this.costume.equals("partyDress")){
				this.costume = "noir";
			}
			else if(this.costume.equals("noir")){
				this.costume = "noirDress";
			}
			else if(this.costume.equals("noirDress")){
				this.costume = "faded";
			}
			else if(this.costume.equals("faded")){
				this.costume = "fadedDress";
			}
			else if(this.costume.equals("fadedDress")){
				this.costume = "inverted";
			}
			else if(this.costume.equals("inverted")){
				this.costume = "invertedDress";
			}
			else if(this.costume.equals("invertedDress")){
				this.costume = "postal";
			}
			else if(this.costume.equals("postal")){
				this.costume = "postalDress";
			}
			else if(this.costume.equals("postalDress")){
				this.costume = "detective";
			}
		}
		else{
			if(this.costume.equals("detective")){
				this.costume = "postalDress";
			}
			else if(this.costume.equals("detectiveDress")){
				this.costume = "detective";
			}
			else if(this.costume.equals("party")){
				this.costume = "detectiveDress";
			}
			else if(this.costume.equals("partyDress")){
				this.costume = "party";
			}
			else if(this.costume.equals("noir")){
				this.costume = "partyDress";
			}
			else if(this.costume.equals("noirDress")){
				this.costume = "noir";
			}
			else if(this.costume.equals("faded")){
				this.costume = "noirDress";
			}
			else if(this.costume.equals("fadedDress")){
				this.costume = "faded";
			}
			else if(this.costume.equals("inverted")){
				this.costume = "fadedDress";
			}
			else if(this.costume.equals("invertedDress")){
				this.costume = "inverted";
			}
			else if(this.costume.equals("postal")){
				this.costume = "invertedDress";
			}
			else if(this.costume.equals("postalDress")){
				this.costume = "postal";
			}
		}

	}
	
	/**
	 * Detective outfits are always available; the other eight outfit thresholds use the lifetime
	 * scrap total, and the postal pair needs 25 or 50 completed jobs.
	 */
	public boolean isCostumeUnlocked(String c){

		return c.equals("detective") ||
				c.equals("detectiveDress") ||
				(c.equals("party") && this.costumeScrapsTotal >= 35) ||
				(c.equals("partyDress") && this.costumeScrapsTotal >= 100) ||
				(c.equals("noir") && this.costumeScrapsTotal >= 250) ||
				(c.equals("noirDress") && this.costumeScrapsTotal >= 500) ||
				(c.equals("faded") && this.costumeScrapsTotal >= 850) ||
				(c.equals("fadedDress") && this.costumeScrapsTotal >= 1300) ||
				(c.equals("inverted") && this.costumeScrapsTotal >= 2000) ||
				(c.equals("invertedDress") && this.costumeScrapsTotal >= 3000) ||
				(c.equals("postal") && jobsCompleted() >= 25) ||
				(c.equals("postalDress") && jobsCompleted() >= 50);

	}
	
	/**
	 * Reports whether this game's scraps pushed the lifetime total across a scrap threshold T,
	 * that is total - scraps < T <= total. Example: a total of 120 with 30 gained this game
	 * started at 90 and crossed 100. The postal job thresholds are not checked.
	 */
	public String costumeUnlockText(){

		return ((this.costumeScrapsTotal >= 35 && this.costumeScrapsTotal - this.costumeScraps < 35) ||
				(this.costumeScrapsTotal >= 100 && this.costumeScrapsTotal - this.costumeScraps < 100) ||
				(this.costumeScrapsTotal >= 250 && this.costumeScrapsTotal - this.costumeScraps < 250) ||
				(this.costumeScrapsTotal >= 500 && this.costumeScrapsTotal - this.costumeScraps < 500) ||
				(this.costumeScrapsTotal >= 850 && this.costumeScrapsTotal - this.costumeScraps < 850) ||
				(this.costumeScrapsTotal >= 1300 && this.costumeScrapsTotal - this.costumeScraps < 1300) ||
				(this.costumeScrapsTotal >= 2000 && this.costumeScrapsTotal - this.costumeScraps < 2000) ||
				(this.costumeScrapsTotal >= 3000 && this.costumeScrapsTotal - this.costumeScraps < 3000)) ?
				"New costume unlocked!" :
				"No new costumes.";

	}
	
	public void showNotification(){

		this.notificationActive = true;

	}
	
	public void hideNotification(){

		this.notificationActive = false;

	}
	
	/**
	 * Picks challenge 1 to 7, stepping past a repeat of the last one with a wrap from 7 to 1, so
	 * no challenge appears twice in a row. The completion flag resets and the notification is
	 * raised in both branches.
	 */
	public void randomChallenge(){

		//Challenge 0 just disables challenges

		if(this.gameType.equals("dinner party") || this.currentMode.equals("sandbox")){
			this.currentChallengeComplete = 0;
			this.currentChallenge = 0;
		}
		else{
			int totalChallenges = 7;
			int challenge = this.game.randomInt(1, totalChallenges);
			if(challenge == this.lastChallenge){
				if(challenge == totalChallenges){
					challenge = 1;
				}
				else{
					challenge += 1;
				}
			}
			this.currentChallengeComplete = 0;
			this.currentChallenge = challenge;
			this.lastChallenge = challenge;
		}

		this.notificationActive = true;

	}
	
	/**
	 * Goal text for the active challenge; its numbers must match the checks in updateChallenges
	 * and showChallengeStatus.
	 */
	public String showCurrentChallenge(){

		String str = "none";

		if (this.currentChallenge == 1) {
			str = "Loot 3 vaults";
		} else if (this.currentChallenge == 2) {
			str = "Shoot 10 bullets";
		} else if (this.currentChallenge == 3) {
			str = "Eat or drink 15 items";
		} else if (this.currentChallenge == 4) {
			str = "Spend $100";
		} else if (this.currentChallenge == 5) {
			str = "Use 6 lockpicks";
		} else if (this.currentChallenge == 6) {
			str = "Win $50 in dice";
		} else if (this.currentChallenge == 7) {
			str = "15 NPC deaths";
		}

		return str;

	}
	
	/**
	 * Checks the active challenge's per-game counter against its goal; once met, the completion
	 * flag stops any further reward in the same game. Rewards are 2 challenge points in hard, 3 in
	 * impossible and 1 in normal, and the points feed the hunger, cash and scrap bonuses below.
	 */
	public void updateChallenges(){

		boolean challengeComplete = false;

		if(this.currentChallengeComplete != 1) {

			if (this.currentChallenge == 1) {
				if (this.placesLooted >= 3) {
					challengeComplete = true;
				}
			} else if (this.currentChallenge == 2) {
				if (this.bulletsFired >= 10) {
					challengeComplete = true;
				}
			} else if (this.currentChallenge == 3) {
				if (this.foodEaten >= 15) {
					challengeComplete = true;
				}
			} else if (this.currentChallenge == 4) {
				if (this.cashSpent >= 100) {
					challengeComplete = true;
				}
			} else if (this.currentChallenge == 5) {
				if (this.lockpicksUsed >= 6) {
					challengeComplete = true;
				}
			} else if (this.currentChallenge == 6) {
				if (this.gambleCashWon >= 50) {
					challengeComplete = true;
				}
			} else if (this.currentChallenge == 7) {
				if (this.npcsKilled() >= 15) {
					challengeComplete = true;
				}
			}

			if(challengeComplete){
				this.currentChallengeComplete = 1;
				if(this.currentMode.equals("hard")){
					this.challengePoints += 2;
				}
				else if(this.currentMode.equals("impossible")){
					this.challengePoints += 3;
				}
				else if(!this.currentMode.equals("sandbox")) {
					this.challengePoints += 1;
				}
				this.notificationActive = true;
				this.game.textDisplay.newText("Challenge Completed!", this.game.width * 1.5f, this.game.screenHeight(390), 2f, 3);
				this.game.soundBox.playSound("badge1");
			}

		}

	}
	
	/**
	 * Progress text such as "2 out of 3"; a completed challenge shows Complete and challenge 0
	 * shows Incomplete.
	 */
	public String showChallengeStatus(){

		return this.currentChallengeComplete == 1 ? "Complete!" :
				this.currentChallenge == 1 ? this.placesLooted + " out of 3" :
						this.currentChallenge == 2 ? this.bulletsFired + " out of 10" :
								this.currentChallenge == 3 ? this.foodEaten + " out of 15" :
										this.currentChallenge == 4 ? this.cashSpent + " out of 100" :
												this.currentChallenge == 5 ? this.lockpicksUsed + " out of 6" :
														this.currentChallenge == 6 ? this.gambleCashWon + " out of 50" :
																this.currentChallenge == 7 ? this.npcsKilled() + " out of 15" :
																		"Incomplete";

	}
	
	/**
	 * Two hunger points per challenge point, added by setModeVars at the start of a game; 10
	 * points give 20.
	 */
	public int challengeHungerBonus(){

		return this.challengePoints * 2;

	}
	
	/**
	 * Added to bounty and delivery rewards in checkHunt and checkDelivery.
	 */
	public int challengeCashBonus(){

		// Integer division rounds down, so 7 points give 3.
		return this.challengePoints / 2;

	}
	
	/**
	 * One scrap per challenge point.
	 */
	public int challengeScrapBonus(){

		return this.challengePoints;

	}

	/**
	 * Total of bounties and deliveries; isCostumeUnlocked needs 25 and 50 of them for the postal
	 * outfits.
	 */
	public int jobsCompleted(){

		return this.huntsCompleted + this.deliveriesCompleted;

	}

	public int jobCashEarned(){

		return this.huntCashEarned + this.deliveryCashEarned;

	}

	/**
	 * Substring test on the whole name, so any name containing one of the listed first names
	 * returns female.
	 */
	public String getGender(String name){

		return (name.contains("Mary") || name.contains("Dorothy") || name.contains("Helen")
				|| name.contains("Betty") || name.contains("Margaret") || name.contains("Ruth")
				|| name.contains("Virginia") || name.contains("Doris") || name.contains("Mildred")
				|| name.contains("Elizabeth") || name.contains("Anna") || name.contains("Marie")
				|| name.contains("Alice") || name.contains("Jean") || name.contains("Shirley")
				|| name.contains("Barbara") || name.contains("Irene") || name.contains("Florence")
				|| name.contains("Lois") || name.contains("Martha") || name.contains("Rose")
				|| name.contains("Lillian") || name.contains("Catherine") || name.contains("Ruby")
				|| name.contains("Eleanor") || name.contains("Patricia") || name.contains("Gladys")
				|| name.contains("Josephine") || name.contains("Edna") || name.contains("Norma")
				|| name.contains("Pauline")) ? "female" : "male";

	}

	/**
	 * Offers a bounty on an NPC outside the culprit's group: the coin picks the first other group
	 * when it is non-empty, otherwise a member of the second. If the culprit is in no roster, or
	 * the chosen group is empty, the target stays "????", npcAlive fails and no bounty is given. A
	 * new bounty cancels any delivery, so only one job runs at a time; huntLocation is not set
	 * here.
	 */
	public String startHunt(){

		String message = "";

		if(this.huntTarget.equals("none")){
			String bounty = "????";
			int num = this.game.randomInt(0,1);
			if(containsCivilian(this.culprit)){
				if(num == 1 && this.police.size() > 0){
					bounty = this.police.get(this.game.randomInt(0,this.police.size() - 1));
				}
				else{
					if(this.mob.size() > 0) {
						bounty = this.mob.get(this.game.randomInt(0, this.mob.size() - 1));
					}
				}
			}
			else if(containsPolice(this.culprit)){
				if(num == 1 && this.civilians.size() > 0){
					bounty = this.civilians.get(this.game.randomInt(0,this.civilians.size() - 1));
				}
				else{
					if(this.mob.size() > 0) {
						bounty = this.mob.get(this.game.randomInt(0, this.mob.size() - 1));
					}
				}
			}
			else if(containsMob(this.culprit)){
				if(num == 1 && this.civilians.size() > 0){
					bounty = this.civilians.get(this.game.randomInt(0,this.civilians.size() - 1));
				}
				else{
					if(this.police.size() > 0) {
						bounty = this.police.get(this.game.randomInt(0, this.police.size() - 1));
					}
				}
			}

			if(npcAlive(bounty)){
				this.deliveryTarget = "none";
				this.deliveryLocation = "none";
				this.huntTarget = bounty;
				this.notificationActive = true;
				this.game.textDisplay.newText("Bounty placed on " + this.huntTarget + "!", this.game.width * 1.5f, this.game.screenHeight(390), 2f, 3);
				message = "Feeling up for a hunt? Our latest bounty is on " + this.huntTarget + ". Good luck.";
			}
			else{
				message = "No bounties right now. Check back later for a new target.";
			}
		}
		else{
			message = "Have you disposed of " + this.huntTarget + " yet? The bounty is quite large.";
		}

		return message;

	}

	/**
	 * Chooses a recipient exactly as startHunt chooses a bounty; starting a delivery cancels any
	 * hunt.
	 */
	public String startDelivery(){

		String message = "";

		if(this.deliveryTarget.equals("none")){
			String delivery = "????";
			int num = this.game.randomInt(0,1);
			if(containsCivilian(this.culprit)){
				if(num == 1 && this.police.size() > 0){
					delivery = this.police.get(this.game.randomInt(0,this.police.size() - 1));
				}
				else{
					if(this.mob.size() > 0) {
						delivery = this.mob.get(this.game.randomInt(0, this.mob.size() - 1));
					}
				}
			}
			else if(containsPolice(this.culprit)){
				if(num == 1 && this.civilians.size() > 0){
					delivery = this.civilians.get(this.game.randomInt(0,this.civilians.size() - 1));
				}
				else{
					if(this.mob.size() > 0) {
						delivery = this.mob.get(this.game.randomInt(0, this.mob.size() - 1));
					}
				}
			}
			else if(containsMob(this.culprit)){
				if(num == 1 && this.civilians.size() > 0){
					delivery = this.civilians.get(this.game.randomInt(0,this.civilians.size() - 1));
				}
				else{
					if(this.police.size() > 0){
						delivery = this.police.get(this.game.randomInt(0,this.police.size() - 1));
					}
				}
			}

			if(npcAlive(delivery)){
				this.huntTarget = "none";
				this.huntLocation = "none";
				this.deliveryTarget = delivery;
				this.notificationActive = true;
				this.game.textDisplay.newText("Package for " + this.deliveryTarget + "!", this.game.width * 1.5f, this.game.screenHeight(390), 2f, 3);
				message = "Please deliver this package to " + this.deliveryTarget + ". They will pay for your time.";
			}
			else{
				message = "No packages right now. Check back later for a new delivery.";
			}
		}
		else{
			message = "Have you delivered the goods to " + this.deliveryTarget + " yet?";
		}

		return message;

	}

	/**
	 * Pays 25 to 75 plus the cash bonus when the named NPC is the bounty target; with 7 challenge
	 * points the bonus is 3, so the range becomes 28 to 78. huntCashEarned takes the full amount
	 * even when addCash stops cash at 9999.
	 */
	public void checkHunt(String npc){

		if(!this.huntTarget.equals("none") && this.huntTarget.equals(npc)){
			int dollars = this.game.randomInt(25, 75);
			dollars += challengeCashBonus();//Gain cash depending on challenge completion
			this.huntsCompleted += 1;
			this.huntCashEarned += dollars;
			this.huntTarget = "none";
			this.huntLocation = "none";
			addCash(dollars);
			this.game.textDisplay.newText("Bounty Complete! $" + dollars + " earned!", this.game.width * 1.5f, this.game.screenHeight(390), 2f, 3);
			this.game.soundBox.playSound("badge1");
		}

	}

	/**
	 * Same as checkHunt for deliveries, paying 15 to 40 plus the cash bonus.
	 */
	public void checkDelivery(String npc){

		if(!this.deliveryTarget.equals("none") && this.deliveryTarget.equals(npc)){
			int dollars = this.game.randomInt(15, 40);
			dollars += challengeCashBonus();//Gain cash depending on challenge completion
			this.deliveriesCompleted += 1;
			this.deliveryCashEarned += dollars;
			this.deliveryTarget = "none";
			this.deliveryLocation = "none";
			addCash(dollars);
			this.game.textDisplay.newText("Delivery Complete! $" + dollars + " earned!", this.game.width * 1.5f, this.game.screenHeight(390), 2f, 3);
			this.game.soundBox.playSound("badge1");
		}

	}
	
	/**
	 * Counts the kill, clears the active hitman and resets the threshold. The reset values for
	 * hard and impossible equal the start values setModeVars produces, -200+140 = -60 and -200+180
	 * = -20; in normal mode, from -100, ten changeLevel calls at +10 each bring it back to 0.
	 * Groups not marked previously hostile are calmed, matching NPCs by roster membership.
	 */
	public void killHitman(String name){

		this.hitmenKilled += 1;
		this.hitmenKilledAllTime += 1;
		this.hitmanActive = 0;

		if(this.currentMode.equals("hard")){
			this.hitmanThreshold = -60;
		}
		else if(this.currentMode.equals("impossible")){
			this.hitmanThreshold = -20;
		}
		else{
			this.hitmanThreshold = -100;
		}

		if(this.policePreviouslyHostile == 0) {
			this.policeHostile = 0;
			for (NPC npc : this.game.gameScreen.npcList) {
				if (containsPolice(npc.name)) {
					npc.hostile = false;
				}
			}
		}
		if(this.mobPreviouslyHostile == 0) {
			this.mobHostile = 0;
			for (NPC npc : this.game.gameScreen.npcList) {
				if (containsMob(npc.name)) {
					npc.hostile = false;
				}
			}
		}

		this.game.textDisplay.newText(name + " has been stopped!", this.game.width * 1.5f, this.game.screenHeight(390), 2f, 3);
		this.game.soundBox.playSound("clue");

	}
	
	/**
	 * Prints the case setup to the console. Both lists must be non-empty, because the trailing ",
	 * " is cut with substring and an empty string would give an end index of -2.
	 */
	public void printCase(){

		String caseClues = "";
		String caseSuspects = "";
		String group = "Civilian";

		for(String clue : this.availableClues){
			caseClues += clue + ", ";
		}
		caseClues = caseClues.substring(0, caseClues.length() - 2);

		for(String suspect : this.availableSuspects){
			caseSuspects += suspect + ", ";
		}
		caseSuspects = caseSuspects.substring(0, caseSuspects.length() - 2);

		if(this.containsPolice(this.culprit)){
			group = "Police";
		}
		else if(this.containsMob(this.culprit)){
			group = "Mob";
		}

		System.out.println("Culprit: " + this.culprit + " | Group: " + group + " | Hobby: " + this.getHobby(this.culprit));
		System.out.println("Clues: " + caseClues);
		System.out.println("Suspects: " + caseSuspects);
	}
	
	/**
	 * Records the new level, counts the visit, raises the hitman threshold by 10, counts
	 * crime-scene and event visits from currentEvent, and saves.
	 */
	public void changeLevel(String level){

		this.currentLevel = level;
		this.locationsVisited += 1;
		this.hitmanThreshold += 10;

		if(this.currentEvent.equals("crime")){
			this.crimeScenesVisited += 1;
		}

		if(this.currentEvent.equals("crime")
				|| this.currentEvent.equals("police")
				|| this.currentEvent.equals("mob")
				|| this.currentEvent.equals("civilian")
				){
			this.eventsVisited += 1;
		}

		// Hostility still active at a level change becomes lasting for the case, because
		// killHitman and the all-dead check in killNPC calm only groups whose previously-hostile
		// flag is 0.
		if(this.policeHostile == 1) {
			this.policePreviouslyHostile = 1;
		}
		if(this.mobHostile == 1) {
			this.mobPreviouslyHostile = 1;
		}

		savePrefs();

	}
	
	/**
	 * Cycles normal, hard, impossible, sandbox and back to normal; any other value stays
	 * unchanged.
	 */
	public void switchMode(){

		if(this.currentMode.equals("normal")){
			this.currentMode = "hard";
		}
		else if(this.currentMode.equals("hard")){
			this.currentMode = "impossible";
		}
		else if(this.currentMode.equals("impossible")){
			this.currentMode = "sandbox";
		}
		else if(this.currentMode.equals("sandbox")){
			this.currentMode = "normal";
		}

	}
	
	/**
	 * Adjusts the defaults setup has just set. Example for a hard new game: bullets 2-1 = 1,
	 * hunger 500-150 = 350, hitman threshold -60 and one random group hostile. Impossible gives 0
	 * bullets, hunger 200 and both groups hostile; sandbox gives hunger 1000, no hunger cost and
	 * 99 days outside dinner parties. The challenge hunger bonus is added last and capped at 1000.
	 */
	public void setModeVars(){

		if(this.currentMode.equals("hard")){
			this.bullets -= 1;
			this.hunger -= 150;
			this.hungerDefaultCost = 3;
			this.dropRate = -1;
			this.hitmanThreshold += 140;
			if(this.game.randomInt(1, 2) == 2){
				this.policeHostile = 1;
				this.policePreviouslyHostile = 1;
			}
			else{
				this.mobHostile = 1;
				this.mobPreviouslyHostile = 1;
			}
		}
		else if(this.currentMode.equals("impossible")){
			this.bullets -= 2;
			this.hunger -= 300;
			this.hungerDefaultCost = 4;
			this.dropRate = -2;
			this.hitmanThreshold += 180;
			this.policeHostile = 1;
			this.policePreviouslyHostile = 1;
			this.mobHostile = 1;
			this.mobPreviouslyHostile = 1;
		}
		else if(this.currentMode.equals("sandbox")){
			this.hunger = 1000;
			this.hungerDefaultCost = 0;
			if(!this.gameType.equals("dinner party")){
				this.daysRemaining = 99;
			}
		}

		// Keeps bullets from going negative; a dinner party in impossible mode starts with 1 - 2 =
		// -1 and ends at 0.
		if(this.bullets < 0){ this.bullets = 0; }

		this.hunger += challengeHungerBonus();//Gain hunger depending on challenge completion
		if(this.hunger > 1000){ this.hunger = 1000; }

	}
	
	/**
	 * Starts a new game or resumes a saved one, forcing a new game when none is active. A new game
	 * resets per-game state, then runs the generators in dependency order: rosters, suspects,
	 * culprit, clues, hobbies, hobby items, challenge, mode adjustments. It then checks the
	 * costume, marks the game active, saves, and either loads the first level or opens the map for
	 * a resumed game.
	 */
	public void setup(boolean newGame){

		// A finished or never-started game cannot be resumed, whatever the caller passed.
		if(this.gameActive == 0){ newGame = true; }

		if(newGame) {
			this.clues = new ArrayList<String>();
			this.availableClues = new ArrayList<String>();
			this.suspects = new ArrayList<String>();
			this.availableSuspects = new ArrayList<String>();
			this.civilians = new ArrayList<String>();
			this.police = new ArrayList<String>();
			this.mob = new ArrayList<String>();

			// Per-game values reset here; lifetime totals, challengePoints and costumeScrapsTotal
			// carry over.
			this.daysRemaining = 14;

			this.cash = 0;
			this.cashSpent = 0;
			this.gambleCashWon = 0;
			this.gambleWinStreak = 0;
			this.bullets = 2;
			this.bulletsFired = 0;

			this.lockpicks = 0;
			this.lockpicksUsed = 0;

			this.civiliansKilled = 0;
			this.policeKilled = 0;
			this.mobstersKilled = 0;

			this.score = 0;
			this.gamesPlayed += 1;

			this.hunger = 500;
			this.foodEaten = 0;
			this.culpritPicked = 0;
			this.policeHostile = 0;
			this.mobHostile = 0;
			this.hungerDefaultCost = 2;
			this.policePreviouslyHostile = 0;
			this.mobPreviouslyHostile = 0;

			this.infoBoughtThisGame = 0;
			this.catSpokenTo = 0;
			this.chutneySpokenTo = 0;
			this.buttonsSpokenTo = 0;
			this.eventsVisited = 0;
			this.ratSeen = 0;
			this.dropRate = 0;
			this.costumeScraps = 0;

			this.placesLooted = 0;

			this.hitmenKilled = 0;
			this.hitmanThreshold = -200;
			this.hitmanActive = 0;

			this.currentLevel = "home";

			// Dinner parties override the defaults: one day, one bullet, hunger 390, the mansion
			// level, and the tutorial counted as done.
			if(this.gameType.equals("dinner party")){
				this.civilianCounter = 0;
				this.policeCounter = 0;
				this.mobCounter = 0;
				this.daysRemaining = 1;
				this.bullets = 1;
				this.hunger = 390;
				this.currentLevel = "mansion";
				this.tutorialComplete = 1;
			}

			// gamesPlayed was incremented above, so for any non-negative stored count the flag is
			// set here and the next new game skips the tutorial.
			if(this.tutorialComplete == 0){
				this.currentLevel = "tutorial";
				this.hunger = 590;
				this.daysRemaining += 1;
				if(this.gamesPlayed > 0){
					this.tutorialComplete = 1;
				}
			}

			this.currentEvent = "none";
			this.fishyLocation = "none";
			this.huntTarget = "none";
			this.huntLocation = "none";
			this.deliveryTarget = "none";
			this.deliveryLocation = "none";
			// Each step reads what the one before produced: suspects need the rosters, the culprit
			// needs the suspects, clues need the culprit's group, and hobby items need both the
			// hobbies and the clue list.
			setupNPCs();
			setupAvailableSuspects();
			setupRandomCulprit();
			setupAvailableClues();
			setupHobbies();
			setupHobbyItems();
			randomChallenge();
			// Runs after the default values above so the mode changes apply to them.
			setModeVars();
		}

		// A costume whose unlock condition is not met falls back to detective, which
		// isCostumeUnlocked always accepts.
		if(!isCostumeUnlocked(this.costume)){
			this.costume = "detective";
		}

		this.gameActive = 1;

		// Saves after gameActive is set so an interrupted run can resume from this state.
		savePrefs();

		// New games load their starting level and apply badge bonuses; resumed games return to the
		// map screen.
		if(newGame){
			this.game.badges.badgeBonuses();
			this.game.gameScreen.switchLevel(this.currentLevel);
		}
		else{
			this.game.setScreen(this.game.mapScreen);
		}

	}


}
