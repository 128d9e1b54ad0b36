/*
 * Drives the player character on the game screen. Each frame, run() reads keyboard and touch
 * input, moves the character and steps it back out of blockers, and fires bullets. It also starts
 * interactions, opens the notebook, plays the low-hunger warning, counts down the post-action stun
 * and moves the floating icon. Drawing is separate: draw() calls animate() to pick a sprite from
 * the currentAnimation and facing strings, then renders it with a context marker and the float
 * icon, offset by the game camera. loadImages() must run before draw(), because animate() reads
 * the sprite lists by fixed positions that follow the sheet load order.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends GameObject for its x, y, width, height and collision() test; all game-wide state is
 * reached through the owning screen.
 */
public class Player extends GameObject
{
	public GameScreen screen;
	/**
	 * Horizontal movement in units per second; controls() multiplies it by the frame time dt.
	 */
	public float speed;
	/**
	 * warnTimer counts down between low-hunger sounds; warnTimerMax is the gap, so the sound
	 * repeats every 2 seconds while hunger stays low.
	 */
	public float warnTimer, warnTimerMax;
	/**
	 * Either "right" or "left"; it picks the mirrored half of every sprite list and the side a
	 * bullet spawns on.
	 */
	public String facing;
	/**
	 * Seconds into the current animation; reset to 0 whenever a new animation starts so that its
	 * first frame shows.
	 */
	public float animationTimer;
	/**
	 * One of "stand", "walk", "gun", "shoot", "death" or "idle", compared as strings, so a
	 * misspelt value matches no branch in animate() and leaves the previous image on screen.
	 */
	public String currentAnimation;
	/**
	 * False while a shot or death plays; it blocks movement, interaction and further shots until
	 * recover() restores it.
	 */
	public boolean canAct;
	/**
	 * Seconds left before canAct returns; set by shoot() and die().
	 */
	public float stunTimer;
	public List<Sprite>standImages;
	/**
	 * Seconds each walk frame lasts; the shoot, death and idle frame timers work the same way for
	 * their animations.
	 */
	public float walkFrameTimer;
	public List<Sprite>walkImages;
	public List<Sprite>gunImages;
	public float shootFrameTimer;
	public List<Sprite>shootImages;
	public float deathFrameTimer;
	public List<Sprite>deathImages;
	public float idleFrameTimer;
	public List<Sprite> idleImages;
	/**
	 * idleTimer counts seconds spent standing; once it passes idleTimerMax, the idle animation
	 * plays.
	 */
	public float idleTimer;
	public float idleTimerMax;
	/**
	 * Icons drawn over the head to show what the overlapped trigger or NPC offers; drawMarkers()
	 * draws at most one of them per frame.
	 */
	public Sprite lockMarker, crimeMarker, leaveMarker, questionMarker, diceMarker, cashMarker, chatMarker;
	public Sprite magnifierSmall, gunSmall;
	/**
	 * "gun" draws the gun icon and any other value draws the magnifier; set by createFloatIcon().
	 */
	public String currentFloatIcon;
	public float floatIconX, floatIconY;
	/**
	 * Seconds of float icon life left, also used as its alpha, so the icon fades from opaque to
	 * clear.
	 */
	public float floatIconTimer;
	/**
	 * Added to the icon position once per floatIcons() call, not per second; floatIconSpeedY
	 * shrinks each call so the icon arcs back down.
	 */
	public float floatIconSpeedX, floatIconSpeedY;
	/**
	 * Sprite drawn this frame, chosen by animate() from the lists above and positioned by draw().
	 */
	public Sprite currentImg;
	
	/**
	 * Starts standing, facing right, able to act, with empty sprite lists; loadImages() must fill
	 * them, and it may flip facing, before the first draw().
	 */
	Player(GameScreen s, float x1, float y1, int w, int h, float spd)
	{
		super(x1, y1, w, h);
		screen = s;
		speed = spd;
		warnTimer = 0;
		warnTimerMax = 2;
		facing = "right";
		animationTimer = 0;
		currentAnimation = "stand";
		canAct = true;
		stunTimer = 0;
		standImages = new ArrayList<Sprite>();
		walkFrameTimer = 0.13f;
		walkImages = new ArrayList<Sprite>();
		gunImages = new ArrayList<Sprite>();
		shootFrameTimer = 0.08f;
		shootImages = new ArrayList<Sprite>();
		deathFrameTimer = 0.08f;
		deathImages = new ArrayList<Sprite>();
		idleFrameTimer = 0.08f;
		idleImages = new ArrayList<Sprite>();
		idleTimer = 0;
		idleTimerMax = 5;
		currentFloatIcon = "magnifier";
		floatIconX = 0;
		floatIconY = 0;
		floatIconTimer = 0;
		floatIconSpeedX = 0;
		floatIconSpeedY = 0;
	}
	
	public void controls()
	{
		// Key codes from the input processor are used only while it is active; otherwise both stay
		// 0 and the press and release checks below compare against that.
		int keyPressed = 0;
		int keyReleased = 0;
		if(screen.game.gameInputProcessor.active)
		{
			keyPressed = screen.game.gameInputProcessor.keyPressed;
		}
		if(screen.game.gameInputProcessor.active)
		{
			keyReleased = screen.game.gameInputProcessor.keyReleased;
		}
		//**controls***************************************************************
		if(canAct)
		{
			// Default for each frame; the movement branches below overwrite it. While canAct is
			// false, the shoot or death animation is kept.
			currentAnimation = "stand";
		}
		// Moves left on the left key or on a touch in the left 40% of the screen. getY() counts
		// from the top, so height - getY() gives the height from the bottom. The 20%-80% band
		// keeps the corner buttons from also moving the player. Touches between 40% and 50% of the
		// width move neither way.
		if(Gdx.input.isKeyPressed(screen.game.statistics.leftKey) 
		|| (Gdx.input.isTouched() 
				&& Gdx.input.getX() < screen.game.width * 0.4 
				&& screen.game.height - Gdx.input.getY() > screen.game.height * 0.20 
				&& screen.game.height - Gdx.input.getY() < screen.game.height * 0.80))
		{
			if(canAct && !currentAnimation.equals("death"))
			{
				x -= speed * screen.game.dt;
				// Move first, then step back by the same amount if the new spot overlaps a
				// blocker, so the player stops at the wall instead of entering it.
				if(screen.gameHandler.blockerCollisions(this))
				{
					x += speed * screen.game.dt;
				}
				facing = "left";
				currentAnimation = "walk";
			}
		}
		// Moves right on a touch in the right half. If left and right are both held, the two moves
		// cancel out, leaving the player facing right with the walk animation.
		if(Gdx.input.isKeyPressed(screen.game.statistics.rightKey) 
		|| (Gdx.input.isTouched() 
				&& Gdx.input.getX() > screen.game.width * 0.5 
				&& screen.game.height - Gdx.input.getY() > screen.game.height * 0.20 
				&& screen.game.height - Gdx.input.getY() < screen.game.height * 0.80))
		{
			if(canAct && !currentAnimation.equals("death"))
			{
				x += speed * screen.game.dt;
				if(screen.gameHandler.blockerCollisions(this))
				{
					x -= speed * screen.game.dt;
				}
				facing = "right";
				currentAnimation = "walk";
			}
		}
		// Z uses the magnifier. npcInteract is tried first, and animalInteract only if it returns
		// false.
		if(keyPressed == screen.game.statistics.zKey)
		{
			screen.layers.magnifierPressed = true;
			if(canAct)
			{
				createFloatIcon("magnifier");
				// Talking to an NPC or animal costs double hunger unless leaveInteract also
				// returns true, which charges the default cost. With no one to talk to, the use
				// goes to triggers at the default cost.
				if(screen.gameHandler.npcInteract(this) || screen.gameHandler.animalInteract(this))
				{
					if(!screen.gameHandler.leaveInteract(this))
					{
						screen.game.statistics.useHunger(screen.game.statistics.hungerDefaultCost * 2);
					}
					else
					{
						screen.game.statistics.useHunger(screen.game.statistics.hungerDefaultCost);
					}
				}
				else
				{
					screen.gameHandler.triggerUse(this);
					screen.game.statistics.useHunger(screen.game.statistics.hungerDefaultCost);
				}
			}
		}
		// Bullet count from before any shot this frame, so the messages below describe the shot
		// just taken: with 2 before firing, the line reports one left, and with 0 the empty-gun
		// sound plays.
		int tempBullets = screen.game.statistics.bullets;
		if(keyPressed == screen.game.statistics.xKey)
		{
			screen.layers.gunPressed = true;
			// Firing is refused while walking, while still stunned from an earlier shot, or with
			// no bullets.
			if(canAct && !currentAnimation.equals("walk") && screen.game.statistics.bullets > 0)
			{
				shoot();
			}
		}
		//Shoot dialog
		if(keyPressed == screen.game.statistics.xKey && tempBullets <= 2)
		{
			screen.layers.gunPressed = true;
			if(screen.game.textDisplay.text1Timer <= 0 && !currentAnimation.equals("walk"))
			{
				// Picks one of four lines; each index from 0 to 3 maps to one message, and an
				// index outside that range would leave the message empty.
				int randomIndex = screen.game.randomInt(0, 3);
				String message = "";
				if(tempBullets == 2)
				{
					if(randomIndex == 0)
					{
						message = "One bullet left.";
					}
					else if(randomIndex == 1)
					{
						message = "Last shot. Better make it count.";
					}
					else if(randomIndex == 2)
					{
						message = "I only have one more bullet.";
					}
					else if(randomIndex == 3)
					{
						message = "This is the final bullet.";
					}
					screen.game.textDisplay.newText(message, 
							screen.game.width * 0.15f, 
							-screen.game.height * 0.8f, 2, 1);
				}
				else if(tempBullets == 0)
				{
					screen.game.soundBox.playSound("gunEmpty");
					if(randomIndex == 0)
					{
						message = "I do not have any bullets left.";
					}
					else if(randomIndex == 1)
					{
						message = "I am out of ammunition.";
					}
					else if(randomIndex == 2)
					{
						message = "My gun is empty.";
					}
					else if(randomIndex == 3)
					{
						message = "I need more bullets.";
					}
					screen.game.textDisplay.newText(message, 
							screen.game.width * 0.15f, 
							-screen.game.height * 0.8f, 2, 1);
				}
			}
		}
		// keyReleased holds a single code, so at most one of these two release cases clears its
		// flag per frame.
		if(keyReleased == screen.game.statistics.xKey)
		{
			screen.layers.gunPressed = false;
		}
		else if(keyReleased == screen.game.statistics.zKey)
		{
			screen.layers.magnifierPressed = false;
		}
		// On-screen gun button: a 144-unit square in the bottom-left corner, scaled by screenWidth
		// and screenHeight. gunPressed works as a latch, so a held finger fires once, and only the
		// else branch below clears it.
		if(Gdx.input.isTouched()
		&& Gdx.input.getX() < screen.game.screenWidth(144) 
		&& screen.game.height - Gdx.input.getY() < screen.game.screenHeight(144)
		&& !screen.layers.gunPressed)
		{
			screen.layers.gunPressed = true;
			if(canAct && !currentAnimation.equals("walk") && screen.game.statistics.bullets > 0)
			{
				shoot();
			}
			//Shoot dialog
			if(screen.game.textDisplay.text1Timer <= 0 && !currentAnimation.equals("walk"))
			{
				int randomIndex = screen.game.randomInt(0, 3);
				String message = "";
				if(tempBullets == 2)
				{
					if(randomIndex == 0)
					{
						message = "One bullet left.";
					}
					else if(randomIndex == 1)
					{
						message = "Last shot. Better make it count.";
					}
					else if(randomIndex == 2)
					{
						message = "I only have one more bullet.";
					}
					else if(randomIndex == 3)
					{
						message = "This is the final bullet.";
					}
					screen.game.textDisplay.newText(message, 
							screen.game.width * 0.15f, 
							-screen.game.height * 0.8f, 2, 1);
				}
				else if(tempBullets == 0)
				{
					screen.game.soundBox.playSound("gunEmpty");
					if(randomIndex == 0)
					{
						message = "I do not have any bullets left.";
					}
					else if(randomIndex == 1)
					{
						message = "I am out of ammunition.";
					}
					else if(randomIndex == 2)
					{
						message = "My gun is empty.";
					}
					else if(randomIndex == 3)
					{
						message = "I need more bullets.";
					}
					screen.game.textDisplay.newText(message, 
							screen.game.width * 0.15f, 
							-screen.game.height * 0.8f, 2, 1);
				}
			}
		}
		else
		{
			// The latch clears only when no finger is down and X is not held, so a keyboard press
			// that set it earlier this frame keeps it set.
			if(!Gdx.input.isTouched() && !Gdx.input.isKeyPressed(screen.game.statistics.xKey))
			{
				screen.layers.gunPressed = false;
			}
		}
		// Magnifier button in the bottom-right 144-unit corner; it uses the same latch and
		// interaction costs as the Z key.
		if(Gdx.input.isTouched()
		&& Gdx.input.getX() > screen.game.width - screen.game.screenWidth(144) 
		&& screen.game.height - Gdx.input.getY() < screen.game.screenHeight(144)
		&& !screen.layers.magnifierPressed)
		{
			screen.layers.magnifierPressed = true;
			if(canAct)
			{
				createFloatIcon("magnifier");
				if(screen.gameHandler.npcInteract(this) || screen.gameHandler.animalInteract(this))
				{
					if(!screen.gameHandler.leaveInteract(this))
					{
						screen.game.statistics.useHunger(screen.game.statistics.hungerDefaultCost * 2);
					}
					else
					{
						screen.game.statistics.useHunger(screen.game.statistics.hungerDefaultCost);
					}
				}
				else
				{
					screen.gameHandler.triggerUse(this);
					screen.game.statistics.useHunger(screen.game.statistics.hungerDefaultCost);
				}
			}
		}
		else
		{
			if(!Gdx.input.isTouched() && !Gdx.input.isKeyPressed(screen.game.statistics.zKey))
			{
				screen.layers.magnifierPressed = false;
			}
		}
		// Notebook button: height - getY() above height minus 144 scaled units means within 144
		// units of the top edge, on the left side.
		if(Gdx.input.isTouched()
		&& Gdx.input.getX() < screen.game.screenWidth(144) 
		&& screen.game.height - Gdx.input.getY() > screen.game.height - screen.game.screenHeight(144)
		&& !screen.layers.notebookPressed)
		{
			screen.layers.notebookPressed = true;
			// Opening is refused during a fadeOut effect or after death.
			if(!screen.game.effects.effectName.equals("fadeOut") && !currentAnimation.equals("death"))
			{
				// Leave triggers are switched off and leaveActive is cleared before switching
				// screens. Input is reset so the press that opened the notebook is not read there,
				// and lastScreen records where to return.
				for(Trigger t : screen.triggerList)
				{
					if(t.name.equals("leave"))
					{
						t.active = false;
					}
				}
				screen.layers.leaveActive = false;
				screen.game.gameInputProcessor.reset();
				screen.game.notebookScreen.notebook.lastScreen = screen.game.gameScreen;
				screen.game.setScreen(screen.game.notebookScreen);
			}
		}
		// C opens the notebook the same way. Its else branch is the only place the notebook latch
		// clears, and only when there is no touch and C is not held.
		if(keyPressed == screen.game.statistics.cKey)
		{
			screen.layers.notebookPressed = true;
			if(!screen.game.effects.effectName.equals("fadeOut") && !currentAnimation.equals("death"))
			{
				for(Trigger t : screen.triggerList)
				{
					if(t.name.equals("leave"))
					{
						t.active = false;
					}
				}
				screen.layers.leaveActive = false;
				screen.game.gameInputProcessor.reset();
				screen.game.notebookScreen.notebook.lastScreen = screen.game.gameScreen;
				screen.game.setScreen(screen.game.notebookScreen);
			}
		}
		else
		{
			if(!Gdx.input.isTouched() && !Gdx.input.isKeyPressed(screen.game.statistics.cKey))
			{
				screen.layers.notebookPressed = false;
			}
		}
		// Runs after every check that reads keyPressed or keyReleased, so all of them see the same
		// frame's codes before the processor is reset.
		screen.game.gameInputProcessor.reset();
		//**********************************************************************
		//Idle animation
		if(currentAnimation.equals("stand"))
		{
			// On the first standing frame, idleTimer is 0, so animationTimer is cleared and a
			// later idle cycle starts at its first frame.
			if(idleTimer <= 0)
			{
				animationTimer = 0;
			}
			idleTimer += screen.game.dt;
			// Example: with idleTimerMax at 5, about 5 seconds of standing switches to idle.
			// animate() zeroes idleTimer when the cycle ends, so the next frame is stand again and
			// the wait restarts; idle plays once per 5 seconds of standing.
			if(idleTimer > idleTimerMax)
			{
				currentAnimation = "idle";
			}
		}
		else
		{
			// Walking, shooting or death restarts the idle wait.
			idleTimer = 0;
		}
	}
	
	/**
	 * Counts the stun down by dt each frame and gives control back when it reaches 0. It skips
	 * while dead, so the 3-second stun set by die() never runs out and canAct stays false.
	 */
	public void recover()
	{
		//**timers*************************
		if(stunTimer > 0 && !currentAnimation.equals("death"))
		{
			stunTimer -= screen.game.dt;
			if(stunTimer <= 0 )
			{
				canAct = true;
			}
		}
	}
	
	/**
	 * Both callers in controls() check canAct, not walking, and bullets above 0 first. The method
	 * plays the effects, locks the player for the whole animation and spawns one bullet.
	 */
	public void shoot()
	{
		createFloatIcon("gun");
		screen.gameCam.screenShake(0.3f, -6, 6);
		screen.game.soundBox.playSound("gunFire");
		animationTimer = 0;
		currentAnimation = "shoot";
		canAct = false;
		// 7 frames at 0.08 s give a 0.56 s stun, the same length as the shoot animation, so
		// control returns when it ends.
		stunTimer = shootFrameTimer * 7;
		screen.game.statistics.shoot();
		// Latches the gun button so the current hold does not fire again.
		screen.layers.gunPressed = true;
		//place bullets
		if(facing.equals("right"))
		{
			// Facing right, the bullet spawns 8 units past the right edge. Facing left, it spawns
			// 96 units left of x, so the 64-unit bullet ends 32 units short of the player. Either
			// way it sits 60 units up, with speed +1800 or -1800 scaled units.
			screen.bulletList.add(new Bullet(screen, x + width + screen.game.screenWidth(8), 
					y + screen.game.screenHeight(60), screen.game.screenWidth(64), screen.game.screenHeight(4), 
					screen.game.screenWidth(1800), "player"));
		}
		else
		{
			screen.bulletList.add(new Bullet(screen, x - screen.game.screenWidth(96), 
					y + screen.game.screenHeight(60), screen.game.screenWidth(64), screen.game.screenHeight(4), 
					-screen.game.screenWidth(1800), "player"));
		}
		//if not dinner party, anger police and mobsters
		if(!screen.game.statistics.gameType.equals("dinner party"))
		{
			// Outside the dinner party game type, every living police and mob NPC turns hostile on
			// any shot.
			for(NPC npc : screen.npcList)
			{
				if(npc.type.equals("police") || npc.type.equals("mob"))
				{
					if(!npc.currentAnimation.equals("death"))
					{
						npc.hostile = true;
					}
				}
			}
		}
	}
	
	public void die()
	{
		// Only the first call shakes the camera, shows the message and calls gameOver; later calls
		// while dead do nothing.
		if(!currentAnimation.equals("death"))
		{
			screen.gameCam.screenShake(0.6f, -9, 9);
			canAct = false;
			currentAnimation = "death";
			animationTimer = 0;
			stunTimer = 3;
			screen.game.textDisplay.newText("You have been killed!", 
					screen.game.width * 1.5f, screen.game.screenHeight(390), 2, 3);	
			screen.game.statistics.gameOver("death");
		}
	}
	
	public void loadImages()
	{
		// The costume name picks the sheet files; null or empty falls back to detective, giving
		// paths such as data/graphics/units/detectiveStand.png.
		String playerCostume = screen.game.statistics.costume;
		if(playerCostume == null || playerCostume.equals(""))
		{
			playerCostume = "detective";
		}
		//**stand***************************************************************
		Sprite s;
		Texture standTexture = new Texture(
				Gdx.files.internal("data/graphics/units/" + playerCostume + "Stand.png"));
		// Asks textureCutter for two 32x32 regions, each drawn at 128 scaled units. Index 0 faces
		// right and index 1 faces left, as animate() uses them.
		TextureRegion[]textRegion = screen.game.textureCutter(standTexture, 32, 32, 2);
		for(TextureRegion tr : textRegion)
		{
			s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			standImages.add(s);
		}
		//**walk****************************************************************
		Texture walkTexture = new Texture(
				Gdx.files.internal("data/graphics/units/" + playerCostume + "Walk.png"));
		// Eight walk frames: animate() reads 0-3 facing right and 4-7 facing left.
		textRegion = screen.game.textureCutter(walkTexture, 32, 32, 8);
		for(TextureRegion tr : textRegion)
		{
			s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			walkImages.add(s);
		}
		//**gun*****************************************************************
		Texture gunTexture = new Texture(
				Gdx.files.internal("data/graphics/units/" + playerCostume + "Gun.png"));
		textRegion = screen.game.textureCutter(gunTexture, 32, 32, 2);
		for(TextureRegion tr : textRegion)
		{
			s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			gunImages.add(s);
		}
		//**shoot right***************************************************************
		Texture shootRightTexture = new Texture(
				Gdx.files.internal("data/graphics/units/" + playerCostume + "ShootRight.png"));
		// Right frames are added first and left frames next, so shootImages holds 0-6 right and
		// 7-13 left; changing the load order breaks animate().
		textRegion = screen.game.textureCutter(shootRightTexture, 32, 32, 7);
		for(TextureRegion tr : textRegion)
		{
			s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			shootImages.add(s);
		}
		//**shoot left***************************************************************
		Texture shootLeftTexture = new Texture(
				Gdx.files.internal("data/graphics/units/" + playerCostume + "ShootLeft.png"));
		textRegion = screen.game.textureCutter(shootLeftTexture, 32, 32, 7);
		for(TextureRegion tr : textRegion)
		{
			s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			shootImages.add(s);
		}
		//**death right***************************************************************
		Texture deathRightTexture = new Texture(
				Gdx.files.internal("data/graphics/units/" + playerCostume + "DeathRight.png"));
		// Death follows the same pattern: 0-7 facing right, then 8-15 facing left.
		textRegion = screen.game.textureCutter(deathRightTexture, 32, 32, 8);
		for(TextureRegion tr : textRegion)
		{
			s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			deathImages.add(s);
		}
		//**death left***************************************************************
		Texture deathLeftTexture = new Texture(
				Gdx.files.internal("data/graphics/units/" + playerCostume + "DeathLeft.png"));
		textRegion = screen.game.textureCutter(deathLeftTexture, 32, 32, 8);
		for(TextureRegion tr : textRegion)
		{
			s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			deathImages.add(s);
		}
		//**idle right***************************************************************
		Texture idleRightTexture = new Texture(
				Gdx.files.internal("data/graphics/units/" + playerCostume + "IdleRight.png"));
		// Idle has nine frames per side: 0-8 facing right, 9-17 facing left.
		textRegion = screen.game.textureCutter(idleRightTexture, 32, 32, 9);
		for(TextureRegion tr : textRegion)
		{
			s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			idleImages.add(s);
		}
		//**idle left***************************************************************
		Texture idleLeftTexture = new Texture(
				Gdx.files.internal("data/graphics/units/" + playerCostume + "IdleLeft.png"));
		textRegion = screen.game.textureCutter(idleLeftTexture, 32, 32, 9);
		for(TextureRegion tr : textRegion)
		{
			s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
			idleImages.add(s);
		}
		//**lockMarker***************************************************************
		lockMarker = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/lockMarker.png")));
		// Markers are 64 units square; the small float icons below are 32.
		lockMarker.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		//**crimeMarker***************************************************************
		crimeMarker = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/crimeMarker.png")));
		crimeMarker.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		//**leaveMarker***************************************************************
		leaveMarker = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/leaveMarker.png")));
		leaveMarker.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		//**questionMarker***************************************************************
		questionMarker = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/questionMarker.png")));
		questionMarker.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		//**diceMarker***************************************************************
		diceMarker = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/diceMarker.png")));
		diceMarker.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		//**cashMarker***************************************************************
		cashMarker = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/cashMarker.png")));
		cashMarker.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		//**chatMarker***************************************************************
		chatMarker = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/chatMarker.png")));
		chatMarker.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		//**magnifierSmall***************************************************************
		magnifierSmall = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/magnifierSmall.png")));
		magnifierSmall.setSize(screen.game.screenWidth(32), screen.game.screenHeight(32));
		//**gunSmall***************************************************************
		gunSmall = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/gunSmall.png")));
		gunSmall.setSize(screen.game.screenWidth(32), screen.game.screenHeight(32));
		//default to standing image
		if(x < screen.game.width/2.0f)
		{
			// Starting on the left half of the screen faces right, and starting on the right half
			// faces left.
			currentImg = standImages.get(0);
			facing = "right";
		}
		else
		{
			currentImg = standImages.get(1);
			facing = "left";
		}
	}
	
	/**
	 * Sets currentImg from currentAnimation, facing and animationTimer, then advances
	 * animationTimer by dt. Each frame lasts one frame timer, and the first frame whose multiple
	 * exceeds the timer is shown.
	 */
	public void animate()
	{
		//**Stand*****************************************************************************************
		if(currentAnimation.equals("stand"))
		{
			// Stand and gun show one still frame and do not advance animationTimer.
			if(facing.equals("right"))
				currentImg = standImages.get(0);
			else if(facing.equals("left"))
				currentImg = standImages.get(1);
		}
		//**Gun*****************************************************************************************
		if(currentAnimation.equals("gun"))
		{
			if(facing.equals("right"))
				currentImg = gunImages.get(0);
			else if(facing.equals("left"))
				currentImg = gunImages.get(1);
		}
		//**walking*****************************************************************************************
		else if(currentAnimation.equals("walk"))
		{
			//**frame 1
			if(facing.equals("right"))
			{
				// Example: at animationTimer 0.3 with 0.13 s frames, 0.3 is at least 0.26 but
				// below 0.39, so the third frame shows (index 2 facing right, 6 facing left).
				if(animationTimer < walkFrameTimer)
					currentImg = walkImages.get(0);
				//**frame 2
				else if(animationTimer < walkFrameTimer * 2)
					currentImg = walkImages.get(1);
				//**frame 3
				else if(animationTimer < walkFrameTimer * 3)
					currentImg = walkImages.get(2);
				//**frame 4
				else
					currentImg = walkImages.get(3);
			}
			else if(facing.equals("left"))
			{
				//**frame 1
				if(animationTimer < walkFrameTimer)
					currentImg = walkImages.get(4);
				//**frame 2
				else if(animationTimer < walkFrameTimer * 2)
					currentImg = walkImages.get(5);
				//**frame 3
				else if(animationTimer < walkFrameTimer * 3)
					currentImg = walkImages.get(6);
				//**frame 4
				else
					currentImg = walkImages.get(7);
			}
			// Walk loops: once the timer passes 4 × 0.13 = 0.52 s, it returns to 0.
			animationTimer += screen.game.dt;
			if(animationTimer > walkFrameTimer * 4)
				animationTimer = 0;
		}
		//**Shooting*****************************************************************************************
		else if(currentAnimation.equals("shoot"))
		{
			if(facing.equals("right"))
			{
				//**frame 1
				if(animationTimer < shootFrameTimer)
					currentImg = shootImages.get(0);
				//**frame 2
				else if(animationTimer < shootFrameTimer * 2)
					currentImg = shootImages.get(1);
				//**frame 3
				else if(animationTimer < shootFrameTimer * 3)
					currentImg = shootImages.get(2);
				//**frame 4
				else if(animationTimer < shootFrameTimer * 4)
					currentImg = shootImages.get(3);
				//**frame 5
				else if(animationTimer < shootFrameTimer * 5)
					currentImg = shootImages.get(4);
				//**frame 6
				else if(animationTimer < shootFrameTimer * 6)
					currentImg = shootImages.get(5);
				//**frame 7
				else
					currentImg = shootImages.get(6);
			}
			else if(facing.equals("left"))
			{
				//**frame 1
				if(animationTimer < shootFrameTimer)
					currentImg = shootImages.get(7);
				//**frame 2
				else if(animationTimer < shootFrameTimer * 2)
					currentImg = shootImages.get(8);
				//**frame 3
				else if(animationTimer < shootFrameTimer * 3)
					currentImg = shootImages.get(9);
				//**frame 4
				else if(animationTimer < shootFrameTimer * 4)
					currentImg = shootImages.get(10);
				//**frame 5
				else if(animationTimer < shootFrameTimer * 5)
					currentImg = shootImages.get(11);
				//**frame 6
				else if(animationTimer < shootFrameTimer * 6)
					currentImg = shootImages.get(12);
				else
					currentImg = shootImages.get(13);
			}
			animationTimer += screen.game.dt;
			// Shoot also wraps after 0.56 s, but the stun from shoot() has the same length, so
			// controls() usually switches back to stand around then.
			if(animationTimer > shootFrameTimer * 7)
				animationTimer = 0;
		}
		//**Death*****************************************************************************************
		else if(currentAnimation.equals("death"))
		{
			if(facing.equals("right"))
			{
				//**frame 1
				if(animationTimer < deathFrameTimer)
					currentImg = deathImages.get(0);
				//**frame 2
				else if(animationTimer < deathFrameTimer * 2)
					currentImg = deathImages.get(1);
				//**frame 3
				else if(animationTimer < deathFrameTimer * 3)
					currentImg = deathImages.get(2);
				//**frame 4
				else if(animationTimer < deathFrameTimer * 4)
					currentImg = deathImages.get(3);
				//**frame 5
				else if(animationTimer < deathFrameTimer * 5)
					currentImg = deathImages.get(4);
				//**frame 6
				else if(animationTimer < deathFrameTimer * 6)
					currentImg = deathImages.get(5);
				//**frame 7
				else if(animationTimer < deathFrameTimer * 7)
					currentImg = deathImages.get(6);
				else
					currentImg = deathImages.get(7);
			}
			else if(facing.equals("left"))
			{
				//**frame 1
				if(animationTimer < deathFrameTimer)
					currentImg = deathImages.get(8);
				//**frame 2
				else if(animationTimer < deathFrameTimer * 2)
					currentImg = deathImages.get(9);
				//**frame 3
				else if(animationTimer < deathFrameTimer * 3)
					currentImg = deathImages.get(10);
				//**frame 4
				else if(animationTimer < deathFrameTimer * 4)
					currentImg = deathImages.get(11);
				//**frame 5
				else if(animationTimer < deathFrameTimer * 5)
					currentImg = deathImages.get(12);
				//**frame 6
				else if(animationTimer < deathFrameTimer * 6)
					currentImg = deathImages.get(13);
				else if(animationTimer < deathFrameTimer * 7)
					currentImg = deathImages.get(14);
				else
					currentImg = deathImages.get(15);
			}
			// Death never resets its timer, so from 0.56 s onward the last frame stays on screen.
			animationTimer += screen.game.dt;
		}
		//**Idle*****************************************************************************************
		else if(currentAnimation.equals("idle"))
		{
			if(facing.equals("right"))
			{
				//**frame 1
				if(animationTimer < idleFrameTimer)
					currentImg = idleImages.get(0);
				//**frame 2
				else if(animationTimer < idleFrameTimer * 2)
					currentImg = idleImages.get(1);
				//**frame 3
				else if(animationTimer < idleFrameTimer * 3)
					currentImg = idleImages.get(2);
				//**frame 4
				else if(animationTimer < idleFrameTimer * 4)
					currentImg = idleImages.get(3);
				//**frame 5
				else if(animationTimer < idleFrameTimer * 5)
					currentImg = idleImages.get(4);
				//**frame 6
				else if(animationTimer < idleFrameTimer * 6)
					currentImg = idleImages.get(5);
				//**frame 7
				else if(animationTimer < idleFrameTimer * 7)
					currentImg = idleImages.get(6);
				else if(animationTimer < idleFrameTimer * 8)
					currentImg = idleImages.get(7);
				else
					currentImg = idleImages.get(8);
			}
			else if(facing.equals("left"))
			{
				//**frame 1
				if(animationTimer < idleFrameTimer)
					currentImg = idleImages.get(9);
				//**frame 2
				else if(animationTimer < idleFrameTimer * 2)
					currentImg = idleImages.get(10);
				//**frame 3
				else if(animationTimer < idleFrameTimer * 3)
					currentImg = idleImages.get(11);
				//**frame 4
				else if(animationTimer < idleFrameTimer * 4)
					currentImg = idleImages.get(12);
				//**frame 5
				else if(animationTimer < idleFrameTimer * 5)
					currentImg = idleImages.get(13);
				//**frame 6
				else if(animationTimer < idleFrameTimer * 6)
					currentImg = idleImages.get(14);
				else if(animationTimer < idleFrameTimer * 7)
					currentImg = idleImages.get(15);
				else if(animationTimer < idleFrameTimer * 8)
					currentImg = idleImages.get(16);
				else
					currentImg = idleImages.get(17);
			}
			animationTimer += screen.game.dt;
			// After nine frames (0.72 s), the idle cycle ends and idleTimer is cleared, so
			// controls() returns to standing for another idleTimerMax seconds.
			if(animationTimer > idleFrameTimer * 9)
			{
				animationTimer = 0;
				idleTimer = 0;
			}
		}
	}
	
	/**
	 * Case-insensitive substring match on the names of triggers the player overlaps, so "Buy" and
	 * "buy" find the same triggers. Only inactive triggers count, except that a name containing
	 * "gamble" counts even while active. The first match ends the search.
	 */
	public boolean collidingTriggerContains(String name)
	{
		boolean result = false;
		String s = name.toLowerCase();
		for(Trigger t : screen.triggerList)
		{
			if(collision(t) && t.name.toLowerCase().contains(s) && (!t.active || t.name.toLowerCase().contains("gamble")))
			{
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * True if any overlapped NPC is alive and not hostile; drawMarkers() uses this for the chat
	 * marker.
	 */
	public boolean collidingWithNPC()
	{
		boolean result = false;
		for(NPC npc : screen.npcList)
		{
			if(collision(npc) && !npc.currentAnimation.equals("death") && !npc.hostile)
			{
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Hunger above 0 and at most 50 sounds the warning. It plays at once on the first low frame
	 * because warnTimer starts at 0, then every warnTimerMax seconds. Outside that range, the
	 * timer pauses where it is.
	 */
	public void warn()
	{
		if(screen.game.statistics.hunger > 0 && screen.game.statistics.hunger <= 50)
		{
			if(warnTimer <= 0)
			{
				screen.game.soundBox.playSound("lowHealth");
				warnTimer = warnTimerMax;
			}
			else
			{
				warnTimer -= screen.game.dt;
			}
		}
	}
	
	/**
	 * Draws at most one marker above the head, the first match in this order: door, steal, buy,
	 * gamble, tutorial, leave, then an NPC to talk to. Subtracting the camera position turns world
	 * coordinates into screen coordinates.
	 */
	public void drawMarkers()
	{
		if(collidingTriggerContains("door"))
		{
			lockMarker.setPosition(x - screen.game.screenWidth(16) - screen.gameCam.x, 
					y + height + screen.game.screenHeight(16) - screen.gameCam.y);
			lockMarker.draw(screen.batch);
		}
		else if(collidingTriggerContains("steal"))
		{
			crimeMarker.setPosition(x - screen.game.screenWidth(16) - screen.gameCam.x, 
					y + height + screen.game.screenHeight(16) - screen.gameCam.y);
			crimeMarker.draw(screen.batch);
		}
		else if(collidingTriggerContains("Buy"))
		{
			cashMarker.setPosition(x - screen.game.screenWidth(16) - screen.gameCam.x, 
					y + height + screen.game.screenHeight(16) - screen.gameCam.y);
			cashMarker.draw(screen.batch);
		}
		else if(collidingTriggerContains("gamble"))
		{
			diceMarker.setPosition(x - screen.game.screenWidth(16) - screen.gameCam.x, 
					y + height + screen.game.screenHeight(16) - screen.gameCam.y);
			diceMarker.draw(screen.batch);
		}
		else if(collidingTriggerContains("tutorial") && !collidingTriggerContains("Door"))
		{
			questionMarker.setPosition(x - screen.game.screenWidth(16) - screen.gameCam.x, 
					y + height + screen.game.screenHeight(16) - screen.gameCam.y);
			questionMarker.draw(screen.batch);
		}
		else if(collidingTriggerContains("leave"))
		{
			leaveMarker.setPosition(x - screen.game.screenWidth(16) - screen.gameCam.x, 
					y + height + screen.game.screenHeight(16) - screen.gameCam.y);
			leaveMarker.draw(screen.batch);
		}
		else if(collidingWithNPC())
		{
			chatMarker.setPosition(x - screen.game.screenWidth(16) - screen.gameCam.x, 
					y + height + screen.game.screenHeight(16) - screen.gameCam.y);
			chatMarker.draw(screen.batch);
		}
	}
	
	/**
	 * Starts a one-second icon at 40% across and 75% up the player. The randomInt results are
	 * divided as integers, so speeds are whole numbers: 17/10 gives 1 and -15/10 gives -1
	 * sideways, and 45/10 gives 4 upward.
	 */
	public void createFloatIcon(String floatIcon)
	{
		currentFloatIcon = floatIcon;
		floatIconTimer = 1;
		floatIconX = Math.round(x + width * 0.4);
		floatIconY = Math.round(y + height * 0.75);
		floatIconSpeedX = screen.game.randomInt(-20, 20)/10;
		floatIconSpeedY = screen.game.randomInt(30, 60)/10;
	}
	
	/**
	 * Moves the icon by its speed each call and lowers speedY by 10 per second, so the icon rises,
	 * slows and falls. Example: starting at 4 with dt 0.016, speedY loses 0.16 per frame and turns
	 * downward after about 25 frames.
	 */
	public void floatIcons()
	{
		if(floatIconTimer > 0)
		{
			floatIconX += floatIconSpeedX;
			floatIconY += floatIconSpeedY;
			floatIconTimer -= screen.game.dt;
			floatIconSpeedY -= screen.game.dt * 10; //-10 is speedup value
		}
	}
	
	/**
	 * The alpha is the remaining time, fading from 1 to 0 over the one-second life.
	 */
	public void drawFloatIcon()
	{
		if(floatIconTimer > 0)
		{
			if(currentFloatIcon.equals("gun"))
			{
				gunSmall.setPosition(floatIconX - screen.gameCam.x, floatIconY - screen.gameCam.y);
				gunSmall.draw(screen.batch, floatIconTimer/1);
			}
			else
			{
				magnifierSmall.setPosition(floatIconX - screen.gameCam.x, floatIconY - screen.gameCam.y);
				magnifierSmall.draw(screen.batch, floatIconTimer/1);
			}
		}
	}
	
	/**
	 * Calls animate() first so the sprite matches this frame. The sprite is shifted left by 1.5
	 * times the collision width and rounded to a whole unit. Markers and the float icon are drawn
	 * afterwards, so they appear on top.
	 */
	public void draw()
	{
		animate(); 
		//draw player
		currentImg.setPosition(
				Math.round(x - (width * 1.5) - screen.gameCam.x), y - screen.gameCam.y);
		currentImg.draw(screen.batch);
		drawMarkers();
		drawFloatIcon();
	}
	
	/**
	 * Releases the textures behind every loaded sprite, after which none of them can be drawn.
	 * loadImages() must have run first, or the marker fields are still null.
	 */
	public void dispose()
	{
		for(Sprite s : standImages)
		{
			s.getTexture().dispose();
		}
		for(Sprite s : walkImages)
		{
			s.getTexture().dispose();
		}
		for(Sprite s : shootImages)
		{
			s.getTexture().dispose();
		}
		for(Sprite s : gunImages)
		{
			s.getTexture().dispose();
		}
		for(Sprite s : deathImages)
		{
			s.getTexture().dispose();
		}
		for(Sprite s : idleImages)
		{
			s.getTexture().dispose();
		}
		lockMarker.getTexture().dispose();
		crimeMarker.getTexture().dispose();
		leaveMarker.getTexture().dispose();
		questionMarker.getTexture().dispose();
		diceMarker.getTexture().dispose();
		cashMarker.getTexture().dispose();
		chatMarker.getTexture().dispose();
		magnifierSmall.getTexture().dispose();
		gunSmall.getTexture().dispose();
	}
	
	/**
	 * Per-frame update, separate from draw(). Input runs first, so shots and moves set canAct and
	 * stunTimer before the hunger warning, the stun countdown and the float icon motion.
	 */
	public void run()
	{
		controls();
		warn();
		recover();
		floatIcons();
	}
}
