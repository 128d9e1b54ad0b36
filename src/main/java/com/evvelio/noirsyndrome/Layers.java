/*
 * Manages the game screen's sprite layers: scrolling background and foreground sprites, three HUD
 * icons with pressed and normal variants, a four-frame notification animation, a pulsing leave
 * prompt and an optional full-screen overlay chosen by costume. loadImages must run before drawHUD
 * can draw icons, because drawing and sliding index fixed slots in currentHUDs and
 * notificationImages. Each frame, run repositions the scrolling layers from the camera, and
 * drawHUD draws the HUD and drives the idle timer. After three seconds without input the icons
 * slide off toward their corners and stop being drawn; any cursor move or touch snaps them back.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

public class Layers {
	public GameScreen screen;
	
	public Texture leaveText;
	public Sprite leaveSprite;
	
	/**
	 * Colour multipliers for the leave sprite. Red stays 1, while drawLeave lowers green and blue
	 * each frame and resets both to 1 together.
	 */
	public float redGlow,greenGlow,blueGlow;
	
	/**
	 * Background and foreground sprites use their origin as a world position, which moveLayers
	 * turns into an on-screen position every frame.
	 */
	public List<Sprite> currentBGs;
	public List<Sprite> currentFGs;
	/**
	 * loadImages fills slots 0 to 5 in pressed/normal pairs: magnifier, gun, notebook. drawHUD and
	 * slideSprites rely on that order.
	 */
	public List<Sprite> currentHUDs;
	
	public boolean leaveActive;
	/**
	 * Select the pressed variant (even slot) instead of the normal one (odd slot) for each icon in
	 * drawHUD.
	 */
	public boolean gunPressed, magnifierPressed, notebookPressed;
	
	public Sprite screenOverlay;
	public boolean overlayActive;
	
	public List<Sprite> notificationImages;
	/**
	 * notificationTimer runs from 0 up to four frame lengths and wraps; at 0.1 s per frame a full
	 * cycle takes 0.4 s.
	 */
	public float notificationTimer, notificationFrameTimer;
	
	/**
	 * Seconds since the last cursor move or touch. The HUD is drawn only while this is below
	 * uiThreshold.
	 */
	public float uiTimer, uiThreshold;
	/**
	 * Cursor position from the previous updateUITimer call, compared to detect movement.
	 */
	public float lastX, lastY;
	
	Layers(GameScreen screen) {
		this.screen = screen;
		currentBGs = new ArrayList<Sprite>();
		currentFGs = new ArrayList<Sprite>();
		currentHUDs = new ArrayList<Sprite>();
		
		redGlow = 1.0f;
		greenGlow = 1.0f;
		blueGlow = 1.0f;
		
		leaveActive = false;
		gunPressed = false;
		magnifierPressed = false;
		notebookPressed = false;
		
		overlayActive = false;
		
		notificationImages = new ArrayList<Sprite>();
		notificationTimer = 0.0f;
		notificationFrameTimer = 0.1f;
		
		uiTimer = 0.0f;
		uiThreshold = 3.0f;
		
		lastX = 0.0f;
		lastY = 0.0f;
	}
	
	public void loadImages() {
		Texture text, text1;
		Sprite sprite, sprite1;
		
		leaveText = new Texture(Gdx.files.internal("data/graphics/ui/leave.png"));
		leaveSprite = new Sprite(leaveText);
		// Sizes passed to screenWidth and screenHeight are design units, while game.width and
		// height are used directly as the screen size. The prompt sits at 40% across and 80% up.
		leaveSprite.setSize(screen.game.screenWidth(256),screen.game.screenHeight(128));
		leaveSprite.setPosition(screen.game.width*0.4f, screen.game.height*0.8f);
		
		text = new Texture(Gdx.files.internal("data/graphics/ui/magnifierIconPressed.png"));
		sprite = new Sprite(text);
		sprite.setSize(screen.game.screenWidth(128),screen.game.screenHeight(128));
		sprite.setPosition(screen.game.width - screen.game.screenWidth(136), screen.game.screenHeight(8));
		// Each pressed icon sits 8 units nearer its corner than its normal twin. Magnifier: 136 vs
		// 144 from the right edge, 8 vs 16 from the bottom. Pressing therefore looks like a push
		// into the corner.
		currentHUDs.add(sprite);
		
		text1 = new Texture(Gdx.files.internal("data/graphics/ui/magnifierIconNormal.png"));
		sprite1 = new Sprite(text1);
		sprite1.setSize(screen.game.screenWidth(128),screen.game.screenHeight(128));
		sprite1.setPosition(screen.game.width - screen.game.screenWidth(144), screen.game.screenHeight(16));
		currentHUDs.add(sprite1);
		
		text = new Texture(Gdx.files.internal("data/graphics/ui/gunIconPressed.png"));
		sprite = new Sprite(text);
		sprite.setSize(screen.game.screenWidth(128),screen.game.screenHeight(128));
		sprite.setPosition(screen.game.screenWidth(8), screen.game.screenHeight(8));
		currentHUDs.add(sprite);
		
		text1 = new Texture(Gdx.files.internal("data/graphics/ui/gunIconNormal.png"));
		sprite1 = new Sprite(text1);
		sprite1.setSize(screen.game.screenWidth(128),screen.game.screenHeight(128));
		sprite1.setPosition(screen.game.screenWidth(16), screen.game.screenHeight(16));
		currentHUDs.add(sprite1);
		
		text = new Texture(Gdx.files.internal("data/graphics/ui/notebookIconPressed.png"));
		sprite = new Sprite(text);
		sprite.setSize(screen.game.screenWidth(128),screen.game.screenHeight(128));
		sprite.setPosition(screen.game.screenWidth(8), screen.game.height - screen.game.screenHeight(136));
		currentHUDs.add(sprite);
		
		text1 = new Texture(Gdx.files.internal("data/graphics/ui/notebookIconNormal.png"));
		sprite1 = new Sprite(text1);
		sprite1.setSize(screen.game.screenWidth(128),screen.game.screenHeight(128));
		sprite1.setPosition(screen.game.screenWidth(16), screen.game.height - screen.game.screenHeight(144));
		currentHUDs.add(sprite1);
		
		text1 = new Texture(Gdx.files.internal("data/graphics/ui/notification.png"));
		// Every region cut from the sheet becomes a 32-unit sprite, all placed at the same point
		// beside the notebook icon. drawHUD only animates when there are at least four.
		TextureRegion[] textRegion = screen.game.textureCutter(text1, 8, 8, 4);
		
		for(TextureRegion tr : textRegion) {
			sprite = new Sprite(tr);
			sprite.setSize(screen.game.screenWidth(32), screen.game.screenHeight(32));
			sprite.setPosition(screen.game.screenWidth(104), screen.game.height - screen.game.screenHeight(148));
			notificationImages.add(sprite);
		}
		
		loadOverlay();
	}
	
	public void reset() {
		// Fresh empty lists mean drawHUD skips the icons and notification until loadImages fills
		// them again. The glow values, pressed flags, idle timer and leave sprite are kept.
		currentBGs = new ArrayList<Sprite>();
		currentFGs = new ArrayList<Sprite>();
		currentHUDs = new ArrayList<Sprite>();
		notificationImages = new ArrayList<Sprite>();
		notificationTimer = 0.0f;
		overlayActive = false;
	}
	
	public void loadOverlay() {
		// Costumes containing "detective" or "postal" get no overlay. Otherwise a locked costume
		// gets none. An unlocked costume is matched by substring in the order party, noir, faded,
		// inverted, so the first match wins.
		if(!screen.game.statistics.costume.contains("detective") && !screen.game.statistics.costume.contains("postal")) {
			if(screen.game.statistics.isCostumeUnlocked(screen.game.statistics.costume)) {
				if(screen.game.statistics.costume.contains("party")) {
					screenOverlay = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/letterboxOverlay.png")));
					screenOverlay.setSize(screen.game.screenWidth(2048), screen.game.screenHeight(1024));
					screenOverlay.setPosition(0.0f, 0.0f);
				}
				else if(screen.game.statistics.costume.contains("noir")) {
					screenOverlay = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/noiseOverlay.png")));
					screenOverlay.setSize(screen.game.screenWidth(2048), screen.game.screenHeight(1024));
					screenOverlay.setPosition(0.0f, 0.0f);
				}
				else if(screen.game.statistics.costume.contains("faded")) {
					screenOverlay = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/rainbowOverlay.png")));
					screenOverlay.setSize(screen.game.screenWidth(2048), screen.game.screenHeight(1024));
					screenOverlay.setPosition(0.0f, 0.0f);
				}
				else if(screen.game.statistics.costume.contains("inverted")) {
					screenOverlay = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/glitchOverlay.png")));
					screenOverlay.setSize(screen.game.screenWidth(2048), screen.game.screenHeight(1024));
					screenOverlay.setPosition(0.0f, 0.0f);
				}
				overlayActive = true;
			}
		}
	}
	
	public void moveLayers() {
		for(Sprite bg : currentBGs) {
			// Position is origin minus camera offset, so layers scroll against the camera. Origin
			// x 500 with gameCam.x 200 draws at x 300.
			bg.setPosition(bg.getOriginX() - screen.gameCam.x, bg.getOriginY() - screen.gameCam.y);
		}
		for(Sprite fg : currentFGs) {
			fg.setPosition(fg.getOriginX() - screen.gameCam.x, fg.getOriginY() - screen.gameCam.y);
		}
	}
	
	public void drawLeave() {
		// Blue falls at 1.5 per second and green at 2.0. Green reaches 0 after 0.5 s, when blue is
		// still 0.25. Blue reaches 0 after about 0.67 s, and then both jump back to 1, giving a
		// white-to-red pulse.
		blueGlow = (float)(blueGlow - screen.game.dt*1.5);
		greenGlow -= screen.game.dt*2.0f;
		
		if(greenGlow < 0.0f) greenGlow = 0.0f;
		if(blueGlow < 0.0f) blueGlow = 0.0f;
		
		if(greenGlow <= 0f && blueGlow <= 0f) {
			greenGlow = 1.0f;
			blueGlow = 1.0f;
		}
		
		leaveSprite.setColor(redGlow, greenGlow, blueGlow, 1.0f);
		leaveSprite.draw(screen.batch);
	}
	
	public void drawBG() {
		for(Sprite bg : currentBGs) {
			bg.draw(screen.batch);
		}
	}
	
	public void drawFG() {
		for(Sprite fg : currentFGs) {
			fg.draw(screen.batch);
		}
	}
	
	public void drawHUD() {
		// Icons and notification are hidden once the idle timer reaches the threshold. The leave
		// prompt and overlay below are drawn regardless, and after the HUD so they sit on top.
		if(uiTimer < uiThreshold) {
			if(currentHUDs.size() >= 6) {
				if(!magnifierPressed) 
					currentHUDs.get(1).draw(screen.batch);
				else
					currentHUDs.get(0).draw(screen.batch);
				
				if(!gunPressed) 
					currentHUDs.get(3).draw(screen.batch);
				else
					currentHUDs.get(2).draw(screen.batch);
				
				if(!notebookPressed) 
					currentHUDs.get(5).draw(screen.batch);
				else
					currentHUDs.get(4).draw(screen.batch);
			}
			// The notification frame comes from the elapsed time. At notificationTimer 0.25 with
			// 0.1 s frames, the third branch draws frame 2. The timer advances only while drawn,
			// so the animation pauses while hidden.
			if(screen.game.statistics.notificationActive && screen.game.effects.timer <= 0.0f && notificationImages.size() >= 4) {
				if(notificationTimer < notificationFrameTimer)
					notificationImages.get(0).draw(screen.batch);
				else if(notificationTimer < notificationFrameTimer*2)
					notificationImages.get(1).draw(screen.batch);
				else if(notificationTimer < notificationFrameTimer*3)
					notificationImages.get(2).draw(screen.batch);
				else
					notificationImages.get(3).draw(screen.batch);
				notificationTimer += screen.game.dt;
				if(notificationTimer >= notificationFrameTimer*4) notificationTimer = 0.0f;
			}
		}
		// This size guard keeps slideSprites from indexing slots that loadImages has not filled
		// yet.
		if(currentHUDs.size() >= 6 && notificationImages.size() >= 4) updateUITimer();
		if(leaveActive) drawLeave();
		if(overlayActive) screenOverlay.draw(screen.batch);
	}
	
	public void updateUITimer() {
		float x = Gdx.input.getX();
		float y = Gdx.input.getY();
		if(screen.game.cursorActive) {
			// Any touch or cursor movement restarts the idle count. The timer only grows while
			// below the threshold, so it can pass 3.0 by at most one frame's dt and then stays
			// there.
			if(Gdx.input.isTouched() || lastX != x || lastY != y) {
				uiTimer = 0.0f;
			} else {
				if(uiTimer < uiThreshold) uiTimer += screen.game.dt;
			}
			lastX = x;
			lastY = y;
			slideSprites();
		}
	}
	
	public void shiftSprite(Sprite s, int x, int y) {
		s.setPosition(s.getX() + screen.game.screenWidth(x), s.getY() + screen.game.screenHeight(y));
	}
	
	public void slideSprites() {
		// Between 2.5 s and 3.0 s of idle, every frame pushes each icon 8 units toward its corner:
		// magnifier right and down, gun left and down, notebook and notification left and up. The
		// distance depends on frame rate; at 60 fps about 30 frames give 240 units.
		if(uiTimer >= uiThreshold-0.5f && uiTimer < uiThreshold) {
			shiftSprite(currentHUDs.get(0),8,-8);
			shiftSprite(currentHUDs.get(1),8,-8);
			
			shiftSprite(currentHUDs.get(2),-8,-8);
			shiftSprite(currentHUDs.get(3),-8,-8);
			
			shiftSprite(currentHUDs.get(4),-8,8);
			shiftSprite(currentHUDs.get(5),-8,8);
			
			for(Sprite s : notificationImages) {
				shiftSprite(s,-8,8);
			}
		} else if(uiTimer < uiThreshold) {
			currentHUDs.get(0).setPosition(screen.game.width - screen.game.screenWidth(136), screen.game.screenHeight(8));
			currentHUDs.get(1).setPosition(screen.game.width - screen.game.screenWidth(144), screen.game.screenHeight(16));
			currentHUDs.get(2).setPosition(screen.game.screenWidth(8), screen.game.screenHeight(8));
			currentHUDs.get(3).setPosition(screen.game.screenWidth(16), screen.game.screenHeight(16));
			currentHUDs.get(4).setPosition(screen.game.screenWidth(8), screen.game.height - screen.game.screenHeight(136));
			currentHUDs.get(5).setPosition(screen.game.screenWidth(16), screen.game.height - screen.game.screenHeight(144));
			for(Sprite s : notificationImages) {
				s.setPosition(screen.game.screenWidth(104), screen.game.height - screen.game.screenHeight(148));
			}
		}
	}
	
	public void disposeBGs() {
		for(Sprite bg : currentBGs) {
			bg.getTexture().dispose();
		}
	}
	
	public void disposeFGs() {
		for(Sprite fg : currentFGs) {
			fg.getTexture().dispose();
		}
	}
	
	public void disposeHUD() {
		// This loop also frees the textures of HUD sprites added by LevelParser.parseHUD, because
		// they share this list.
		for(Sprite hud : currentHUDs) {
			hud.getTexture().dispose();
		}
	}
	
	public void dispose() {
		disposeBGs();
		disposeFGs();
		disposeHUD();
		leaveText.dispose();
		for(Sprite s : notificationImages) {
			s.getTexture().dispose();
		}
		// The overlay is freed only when overlayActive is set. loadOverlay sets it, and reset
		// clears it.
		if(overlayActive) screenOverlay.getTexture().dispose();
	}
	
	public void run() {
		moveLayers();
	}
}
