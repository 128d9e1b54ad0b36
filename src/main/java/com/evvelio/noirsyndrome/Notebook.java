/*
 * Runs the in-game notebook that a NotebookScreen shows over the game. Each frame run handles keys
 * and touches, then either queues page text or handles touches on the culprit overlay, and draw
 * renders the sprites to screen.batch. The page is chosen from four pages with the arrow keys or
 * the arrow buttons. The overlay lists up to ten suspects, and touching a living one stores its
 * 1-based row in statistics.culpritPicked. run sets currentPage, overlayActive, clickCooldown and
 * the pressed flags, and draw reads them, so load must run before either.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Notebook
{
	/**
	 * Owning screen; every game object is reached through screen.game and every sprite is drawn
	 * into screen.batch.
	 */
	NotebookScreen screen;
	/**
	 * Screen that closing the notebook returns to; it is also compared with game.mapScreen to
	 * decide whether quitting saves and whether a crime event loads.
	 */
	Screen lastScreen;
	/**
	 * Each Texture field is paired with the Sprite that load builds from it, and dispose releases
	 * it; the arrow and x-button sprites keep no Texture field and are released through getTexture
	 * instead.
	 */
	Texture notebookText;
	Sprite notebookSprite;
	Texture notebookOverlayText;
	Sprite notebookOverlaySprite;
	Texture overlayStrikeText;
	Sprite overlayStrikeSprite;
	Texture overlaySelectedText;
	Sprite overlaySelectedSprite;
	/**
	 * Normal and bright arrows share one position and size, and draw picks one of each pair per
	 * frame depending on whether the pointer is over it.
	 */
	Sprite arrowRight;
	Sprite arrowLeft;
	Sprite arrowRightBright;
	Sprite arrowLeftBright;
	Sprite xButton;
	Sprite xButtonHighlighted;
	
	Texture notebookButtonNormalText;
	Sprite notebookButtonNormalSprite;
	Texture notebookButtonPressedText;
	Sprite notebookButtonPressedSprite;
	/**
	 * Set by clickButtons while the notebook icon is touched and read by draw to pick the pressed
	 * or normal icon.
	 */
	boolean notebookPressed;
	
	Texture quitButtonNormalText;
	Sprite quitButtonNormalSprite;
	Texture quitButtonPressedText;
	Sprite quitButtonPressedSprite;
	boolean quitPressed;
	
	/**
	 * The blocked icon has no flag of its own: draw picks its variant from quitPressed and draws
	 * it over the quit icon, at the same positions, whenever lastScreen is not the map screen.
	 */
	Texture blockedNormalText;
	Sprite blockedNormalSprite;
	Texture blockedPressedText;
	Sprite blockedPressedSprite;
	
	Texture culpritNormalText;
	Sprite culpritNormalSprite;
	Texture culpritPressedText;
	Sprite culpritPressedSprite;
	boolean culpritPressed;
	
	int currentPage; // page 0 = summary, page 1 = items, page 2 = suspects and page 3 = challenges
	/**
	 * True while the culprit overlay is shown; each toggle also copies the value into
	 * textDisplay.notebookOverlayActive. While it is true, page turning and the quit and notebook
	 * buttons are ignored.
	 */
	boolean overlayActive;
	float clickCooldown; // cooldown before another page can be clicked
	
	/**
	 * Only stores state; no textures are created here, so load must be called before run or draw.
	 */
	Notebook(NotebookScreen screen)
	{
		this.screen = screen;
		// Captured once, so the return screen stays game.gameScreen for the notebook's whole life
		// unless the field is reassigned.
		lastScreen = screen.game.gameScreen;
		notebookPressed = false;
		overlayActive = false;
		culpritPressed = false;
		currentPage = 0;
		clickCooldown = 0;
	}

	/**
	 * Creates every texture and sprite and places them in the game's design units through
	 * screen.game.screenWidth and screenHeight; each pressed icon sits 8 units nearer its corner
	 * than its normal icon.
	 */
	public void load()
	{
		notebookText = new Texture(Gdx.files.internal("data/graphics/screens/notebook.png"));
		notebookSprite = new Sprite(notebookText);
		// The background and the overlay both fill the screen from the origin, so the overlay
		// fully covers the notebook page when drawn.
		notebookSprite.setSize(screen.game.screenWidth(2046), screen.game.screenHeight(1024));
		notebookSprite.setPosition(0, 0);
		
		notebookOverlayText = new Texture(Gdx.files.internal("data/graphics/screens/notebookOverlay.png"));
		notebookOverlaySprite = new Sprite(notebookOverlayText);
		notebookOverlaySprite.setSize(screen.game.screenWidth(2046), screen.game.screenHeight(1024));
		notebookOverlaySprite.setPosition(0, 0);
		
		overlaySelectedText = new Texture(Gdx.files.internal("data/graphics/ui/overlaySelected.png"));
		overlaySelectedSprite = new Sprite(overlaySelectedText);
		overlaySelectedSprite.setSize(screen.game.screenWidth(1024), screen.game.screenHeight(128));
		
		overlayStrikeText = new Texture(Gdx.files.internal("data/graphics/ui/overlayStrike.png"));
		overlayStrikeSprite = new Sprite(overlayStrikeText);
		overlayStrikeSprite.setSize(screen.game.screenWidth(1024), screen.game.screenHeight(128));
		
		notebookButtonPressedText = new Texture(Gdx.files.internal("data/graphics/ui/notebookIconPressed.png"));
		notebookButtonPressedSprite = new Sprite(notebookButtonPressedText);
		notebookButtonPressedSprite.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		// Notebook icon in the top-right corner: normal at width-144, pressed at width-136,
		// matching the touch box in clickButtons that begins at width-144.
		notebookButtonPressedSprite.setPosition(screen.game.width-screen.game.screenWidth(136), screen.game.height-screen.game.screenHeight(136));
		
		notebookButtonNormalText = new Texture(Gdx.files.internal("data/graphics/ui/notebookIconNormal.png"));
		notebookButtonNormalSprite = new Sprite(notebookButtonNormalText);
		notebookButtonNormalSprite.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		notebookButtonNormalSprite.setPosition(screen.game.width-screen.game.screenWidth(144), screen.game.height-screen.game.screenHeight(144));
		
		quitButtonPressedText = new Texture(Gdx.files.internal("data/graphics/ui/quitIconPressed.png"));
		quitButtonPressedSprite = new Sprite(quitButtonPressedText);
		quitButtonPressedSprite.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		// Quit icon in the bottom-right corner; the pressed version is 8 units lower than the
		// normal one at 16.
		quitButtonPressedSprite.setPosition(screen.game.width-screen.game.screenWidth(136), screen.game.screenHeight(8));
		
		quitButtonNormalText = new Texture(Gdx.files.internal("data/graphics/ui/quitIconNormal.png"));
		quitButtonNormalSprite = new Sprite(quitButtonNormalText);
		quitButtonNormalSprite.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		quitButtonNormalSprite.setPosition(screen.game.width-screen.game.screenWidth(144), screen.game.screenHeight(16));
		
		blockedPressedText = new Texture(Gdx.files.internal("data/graphics/ui/blockedIconPressed.png"));
		blockedPressedSprite = new Sprite(blockedPressedText);
		blockedPressedSprite.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		// Same positions as the quit icons, so the blocked icon covers the quit icon when it is
		// drawn.
		blockedPressedSprite.setPosition(screen.game.width-screen.game.screenWidth(136), screen.game.screenHeight(8));
		
		blockedNormalText = new Texture(Gdx.files.internal("data/graphics/ui/blockedIconNormal.png"));
		blockedNormalSprite = new Sprite(blockedNormalText);
		blockedNormalSprite.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		blockedNormalSprite.setPosition(screen.game.width-screen.game.screenWidth(144), screen.game.screenHeight(16));
		
		culpritPressedText = new Texture(Gdx.files.internal("data/graphics/ui/culpritPressed.png"));
		culpritPressedSprite = new Sprite(culpritPressedText);
		culpritPressedSprite.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		// Starting spot for the culprit icon in the bottom-left; draw moves both culprit sprites
		// every frame, to the top-left while the overlay is open and back here otherwise.
		culpritPressedSprite.setPosition(screen.game.screenWidth(8), screen.game.screenHeight(8));
		
		culpritNormalText = new Texture(Gdx.files.internal("data/graphics/ui/culpritNormal.png"));
		culpritNormalSprite = new Sprite(culpritNormalText);
		culpritNormalSprite.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		culpritNormalSprite.setPosition(screen.game.screenWidth(16), screen.game.screenHeight(16));
		
		arrowRight = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/arrowRight.png")));
		arrowRight.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		// Arrow positions (x 1200 or 10, y 330, size 64) are the same boxes that clickButtons and
		// draw test for touches and hover.
		arrowRight.setPosition(screen.game.screenWidth(1200), screen.game.screenHeight(330));
		
		arrowLeft = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/arrowLeft.png")));
		arrowLeft.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		arrowLeft.setPosition(screen.game.screenWidth(10), screen.game.screenHeight(330));
		
		arrowRightBright = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/arrowRightBright.png")));
		arrowRightBright.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		arrowRightBright.setPosition(screen.game.screenWidth(1200), screen.game.screenHeight(330));
		
		arrowLeftBright = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/arrowLeftBright.png")));
		arrowLeftBright.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		arrowLeftBright.setPosition(screen.game.screenWidth(10), screen.game.screenHeight(330));
		
		xButton = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/xButton.png")));
		xButton.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		// Box from x 1000 to 1064 and y 570 to 634, the same box clickOverlay tests to clear
		// culpritPicked.
		xButton.setPosition(screen.game.screenWidth(1000), screen.game.screenHeight(570));
		
		xButtonHighlighted = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/xButtonHighlighted.png")));
		xButtonHighlighted.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		xButtonHighlighted.setPosition(screen.game.screenWidth(1000), screen.game.screenHeight(570));
	}
	
	/**
	 * Handles one key per call: the close keys, the overlay toggle and page turning, with the
	 * configured keys read from statistics.
	 */
	public void keys()
	{
		// Stays 0 when the input processor is inactive, so no key branch below runs unless a
		// configured key code is 0.
		int keyPressed = 0;
		if(screen.game.gameInputProcessor.active)
			keyPressed = screen.game.gameInputProcessor.keyPressed;
		
		// With the overlay closed, the C key or Escape returns to lastScreen. With the overlay
		// open, only Escape has an effect here, and it closes just the overlay.
		if(keyPressed == screen.game.statistics.cKey || keyPressed == Keys.ESCAPE)
		{
			if(!overlayActive)
			{
				screen.game.gameInputProcessor.reset();
				screen.game.setScreen(lastScreen);
			}
			
			else if(overlayActive && keyPressed == Keys.ESCAPE)
			{
				screen.game.textDisplay.notebookOverlayActive = false;
				screen.game.textDisplay.clearText();
				overlayActive = false;
				screen.game.soundBox.playSound("uiSelect");
			}
		}
		
		// X toggles the overlay both ways, each time syncing textDisplay.notebookOverlayActive,
		// clearing text and playing the select sound.
		if(keyPressed == screen.game.statistics.xKey)
		{
			if(overlayActive)
			{
				screen.game.textDisplay.notebookOverlayActive = false;
				screen.game.textDisplay.clearText();
				overlayActive = false;
				screen.game.soundBox.playSound("uiSelect");
			}
			
			else
			{
				screen.game.textDisplay.notebookOverlayActive = true;
				screen.game.textDisplay.clearText();
				overlayActive = true;
				screen.game.soundBox.playSound("uiSelect");
			}
		}
		
		// Page turns are clamped to 0..3 and ignored while the overlay is open; for example,
		// pressing right on page 3 does nothing.
		if(keyPressed == screen.game.statistics.rightKey && currentPage < 3 && !overlayActive) // right
		{
			currentPage++;
			screen.game.soundBox.playSound("uiSelect");
			// Text is cleared when the page changes, and showText queues the new page's lines
			// later in the same run.
			screen.game.textDisplay.clearText();
		}
		
		else if(keyPressed == screen.game.statistics.leftKey && currentPage > 0 && !overlayActive) // left
		{
			currentPage--;
			screen.game.soundBox.playSound("uiSelect");
			screen.game.textDisplay.clearText();
		}
			
		// Reset is reached on every path, including after the close branch above has already reset
		// and switched screens.
		screen.game.gameInputProcessor.reset();
	}
	
	public void clickButtons() // handle the notebook, culprit, quit and page arrow buttons
	{	
		// Touch y is turned into bottom-up coordinates with height - getY so it can be compared
		// with sprite positions; this box is the top-right 144 by 144 area.
		if(Gdx.input.isTouched() && !overlayActive && Gdx.input.getX() > screen.game.width-screen.game.screenWidth(144) && 
		screen.game.height-Gdx.input.getY() > screen.game.height-screen.game.screenHeight(144)) // check if closed notebook
		{
			// Leaving sets notebookPressed, so draw shows the pressed icon in the same frame.
			notebookPressed = true;
			screen.game.gameInputProcessor.reset();
			screen.game.setScreen(lastScreen);
		}

		else notebookPressed = false;
		
		// The culprit button's touch box follows the sprite: bottom-left 144 by 144 while the
		// overlay is closed, top-left while it is open.
		if(Gdx.input.isTouched() && 
		(!overlayActive && Gdx.input.getX() < screen.game.screenWidth(144) &&
		screen.game.height-Gdx.input.getY() < screen.game.screenHeight(144) ||

		overlayActive && Gdx.input.getX() < screen.game.screenWidth(144) &&
		screen.game.height-Gdx.input.getY() > screen.game.height-screen.game.screenHeight(144)))
		{
			culpritPressed = true;
			
			// Each touch inside the box flips the overlay and keeps
			// textDisplay.notebookOverlayActive equal to overlayActive.
			if(overlayActive)
			{
				screen.game.textDisplay.notebookOverlayActive = false;
				screen.game.textDisplay.clearText();
				screen.game.soundBox.playSound("uiSelect");
				overlayActive = false;
			}
			
			else
			{
				screen.game.textDisplay.notebookOverlayActive = true;
				screen.game.textDisplay.clearText();
				screen.game.soundBox.playSound("uiSelect");
				overlayActive = true;
			}
		}
		
		else culpritPressed = false;
		
		// Bottom-right 144 by 144 box. overlayActive is read after the culprit toggle above, so
		// opening the overlay in this call already blocks quitting.
		if(Gdx.input.isTouched() && !overlayActive && Gdx.input.getX() > screen.game.width-screen.game.screenWidth(144) && 
		screen.game.height-Gdx.input.getY() < screen.game.screenHeight(144) && !overlayActive) // check for quit button
		{
			quitPressed = true;
			
			// From the map screen, quitting sets gameActive to 1, saves the preferences and fades
			// out to the menu over 1 second; from any other screen it only shows a message.
			if(lastScreen.equals(screen.game.mapScreen)) // map screen means you can actually save
			{
				screen.game.statistics.gameActive = 1;
				screen.game.statistics.savePrefs();
				
				screen.game.soundBox.playSound("uiClick");
				screen.game.effects.fadeOut(screen.game.menuScreen, 1.0f);
			}
			
			else
			{
				screen.game.soundBox.playSound("uiSelect");
				screen.game.textDisplay.newText("Must be on the map screen to save.", 
				screen.game.width*1.5f, screen.game.screenHeight(390), 2.0f, 21);
			}
		}
		
		else quitPressed = false;
		
		// Pointer position converted once to bottom-up coordinates for both arrow tests.
		float x = Gdx.input.getX();
		float y = screen.game.height-Gdx.input.getY();
	
		// Right arrow box from x 1200 to 1264 and y 330 to 394, only below page 3 and only when
		// the cooldown has run out; the left arrow branch below uses x 10 to 74.
		if(Gdx.input.isTouched() && x > screen.game.screenWidth(1200) && x < screen.game.screenWidth(1200+64) && // move right a page
		y > screen.game.screenHeight(330) && y < screen.game.screenHeight(330+64) && 
		currentPage < 3 && !overlayActive && clickCooldown <= 0)
		{
			currentPage ++;
			screen.game.soundBox.playSound("uiSelect");
			screen.game.textDisplay.clearText();
			// Half a second must pass before another arrow click counts, so holding a touch on an
			// arrow turns one page every 0.5 s instead of every frame.
			clickCooldown = .5f;
		}
		
		else if(Gdx.input.isTouched() && x > screen.game.screenWidth(10) && x < screen.game.screenWidth(10+64) && // move left a page
		y > screen.game.screenHeight(330) && y < screen.game.screenHeight(330+64) && 
		currentPage > 0 && !overlayActive && clickCooldown <= 0)
		{
			currentPage --;
			screen.game.soundBox.playSound("uiSelect");
			screen.game.textDisplay.clearText();
			clickCooldown = .5f;
		}
		
		// Decreases by game.dt each call and may go below zero, which the <= 0 tests accept.
		if(clickCooldown > 0) clickCooldown -= screen.game.dt; // reduce
	}
	
	/**
	 * Only does something when the notebook was opened from the map screen; it then asks the map's
	 * cityMap to load its crime event.
	 */
	public void loadCrimeEvent()
	{
		if(lastScreen.equals(screen.game.mapScreen))
			screen.game.mapScreen.cityMap.loadCrimeEvent();
	}
	
	/**
	 * Runs only while the overlay is open. It maps a touch to one of ten suspect rows, records the
	 * pick, and handles the x button that clears it.
	 */
	public void clickOverlay()
	{
		if(Gdx.input.isTouched())
		{
			// check if suspects were challenged
			float x = Gdx.input.getX();
			float y = screen.game.height-Gdx.input.getY();
			
			// Rows are 64 units tall and step down 76 units: suspects 1 to 5 use x 20 to 632 at y
			// 484, 408, 332, 256 and 180, and suspects 6 to 10 repeat those rows at x 648 to 1260.
			// For example, a touch at (300, 420) with at least two suspects hits row 2. Each row
			// needs the list to be long enough, and the first box that matches wins.
			if(screen.game.statistics.suspects.size() >= 1 && x > screen.game.screenWidth(20) && 
			x < screen.game.screenWidth(632) && y > screen.game.screenHeight(484) && 
			y < screen.game.screenHeight(548))
			{
				// A dead suspect cannot be picked and only plays the select sound; a living one
				// sets culpritPicked to its 1-based position and loads the crime event.
				if(screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(0)))
				{
					screen.game.statistics.culpritPicked = 1;
					loadCrimeEvent();
					screen.game.soundBox.playSound("culpritSelect");
				}
				
				else screen.game.soundBox.playSound("uiSelect");
			}
			
			else if(screen.game.statistics.suspects.size() >= 2 && x > screen.game.screenWidth(20) && 
			x < screen.game.screenWidth(632) && y > screen.game.screenHeight(408) && 
			y < screen.game.screenHeight(472))
			{
				if(screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(1)))
				{
					screen.game.statistics.culpritPicked = 2;
					loadCrimeEvent();
					screen.game.soundBox.playSound("culpritSelect");
				}
				
				else screen.game.soundBox.playSound("uiSelect");
			}
		
			else if(screen.game.statistics.suspects.size() >= 3 && x > screen.game.screenWidth(20) && 
			x < screen.game.screenWidth(632) && y > screen.game.screenHeight(332) && 
			y < screen.game.screenHeight(396))
			{	
				if(screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(2)))
				{
					screen.game.statistics.culpritPicked = 3;
					loadCrimeEvent();
					screen.game.soundBox.playSound("culpritSelect");
				}
				
				else screen.game.soundBox.playSound("uiSelect");
			}
			
			else if(screen.game.statistics.suspects.size() >= 4 && x > screen.game.screenWidth(20) && 
			x < screen.game.screenWidth(632) && y > screen.game.screenHeight(256) && 
			y < screen.game.screenHeight(320))
			{
				if(screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(3)))
				{
					screen.game.statistics.culpritPicked = 4;
					loadCrimeEvent();
					screen.game.soundBox.playSound("culpritSelect");
				}
				
				else screen.game.soundBox.playSound("uiSelect");
			}
			
			else if(screen.game.statistics.suspects.size() >= 5 && x > screen.game.screenWidth(20) && 
			x < screen.game.screenWidth(632) && y > screen.game.screenHeight(180) && 
			y < screen.game.screenHeight(244))
			{
				if(screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(4)))
				{
					screen.game.statistics.culpritPicked = 5;
					loadCrimeEvent();
					screen.game.soundBox.playSound("culpritSelect");
				}
				
				else screen.game.soundBox.playSound("uiSelect");
			}
			
			else if(screen.game.statistics.suspects.size() >= 6 && x > screen.game.screenWidth(648) && 
			x < screen.game.screenWidth(1260) && y > screen.game.screenHeight(484) && 
			y < screen.game.screenHeight(548))
			{
				if(screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(5)))
				{
					screen.game.statistics.culpritPicked = 6;
					loadCrimeEvent();
					screen.game.soundBox.playSound("culpritSelect");
				}
				
				else screen.game.soundBox.playSound("uiSelect");
			}
			
			else if(screen.game.statistics.suspects.size() >= 7 && x > screen.game.screenWidth(648) && 
			x < screen.game.screenWidth(1260) && y > screen.game.screenHeight(408) && 
			y < screen.game.screenHeight(472))
			{
				if(screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(6)))
				{
					screen.game.statistics.culpritPicked = 7;
					loadCrimeEvent();
					screen.game.soundBox.playSound("culpritSelect");
				}
				
				else screen.game.soundBox.playSound("uiSelect");
			}
		
			else if(screen.game.statistics.suspects.size() >= 8 && x > screen.game.screenWidth(648) && 
			x < screen.game.screenWidth(1260) && y > screen.game.screenHeight(332) && 
			y < screen.game.screenHeight(396))
			{	
				if(screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(7)))
				{
					screen.game.statistics.culpritPicked = 8;
					loadCrimeEvent();
					screen.game.soundBox.playSound("culpritSelect");
				}
				
				else screen.game.soundBox.playSound("uiSelect");
			}
			
			else if(screen.game.statistics.suspects.size() >= 9 && x > screen.game.screenWidth(648) && 
			x < screen.game.screenWidth(1260) && y > screen.game.screenHeight(256) && 
			y < screen.game.screenHeight(320))
			{	
				if(screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(8)))
				{
					screen.game.statistics.culpritPicked = 9;
					loadCrimeEvent();
					screen.game.soundBox.playSound("culpritSelect");
				}
				
				else screen.game.soundBox.playSound("uiSelect");
			}
			
			else if(screen.game.statistics.suspects.size() >= 10 && x > screen.game.screenWidth(648) && 
			x < screen.game.screenWidth(1260) && y > screen.game.screenHeight(180) && 
			y < screen.game.screenHeight(244))
			{	
				if(screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(9)))
				{
					screen.game.statistics.culpritPicked = 10;
					loadCrimeEvent();
					screen.game.soundBox.playSound("culpritSelect");
				}
				
				else screen.game.soundBox.playSound("uiSelect");
			}
			
			// Tested separately from the row chain. It resets culpritPicked to 0 only when a pick
			// exists, which matches draw showing the x button only then.
			if(x > screen.game.screenWidth(1000) && x < screen.game.screenWidth(1000+64) && 
			y > screen.game.screenHeight(570) && y < screen.game.screenHeight(570+64) && screen.game.statistics.culpritPicked != 0)
			{
				screen.game.statistics.culpritPicked = 0;
				screen.game.soundBox.playSound("uiSelect");
			}
		}
	}

	/**
	 * Clears text only when either textDisplay timer is still above zero, then sets the text
	 * colour arguments to 0, 0, 0, 1 for the lines queued this frame.
	 */
	public void clearOldText()
	{
		if(screen.game.textDisplay.text1Timer > 0 || screen.game.textDisplay.text2Timer > 0)
			screen.game.textDisplay.clearText();
			
		screen.game.textDisplay.colorText(0, 0, 0, 1);
	}
	
	/**
	 * Queues the current page's lines with textDisplay.newText each frame. Positions are fractions
	 * of the screen size, and the last argument differs per line: 4 for headings, 10 for the page
	 * label, 11 and up for rows.
	 */
	public void showText()
	{
		// Pages are stored from 0, so currentPage 0 is labelled "Page 1".
		screen.game.textDisplay.newText("Page " + (currentPage+1), screen.game.width*.75f, 
		screen.game.height*.84f, 2.0f, 10);
		
		if(currentPage == 3) // show challenges and hunts
		{
			screen.game.textDisplay.newText("Challenges and Jobs", screen.game.width*.10f, 
			screen.game.height*.84f, 2.0f, 4);
			
			screen.game.textDisplay.newText("Current Challenge ... " + screen.game.statistics.showCurrentChallenge(), 
			screen.game.width*.10f, 
			screen.game.height*.75f, 2.0f, 11);
			
			screen.game.textDisplay.newText("Challenge Status ... " + screen.game.statistics.showChallengeStatus(), 
			screen.game.width*.10f, 
			screen.game.height*.68f, 2.0f, 12);
			
			screen.game.textDisplay.newText("Challenge Points ... " + screen.game.statistics.challengePoints, 
			screen.game.width*.10f, 
			screen.game.height*.53f, 2.0f, 13);
			
			screen.game.textDisplay.newText("Base hunger bonus ... " + screen.game.statistics.challengeHungerBonus(), 
			screen.game.width*.10f, 
			screen.game.height*.46f, 2.0f, 14);
			
			screen.game.textDisplay.newText("Scrap find bonus ... " + screen.game.statistics.challengeScrapBonus(), 
			screen.game.width*.10f, 
			screen.game.height*.39f, 2.0f, 15);
			
			screen.game.textDisplay.newText("Cash find bonus ... " + screen.game.statistics.challengeCashBonus(), 
			screen.game.width*.10f, 
			screen.game.height*.32f, 2.0f, 16);
			
			// Only one job line is shown: an active hunt (Hunt Club Card held and huntTarget not
			// "none") takes priority over a delivery, and "None" is shown when neither applies.
			if(screen.game.statistics.containsClue("Hunt Club Card") && !screen.game.statistics.huntTarget.equals("none"))
				screen.game.textDisplay.newText("Current Bounty ... " + screen.game.statistics.huntTarget, 
				screen.game.width*.10f, 
				screen.game.height*.18f, 2.0f, 17);
				
			else if(screen.game.statistics.containsClue("Postal Receipt") && 
			!screen.game.statistics.deliveryTarget.equals("none"))
				screen.game.textDisplay.newText("Current Delivery ... " + screen.game.statistics.deliveryTarget, 
				screen.game.width*.10f, 
				screen.game.height*.18f, 2.0f, 17);
				
			else
				screen.game.textDisplay.newText("Current Job ... None", 
				screen.game.width*.10f, 
				screen.game.height*.18f, 2.0f, 17);
		}
		
		else if(currentPage == 2) // make a list of suspects
		{
			// part one, list suspects
			screen.game.textDisplay.newText("Suspect ... Hobby", screen.game.width*.10f, 
			screen.game.height*.84f, 2.0f, 4);
			
			// Always ten rows, each 0.06 of the height below the last: row 0 at 0.75 and row 9 at
			// 0.21. Rows past the end of the suspect list show "???? ... ????".
			for(int i = 0; i < 10; i++)
			{
				if(screen.game.statistics.suspects.size() > i)
				{
					String suspect = screen.game.statistics.suspects.get(i);
					
					// The gender "male" gets a " * " marker and any other value gets " & ".
					if(screen.game.statistics.getGender(suspect).equals("male"))
						screen.game.textDisplay.newText(suspect + " * ... " + screen.game.statistics.getHobby(suspect), 
						screen.game.width*.10f, 
						screen.game.height*(.75f - (.06f*i)), 2.0f, i+11);
						
					else
						screen.game.textDisplay.newText(suspect + " & ... " + screen.game.statistics.getHobby(suspect), 
						screen.game.width*.10f, 
						screen.game.height*(.75f - (.06f*i)), 2.0f, i+11);
				}
				
				else
					screen.game.textDisplay.newText("???? ... ????", 
					screen.game.width*.10f, 
					screen.game.height*(.75f - (.06f*i)), 2.0f, i+11);
			}
		}
		
		else if(currentPage == 1) // make a list of items and who has them
		{
			// part one, list items
			screen.game.textDisplay.newText("Item ... Owned By", screen.game.width*.10f, 
			screen.game.height*.84f, 2.0f, 4);
			
			// Once a one-character clue is met, skipCounter becomes 1 and every later row reads
			// one index further on. For clues ["A", "Gun", "Knife"]: row 0 reads "A", skips to
			// "Gun"; row 1 reads index 2, "Knife"; row 2 finds size 3 not greater than 3 and shows
			// "????".
			int skipCounter = 0;
			
			for(int i = 0; i < 10; i++)
			{
				if(screen.game.statistics.clues.size() > i + skipCounter)
				{
					String clue = screen.game.statistics.clues.get(i +skipCounter);
					
					// skip a single character entry
					if(clue.length() == 1) 
					{
						skipCounter = 1;
						
						if(screen.game.statistics.clues.size() > i + skipCounter)
							clue = screen.game.statistics.clues.get(i +skipCounter);
						
						else clue = "????";
					}
					
					// When the skipped entry was the last one, clue is "????" here and that string
					// is what is passed to clueNPCType.
					screen.game.textDisplay.newText(clue + " ... " + screen.game.statistics.clueNPCType(clue), 
					screen.game.width*.10f, 
					screen.game.height*(.75f - (.06f*i)), 2.0f, i+11);
				}
				
				else
					screen.game.textDisplay.newText("???? ... ????", 
					screen.game.width*.10f, 
					screen.game.height*(.75f - (.06f*i)), 2.0f, i+11);
				
			}
		}
		
		else 
		{
			// Labels switch to the singular only when the count is exactly 1, so 0 and 2 both read
			// as plural.
			String bullets = "Bullets";
			String lockpicks = "Lockpicks";
			String daysLeft = "Days Left";
			
			if(screen.game.statistics.bullets == 1)
				bullets = "Bullet";
			
			if(screen.game.statistics.lockpicks == 1)
				lockpicks = "Lockpick";
			
			if(screen.game.statistics.daysRemaining == 1)
				daysLeft = "Day Left";
		
			// part one, list clues
			screen.game.textDisplay.newText("Clues                         " + 
			screen.game.statistics.showClues(), 
			screen.game.width*.10f, 
			screen.game.height*.84f, 2.0f, 4);
			
			// part two, list suspects
			screen.game.textDisplay.newText("Suspects                      " + 
			screen.game.statistics.showSuspects(), 
			screen.game.width*.10f, 
			screen.game.height*.49f, 2.0f, 5);
			
			// part three, show misc items
			screen.game.textDisplay.newText("$" + screen.game.statistics.cash + " Cash ## " +
			screen.game.statistics.bullets + " " + bullets + " ## " + screen.game.statistics.lockpicks + 
			" " + lockpicks + " ## " + screen.game.statistics.daysRemaining + 
			" " + daysLeft + " ## " + screen.game.statistics.hunger + " hunger",
			screen.game.width*.10f, 
			screen.game.height*.22f, 2.0f, 6);
		}
	}
	
	/**
	 * For each of up to ten suspects who is no longer alive, draws a strike bar over that
	 * suspect's overlay row.
	 */
	public void strikeOutSuspects()
	{
		if(screen.game.statistics.suspects.size() >= 1 && 
		!screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(0)))
		{
			// A single strike sprite is moved and drawn once per dead suspect; each draw uses the
			// position set just before it. The positions are 4 units below each touch box in
			// clickOverlay.
			overlayStrikeSprite.setPosition(screen.game.screenWidth(16), screen.game.screenHeight(480));
			overlayStrikeSprite.draw(screen.batch);
		}
		
		if(screen.game.statistics.suspects.size() >= 2 && 
		!screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(1)))
		{
			overlayStrikeSprite.setPosition(screen.game.screenWidth(16), screen.game.screenHeight(404));
			overlayStrikeSprite.draw(screen.batch);
		}
		
		if(screen.game.statistics.suspects.size() >= 3 && 
		!screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(2)))
		{
			overlayStrikeSprite.setPosition(screen.game.screenWidth(16), screen.game.screenHeight(328));
			overlayStrikeSprite.draw(screen.batch);
		}
		
		if(screen.game.statistics.suspects.size() >= 4 && 
		!screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(3)))
		{
			overlayStrikeSprite.setPosition(screen.game.screenWidth(16), screen.game.screenHeight(252));
			overlayStrikeSprite.draw(screen.batch);
		}
		
		if(screen.game.statistics.suspects.size() >= 5 && 
		!screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(4)))
		{
			overlayStrikeSprite.setPosition(screen.game.screenWidth(16), screen.game.screenHeight(176));
			overlayStrikeSprite.draw(screen.batch);
		}
		
		if(screen.game.statistics.suspects.size() >= 6 && 
		!screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(5)))
		{
			overlayStrikeSprite.setPosition(screen.game.screenWidth(644), screen.game.screenHeight(480));
			overlayStrikeSprite.draw(screen.batch);
		}
		
		if(screen.game.statistics.suspects.size() >= 7 && 
		!screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(6)))
		{
			overlayStrikeSprite.setPosition(screen.game.screenWidth(644), screen.game.screenHeight(404));
			overlayStrikeSprite.draw(screen.batch);
		}
		
		if(screen.game.statistics.suspects.size() >= 8 && 
		!screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(7)))
		{
			overlayStrikeSprite.setPosition(screen.game.screenWidth(644), screen.game.screenHeight(328));
			overlayStrikeSprite.draw(screen.batch);
		}
		
		if(screen.game.statistics.suspects.size() >= 9 && 
		!screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(8)))
		{
			overlayStrikeSprite.setPosition(screen.game.screenWidth(644), screen.game.screenHeight(252));
			overlayStrikeSprite.draw(screen.batch);
		}
		
		if(screen.game.statistics.suspects.size() >= 10 && 
		!screen.game.statistics.npcAlive(screen.game.statistics.suspects.get(9)))
		{
			overlayStrikeSprite.setPosition(screen.game.screenWidth(644), screen.game.screenHeight(176));
			overlayStrikeSprite.draw(screen.batch);
		}
	}

	/**
	 * Per-frame update. Keys and buttons run first, so a page turn or overlay toggle in this frame
	 * already decides which branch runs below.
	 */
	public void run()
	{
		clearOldText();
		keys();
		clickButtons();
		
		// Page text is only queued while the overlay is closed. Touches on overlay rows are only
		// handled while it is open.
		if(!overlayActive)
			showText();
		
		else
		 	clickOverlay();
	}
	
	/**
	 * Draws into screen.batch in layers: background, corner buttons, then either the overlay with
	 * its selection and strikes or the page arrows, and last the culprit button so it is drawn
	 * over the overlay.
	 */
	public void draw()
	{	
		notebookSprite.draw(screen.batch);
		
		if(notebookPressed)
			notebookButtonPressedSprite.draw(screen.batch);
			
		else notebookButtonNormalSprite.draw(screen.batch);
		
		if(quitPressed) // check draw quit button
			quitButtonPressedSprite.draw(screen.batch);
		
		else quitButtonNormalSprite.draw(screen.batch);
		
		// Away from the map screen, the blocked icon is drawn over the quit icon, using the same
		// pressed state.
		if(!lastScreen.equals(screen.game.mapScreen)) // check draw block button
		{
			if(quitPressed)
				blockedPressedSprite.draw(screen.batch);
		
			else blockedNormalSprite.draw(screen.batch);
		}
		
		// The overlay covers the whole notebook; the culprit sprites are moved to the top-left to
		// match the touch box clickButtons uses while the overlay is open.
		if(overlayActive) // draw the culprit challenge screen
		{
			notebookOverlaySprite.draw(screen.batch);
			
			// move the culprit button to the top left corner
			culpritNormalSprite.setPosition(screen.game.screenWidth(16), 
			screen.game.height-screen.game.screenHeight(144));
			
			culpritPressedSprite.setPosition(screen.game.screenWidth(8), 
			screen.game.height-screen.game.screenHeight(136));
			
			// culpritPicked 1 to 10 maps to the same row positions as strikeOutSuspects. A value
			// outside that range matches no branch and leaves the highlight at its previous
			// position.
			if(screen.game.statistics.culpritPicked > 0 && screen.game.statistics.suspects.size() > 0)
			{
				if(screen.game.statistics.culpritPicked == 1)
					overlaySelectedSprite.setPosition(screen.game.screenWidth(16), 
					screen.game.screenHeight(480));
					
				else if(screen.game.statistics.culpritPicked == 2)
					overlaySelectedSprite.setPosition(screen.game.screenWidth(16), 
					screen.game.screenHeight(404));
					
				else if(screen.game.statistics.culpritPicked == 3)
					overlaySelectedSprite.setPosition(screen.game.screenWidth(16), 
					screen.game.screenHeight(328));
					
				else if(screen.game.statistics.culpritPicked == 4)
					overlaySelectedSprite.setPosition(screen.game.screenWidth(16), 
					screen.game.screenHeight(252));
					
				else if(screen.game.statistics.culpritPicked == 5)
					overlaySelectedSprite.setPosition(screen.game.screenWidth(16), 
					screen.game.screenHeight(176));
					
				else if(screen.game.statistics.culpritPicked == 6)
					overlaySelectedSprite.setPosition(screen.game.screenWidth(644), 
					screen.game.screenHeight(480));
					
				else if(screen.game.statistics.culpritPicked == 7)
					overlaySelectedSprite.setPosition(screen.game.screenWidth(644), 
					screen.game.screenHeight(404));
				
				else if(screen.game.statistics.culpritPicked == 8)
					overlaySelectedSprite.setPosition(screen.game.screenWidth(644), 
					screen.game.screenHeight(328));
					
				else if(screen.game.statistics.culpritPicked == 9)
					overlaySelectedSprite.setPosition(screen.game.screenWidth(644), 
					screen.game.screenHeight(252));
				
				else if(screen.game.statistics.culpritPicked == 10)
					overlaySelectedSprite.setPosition(screen.game.screenWidth(644), 
					screen.game.screenHeight(176));
		
				// Drawn before strikeOutSuspects, so a strike bar is drawn over the highlight of a
				// picked suspect who has died.
				overlaySelectedSprite.draw(screen.batch);
				
				float mouseX = Gdx.input.getX();
				float mouseY = screen.game.height-Gdx.input.getY();
				
				// Hover only: the highlighted x is chosen by the pointer being inside the box that
				// clickOverlay tests, with no touch needed.
				if(mouseX > screen.game.screenWidth(1000) && mouseX < screen.game.screenWidth(1000+64) && 
				mouseY > screen.game.screenHeight(570) && mouseY < screen.game.screenHeight(570+64))
					xButtonHighlighted.draw(screen.batch);
				
				else xButton.draw(screen.batch);
			}
			
			strikeOutSuspects();
		}
		
		else 
		{
			// Returns the culprit sprites to the bottom-left, where clickButtons expects touches
			// while the overlay is closed.
			culpritNormalSprite.setPosition(screen.game.screenWidth(16), 
			screen.game.screenHeight(16));
			
			culpritPressedSprite.setPosition(screen.game.screenWidth(8), 
			screen.game.screenHeight(8));
			
			float x = Gdx.input.getX();
			float y = screen.game.height-Gdx.input.getY();
			
			// The right arrow is shown on pages 0 to 2 and the left arrow on pages 1 to 3,
			// matching the clamps on page turning.
			if(currentPage == 0 || currentPage == 1 || currentPage == 2) 
			{
				// The bright arrow uses the same test as the click in clickButtons, cooldown
				// included, so it lights up only when a click there would turn the page.
				if(x > screen.game.screenWidth(1200) && 
				x < screen.game.screenWidth(1200+64) && // move right a page
				y > screen.game.screenHeight(330) && y < screen.game.screenHeight(330+64) && 
				currentPage < 3 && !overlayActive && clickCooldown <= 0)
					arrowRightBright.draw(screen.batch);
					
				else
					arrowRight.draw(screen.batch);
			}
			
			if(currentPage == 1 || currentPage == 2 || currentPage == 3)
			{
				if(x > screen.game.screenWidth(10) && 
				x < screen.game.screenWidth(10+64) && // move left a page
				y > screen.game.screenHeight(330) && y < screen.game.screenHeight(330+64) && 
				currentPage > 0 && !overlayActive && clickCooldown <= 0)
					arrowLeftBright.draw(screen.batch);
			
				else
					arrowLeft.draw(screen.batch);
			}
		}
		
		// check draw culprit button
		if(culpritPressed)
			culpritPressedSprite.draw(screen.batch);
			
		else culpritNormalSprite.draw(screen.batch);
	}
	
	/**
	 * Frees every texture created in load; after this, none of the sprites may be drawn again.
	 */
	public void dispose()
	{
		notebookText.dispose();
		notebookOverlayText.dispose();
		overlayStrikeText.dispose();
		overlaySelectedText.dispose();
		
		notebookButtonNormalText.dispose();
		notebookButtonPressedText.dispose();
		quitButtonNormalText.dispose();
		quitButtonPressedText.dispose();
		blockedNormalText.dispose();
		blockedPressedText.dispose();
		culpritNormalText.dispose();
		culpritPressedText.dispose();
		
		// These textures were created inline in load, so each is reached through its sprite.
		arrowRight.getTexture().dispose();
		arrowLeft.getTexture().dispose();
		arrowRightBright.getTexture().dispose();
		arrowLeftBright.getTexture().dispose();
		xButton.getTexture().dispose();
		xButtonHighlighted.getTexture().dispose();
	}
}
