/*
 * Builds and runs one non-player character. create() picks its faction, name, rumour and hidden
 * roles from the shared game statistics, loads its sprite sheets, and adds it to screen.npcList
 * only if it ends up with a name. Each frame, run() drives either ai() or partyAI() depending on
 * the game type, counts down the sale window and the stun, and draw() picks an animation frame
 * plus at most one overhead marker. interact() turns a player conversation into dialogue, a
 * purchase, a clue or an arrest, and writes the results back into statistics. Each instance owns
 * its textures and releases them in dispose(), which convertDealer() also calls before reloading a
 * heavier body.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * x, y, width and height come from the GameObject constructor and are read directly throughout as
 * the hitbox position and size in screen units.
 */
public class NPC extends GameObject {

	public String name;
	public String type;
	public String gender;
	/**
	 * Name this NPC can gossip about; "blank" means it has none, and create() clears it when it
	 * equals the NPC's own name.
	 */
	public String suspect;
	/**
	 * Location this NPC can hint at through fishyLocationDialogue; "blank" means it has no hint.
	 */
	public String fishyLocation;
	public GameScreen screen;
	public String bodyModel;
	public List<Sprite> standImages;
	public List<Sprite> walkImages;
	public List<Sprite> shootImages;
	public List<Sprite> gunImages;
	public List<Sprite> surrenderImages;
	public List<Sprite> deathImages;
	/**
	 * Holds the two cash markers: index 0 for an idle offer and index 1 while sellActive. Both are
	 * added at the end of loadImages.
	 */
	public List<Sprite> extraImages;
	/**
	 * Frame that draw() renders, reassigned by animate() every frame.
	 */
	public Sprite currentImg;
	public Sprite culpritMarker;
	public Sprite gunMarkerRight;
	public Sprite gunMarkerLeft;
	public Sprite dottedMarker;
	public Sprite jobMarker;
	public Sprite hitmanMarker;
	/**
	 * One of "stand", "walk", "gun", "scared", "shoot" or "death". animate() reads it to choose
	 * frames, and the AI methods rewrite it every frame while canAct holds.
	 */
	public String currentAnimation;
	/**
	 * Either "left" or "right"; selects the first or second half of each sprite list.
	 */
	public String facing;
	/**
	 * Seconds into the current timed animation. Walk and shoot wrap it, while death lets it keep
	 * growing so the last frame holds.
	 */
	public float animationTimer;
	public float walkFrameTimer;
	public float shootFrameTimer;
	public float deathFrameTimer;
	public float speed;
	/**
	 * Seconds left before canAct returns. shoot() and die() set it and recover() counts it down.
	 */
	public float stunTimer;
	/**
	 * Position in a repeating 12-second wander cycle; the NPC walks left between 4 and 6 and right
	 * between 10 and 12.
	 */
	public float wanderTimer;
	/**
	 * Grows with dt while a hostile NPC aims, and a shot fires once it reaches a random threshold.
	 * A more negative starting value therefore means a longer delay before the first shot.
	 */
	public float shotWindup;
	/**
	 * Accumulates dt once the NPC is scared; the surrender pose only appears after it reaches 0.5
	 * seconds.
	 */
	public float surrenderTimer;
	/**
	 * Horizontal distance either side of x within which the player counts as seen, for shooting,
	 * surrendering and pausing the wander.
	 */
	public float visionRange;
	/**
	 * Set to 3 seconds after each line of dialogue; while it is positive the NPC stops wandering
	 * if the player is in sight.
	 */
	public float talkingTimer;
	/**
	 * Dinner-party countdown: at 0 the NPC turns hostile, and it calms again once the timer has
	 * run a mode-dependent distance below zero.
	 */
	public float madnessTimer;
	/**
	 * Seconds left to accept an offered sale; run() clears sellActive when this runs out.
	 */
	public float sellTimer;
	/**
	 * False while stunned, shooting or dead. It gates facing changes, the choice of pose, shooting
	 * and walking.
	 */
	public boolean canAct;
	public boolean hostile;
	public boolean hitman;
	public boolean scared;  //civilians won't turn hostile, they'll surrender
	/**
	 * Counts answered interactions: the first three talks are normal, the fourth and fifth are
	 * curt, and later ones only get "...".
	 */
	public int conversationCounter;
	/**
	 * True from the first offer until the next interaction or until sellTimer expires.
	 */
	public boolean sellActive;
	public int sellPrice;
	/**
	 * Hunger restored by the sold item. Zero marks a non-food item and routes the purchase into
	 * the item-effect branches of interact().
	 */
	public int hungerPoints;
	/**
	 * Item this NPC sells; "blank" means it is not a dealer, and one-off favours reset it to
	 * "blank" after purchase.
	 */
	public String sellItem;
	
	/**
	 * screen is stored before create() runs because create() reads statistics, randomInt and
	 * npcList through it.
	 */
	NPC (GameScreen screen, float x, float y, int width, int height, String type, boolean culprit, boolean jobTarget) {
		super (x,y,width,height);
		this.screen = screen;
		create(type, culprit, jobTarget);
	}
	
	/**
	 * Sets up all state. When culprit or jobTarget is true, the name is forced from statistics and
	 * the faction comes from whichever roster holds that name. Otherwise setType() resolves
	 * npcType and a name is drawn later. If no name results, the NPC is disposed and never added
	 * to screen.npcList, so callers cannot assume the new instance is live.
	 */
	public void create(String npcType, boolean culprit, boolean jobTarget) {
		name = "blank";
		
		if (culprit)
		{
			
			// culpritPicked is 1-based: a value of 2 selects suspects index 1.
			name = screen.game.statistics.suspects.get(screen.game.statistics.culpritPicked - 1);
			if (screen.game.statistics.containsCivilian(name))
			{
				npcType = "civilian";
			}
			else if (screen.game.statistics.containsPolice(name))
			{
				npcType = "police";
			}
			else if (screen.game.statistics.containsMob(name))
			{
				npcType = "mob";
			}

		}
		else if (jobTarget)
		{
			// A hunt target takes precedence over a delivery target; "none" means that job is not
			// active.
			if (screen.game.statistics.huntTarget.equals("none") == false)
			{
				name = screen.game.statistics.huntTarget;
			}
			else if (screen.game.statistics.deliveryTarget.equals("none") == false)
			{
				name = screen.game.statistics.deliveryTarget;
			}
			
			if (screen.game.statistics.containsCivilian(name))
			{
				npcType = "civilian";
			}
			else if (screen.game.statistics.containsPolice(name))
			{
				npcType = "police";
			}
			else if (screen.game.statistics.containsMob(name))
			{
				npcType = "mob";
			}
			
			// With neither job active the name stays "none", so it is mapped to "blank" and the
			// later checks treat the NPC as unnamed.
			if (name.equals("none"))
			{
				name = "blank";
			}

		}
			
		setType(npcType);
		sellActive = false;
		sellPrice = 0;
		sellItem = "blank";
		sellTimer = 0;
		hungerPoints = 0;
		canAct = true;
		stunTimer = 0;
		// Speed is in screen-scaled units per second; the wander steps multiply it by dt.
		speed = screen.game.screenWidth(150);
		hostile = false;
		scared = false;
		hitman = false;
		visionRange = screen.game.screenWidth(500);
		// Starting windup per mode is -1 on normal, -0.75 on hard and -0.5 on impossible. A less
		// negative start lets the first shot come sooner: from -0.5, the windup needs 1.5 seconds
		// of aiming to reach 1.
		if (screen.game.statistics.currentMode.equals("hard"))
		{
			shotWindup = -0.75f;
		}
		else if (screen.game.statistics.currentMode.equals("impossible"))
		{
			shotWindup = -0.50f;
		}
		else
		{
			shotWindup = -1;
		}
		surrenderTimer = 0;
		talkingTimer = 0;
		conversationCounter = 0;
		
		//set madness
		if (screen.game.statistics.currentMode.equals("hard"))
		{
			// Seconds until a dinner-party guest goes mad, drawn per mode; harder modes draw from
			// shorter ranges.
			madnessTimer = screen.game.randomInt(20, 90);
		}
		else if (screen.game.statistics.currentMode.equals("impossible"))
		{
			madnessTimer = screen.game.randomInt(10, 60);
		}
		else
		{
			madnessTimer = screen.game.randomInt(30, 120);
		}
		
		// Picks a random suspect as gossip; the checks below may clear it.
		suspect = screen.game.statistics.randomSuspect();
		
		// chance that this npc knows no suspect
		if (screen.game.statistics.currentMode.equals("hard"))
		{
			// Early in the case, while daysRemaining is still above a mode-specific limit (4 on
			// hard, 2 on impossible, 6 otherwise), a high roll leaves the NPC with no rumour. Once
			// the days run low, this check no longer clears it.
			if ((screen.game.randomInt(1, 10) > 6) && screen.game.statistics.daysRemaining > 4)
			{
				suspect = "blank";
			}
		}
		else if (screen.game.statistics.currentMode.equals("impossible"))
		{
			if ((screen.game.randomInt(1, 10) > 4) && screen.game.statistics.daysRemaining > 2)
			{
				suspect = "blank";
			}
		}
		else
		{
			if ((screen.game.randomInt(1, 10) > 8) && screen.game.statistics.daysRemaining > 6)
			{
				suspect = "blank";
			}
		}

		// The random start spreads NPCs across the 12-second wander cycle. For example, a roll of
		// 45 gives 4.5, which is already inside the left-walk window.
		wanderTimer = screen.game.randomInt(0, 120)/10f;
		
		int faceNum = screen.game.randomInt(0, 1);
		if (faceNum == 0)
		{
			facing = "left";
		}
		else
		{
			facing = "right";
		}
		currentAnimation = "stand";
		standImages = new ArrayList<Sprite>();
		// Frame durations: a walk cycle is 4 frames of 0.13 s, and shoot and death run 7 steps of
		// 0.08 s before showing their last frame.
		walkFrameTimer = 0.13f;
		walkImages = new ArrayList<Sprite>();
		gunImages = new ArrayList<Sprite>();
		surrenderImages = new ArrayList<Sprite>();
		shootFrameTimer = 0.08f;
		shootImages = new ArrayList<Sprite>();
		deathFrameTimer = 0.08f;
		deathImages = new ArrayList<Sprite>();
		extraImages = new ArrayList<Sprite>();
		
		// Dinner-party names come from the rosters in order, using shared counters in statistics.
		// This overwrites any culprit or job name and skips the duplicate check.
		if (screen.game.statistics.gameType.equals("dinner party"))
		{
			if (type.equals("civilian"))
			{
				name = screen.game.statistics.civilians.get(screen.game.statistics.civilianCounter);
				screen.game.statistics.civilianCounter += 1;
			}
			else if (type.equals("police"))
			{
				name = screen.game.statistics.police.get(screen.game.statistics.policeCounter);
				screen.game.statistics.policeCounter += 1;
			}
			else if (type.equals("mob"))
			{
				name = screen.game.statistics.mob.get(screen.game.statistics.mobCounter);
				screen.game.statistics.mobCounter += 1;
			}
		}
		else
		{
			//set name and check for duplicates
			if (name.equals("blank"))
			{
				//redundancy loop to prevent duplicates
				boolean loop = true;
				// Makes up to 10 draws. A draw is retried while its name matches any NPC already
				// in npcList or this NPC's own suspect; after the tenth try the last draw stands.
				for (int i = 0; loop && i < 10; i++)
				{
					int num;
					
					if (type.equals("civilian"))
					{
						// A name is drawn only while npcList holds no more NPCs than this roster's
						// size. Otherwise the name stays "blank" and the NPC is discarded at the
						// end of create().
						if ((screen.game.statistics.realNPCSize("civilians") >= 1) && (screen.npcList.size() <= screen.game.statistics.realNPCSize("civilians")))
						{
							num = screen.game.randomInt(0, screen.game.statistics.realNPCSize("civilians") - 1);
							name = screen.game.statistics.civilians.get(num);
						}
						else
						{
							name = "blank";
						}
					}
					else if (type.equals("police"))
					{
						if ((screen.game.statistics.realNPCSize("police") >= 1) && (screen.npcList.size() <= screen.game.statistics.realNPCSize("police")))
						{
							num = screen.game.randomInt(0, screen.game.statistics.realNPCSize("police") - 1);
							name = screen.game.statistics.police.get(num);
							// Newly spawned police take on the faction-wide hostility flag from
							// statistics.
							if (screen.game.statistics.policeHostile == 1)
							{
								hostile = true;
							}
						}
						else
						{
							name = "blank";
						}
					}
					else if (type.equals("mob"))
					{
						if ((screen.game.statistics.realNPCSize("mob") >= 1) && (screen.npcList.size() <= screen.game.statistics.realNPCSize("mob")))
						{
							num = screen.game.randomInt(0, screen.game.statistics.realNPCSize("mob") - 1);
							name = screen.game.statistics.mob.get(num);
							// Newly spawned mob members take on the faction-wide hostility flag
							// from statistics.
							if (screen.game.statistics.mobHostile == 1)
							{
								hostile = true;
							}
						}
						else
						{
							name = "blank";
						}
					}
				
					// Assumes the draw is accepted, then lets the scan below turn the loop back on
					// if there is a clash.
					loop = false;
					
					for (NPC npc : screen.npcList)
					{
						if (name.equals(npc.name) || name.equals(suspect))
						{
							loop = true;
						}
					}
					
				}
			}
		}

		// An NPC never gossips about itself.
		if (suspect.equals(name))
		{
			suspect = "blank";
		}

		fishyLocation = "blank";
		// A location hint goes only to NPCs whose rumour is blank or already known and who are not
		// suspects themselves.
		if ((suspect.equals("blank") || screen.game.statistics.containsSuspect(suspect)) && screen.game.statistics.containsSuspect(name) == false)
		{
			fishyLocation = screen.game.statistics.randomFishyLocation();
		}
		
		
		//hitman creation
		if (culprit == false && jobTarget == false)
		{
			// Culprit and job-target spawns never become hitmen.
			setupHitman();
		}
		
		// setBody needs the final name and type, so it runs after naming.
		setBody();
		
		loadImages();

		// loadImages has already run at this point, so dispose() has textures to release for an
		// unnamed NPC.
		if (name.equals("blank") == false)
		{
			screen.npcList.add(this);
		}
		else
		{
			dispose();
		}
	}

	/**
	 * Exact faction names are taken as they are. A string containing several names picks one of
	 * them at random: "civilian police" becomes civilian when randomInt(0, 1) returns 1, and
	 * police otherwise. A string naming none of them leaves type unchanged.
	 */
	public void setType(String type)
	{
		if (type.equals("civilian") || type.equals("police") || type.equals("mob"))
		{
			this.type = type;
		}
		else if (type.contains("civilian") && type.contains("police") && type.contains("mob"))
		{
			int num = screen.game.randomInt(0, 2);
			if (num == 0)
			{
				this.type = "civilian";
			}
			else if (num == 1)
			{
				this.type = "police";
			}
			else
			{
				this.type = "mob";
			}
		}
		else if (type.contains("civilian") && type.contains("police"))
		{
			if (screen.game.randomInt(0, 1) == 1)
			{
				this.type = "civilian";
			}
			else
			{
				this.type = "police";
			}
		}
		else if (type.contains("civilian") && type.contains("mob"))
		{
			if (screen.game.randomInt(0, 1) == 1)
			{
				this.type = "civilian";
			}
			else
			{
				this.type = "mob";
			}
		}
		else if (type.contains("police") && type.contains("mob"))
		{
			if (screen.game.randomInt(0, 1) == 1)
			{
				this.type = "police";
			}
			else
			{
				this.type = "mob";
			}
		}
	}

	/**
	 * Chooses the sprite-sheet prefix from gender and faction: party clothes for dinner parties,
	 * green for civilians, gray for police and red for everything else. Any gender other than
	 * "male" gets the dress variant, and loadImages() builds its file names from this prefix.
	 */
	public void setBody()
	{
		gender = screen.game.statistics.getGender(name);
		if (screen.game.statistics.gameType.equals("dinner party"))
		{
			if (gender.equals("male"))
			{
				bodyModel = "party";
			}
			else
			{
				bodyModel = "partyDress";
			}
		}
		else if (type.equals("civilian"))
		{
			if (gender.equals("male"))
			{
				bodyModel = "greenSuit";
			}
			else
			{
				bodyModel = "greenDress";
			}
		}
		else if (type.equals("police"))
		{
			if (gender.equals("male"))
			{
				bodyModel = "graySuit";
			}
			else
			{
				bodyModel = "grayDress";
			}
		}
		else
		{
			if (gender.equals("male"))
			{
				bodyModel = "redSuit";
			}
			else
			{
				bodyModel = "redDress";
			}
		}
	}

	/**
	 * Rolls whether this NPC becomes the single hitman. This only happens while hitmanThreshold is
	 * at least 0, no hitman is active, the game is not a dinner party, and the NPC is neither the
	 * culprit nor a job target.
	 */
	public void setupHitman()
	{
		if (screen.game.statistics.hitmanThreshold >= 0 && screen.game.statistics.hitmanActive == 0 && name.equals(screen.game.statistics.culprit) == false && screen.game.statistics.gameType.equals("dinner party") == false)
		{
			if (screen.game.statistics.huntTarget.equals(name) == false && screen.game.statistics.deliveryTarget.equals(name) == false)
			{
				// The roll adds 4 plus the threshold. A roll of 60 with threshold 40 gives 104,
				// which is enough to make a hitman; with threshold 0, a roll of 96 or more is
				// needed.
				int hitmanNum = screen.game.randomInt(1, 100) + 4 + screen.game.statistics.hitmanThreshold;
				if (hitmanNum >= 100)
				{
					// Hitmen aim longer than the base windup: normal -1 becomes -1.75, hard -0.75
					// becomes -1.25, and impossible -0.5 becomes -0.75.
					if (screen.game.statistics.currentMode.equals("hard"))
					{
						shotWindup -= 0.5f;
					}
					else if (screen.game.statistics.currentMode.equals("impossible"))
					{
						shotWindup -= 0.25f;
					}
					else
					{
						shotWindup -= 0.75f;
					}
					
					// Setting hitmanActive blocks any further hitman until it is cleared, as the
					// hit contract in interact() does.
					screen.game.statistics.hitmanActive = 1;
					hitman = true;
					hostile = true;
				}
			}
		}
	}

	/**
	 * Turns the NPC into a dealer. Prices rise with the mode: 15 becomes 37 on hard (the floor of
	 * 37.5) and 60 on impossible. Outside dinner parties, the body is also swapped for its fat
	 * variant.
	 */
	public void convertDealer(int sellPrice, int hungerPoints, String sellItem)
	{
		this.sellPrice = sellPrice;
		if (screen.game.statistics.currentMode.equals("hard"))
		{
			this.sellPrice = (int)(Math.floor(this.sellPrice * 2.5));
		}
		if (screen.game.statistics.currentMode.equals("impossible"))
		{
			this.sellPrice = this.sellPrice * 4;
		}
		this.hungerPoints = hungerPoints;
		this.sellItem = sellItem;
		if (screen.game.statistics.gameType.equals("dinner party") == false)
		{
			if (bodyModel.equals("greenSuit") || bodyModel.equals("greenDress"))
			{
				// Old textures are released and fresh lists created before reloading. This order
				// matters because loadImages appends to the lists and overwrites the marker
				// sprites.
				dispose();
				standImages = new ArrayList<Sprite>();
				walkImages = new ArrayList<Sprite>();
				gunImages = new ArrayList<Sprite>();
				surrenderImages = new ArrayList<Sprite>();
				shootImages = new ArrayList<Sprite>();
				deathImages = new ArrayList<Sprite>();
				extraImages = new ArrayList<Sprite>();
	
				if (gender.equals("male"))
				{
					bodyModel = "fatGreen";
				}
				else
				{
					bodyModel = "fatGreenDress";
				}
				if (screen.game.statistics.gameType.equals("dinner party"))
				{
					if (gender.equals("male"))
					{
						bodyModel = "party";
					}
					else
					{
						bodyModel = "partyDress";
					}
				}
				loadImages();
			}
			else if (bodyModel.equals("graySuit") || bodyModel.equals("grayDress"))
			{
				// Uses the same release-and-reload order as the green branch.
				dispose();
				standImages = new ArrayList<Sprite>();
				walkImages = new ArrayList<Sprite>();
				gunImages = new ArrayList<Sprite>();
				surrenderImages = new ArrayList<Sprite>();
				shootImages = new ArrayList<Sprite>();
				deathImages = new ArrayList<Sprite>();
				extraImages = new ArrayList<Sprite>();
	
				if (gender.equals("male"))
				{
					bodyModel = "fatGray";
				}
				else
				{
					bodyModel = "fatGrayDress";
				}
				if (screen.game.statistics.gameType.equals("dinner party"))
				{
					if (gender.equals("male"))
					{
						bodyModel = "party";
					}
					else
					{
						bodyModel = "partyDress";
					}
				}
				loadImages();
			}
			else if (bodyModel.equals("redSuit") || bodyModel.equals("redDress"))
			{
				// Uses the same release-and-reload order as the green branch.
				dispose();
				standImages = new ArrayList<Sprite>();
				walkImages = new ArrayList<Sprite>();
				gunImages = new ArrayList<Sprite>();
				surrenderImages = new ArrayList<Sprite>();
				shootImages = new ArrayList<Sprite>();
				deathImages = new ArrayList<Sprite>();
				extraImages = new ArrayList<Sprite>();
	
				if (gender.equals("male"))
				{
					bodyModel = "fatRed";
				}
				else
				{
					bodyModel = "fatRedDress";
				}
				if (screen.game.statistics.gameType.equals("dinner party"))
				{
					if (gender.equals("male"))
					{
						bodyModel = "party";
					}
					else
					{
						bodyModel = "partyDress";
					}
				}
				loadImages();
			}
		}
		
	}

	/**
	 * Loads every sheet for bodyModel, cuts it into 32-by-32 regions and sizes each sprite to 128
	 * by 128 screen-scaled units. The region counts must match the indices animate() reads. Each
	 * call creates new textures, so a reload must be preceded by dispose().
	 */
	public void loadImages()
	{
		//stand
		Texture text = new Texture(Gdx.files.internal("data/graphics/units/" + bodyModel + "Stand.png"));
		// Two stand frames: index 0 faces right and index 1 faces left.
		TextureRegion[] textRegion = screen.game.textureCutter(text, 32, 32, 2);
		for (TextureRegion tr : textRegion)
		{
			Sprite s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			standImages.add(s);
		}

		//walk
		Texture text1 = new Texture(Gdx.files.internal("data/graphics/units/" + bodyModel + "Walk.png"));
		// Eight walk frames: indices 0 to 3 face right and 4 to 7 face left.
		textRegion = screen.game.textureCutter(text1, 32, 32, 8);
		for (TextureRegion tr : textRegion)
		{
			Sprite s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			walkImages.add(s);
		}

		//gun
		Texture text2 = new Texture(Gdx.files.internal("data/graphics/units/" + bodyModel + "Gun.png"));
		textRegion = screen.game.textureCutter(text2, 32, 32, 2);
		for (TextureRegion tr : textRegion)
		{
			Sprite s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			gunImages.add(s);
		}

		//surrender
		Texture text3 = new Texture(Gdx.files.internal("data/graphics/units/" + bodyModel + "Surrender.png"));
		textRegion = screen.game.textureCutter(text3, 32, 32, 2);
		for (TextureRegion tr : textRegion)
		{
			Sprite s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			surrenderImages.add(s);
		}

		//shoot right        
		Texture text4 = new Texture(Gdx.files.internal("data/graphics/units/" + bodyModel + "ShootRight.png"));
		// Right shots fill shootImages indices 0 to 6 and the left sheet appends 7 to 13, so this
		// load order must stay as it is.
		textRegion = screen.game.textureCutter(text4, 32, 32, 7);
		for (TextureRegion tr : textRegion)
		{
			Sprite s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			shootImages.add(s);
		}
		
		//shoot left        
		Texture text5 = new Texture(Gdx.files.internal("data/graphics/units/" + bodyModel + "ShootLeft.png"));
		textRegion = screen.game.textureCutter(text5, 32, 32, 7);
		for (TextureRegion tr : textRegion)
		{
			Sprite s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			shootImages.add(s);
		}
		
		//death right        
		Texture text6 = new Texture(Gdx.files.internal("data/graphics/units/" + bodyModel + "DeathRight.png"));
		// Right deaths fill deathImages indices 0 to 7 and left deaths fill 8 to 15, again by load
		// order.
		textRegion = screen.game.textureCutter(text6, 32, 32, 8);
		for (TextureRegion tr : textRegion)
		{
			Sprite s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			deathImages.add(s);
		}
		
		//death left        
		Texture text7 = new Texture(Gdx.files.internal("data/graphics/units/" + bodyModel + "DeathLeft.png"));
		textRegion = screen.game.textureCutter(text7, 32, 32, 8);
		for (TextureRegion tr : textRegion)
		{
			Sprite s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			deathImages.add(s);
		}
		
		//markers
		//culprit
	    culpritMarker = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/culpritMarker.png")));
	    culpritMarker.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
	    //gun right
	    gunMarkerRight = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/gunMarkerRight.png")));
	    gunMarkerRight.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
	    //gun left
	    gunMarkerLeft = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/gunMarkerLeft.png")));
	    gunMarkerLeft.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
	    //dotted marker
	    dottedMarker = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/dottedMarker.png")));
	    dottedMarker.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
	    //job marker
	    jobMarker = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/jobMarker.png")));
	    jobMarker.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
	    //hitman marker
	    hitmanMarker = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/hitmanMarker.png")));
	    hitmanMarker.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
	    
	    
		// The initial frame follows the random facing chosen in create().
		if (facing.equals("right"))
		{
			currentImg = standImages.get(0);
		}
		else
		{
			currentImg = standImages.get(1);
		}

		// The cash markers go last into extraImages: index 0 is the normal marker and index 1 the
		// bright one shown for an active offer.
		Sprite s1 = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/cashMarker.png")));
		s1.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
	    extraImages.add(s1);
	    
	    Sprite s2 = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/cashMarkerBright.png")));
		s2.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
	    extraImages.add(s2);

	}

	/**
	 * Maps currentAnimation and facing to a frame. Walk, shoot and death step through frames by
	 * animationTimer and advance it by dt, while stand, gun and scared are single poses.
	 */
	public void animate()
	{
		if (currentAnimation.equals("stand"))
		{
			if (facing.equals("right"))
			{
				currentImg = standImages.get(0);
			}
			else if (facing.equals("left"))
			{            
				currentImg = standImages.get(1);
			}
		}
		
		if (currentAnimation.equals("gun"))
		{
			if (facing.equals("right"))
			{
				currentImg = gunImages.get(0);
			}
			else if (facing.equals("left"))
			{             
				currentImg = gunImages.get(1);
			}
		}
		
		if (currentAnimation.equals("scared"))
		{
			if (facing.equals("right"))
			{
				currentImg = surrenderImages.get(0);
			}
			else if (facing.equals("left"))
			{             
				currentImg = surrenderImages.get(1);
			}
		}

		else if (currentAnimation.equals("walk"))
		{
			if (facing.equals("right"))
			{
				// For example, animationTimer 0.30 lies between 0.26 and 0.39, so the third
				// right-facing walk frame (index 2) is shown.
				if (animationTimer < walkFrameTimer)
				{
					currentImg = walkImages.get(0);
				}
				else if (animationTimer < walkFrameTimer * 2f)
				{
					currentImg = walkImages.get(1);  
				}
				else if (animationTimer < walkFrameTimer * 3f)
				{
					currentImg = walkImages.get(2);
				}
				else
				{
					currentImg = walkImages.get(3);
				}
			}

			else if (facing.equals("left"))
			{
				if (animationTimer < walkFrameTimer)
				{
					currentImg = walkImages.get(4);
				}
				else if (animationTimer < walkFrameTimer * 2f)
				{
					currentImg = walkImages.get(5);  
				}
				else if (animationTimer < walkFrameTimer * 3f)
				{
					currentImg = walkImages.get(6);
				}
				else
				{
					currentImg = walkImages.get(7);
				}
			}

			animationTimer += screen.game.dt;
			// Wraps after 4 × 0.13 = 0.52 seconds.
			if (animationTimer > walkFrameTimer * 4f)
			{
				animationTimer = 0;
			}
		}
		
		else if (currentAnimation.equals("shoot"))
		{
			if (facing.equals("right"))
			{
				if (animationTimer < shootFrameTimer)
				{
					currentImg = shootImages.get(0);
				}
				else if (animationTimer < shootFrameTimer * 2f)
				{
					currentImg = shootImages.get(1);  
				}
				else if (animationTimer < shootFrameTimer * 3f)
				{
					currentImg = shootImages.get(2);
				}
				else if (animationTimer < shootFrameTimer * 4f)
				{
					currentImg = shootImages.get(3);  
				}
				else if (animationTimer < shootFrameTimer * 5f)
				{
					currentImg = shootImages.get(4);
				}
				else if (animationTimer < shootFrameTimer * 6f)
				{
					currentImg = shootImages.get(5);  
				}
				else
				{
					currentImg = shootImages.get(6);
				}
			}

			else if (facing.equals("left"))
			{
				if (animationTimer < shootFrameTimer)
				{
					currentImg = shootImages.get(7);
				}
				else if (animationTimer < shootFrameTimer * 2f)
				{
					currentImg = shootImages.get(8);  
				}
				else if (animationTimer < shootFrameTimer * 3f)
				{
					currentImg = shootImages.get(9);
				}
				else if (animationTimer < shootFrameTimer * 4f)
				{
					currentImg = shootImages.get(10);  
				}
				else if (animationTimer < shootFrameTimer * 5f)
				{
					currentImg = shootImages.get(11);
				}
				else if (animationTimer < shootFrameTimer * 6f)
				{
					currentImg = shootImages.get(12);  
				}
				else
				{
					currentImg = shootImages.get(13);
				}
			}

			animationTimer += screen.game.dt;
			// Wraps after 7 × 0.08 = 0.56 seconds, which is also how long shoot() stuns the NPC.
			if (animationTimer > shootFrameTimer * 7f)
			{
				animationTimer = 0;
			}
		}
		else if (currentAnimation.equals("death"))
		{
			if (facing.equals("right"))
			{
				if (animationTimer < deathFrameTimer)
				{
					currentImg = deathImages.get(0);
				}
				else if (animationTimer < deathFrameTimer * 2f)
				{
					currentImg = deathImages.get(1);  
				}
				else if (animationTimer < deathFrameTimer * 3f)
				{
					currentImg = deathImages.get(2);
				}
				else if (animationTimer < deathFrameTimer * 4f)
				{
					currentImg = deathImages.get(3);  
				}
				else if (animationTimer < deathFrameTimer * 5f)
				{
					currentImg = deathImages.get(4);
				}
				else if (animationTimer < deathFrameTimer * 6f)
				{
					currentImg = deathImages.get(5);  
				}
				else if (animationTimer < deathFrameTimer * 7f)
				{
					currentImg = deathImages.get(6);  
				}
				else
				{
					currentImg = deathImages.get(7);
				}
			}

			else if (facing.equals("left"))
			{
				if (animationTimer < deathFrameTimer)
				{
					currentImg = deathImages.get(8);
				}
				else if (animationTimer < deathFrameTimer * 2f)
				{
					currentImg = deathImages.get(9);  
				}
				else if (animationTimer < deathFrameTimer * 3f)
				{
					currentImg = deathImages.get(10);
				}
				else if (animationTimer < deathFrameTimer * 4f)
				{
					currentImg = deathImages.get(11);  
				}
				else if (animationTimer < deathFrameTimer * 5f)
				{
					currentImg = deathImages.get(12);
				}
				else if (animationTimer < deathFrameTimer * 6f)
				{
					currentImg = deathImages.get(13);  
				}
				else if (animationTimer < deathFrameTimer * 7f)
				{
					currentImg = deathImages.get(14);  
				}
				else
				{
					currentImg = deathImages.get(15);
				}
			}

			// This timer is never reset, so after 0.56 seconds the last death frame stays on
			// screen.
			animationTimer += screen.game.dt;
		}
	}

	/**
	 * Acts only on the first fatal hit; once the death animation is set, later bullets are
	 * ignored. canAct stays false for good because recover() skips dead NPCs, so the 3-second stun
	 * is never counted down.
	 */
	public void die(Bullet bullet)
	{
		if (currentAnimation.equals("death") == false)
		{
			canAct = false;
			currentAnimation = "death";
			animationTimer = 0;
			stunTimer = 3f;
			// Reports the kill together with the bullet's owner and the hitman flag.
			screen.game.statistics.killNPC(type, name, bullet.owner, hitman);
			// Killing the picked culprit ends the game. The guard keeps the 1-based index from
			// becoming -1 when nothing has been picked.
			if (screen.game.statistics.culpritPicked > 0)
			{
				if (name.equals(screen.game.statistics.suspects.get(screen.game.statistics.culpritPicked - 1)))
				{
					screen.game.statistics.gameOver("suspectKilled");
				}
			}
		}
	}

	/**
	 * Counts the stun down by dt and restores canAct once it reaches zero; dead NPCs are skipped.
	 */
	public void recover()
	{
		if (stunTimer > 0 && currentAnimation.equals("death") == false)
		{
			stunTimer -= screen.game.dt;
			if (stunTimer <= 0)
			{
				canAct = true;
			}
		}
	}

	/**
	 * Called each frame while a hostile NPC has the player in range. The windup grows by dt until
	 * it reaches a threshold drawn anew on every call from randomInt(1, 5). Starting from -1, it
	 * takes at least 2 seconds to reach 1, the lowest value asked for.
	 */
	public void shoot()
	{
		if (shotWindup >= screen.game.randomInt(1, 5))
		{
			screen.gameCam.screenShake(0.15f, -3, 3);
			screen.game.soundBox.playSound("gunFire");
			// Firing resets the windup to 0, so each later shot needs at least another second. The
			// stun lasts as long as the 0.56-second shoot animation.
			shotWindup = 0;
			animationTimer = 0;
			currentAnimation = "shoot";
			canAct = false;
			stunTimer = shootFrameTimer * 7f;
			if (facing.equals("right"))
			{
				// Bullets spawn just beyond the facing side of the hitbox, 60 units up. The
				// left-hand shot starts further out and negates the speed argument.
				screen.bulletList.add(new Bullet(screen, x + width + screen.game.screenWidth(8), y + screen.game.screenHeight(60), screen.game.screenWidth(64), screen.game.screenHeight(4), screen.game.screenWidth(1800), type));
			}
			else
			{
				screen.bulletList.add(new Bullet(screen, x - screen.game.screenWidth(96) , y + screen.game.screenHeight(60), screen.game.screenWidth(64), screen.game.screenHeight(4), -screen.game.screenWidth(1800),  type));
			}        
		}
		else
		{
			shotWindup = shotWindup + screen.game.dt;
		}
	}

	/**
	 * Produces one line of dialogue plus its side effects; dead or hostile NPCs stay silent. The
	 * branches are tried in priority order: arrest of the picked culprit, delivery, scared pleas,
	 * a dealer sale, a rumour, a suspect's denial, a location hint, then small talk. Each answered
	 * call raises conversationCounter.
	 */
	public void interact()
	{
		String textMsg = "Hello.";
		boolean suspectChat = false;
		// num is drawn once up front. The delivery lines and the rumour chance below reuse it,
		// while the other branches draw again.
		int num = screen.game.randomInt(1, 5);
		
		if (!currentAnimation.equals("death") && hostile == false)
		{

			//arrest
			if (screen.game.statistics.culpritPicked > 0 && name.equals(screen.game.statistics.suspects.get(screen.game.statistics.culpritPicked - 1)))
			{
				textMsg = "You are under arrest!";
			}
			else
			{
				if (name.equals(screen.game.statistics.deliveryTarget))
				{
					// The delivery is handed to checkDelivery before any line is chosen; the
					// thank-you line varies only with num.
					screen.game.statistics.checkDelivery(name);
					
					if (num == 1)
					{
						textMsg = "Thank you for delivering my package!";
					}
					else if (num == 2)
					{
						textMsg = "I have been waiting a long time for this!";
					}
					else if (num == 3)
					{
						textMsg = "Thanks! Hopefully this covers your costs.";
					}
					else if (num == 4)
					{
						textMsg = "Finally it arrived! Take this as payment.";
					}
					else
					{
						textMsg = "Excellent! Please accept this compensation.";
					}
				}
				
				else
				{
					if (scared)
					{

						// Scared NPCs answer with a plea or a threat, chosen by two coin flips.
						num = screen.game.randomInt(0, 1);
						if (num == 1)
						{
							num = screen.game.randomInt(0, 1);
							if (num == 1)
							{
								textMsg = "Please spare my life.";
							}
							else
							{
								textMsg = "I will not tell a soul if you let me go. I swear.";
							}
						}
						else
						{
							num = screen.game.randomInt(0, 1);
							if (num == 1)
							{
								textMsg = "There is something seriously wrong with your head.";
							}
							else
							{
								textMsg = "You will rot in prison for the rest of your life.";
							}
						}
					}
					else if (sellItem.equals("blank") == false)
					{
						if (sellActive == false)
						{
							// The first talk posts the offer and opens a 5-second window in
							// sellTimer. Talking again inside the window buys the item; after it
							// closes, the offer has to be made again.
							sellActive = true;
							sellTimer = 5f;
							
							textMsg = "Selling a " + sellItem + " for $" + sellPrice + "!";
							int tempRand = screen.game.randomInt(0, 4);
							if (tempRand == 0)
							{
								textMsg += " A great deal!";
							}
							else if (tempRand == 1)
							{
								textMsg += " This is the only place to get it!";
							}
							else if (tempRand == 2)
							{
								textMsg += " Best in town!";
							}
							else if (tempRand == 3)
							{
								textMsg += " A must buy!";
							}
							else if (tempRand == 4)
							{
								textMsg += " One of a kind!";
							}
						}
						else
						{
							// Cash is deducted before any effect is applied, and sellActive is
							// cleared whether or not the purchase goes through.
							if (screen.game.statistics.cash >= sellPrice)
							{
								screen.game.statistics.subtractCash(sellPrice);
								sellActive = false;
								
								int scrapNum = 0;
								// The scrap count stacks bonuses: a base roll from randomInt(1,
								// 5), a mode roll, up to two detective-level rolls, and the
								// challenge bonus. For example, 3 + 2 on hard + 1 at level 5 + a
								// bonus of 0 gives 6.
								if (sellItem.equals("costume scrap bag"))
								{
									scrapNum += screen.game.randomInt(1, 5);
									if (screen.game.statistics.currentMode.equals("hard"))
									{
										scrapNum += screen.game.randomInt(1, 3);
									}
									else if (screen.game.statistics.currentMode.equals("impossible"))
									{
										scrapNum += screen.game.randomInt(2, 6);
									}
									if (screen.game.badges.detectiveLevel() >= 5)
									{
										scrapNum += screen.game.randomInt(1,  3);
									}
									if (screen.game.badges.detectiveLevel() >= 10)
									{
										scrapNum += screen.game.randomInt(1,  3);
									}
									scrapNum += screen.game.statistics.challengeScrapBonus();
									textMsg = "The bag contained " + scrapNum + " scraps!";
								}
								else
								{
									textMsg = "You purchased a " + sellItem + ".";
								}
								
								// Any item with hunger points is treated as food and skips every
								// item branch below. Only items with zero hungerPoints grant
								// bullets, lockpicks, favours, scraps or the contract effect.
								if (hungerPoints > 0)
								{
									screen.game.statistics.eatFood(hungerPoints);
									// Picks flavour text by size: 150 points falls under 200 and
									// reads "Satisfying."
									if (hungerPoints < 25)
									{
										textMsg += " Hardly worth eating.";
									}
									else if (hungerPoints < 50)
									{
										textMsg += " Not very filling.";
									}
									else if (hungerPoints < 100)
									{
										textMsg += " A decent snack.";
									}
									else if (hungerPoints < 200)
									{
										textMsg += " Satisfying.";
									}
									else if (hungerPoints < 400)
									{
										textMsg += " Quite filling.";
									}
									else if (hungerPoints < 600)
									{
										textMsg += " A heavy meal.";
									}
									else
									{
										textMsg += " Nothing less then a feast.";
									}
									
									// The listed solid foods play the eating sound; every other
									// item with hunger points plays the drink sound.
									if (sellItem.equals("ham and cheese plate") || sellItem.equals("pot roast dinner") || sellItem.equals("fresh apple") || sellItem.equals("mango") || sellItem.equals("package of beef jerky") || sellItem.equals("bag of peanuts") || sellItem.equals("bag of prunes"))
									{
										//food
										screen.game.soundBox.playSound("eat");
									}
									
									else if (sellItem.equals("seared steak") || sellItem.equals("cheese platter") || sellItem.equals("cannoli") || sellItem.equals("poached egg") || sellItem.equals("rack of lamb") || sellItem.equals("salmon filet") || sellItem.equals("chocolate bar") || sellItem.equals("tin of almonds"))
									{
										//food
										screen.game.soundBox.playSound("eat");
									}
									else
									{
										//drink
										screen.game.soundBox.playSound("drink");
									}
								}
								else if (sellItem.equals("bullet"))
								{
									screen.game.statistics.bullets += 1;
									screen.game.soundBox.playSound("uiPurchase");
								}
								else if (sellItem.equals("lockpick"))
								{
									screen.game.statistics.lockpicks += 1;
									screen.game.soundBox.playSound("uiPurchase");
								}
								else if (sellItem.equals("police favor"))
								{
									// Favours and the contract clear sellItem, which makes them
									// one-time sales from this NPC.
									screen.game.statistics.policeHostile = 0;
									screen.game.statistics.favorBought = 1;
									sellItem = "blank";
									screen.game.soundBox.playSound("uiPurchase");
									textMsg += " The police are now neutral.";
								}
								else if (sellItem.equals("mob favor"))
								{
									screen.game.statistics.mobHostile = 0;
									screen.game.statistics.favorBought = 1;
									sellItem = "blank";
									screen.game.soundBox.playSound("uiPurchase");
									textMsg += " The mob is now neutral.";
								}
								else if (sellItem.equals("costume scrap bag"))
								{
									screen.game.statistics.addCostumeScraps(scrapNum);
									screen.game.soundBox.playSound("uiPurchase");
								}
								else if (sellItem.equals("hit contract"))
								{
									// Clears the active hitman and pushes hitmanThreshold down to
									// -100. setupHitman then rolls nothing until new clues raise
									// it back to 0, which takes twenty ordinary clues at +5 each.
									screen.game.statistics.hitmanActive = 0;
									if (screen.game.statistics.hitmanThreshold > -100)
									{
										screen.game.statistics.hitmanThreshold = -100;
									}
									sellItem = "blank";
									screen.game.soundBox.playSound("uiPurchase");
									textMsg += " Active hitmen have been paid off.";
								}
							}
							else
							{
								sellActive = false;
								textMsg = "Not enough cash.";
							}
						}
					}
					
					else
					{

						if (screen.game.statistics.containsSuspect(suspect))
						{
							// A rumour the player already knows is repeated only on num 5, or on 4
							// or 5 when it names the culprit. A rumour that is not yet known is
							// always told.
							if (num == 5)
							{
								suspectChat = true;
							}
							else if (suspect.equals(screen.game.statistics.culprit) && num >= 4)
							{
								suspectChat = true;
							}
						}
						else if (suspect.equals("blank") == false)
						{
							suspectChat = true;
						}

						if (suspectChat)
						{
							num = screen.game.randomInt(0, 10);
							if (num == 0)
							{
								textMsg = "Rumor has it " + suspect + " has been up to some shady business";
							}
							else if (num == 1)
							{
								textMsg = "I would keep my eyes on " + suspect + " if I were you.";
							}
							else if (num == 2)
							{
								textMsg = "It had to be " + suspect + ". No doubt on my mind.";
							}
							else if (num == 3)
							{
								textMsg = "I always thought " + suspect + " was a shady character.";
							}
							else if (num == 4)
							{
								textMsg = "Who did it? " + suspect + ". We all know by now.";
							}
							else if (num == 5)
							{
								textMsg = suspect + " is definitely one to look out for.";
							}
							else if (num == 6)
							{
								textMsg = "The killer? " + suspect + ". That is all I have to say.";
							}
							else if (num == 7)
							{
								textMsg = suspect + " has a history of trouble.";
							}
							else if (num == 8)
							{
								textMsg = "Suspects? Have you spoke to " + suspect + " yet?";
							}
							else if (num == 9)
							{
								textMsg = "I fear for my life while " + suspect + " walks free.";
							}
							else
							{
								textMsg = suspect + " gives me the creeps. Keep your eyes peeled.";
							}

							//FINDS CLUE
							if (screen.game.statistics.containsSuspect(suspect) == false)
							{
								// A rumour not yet in suspects becomes a new suspect and raises
								// hitmanThreshold by 5, or by 15 when it names the culprit.
								screen.game.soundBox.playSound("clue");
								screen.game.statistics.suspectsCollectedAllTime += 1;
								screen.game.statistics.suspects.add(suspect);
								screen.game.statistics.hitmanThreshold += 5;
								if (suspect.equals(screen.game.statistics.culprit))
								{
									screen.game.statistics.hitmanThreshold += 10;
								}
								screen.game.statistics.showNotification();
								screen.game.textDisplay.newText(suspect + " added to suspects!", screen.game.width * 1.5f, screen.game.screenHeight(390), 2f, 3);
							}
						}


						else if (screen.game.statistics.containsSuspect(name))
						{
							// Suspects deny involvement for the first three talks, then get curt.
							if (conversationCounter <= 2)
							{
								num = screen.game.randomInt(0, 10);
								if (num == 0)
								{
									textMsg = "Are you trying to accuse me of murder?";
								}
								else if (num == 1)
								{
									textMsg = "Detective! I would never so much as harm a fly!";
								}
								else if (num == 2)
								{
									textMsg = "Do you really think I could be the killer?";
								}
								else if (num == 3)
								{
									textMsg = "Anubis? Me? Hardly.";
								}
								else if (num == 4)
								{
									textMsg = "I detest egyptian mythology. Why would I name myself Anubis?";
								}
								else if (num == 5)
								{
									textMsg = "My lawyer will handle any accusations you have.";
								}
								else if (num == 6)
								{
									textMsg = "I am not the killer. Please leave me be.";
								}
								else if (num == 7)
								{
									textMsg = "Everyone around here knows me. They can vouch for my innocence.";
								}
								else if (num == 8)
								{
									textMsg = "Stop accusing the wrong people. You might get yourself killed.";
								}
								else if (num == 9)
								{
									textMsg = "Come back when you have some real evidence on me.";
								}
								else
								{
									textMsg = "If I was really the murderer you would already be dead.";
								}
							}
							else if (conversationCounter <= 4)
							{
								num = screen.game.randomInt(0, 5);
								if (num == 0)
								{
									textMsg = "Please leave me alone.";
								}
								else if (num == 1)
								{
									textMsg = "I am done talking to you.";
								}
								else if (num == 2)
								{
									textMsg = "You are bothering me. Leave at once.";
								}
								else if (num == 3)
								{
									textMsg = "I have had enough of you.";
								}
								else if (num == 4)
								{
									textMsg = "I do not wish to speak with you any longer.";
								}
								else
								{
									textMsg = "I have more important things to attend to.";
								}
							}
							else
							{
								textMsg = "...";
							}

						}


						else if (screen.game.statistics.gameType.equals("dinner party") == false && screen.game.statistics.fishyLocation.equals("none") && fishyLocation.equals("blank") == false && fishyLocation.equals(screen.game.statistics.currentLevel) == false)
						{
							// Location hints are given only outside dinner parties, while
							// statistics.fishyLocation is "none", and when the hint is not the
							// current level.
							textMsg = screen.game.statistics.fishyLocationDialogue(fishyLocation);
						}
						else
						{
							if (conversationCounter <= 2)
							{
								// Generic lines are used while this NPC is the hitman or hitmen
								// have been paid off; otherwise the NPC warns about a hitman. An
								// NPC that gives such a warning is therefore never the hitman
								// itself.
								if (hitman || screen.game.statistics.hitmanThreshold < 0)
								{
									num = screen.game.randomInt(0, 10);
									if (num == 0)
									{
										textMsg = "What has this city come to?";
									}
									else if (num == 1)
									{
										textMsg = "I am a little busy at the moment. Sorry.";
									}
									else if (num == 2)
									{
										textMsg = "Anubis? The Egyptian god of death. Ominous...";
									}
									else if (num == 3)
									{
										textMsg = "Everyone I know seems to be scared to leave their house nowadays.";
									}
									else if (num == 4)
									{
										textMsg = "Somebody has to stop this killer.";
									}
									else if (num == 5)
									{
										textMsg = "A fear seems to be gripping the population.";
									}
									else if (num == 6)
									{
										textMsg = "I am a little too shocked to think right now.";
									}
									else if (num == 7)
									{
										textMsg = "Everyone is counting on you detective.";
									}
									else if (num == 8)
									{
										textMsg = "You seem to be the last hope for this city.";
									}
									else if (num == 9)
									{
										textMsg = "Even the criminals seem to be afraid of this killer.";
									}
									else
									{
										textMsg = "I heard the killer has a secret hideout somewhere in the city.";
									}
									
								}
								else
								{
									
									
									num = screen.game.randomInt(0, 5);
									if (num == 0)
									{
										textMsg = "I think the killer is on to you. Watch out.";
									}
									else if (num == 1)
									{
										textMsg = "I heard that a hitman has a contract on your head.";
									}
									else if (num == 2)
									{
										textMsg = "Be careful. The killer must be after you by now.";
									}
									else if (num == 3)
									{
										textMsg = "A hitman is likely searching for you right now.";
									}
									else if (num == 4)
									{
										textMsg = "A hired gun could be out to get you. Be careful.";
									}
									else if (num == 5)
									{
										textMsg = "The killer may have hired someone to take you down.";
									}
								}
							}
							else if (conversationCounter <= 4)
							{
								num = screen.game.randomInt(0, 5);
								if (num == 0)
								{
									textMsg = "Please leave me alone.";
								}
								else if (num == 1)
								{
									textMsg = "I am done talking to you.";
								}
								else if (num == 2)
								{
									textMsg = "You are bothering me. Leave at once.";
								}
								else if (num == 3)
								{
									textMsg = "I have had enough of you.";
								}
								else if (num == 4)
								{
									textMsg = "I do not wish to speak with you any longer.";
								}
								else
								{
									textMsg = "I have more important things to attend to.";
								}
							}
							else
							{
								textMsg = "...";
							}
						}
					}
				}
			}

			// The arrest path is detected by the word "arrest" in the message, so other lines must
			// avoid that word. Arresting the true culprit closes the case, and arresting any other
			// picked suspect loses the game. gameOver is skipped while the current effect is
			// "fadeOut".
			if (textMsg.contains("arrest"))
			{
				screen.game.soundBox.playSound("culpritArrest");
				textMsg = name + ". " + textMsg;
				screen.game.textDisplay.newText(textMsg, screen.game.width * (0.15f), -screen.game.height * (0.8f), 3f, 1);
				talkingTimer = 3f;
				if (screen.game.effects.effectName.equals("fadeOut") == false)
				{
					if (screen.game.statistics.suspects.get(screen.game.statistics.culpritPicked - 1).equals(screen.game.statistics.culprit))
					{
						screen.game.statistics.gameOver("caseClosed");
					}
					else
					{
						screen.game.statistics.gameOver("wrongSuspect");
					}
				}
			}
			else
			{
				// Fat dealer bodies speak without a name or quotes.
				if (bodyModel.contains("fat") == false)
				{
					textMsg = name + ". " + "\"" + textMsg + "\"";
				}
				screen.game.textDisplay.newText(textMsg, screen.game.width * (0.15f), -screen.game.height * (0.8f), 3f, 1);
				talkingTimer = 3f;
			}
			
			//conversation sound
			if (textMsg.contains("purchased") == false && textMsg.contains("arrest") == false)
			{
				// The voice sound plays except on a "You purchased" message or an arrest. A
				// scrap-bag purchase reads "The bag contained…", so it still plays the voice.
				if (gender.equals("male"))
				{
					screen.game.soundBox.playSound("conversationMale");
				}
				else
				{
					screen.game.soundBox.playSound("conversationFemale");
				}
			}
			
			conversationCounter += 1;
		}
	}

	/**
	 * Per-frame behaviour outside dinner parties: turn toward the player on the same y, shoot when
	 * hostile and in range, react to player bullets, choose a pose, then wander or count down the
	 * talk time.
	 */
	public void ai()
	{
		//sets direction to player
		if (screen.player.y == y && screen.player.x + screen.player.width - screen.game.screenWidth(16) < x && currentAnimation.equals("death") == false && canAct)
		{
			// Turns left once the player's right edge, less 16 units, is left of x. Turns right
			// once the player's x minus its width is past this NPC's right edge. Between the two,
			// the current facing is kept.
			facing = "left";
		}
		else if (screen.player.y == y && screen.player.x - screen.player.width > x + width && currentAnimation.equals("death") == false && canAct)
		{
			facing = "right";
		}
		
		//shoot
		if (currentAnimation.equals("gun") && screen.player.y == y && screen.player.currentAnimation.equals("death") == false && hostile && canAct && screen.player.x < x + visionRange && screen.player.x > x - visionRange)
		{
			// Shooting requires the gun pose, a living player on the same y within visionRange,
			// and canAct.
			shoot();
		}            

		//reacts to player gunfire
		if (currentAnimation.equals("stand") || currentAnimation.equals("walk"))
		{
			// Any active player bullet anywhere in the list triggers a reaction, whatever its
			// floor or distance. Police, mob and hitmen turn hostile, while civilians become
			// scared.
			if (screen.bulletList.size() >= 1 && canAct)
			{
				for (Bullet b : screen.bulletList)
				{
					if (b.owner.equals("player") && b.active)
					{
						if (type.equals("police") || type.equals("mob") || hitman)
						{
							hostile = true;
						}
						else
						{
							scared = true;
						}
						break;
					}
				}
			}
		}

		//animates
		if (canAct)
		{
			// A pose is chosen every frame while the NPC can act, and hostility always takes
			// precedence over fear.
			if (hostile)
			{
				currentAnimation = "gun";
			}
			else if (scared)
			{
				// A scared NPC stands for its first 0.5 seconds, then raises its hands only while
				// the player is in sight.
				if (surrenderTimer >= 0.5f)
				{
					if (y == screen.player.y && screen.player.x < x + visionRange && screen.player.x > x - visionRange)
					{
						currentAnimation = "scared";
					}
					else
					{
						currentAnimation = "stand";
					}
				}
				else
				{
					surrenderTimer += screen.game.dt;
					currentAnimation = "stand";
				}
			}
			else
			{
				currentAnimation = "stand";
			}
		}

		//actions
		if (!hostile && !scared && talkingTimer <= 0 || (y != screen.player.y || !(screen.player.x < x + visionRange && screen.player.x > x - visionRange)))
		{
			// The NPC wanders when it is calm and not talking, or whenever the player is off this
			// y or outside visionRange, hostile or not. talkingTimer only counts down in the else
			// branch, that is, while the player is in sight.
			if (wanderTimer >= 4f && wanderTimer <= 6f && canAct)
			{
				currentAnimation = "walk";
				facing = "left";
				x -= (speed) * screen.game.dt;
				// On a blocker hit, the step is undone and the timer jumps ahead: a draw of 75
				// gives 7.5, past the 4 to 6 left-walk window.
				if (screen.gameHandler.blockerCollisions(this))
				{
					x += (speed) * screen.game.dt;
					wanderTimer = screen.game.randomInt(71, 80)/10f;
				}
			}
			else if (wanderTimer >= 10f && wanderTimer <= 12f && canAct)
			{
				currentAnimation = "walk";
				facing = "right";
				x += (speed) * screen.game.dt;
				if (screen.gameHandler.blockerCollisions(this))
				{
					x -= (speed) * screen.game.dt;
					// A block on the right jumps to randomInt(111, 120)/10; for example, 115 gives
					// 11.5, which still lies in the 10 to 12 right-walk window.
					wanderTimer = screen.game.randomInt(111, 120)/10f;
				}
			}

			// Wraps to 0 after 12 seconds to start the next cycle.
			if (wanderTimer > 12f)
			{
				wanderTimer = 0f;
			}
			else
			{
				wanderTimer += screen.game.dt;
			}
		}
		else
		{
			if (talkingTimer > 0)
			{
				talkingTimer -= screen.game.dt;
			}
		}
	}
	
	
	
	/**
	 * Dinner-party version of ai(). Player gunfire angers every guest on the player's y whatever
	 * their faction, and a madness timer periodically turns guests hostile and later calms them.
	 */
	public void partyAI()
	{
		//sets direction to player
		if (screen.player.y == y && screen.player.x + screen.player.width - screen.game.screenWidth(16) < x && currentAnimation.equals("death") == false && canAct)
		{
			facing = "left";
		}
		else if (screen.player.y == y && screen.player.x - screen.player.width > x + width && currentAnimation.equals("death") == false && canAct)
		{
			facing = "right";
		}
		
		//shoot
		if (currentAnimation.equals("gun") && screen.player.y == y && screen.player.currentAnimation.equals("death") == false && hostile && canAct && screen.player.x < x + visionRange && screen.player.x > x - visionRange)
		{
			shoot();
		}            

		//reacts to player gunfire
		if (currentAnimation.equals("stand") || currentAnimation.equals("walk"))
		{
			// Only guests on the player's y react, and all of them become hostile rather than
			// scared.
			if (screen.bulletList.size() >= 1 && canAct && screen.player.y == y)
			{
				for (Bullet b : screen.bulletList)
				{
					if (b.active && b.owner.equals("player"))
					{
						hostile = true;
						break;
					}
				}
			}
		}

		//animates
		if (canAct)
		{
			if (hostile)
			{
				currentAnimation = "gun";
			}
			else if (scared)
			{
				if (surrenderTimer >= 0.5f)
				{
					if (y == screen.player.y && screen.player.x < x + visionRange && screen.player.x > x - visionRange)
					{
						currentAnimation = "scared";
					}
					else
					{
						currentAnimation = "stand";
					}
				}
				else
				{
					surrenderTimer += screen.game.dt;
					currentAnimation = "stand";
				}
			}
			else
			{
				currentAnimation = "stand";
			}
		}

		//actions
		if (!hostile && !scared && talkingTimer <= 0 || (y != screen.player.y || !(screen.player.x < x + visionRange && screen.player.x > x - visionRange)))
		{
			if (wanderTimer >= 4.0f && wanderTimer <= 6.0f && canAct)
			{
				currentAnimation = "walk";
				facing = "left";
				x -= (speed) * screen.game.dt;
				if (screen.gameHandler.blockerCollisions(this))
				{
					x += (speed) * screen.game.dt;
					wanderTimer = screen.game.randomInt(71, 80)/10f;
				}
			}
			else if (wanderTimer >= 10.0f && wanderTimer <= 12.0f && canAct)
			{
				currentAnimation = "walk";
				facing = "right";
				x += (speed) * screen.game.dt;
				if (screen.gameHandler.blockerCollisions(this))
				{
					x -= (speed) * screen.game.dt;
					wanderTimer = screen.game.randomInt(111, 120)/10f;
				}
			}

			if (wanderTimer > 12f)
			{
				wanderTimer = 0;
			}
			else
			{
				wanderTimer += screen.game.dt;
			}
		}
		else
		{
			if (talkingTimer > 0)
			{
				talkingTimer -= screen.game.dt;
			}
		}
		
		//insanity
		if (!hostile && madnessTimer <= 0 && currentAnimation.equals("death") == false)
		{
			// Madness triggers when the timer reaches 0 on a guest that is not already hostile. A
			// guest on the player's y gets a fresh negative windup (hard -1, impossible -0.5,
			// otherwise -1.5), so its first shot is delayed.
			hostile = true;
			screen.game.textDisplay.newText(name + " has gone mad!", screen.game.width * 1.5f, screen.game.screenHeight(390), 1.5f,3);
			if (screen.player.y == y)
			{
				if (screen.game.statistics.currentMode.equals("hard"))
				{
					shotWindup = -1f;
				}
				else if (screen.game.statistics.currentMode.equals("impossible"))
				{
					shotWindup = -0.5f;
				}
				else
				{
					shotWindup = -1.5f;
				}
			}
			screen.game.soundBox.playSound("danger");
		}
		else if (((screen.game.statistics.currentMode.equals("normal") || screen.game.statistics.currentMode.equals("sandbox")) && madnessTimer <= -10) && currentAnimation.equals("death") == false)
		{
			// While a guest is hostile, the timer keeps falling. On normal and sandbox the guest
			// calms at -10, about 10 seconds after going mad, and the timer is redrawn. This also
			// clears hostility that came from gunfire.
			hostile = false;
			madnessTimer = screen.game.randomInt(30, 120);
			screen.game.textDisplay.newText(name + " has calmed down.", screen.game.width * 1.5f, screen.game.screenHeight(390), 1.5f,3);
			screen.game.soundBox.playSound("uiText");
		}
		else if ((screen.game.statistics.currentMode.equals("hard") && madnessTimer <= -15) && currentAnimation.equals("death") == false)
		{
			// Hard calms at -15 and impossible at -20, each redrawing from the same range create()
			// uses for that mode.
			hostile = false;
			madnessTimer = screen.game.randomInt(20, 90);
			screen.game.textDisplay.newText(name + " has calmed down.", screen.game.width * 1.5f, screen.game.screenHeight(390), 1.5f,3);
			screen.game.soundBox.playSound("uiText");
		}
		else if ((screen.game.statistics.currentMode.equals("impossible") && madnessTimer <= -20) && currentAnimation.equals("death") == false)
		{
			hostile = false;
			madnessTimer = screen.game.randomInt(10, 60);
			screen.game.textDisplay.newText(name + " has calmed down.", screen.game.width * 1.5f, screen.game.screenHeight(390), 1.5f,3);
			screen.game.soundBox.playSound("uiText");
		}
		else
		{
			// The timer is not decremented on a frame where a transition happens.
			madnessTimer -= screen.game.dt;
		}
	}
	/**
	 * Releases the texture behind every loaded sprite and marker. It must run only after
	 * loadImages(), since the marker sprites are used without a check.
	 */
	public void dispose()
	{
		for (Sprite s : standImages)
		{
			s.getTexture().dispose();
		}

		for (Sprite s : walkImages)
		{
			s.getTexture().dispose();
		}

		for (Sprite s : shootImages)
		{
			s.getTexture().dispose();
		}

		for (Sprite s : gunImages)
		{
			s.getTexture().dispose();
		}

		for (Sprite s : surrenderImages)
		{
			s.getTexture().dispose();
		}
		
		for (Sprite s : deathImages)
		{
			s.getTexture().dispose();
		}

		if (extraImages.size() > 0)
		{
			for (Sprite s : extraImages)
			{
				s.getTexture().dispose();
			}
		}

		culpritMarker.getTexture().dispose();
		gunMarkerRight.getTexture().dispose();
		gunMarkerLeft.getTexture().dispose();
		dottedMarker.getTexture().dispose();
		jobMarker.getTexture().dispose();
		hitmanMarker.getTexture().dispose();
	}

	/**
	 * Advances the animation, then draws the body and at most one overhead marker. Marker priority
	 * is: picked culprit, living hitman, job target, cash offer, approaching madness, then the gun
	 * marker for a hostile NPC.
	 */
	public void draw() {
		animate();
		//draws character
		currentImg.setPosition(Math.round(x - (width * 1.5) - screen.gameCam.x), y - screen.gameCam.y);
		currentImg.draw(screen.batch);

		//draws culprit marker
		if (screen.game.statistics.suspects.size() > 0 && screen.game.statistics.culpritPicked > 0 && name.equals(screen.game.statistics.suspects.get(screen.game.statistics.culpritPicked - 1)) && !scared && !hostile)
		{
			culpritMarker.setPosition(x - screen.game.screenWidth(16) - screen.gameCam.x, y + height + screen.game.screenHeight(16) - screen.gameCam.y);
			culpritMarker.draw(screen.batch);
		}
		else  if (hitman && currentAnimation.equals("death") == false && canAct)
		{
			hitmanMarker.setPosition(x - screen.game.screenWidth(16) - screen.gameCam.x, y + height + screen.game.screenHeight(16) - screen.gameCam.y);
			hitmanMarker.draw(screen.batch);
		}
		else if ((screen.game.statistics.huntTarget.equals(name) || screen.game.statistics.deliveryTarget.equals(name)))
		{
			jobMarker.setPosition(x - screen.game.screenWidth(16) - screen.gameCam.x, y + height + screen.game.screenHeight(16) - screen.gameCam.y);
			jobMarker.draw(screen.batch);
		}
		else
		{
			//draws money, madness or gun marker
			if (sellItem.equals("blank") == false && currentAnimation.equals("death") == false && canAct && !hostile && !scared)
			{
				//draw money marker
				if (sellActive)
				{
					// The bright cash marker shows while an offer is open.
					extraImages.get(1).setPosition(x - screen.game.screenWidth(16) - screen.gameCam.x, y + height + screen.game.screenHeight(16) - screen.gameCam.y);
					extraImages.get(1).draw(screen.batch);
				}
				else
				{
					extraImages.get(0).setPosition(x - screen.game.screenWidth(16) - screen.gameCam.x, y + height + screen.game.screenHeight(16) - screen.gameCam.y);
					extraImages.get(0).draw(screen.batch);
				}
			}
			else
			{
				if (!hostile && currentAnimation.equals("death") == false && madnessTimer <= 5 && madnessTimer > 0)
				{
					//draw dotted marker
					dottedMarker.setPosition(x - screen.game.screenWidth(16) - screen.gameCam.x, y + Math.round(this.height/2) + Math.round((5f - madnessTimer) * 10) - screen.gameCam.y);
					dottedMarker.draw(screen.batch);
				}
				else
				{
					if (hostile && currentAnimation.equals("death") == false && canAct)
					{
						if (facing.equals("right"))
						{
							gunMarkerRight.setPosition(x - screen.game.screenWidth(8) - screen.gameCam.x, y + height - screen.gameCam.y);
							gunMarkerRight.draw(screen.batch);
						}
						else
						{
							gunMarkerLeft.setPosition(x - screen.game.screenWidth(16) - screen.gameCam.x, y + height - screen.gameCam.y);
							gunMarkerLeft.draw(screen.batch);
						}
					}
				}
			}
		}
	}

	/**
	 * Per-frame update: behaviour first, then the sale-window countdown, then recover(). A stun
	 * that ends this frame therefore only lets the NPC act from the next frame.
	 */
	public void run()
	{
		if (screen.game.statistics.gameType.equals("dinner party"))
		{
			partyAI();
		}
		else
		{
			ai();
		}
		if (sellTimer > 0)
		{
			sellTimer -= screen.game.dt;
			if (sellTimer <= 0)
			{
				// An offer not accepted within 5 seconds lapses, and the next talk repeats it.
				sellActive = false;
			}
		}
		recover();
	}
}
