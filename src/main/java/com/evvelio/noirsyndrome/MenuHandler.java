/*
 * Runs every page of the menu screen. It loads and places the menu artwork, builds the clickable
 * buttons for the page named in screen.currentMenu, and each frame handles input, sets the status
 * text and draws that page. The owning MenuScreen calls load once, createButtons or reset when a
 * page opens, run and draw every frame, and dispose at the end. The same page string ("main",
 * "gameOver", "stats", "options", "badges", "costumes") picks the branch in createButtons, run and
 * draw. Public flags such as backPressed, goActive, changeNumPressed and the two lockouts are
 * written by input handling and read back by run and draw.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one Sprite field per menu image. Each sprite gets its own Texture in load, and dispose
 * frees each of them by name, so adding an image means touching the fields, load and dispose
 * together.
 */
public class MenuHandler {
	
	/**
	 * The owning screen. Every method reaches the game state, the button list, the sprite batch
	 * and the current page name through it, so it must be set before load or any other call.
	 */
	MenuScreen screen;
	
	/**
	 * Full-screen backdrops. menuBG sits behind the main page, menuBGOverlay behind the gameOver,
	 * stats, options and badges pages, and menuBGCostumes behind the costumes page.
	 */
	Sprite menuBG;
	Sprite menuBGOverlay;
	Sprite menuBGCostumes;
	
	/**
	 * Normal and pressed pairs for the back and go icons; draw picks one sprite of each pair from
	 * backPressed or goPressed. Each unselected and selected label pair below shares one size, so
	 * swapping between them keeps the same footprint.
	 */
	Sprite backButton;
	Sprite backButtonPressed;
	Sprite goButton;
	Sprite goButtonPressed;
	Sprite changeNormal;
	Sprite changePressed;
	Sprite quitButton;
	Sprite quitButtonSelected;
	Sprite newButton;
	Sprite newButtonSelected;
	Sprite continueButton;
	Sprite continueButtonSelected;
	Sprite optionsButton;
	Sprite optionsButtonSelected;
	Sprite badgesButton;
	Sprite badgesButtonSelected;
	Sprite statsButton;
	Sprite statsButtonSelected;
	Sprite tutorialButton;
	Sprite tutorialButtonSelected;
	Sprite modeButton;
	Sprite modeButtonSelected;
	/**
	 * Difficulty labels. load tints each one with its own colour: cyan for normal, red for hard,
	 * magenta for impossible and amber for sandbox.
	 */
	Sprite normalText;
	Sprite hardText;
	Sprite impossibleText;
	Sprite sandboxText;
	
	Sprite costumesButton;
	Sprite costumesButtonSelected;
	Sprite dinnerPartyButton;
	Sprite dinnerPartyButtonSelected;
	/**
	 * Plain and bright arrows share positions, so whichever one is drawn lands in the same spot.
	 */
	Sprite arrowRight;
	Sprite arrowLeft;
	Sprite arrowRightBright;
	Sprite arrowLeftBright;
	
	/**
	 * Costume previews, a plain and a dress variant for each costume, plus questionPreview as the
	 * fallback. All sit on the same 256-unit square, and drawCostumes draws exactly one of them
	 * per frame.
	 */
	Sprite detectivePreview;
	Sprite detectiveDressPreview;
	Sprite partyPreview;
	Sprite partyDressPreview;
	Sprite noirPreview;
	Sprite noirDressPreview;
	Sprite fadedPreview;
	Sprite fadedDressPreview;
	Sprite invertedPreview;
	Sprite invertedDressPreview;
	Sprite postalPreview;
	Sprite postalDressPreview;
	Sprite questionPreview;
	
	/**
	 * backPressed and goPressed choose the pressed icon sprites in draw. goActive both shows the
	 * go icon on the main page and switches run to the overwrite warning.
	 */
	public boolean backPressed;
	public boolean goPressed;
	public boolean goActive;
	
	/**
	 * Starts true, and reset sets it back to true.
	 */
	public boolean newGame;
	
	/**
	 * Both pick the warning line run shows on the main page. reset clears cannotLoad but leaves
	 * playOneGame as it was.
	 */
	public boolean cannotLoad;
	public boolean playOneGame;
	
	/**
	 * Seconds spent on the gameOver page. reset zeroes it, and draw advances it by game.dt until
	 * it reaches 2.8. That drives the staged reveal of stat lines, the sounds, and the verdict
	 * text in run.
	 */
	public float timer;
	
	/**
	 * 0 means no change row is active; 1 to 5 mean run is waiting for a key for the matching
	 * binding; 6 marks the sixth row, which run treats like 0, so no key is captured for it.
	 */
	public int changeNumPressed;
	
	/**
	 * buttonLockout is cleared at the end of run once the touch is released. keyLockout latches a
	 * held key so its action fires once per press. fullscreenPressed swaps the options hint for
	 * the restart notice.
	 */
	public boolean buttonLockout;
	public boolean keyLockout;
	public boolean fullscreenPressed;
	
	/**
	 * Sprites cut from one plusMinus sheet, each sized 64 by 64 units.
	 */
	List<Sprite> plusMinusImages;
	
	/**
	 * Stores the screen and sets every flag to its starting value. No texture is created until
	 * load runs.
	 */
	MenuHandler(MenuScreen newScreen){
		screen = newScreen;
		
		backPressed = false;
		goPressed = false;
		goActive = false;
		
		newGame = true;
		
		cannotLoad = false;
		playOneGame = false;
		
		timer = 0;
		
		changeNumPressed = 0;
		buttonLockout = false;
		keyLockout = false;
		fullscreenPressed = false;
		// An empty list, so the field is non-null even before load.
		plusMinusImages = new ArrayList<Sprite>();
	}
	
	/**
	 * Creates a Texture for each sprite from the internal data/graphics files. Every size and
	 * position goes through screen.game.screenWidth and screenHeight. Offsets from the right edge
	 * subtract from screen.game.width: width - screenWidth(144) with a 128-unit icon leaves a
	 * 16-unit gap on the right, matching the 16-unit gap below.
	 */
	public void load(){
		
		//Screen Images
		menuBG = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/menuScreen.png")));
		// Each backdrop is 2048 by 1024 units, anchored at the origin.
		menuBG.setSize(screen.game.screenWidth(2048), screen.game.screenHeight(1024));
		menuBG.setPosition(0, 0);
		
		menuBGOverlay = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/menuScreenOverlay.png")));
		menuBGOverlay.setSize(screen.game.screenWidth(2048), screen.game.screenHeight(1024));
		menuBGOverlay.setPosition(0, 0);
		
		menuBGCostumes = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/menuScreenCostumes.png")));
		menuBGCostumes.setSize(screen.game.screenWidth(2048), screen.game.screenHeight(1024));
		menuBGCostumes.setPosition(0, 0);
		
		//Buttons and Previews
		backButton = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/quitIconNormal.png")));
		backButton.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		// Bottom-right corner. The go icon and the "back"/"go" buttons in createButtons use the
		// same rectangle, so the hit area matches the drawn icon.
		backButton.setPosition(screen.game.width - screen.game.screenWidth(144), screen.game.screenHeight(16));
		
		backButtonPressed = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/quitIconPressed.png")));
		backButtonPressed.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		// The pressed variant sits at 136 and 8 instead of 144 and 16, so swapping to it shifts
		// the icon 8 units right and 8 units down.
		backButtonPressed.setPosition(screen.game.width - screen.game.screenWidth(136), screen.game.screenHeight(8));
		
		goButton = new Sprite(new Texture(Gdx.files.internal("data/graphics/map/goNormal.png")));
		goButton.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		goButton.setPosition(screen.game.width - screen.game.screenWidth(144), screen.game.screenHeight(16));
		
		goButtonPressed = new Sprite(new Texture(Gdx.files.internal("data/graphics/map/goPressed.png")));
		goButtonPressed.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		goButtonPressed.setPosition(screen.game.width - screen.game.screenWidth(136), screen.game.screenHeight(8));
		
		changeNormal = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/changeNormal.png")));
		// No position is set here: draw moves these two sprites to each of the six option rows
		// before drawing them, so one sprite serves every row.
		changeNormal.setSize(screen.game.screenWidth(128), screen.game.screenHeight(64));
		
		changePressed = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/changePressed.png")));
		changePressed.setSize(screen.game.screenWidth(128), screen.game.screenHeight(64));
		
		quitButton = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/quitButton.png")));
		// Label sprites are all 256 by 32 units and get no position in this method.
		quitButton.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		quitButtonSelected = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/quitButtonSelected.png")));
		quitButtonSelected.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		newButton = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/newButton.png")));
		newButton.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		newButtonSelected = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/newButtonSelected.png")));
		newButtonSelected.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		continueButton = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/continueButton.png")));
		continueButton.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		continueButtonSelected = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/continueButtonSelected.png")));
		continueButtonSelected.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		optionsButton = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/optionsButton.png")));
		optionsButton.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		optionsButtonSelected = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/optionsButtonSelected.png")));
		optionsButtonSelected.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		badgesButton = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/badgesButton.png")));
		badgesButton.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		badgesButtonSelected = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/badgesButtonSelected.png")));
		badgesButtonSelected.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		statsButton = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/statsButton.png")));
		statsButton.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		statsButtonSelected = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/statsButtonSelected.png")));
		statsButtonSelected.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		tutorialButton = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/tutorialButton.png")));
		tutorialButton.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		tutorialButtonSelected = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/tutorialButtonSelected.png")));
		tutorialButtonSelected.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		modeButton = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/modeButton.png")));
		modeButton.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		modeButtonSelected = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/modeButtonSelected.png")));
		modeButtonSelected.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		normalText = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/normalText.png")));
		normalText.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		hardText = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/hardText.png")));
		hardText.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		impossibleText = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/impossibleText.png")));
		impossibleText.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		sandboxText = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/sandboxText.png")));
		sandboxText.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		costumesButton = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/costumesButton.png")));
		costumesButton.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		costumesButtonSelected = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/costumesButtonSelected.png")));
		costumesButtonSelected.setSize(screen.game.screenWidth(256), screen.game.screenHeight(32));
		
		dinnerPartyButton = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/dinnerPartyButton.png")));
		// The dinner party labels are 64 units tall, twice the height of the other labels.
		dinnerPartyButton.setSize(screen.game.screenWidth(256), screen.game.screenHeight(64));
		
		dinnerPartyButtonSelected = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/dinnerPartyButtonSelected.png")));
		dinnerPartyButtonSelected.setSize(screen.game.screenWidth(256), screen.game.screenHeight(64));
		
		arrowRight = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/arrowRight.png")));
		arrowRight.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		// The right arrow sits at x 1200 and the left arrow at x 10, both at height 330; the
		// bright versions repeat these positions.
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
		
		detectivePreview = new Sprite(new Texture(Gdx.files.internal("data/graphics/units/detectivePreview.png")));
		detectivePreview.setSize(screen.game.screenWidth(256), screen.game.screenHeight(256));
		// Every preview uses this same size and position (510, 380), so drawing any one of them
		// fills the same frame.
		detectivePreview.setPosition(screen.game.screenWidth(510), screen.game.screenHeight(380));
		
		detectiveDressPreview = new Sprite(new Texture(Gdx.files.internal("data/graphics/units/detectiveDressPreview.png")));
		detectiveDressPreview.setSize(screen.game.screenWidth(256), screen.game.screenHeight(256));
		detectiveDressPreview.setPosition(screen.game.screenWidth(510), screen.game.screenHeight(380));
		
		partyPreview = new Sprite(new Texture(Gdx.files.internal("data/graphics/units/partyPreview.png")));
		partyPreview.setSize(screen.game.screenWidth(256), screen.game.screenHeight(256));
		partyPreview.setPosition(screen.game.screenWidth(510), screen.game.screenHeight(380));
		
		partyDressPreview = new Sprite(new Texture(Gdx.files.internal("data/graphics/units/partyDressPreview.png")));
		partyDressPreview.setSize(screen.game.screenWidth(256), screen.game.screenHeight(256));
		partyDressPreview.setPosition(screen.game.screenWidth(510), screen.game.screenHeight(380));
		
		noirPreview = new Sprite(new Texture(Gdx.files.internal("data/graphics/units/noirPreview.png")));
		noirPreview.setSize(screen.game.screenWidth(256), screen.game.screenHeight(256));
		noirPreview.setPosition(screen.game.screenWidth(510), screen.game.screenHeight(380));
		
		noirDressPreview = new Sprite(new Texture(Gdx.files.internal("data/graphics/units/noirDressPreview.png")));
		noirDressPreview.setSize(screen.game.screenWidth(256), screen.game.screenHeight(256));
		noirDressPreview.setPosition(screen.game.screenWidth(510), screen.game.screenHeight(380));
		
		fadedPreview = new Sprite(new Texture(Gdx.files.internal("data/graphics/units/fadedPreview.png")));
		fadedPreview.setSize(screen.game.screenWidth(256), screen.game.screenHeight(256));
		fadedPreview.setPosition(screen.game.screenWidth(510), screen.game.screenHeight(380));
		
		fadedDressPreview = new Sprite(new Texture(Gdx.files.internal("data/graphics/units/fadedDressPreview.png")));
		fadedDressPreview.setSize(screen.game.screenWidth(256), screen.game.screenHeight(256));
		fadedDressPreview.setPosition(screen.game.screenWidth(510), screen.game.screenHeight(380));
		
		invertedPreview = new Sprite(new Texture(Gdx.files.internal("data/graphics/units/invertedPreview.png")));
		invertedPreview.setSize(screen.game.screenWidth(256), screen.game.screenHeight(256));
		invertedPreview.setPosition(screen.game.screenWidth(510), screen.game.screenHeight(380));
		
		invertedDressPreview = new Sprite(new Texture(Gdx.files.internal("data/graphics/units/invertedDressPreview.png")));
		invertedDressPreview.setSize(screen.game.screenWidth(256), screen.game.screenHeight(256));
		invertedDressPreview.setPosition(screen.game.screenWidth(510), screen.game.screenHeight(380));
		
		postalPreview = new Sprite(new Texture(Gdx.files.internal("data/graphics/units/postalPreview.png")));
		postalPreview.setSize(screen.game.screenWidth(256), screen.game.screenHeight(256));
		postalPreview.setPosition(screen.game.screenWidth(510), screen.game.screenHeight(380));
		
		postalDressPreview = new Sprite(new Texture(Gdx.files.internal("data/graphics/units/postalDressPreview.png")));
		postalDressPreview.setSize(screen.game.screenWidth(256), screen.game.screenHeight(256));
		postalDressPreview.setPosition(screen.game.screenWidth(510), screen.game.screenHeight(380));
		
		questionPreview = new Sprite(new Texture(Gdx.files.internal("data/graphics/screens/questionPreview.png")));
		questionPreview.setSize(screen.game.screenWidth(256), screen.game.screenHeight(256));
		questionPreview.setPosition(screen.game.screenWidth(510), screen.game.screenHeight(380));
		
		// Replaces the list built in the constructor before it is filled.
		plusMinusImages = new ArrayList<Sprite>();
		Texture text = new Texture(Gdx.files.internal("data/graphics/ui/plusMinus.png"));
		// Each region returned by textureCutter becomes its own sprite, and all of them draw from
		// the single texture loaded on the line above.
		TextureRegion[] textRegion = screen.game.textureCutter(text, 16, 16, 8);
		for(TextureRegion tr : textRegion){
			Sprite s = new Sprite(tr);
			s.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
			plusMinusImages.add(s);
		}
		
		// setColor multiplies each sprite's pixels by this RGBA tint. Alpha 1 keeps the labels
		// fully opaque.
		normalText.setColor(0.0f, 1.0f, 1.0f, 1.0f);
		hardText.setColor(1.0f, 0.0f, 0.0f, 1.0f);
		impossibleText.setColor(1.0f, 0.0f, 1.0f, 1.0f);
		sandboxText.setColor(1.0f, 0.75f, 0.0f, 1.0f);
		
	}
	
	/**
	 * Appends MenuButton objects for the current page to screen.buttonList. Each button gets the
	 * screen, four layout numbers and a name string. The list is not cleared here, and a page name
	 * not matched below adds nothing.
	 */
	public void createButtons(){
		
		if(screen.currentMenu.equals("main")){
			// Main page hit areas are laid over the menuBG artwork. The "go" entry reuses the go
			// icon's rectangle from load.
			screen.buttonList.add(new MenuButton(screen, screen.game.screenWidth(500), screen.game.screenHeight(550), screen.game.screenWidth(200), screen.game.screenHeight(170), "new"));
			screen.buttonList.add(new MenuButton(screen, screen.game.screenWidth(200), screen.game.screenHeight(490), screen.game.screenWidth(200), screen.game.screenHeight(80), "tutorial"));
			screen.buttonList.add(new MenuButton(screen, screen.game.screenWidth(750), screen.game.screenHeight(560), screen.game.screenWidth(100), screen.game.screenHeight(160), "quit"));
			screen.buttonList.add(new MenuButton(screen, screen.game.screenWidth(700), screen.game.screenHeight(440), screen.game.screenWidth(220), screen.game.screenHeight(100), "continue"));
			screen.buttonList.add(new MenuButton(screen, screen.game.screenWidth(300), screen.game.screenHeight(320), screen.game.screenWidth(230), screen.game.screenHeight(170), "stats"));
			screen.buttonList.add(new MenuButton(screen, screen.game.screenWidth(730), screen.game.screenHeight(220), screen.game.screenWidth(180), screen.game.screenHeight(190), "options"));
			screen.buttonList.add(new MenuButton(screen, screen.game.screenWidth(510), screen.game.screenHeight(220), screen.game.screenWidth(140), screen.game.screenHeight(110), "badges"));
			screen.buttonList.add(new MenuButton(screen, screen.game.screenWidth(280), screen.game.screenHeight(600), screen.game.screenWidth(120), screen.game.screenHeight(110), "mode"));
			screen.buttonList.add(new MenuButton(screen, screen.game.screenWidth(970), screen.game.screenHeight(540), screen.game.screenWidth(240), screen.game.screenHeight(170), "costumes"));
			screen.buttonList.add(new MenuButton(screen, screen.game.screenWidth(50), screen.game.screenHeight(570), screen.game.screenWidth(150), screen.game.screenHeight(140), "dinner party"));
			screen.buttonList.add(new MenuButton(screen, screen.game.width - screen.game.screenWidth(144), screen.game.screenHeight(16), screen.game.screenWidth(128), screen.game.screenHeight(128), "go"));
		} else if(screen.currentMenu.equals("gameOver")){
			// Each sub-page gets a "back" button on the same bottom-right rectangle as the
			// backButton sprite.
			screen.buttonList.add(new MenuButton(screen, screen.game.width - screen.game.screenWidth(144), screen.game.screenHeight(16), screen.game.screenWidth(128), screen.game.screenHeight(128), "back"));
		} else if(screen.currentMenu.equals("stats")){
			screen.buttonList.add(new MenuButton(screen, screen.game.width - screen.game.screenWidth(144), screen.game.screenHeight(16), screen.game.screenWidth(128), screen.game.screenHeight(128), "back"));
		} else if(screen.currentMenu.equals("options")){
			screen.buttonList.add(new MenuButton(screen, screen.game.width - screen.game.screenWidth(144), screen.game.screenHeight(16), screen.game.screenWidth(128), screen.game.screenHeight(128), "back"));
			// The six change rows sit at 0.8 of the width, stepping down by 0.10 of the height
			// from 0.88 to 0.38. draw places the changeNormal and changePressed sprites at these
			// same fractions.
			screen.buttonList.add(new MenuButton(screen, screen.game.width * 0.8f, screen.game.height * 0.88f, screen.game.screenWidth(128), screen.game.screenHeight(64), "change1"));
			screen.buttonList.add(new MenuButton(screen, screen.game.width * 0.8f, screen.game.height * 0.78f, screen.game.screenWidth(128), screen.game.screenHeight(64), "change2"));
			screen.buttonList.add(new MenuButton(screen, screen.game.width * 0.8f, screen.game.height * 0.68f, screen.game.screenWidth(128), screen.game.screenHeight(64), "change3"));
			screen.buttonList.add(new MenuButton(screen, screen.game.width * 0.8f, screen.game.height * 0.58f, screen.game.screenWidth(128), screen.game.screenHeight(64), "change4"));
			screen.buttonList.add(new MenuButton(screen, screen.game.width * 0.8f, screen.game.height * 0.48f, screen.game.screenWidth(128), screen.game.screenHeight(64), "change5"));
			screen.buttonList.add(new MenuButton(screen, screen.game.width * 0.8f, screen.game.height * 0.38f, screen.game.screenWidth(128), screen.game.screenHeight(64), "change6"));
			// minus and plus share the 0.28 row, with plus 0.06 of the width further right.
			screen.buttonList.add(new MenuButton(screen, screen.game.width * 0.8f, screen.game.height * 0.28f, screen.game.screenWidth(64), screen.game.screenHeight(64), "minus"));
			screen.buttonList.add(new MenuButton(screen, screen.game.width * 0.86f, screen.game.height * 0.28f, screen.game.screenWidth(64), screen.game.screenHeight(64), "plus"));
		} else if(screen.currentMenu.equals("badges")){
			// Badge entries are built through createBadges before the back button is appended.
			screen.game.badges.createBadges();
			screen.buttonList.add(new MenuButton(screen, screen.game.width - screen.game.screenWidth(144), screen.game.screenHeight(16), screen.game.screenWidth(128), screen.game.screenHeight(128), "back"));
		} else if(screen.currentMenu.equals("costumes")){
			// Left and right buttons share height 480 and sit 370 units apart.
			screen.buttonList.add(new MenuButton(screen, screen.game.screenWidth(420), screen.game.screenHeight(480), screen.game.screenWidth(64), screen.game.screenHeight(64), "left"));
			screen.buttonList.add(new MenuButton(screen, screen.game.screenWidth(790), screen.game.screenHeight(480), screen.game.screenWidth(64), screen.game.screenHeight(64), "right"));
			screen.buttonList.add(new MenuButton(screen, screen.game.width - screen.game.screenWidth(144), screen.game.screenHeight(16), screen.game.screenWidth(128), screen.game.screenHeight(128), "back"));
		}
	}
	
	/**
	 * Clears per-visit state, then rebuilds the buttons for the current page. keyLockout and
	 * playOneGame are left untouched here.
	 */
	public void reset(){
		backPressed = false;
		goPressed = false;
		goActive = false;
		
		newGame = true;
		cannotLoad = false;
		timer = 0;
		
		changeNumPressed = 0;
		
		buttonLockout = false;
		fullscreenPressed = false;
		createButtons();
	}
	
	/**
	 * Ignores clicks while the "fadeOut" effect runs, so no button acts during the transition.
	 * backPressed is cleared before the buttons run, so the pressed back icon shows only on frames
	 * where it is set again.
	 */
	public void clickButtons(){
		
		if(!screen.game.effects.effectName.equals("fadeOut")){
			backPressed = false;
			for(MenuButton mb: screen.buttonList){
				mb.click();
			}
		}
		
	}
	
	/**
	 * Checks keys in priority order: right key on costumes, left key on costumes, then Escape.
	 * When none of these match, the latch is released. If the right key is held for 30 frames on
	 * the costumes page, costumeSwap(true) runs once, because keyLockout stays true until all
	 * three conditions stop matching.
	 */
	public void keys(){
		//Costume Menu Keys
		if(Gdx.input.isKeyPressed(screen.game.statistics.rightKey) && screen.currentMenu.equals("costumes")){
			if(!keyLockout){
				// Passes true for the right key and false for the left. saveOptions runs after
				// every swap.
				screen.game.statistics.costumeSwap(true);
				keyLockout = true;
				screen.game.soundBox.playSound("uiClick");
				screen.game.statistics.saveOptions();
			}
			
		}else if(Gdx.input.isKeyPressed(screen.game.statistics.leftKey) && screen.currentMenu.equals("costumes")){
			if(!keyLockout){
				screen.game.statistics.costumeSwap(false);
				keyLockout = true;
				screen.game.soundBox.playSound("uiClick");
				screen.game.statistics.saveOptions();
			}
		
			//Escape exits from the main menu, otherwise returns to it
		}else if(Gdx.input.isKeyPressed(Keys.ESCAPE)){
			// Escape is ignored while the key is latched or a fade-out is running.
			if(!keyLockout && !screen.game.effects.effectName.equals("fadeOut")){
				if(screen.currentMenu.equals("main")){
					// Escape on the main page closes the application.
					Gdx.app.exit();
				}else{
					// The latch is set before switching pages. reset leaves it alone, so an Escape
					// still held once the main page appears does not go on to exit the game.
					keyLockout = true;
					screen.game.badges.reset();
					screen.game.statistics.saveOptions();
					screen.game.soundBox.playSound("uiSelect");
					screen.switchMenu("main");	
				}
			}
				
		} else {
			// No handled key is held, so the next press can act again.
			keyLockout = false;
		}
	}
	
	/**
	 * Each frame runs clicks, then keys, then the per-page logic, which sets the bottom status
	 * line. text starts empty and is only used by the gameOver branch.
	 */
	public void run(){
		
		clickButtons();
		keys();
		
		String text = "";
		
		if(screen.currentMenu.equals("main")){
			// Main page messages in priority order: fade-out, go confirmation, failed load, locked
			// dinner party, then the default greeting.
			if(screen.game.effects.effectName.equals("fadeOut")){
				screen.game.textDisplay.newText("Starting game...", screen.game.width * 0.15f, screen.game.height * 0.15f, 2.0f, 2);
			}else if(goActive){
				screen.game.textDisplay.newText("Starting a new game will overwrite any active games. Are you sure?", screen.game.width * 0.15f, screen.game.height * 0.15f, 2.0f, 2);
			}else if(cannotLoad){
				screen.game.textDisplay.newText("There is no saved game to continue.", screen.game.width * 0.15f, screen.game.height * 0.15f, 2.0f, 2);
			}else if(playOneGame){
				screen.game.textDisplay.newText("Play one game to unlock the dinner party.", screen.game.width * 0.15f, screen.game.height * 0.15f, 2.0f, 2);
			}else{
				screen.game.textDisplay.newText("Home Sweet Home.", screen.game.width * 0.15f, screen.game.height * 0.15f, 2.0f, 2);
			}
			
			
		} else if(screen.currentMenu.equals("gameOver")){
			
			// The verdict replaces "Displaying stats..." only after 2.5 seconds, because draw
			// advances timer. If gameOverType matches none of the five cases, text stays empty.
			if(timer > 2.5f){
				// Each outcome has a dinner party wording and a regular wording, chosen by
				// statistics.gameType.
				if(screen.game.statistics.gameOverType.equals("death") ){
					if(screen.game.statistics.gameType.equals("dinner party")){
						text = "You have died! Things look grim for the other partygoers.";
					} else {
						text = "You have died! Just another story for the papers.";
					}
				} else if(screen.game.statistics.gameOverType.equals("caseClosed") ){
					if(screen.game.statistics.gameType.equals("dinner party")){
						text = "Case closed! Time to get back to the party.";
					} else {
						text = "Case closed! The suspect was arrested successfully. The law will take it from here.";
					}
					
				} else if(screen.game.statistics.gameOverType.equals("wrongSuspect") ){
					if(screen.game.statistics.gameType.equals("dinner party")){
						text = "You apprehended the wrong suspect! Nobody seems too keen on inviting you back.";
					} else {
						text = "You apprehended the wrong suspect! The killer is still on the loose. You have been fired.";
					}
					
				} else if(screen.game.statistics.gameOverType.equals("suspectKilled") ){
					if(screen.game.statistics.gameType.equals("dinner party")){
						text = "The suspect has been killed! Guess this party had to end with a bang."; 
					} else {
						text = "The suspect has been killed! The case will remain unsolved. You have been fired.";
					}
					
				} else if(screen.game.statistics.gameOverType.equals("timeOut") ){
					if(screen.game.statistics.gameType.equals("dinner party")){
						text = "Sometimes you just have to walk away. This case has gone cold."; 
					} else if(screen.game.statistics.npcAlive(screen.game.statistics.culprit)){
						text = "Time has run out! The killer has assassinated the mayor and presumably fled the city.";
					} else {
						text = "The culprit died during the case. You have been fired.";
					}
				}
			} else {
				text = "Displaying stats...";
			}
			
			screen.game.textDisplay.newText(text, screen.game.width * 0.15f, screen.game.height * 0.15f, 2.0f, 2);
		
		} else if(screen.currentMenu.equals("stats")){
			
			screen.game.textDisplay.newText("General statistics from all cases.", 0.15f * screen.game.width, 0.15f * screen.game.height, 2.0f, 2);
			
		} else if(screen.currentMenu.equals("options")){
			
			// Rows 0 and 6 show the general hint; fullscreenPressed switches it to the restart
			// notice.
			if(changeNumPressed == 0 || changeNumPressed == 6){
				if(fullscreenPressed){
					screen.game.textDisplay.newText("Fullscren options will update on game restart.", 0.15f * screen.game.width, 0.15f * screen.game.height, 2.0f, 2);
				} else {
					screen.game.textDisplay.newText("Game options and controls.", 0.15f * screen.game.width, 0.15f * screen.game.height, 2.0f, 2);
				}
				
			} else {
				
				// Rows 1 to 5 are capture mode: the hint stays up until a key is read.
				screen.game.textDisplay.newText("Press any unused key to change the binding.", 0.15f * screen.game.width, 0.15f * screen.game.height, 2.0f, 2);
				
				// A return value of 0 is treated as no key this frame, so capture waits until a
				// nonzero code arrives.
				int keyPressed = screen.game.statistics.showPressedKey();
				
				if(keyPressed != 0){
					
					// Each binding accepts the key only if none of the other four bindings already
					// uses it. Rebinding row 1 with the current leftKey is refused and zKey stays
					// as it was. Pressing the key it already has keeps it unchanged.
					if(changeNumPressed == 1){
						if(keyPressed != screen.game.statistics.xKey && keyPressed != screen.game.statistics.cKey && keyPressed != screen.game.statistics.leftKey && keyPressed != screen.game.statistics.rightKey){
							screen.game.statistics.zKey = keyPressed;
						}
					} else if(changeNumPressed == 2){
						if(keyPressed != screen.game.statistics.zKey && keyPressed != screen.game.statistics.cKey && keyPressed != screen.game.statistics.leftKey && keyPressed != screen.game.statistics.rightKey){
							screen.game.statistics.xKey = keyPressed;
						}
					} else if(changeNumPressed == 3){
						if(keyPressed != screen.game.statistics.zKey && keyPressed != screen.game.statistics.xKey && keyPressed != screen.game.statistics.leftKey && keyPressed != screen.game.statistics.rightKey){
							screen.game.statistics.cKey = keyPressed;
						}
					} else if(changeNumPressed == 4){
						if(keyPressed != screen.game.statistics.zKey && keyPressed != screen.game.statistics.xKey && keyPressed != screen.game.statistics.cKey && keyPressed != screen.game.statistics.rightKey){
							screen.game.statistics.leftKey = keyPressed;
						}
					} else if(changeNumPressed == 5){
						if(keyPressed != screen.game.statistics.zKey && keyPressed != screen.game.statistics.xKey && keyPressed != screen.game.statistics.cKey && keyPressed != screen.game.statistics.leftKey){
							screen.game.statistics.rightKey = keyPressed;
						}
					}
					// Options are saved and capture mode ends whether or not the key was accepted,
					// so a refused key needs another click on the row.
					screen.game.statistics.saveOptions();
					changeNumPressed = 0;
				}
			}
			
		} else if(screen.currentMenu.equals("badges")){
			// The badge text refreshes each frame. A touch with no lockout clears selectedBadge
			// first, and each button's clickBadge then runs later in the same frame.
			screen.game.badges.badgeText();
			if(Gdx.input.isTouched() && !buttonLockout){
				screen.game.badges.selectedBadge = "none";
			}
			for(MenuButton mb : screen.buttonList){
				mb.clickBadge();
			}
		} else if(screen.currentMenu.equals("costumes")){
			// The costume description and scrap total are shown, then a third line chosen by the
			// total: 0 shows the shop hint, 3000 or more shows the congratulation, and anything
			// between, such as 1500, shows the challenge hint.
			screen.game.textDisplay.newText(screen.game.statistics.costumeText(), 0.15f * screen.game.width, 0.15f * screen.game.height, 2.0f, 2);
			screen.game.textDisplay.newText(screen.game.statistics.costumeScrapsTotal + " costume scraps collected." , 0.25f * screen.game.width, 0.36f * screen.game.height, 2.0f, 11);
			if(screen.game.statistics.costumeScrapsTotal == 0){
				screen.game.textDisplay.newText("Check out the Costume Shop or the Dinner Party." , 0.06f * screen.game.width, 0.29f * screen.game.height, 2.0f, 12);
			} else if(screen.game.statistics.costumeScrapsTotal >= 3000){
				screen.game.textDisplay.newText("Congratulations ace detective!" , 0.25f * screen.game.width, 0.29f * screen.game.height, 2.0f, 12);
			} else {
				screen.game.textDisplay.newText("Complete challenges to find more scraps at once." , 0.04f * screen.game.width, 0.29f * screen.game.height, 2.0f, 12);
			}
		}
		
		// buttonLockout drops only after the touch is released, so one long touch is not handled
		// as a series of new ones.
		if(!Gdx.input.isTouched() && buttonLockout){
			buttonLockout = false;
		}
	}
	
	/**
	 * Passes each current button to game.showStaticCollisionBox.
	 */
	public void drawCollisionBoxes(){
		for(MenuButton mb : screen.buttonList){
			screen.game.showStaticCollisionBox(mb);
		}
	}
	
	/**
	 * Text colour is reset to opaque white before any page queues text. Each page draws its
	 * backdrop first, so icons and buttons land on top.
	 */
	public void draw(){
		
		screen.game.textDisplay.colorText(1f, 1f, 1f, 1f);
		
		if(screen.currentMenu.equals("main")){
			
			menuBG.draw(screen.batch);
			
			// The go icon appears only while goActive is set.
			if(goActive){
				if(goPressed){
					goButtonPressed.draw(screen.batch);
				} else {
					goButton.draw(screen.batch);
				}
			}
		
			// Buttons are drawn after the go icon.
			for(MenuButton mb : screen.buttonList){
				mb.draw();
			}
			
		} else if(screen.currentMenu.equals("gameOver")){
			
			menuBGOverlay.draw(screen.batch);
			
			if(backPressed){
				backButtonPressed.draw(screen.batch);
			} else {
				backButton.draw(screen.batch);
			}
			//Display 1 line at a time
			
			if(timer >= 0.0f){
				// A dinner party replaces the days line with costume unlock text, and later the
				// lockpick line with scraps.
				if(screen.game.statistics.gameType.equals("dinner party")){
					screen.game.textDisplay.newText(screen.game.statistics.costumeUnlockText(), screen.game.width * 0.05f, screen.game.height * 0.9f, 2.0f, 10);
				} else {
					screen.game.textDisplay.newText("Days Remaining " + screen.game.statistics.daysRemaining + " ... Best " + screen.game.statistics.daysRemainingBest, screen.game.width * 0.05f, screen.game.height * 0.9f, 2.0f, 10);
				}
				
			}
			
			if(timer >= 0.4f){
				// The "Total" figure adds the all-time civilian, police and mobster kill counts.
				screen.game.textDisplay.newText("People killed " + screen.game.statistics.npcsKilled() + " ... Total " + (screen.game.statistics.civiliansKilledAllTime + screen.game.statistics.policeKilledAllTime + screen.game.statistics.mobstersKilledAllTime), screen.game.width * 0.05f, screen.game.height * 0.82f, 2.0f, 11);
			}
			
			if(timer >= 0.8f){
				screen.game.textDisplay.newText("Cash held " + screen.game.statistics.cash + " ... Total " + screen.game.statistics.cashAllTime, screen.game.width * 0.05f, screen.game.height * 0.74f, 2.0f, 12);
			}
			
			if(timer >= 1.2f){
				screen.game.textDisplay.newText("Cash spent " + screen.game.statistics.cashSpent + " ... Total " + screen.game.statistics.cashSpentAllTime, screen.game.width * 0.05f, screen.game.height * 0.66f, 2.0f, 13);
			}
			
			if(timer >= 1.6f){
				screen.game.textDisplay.newText("Bullets fired " + screen.game.statistics.bulletsFired + " ... Total " + screen.game.statistics.bulletsFiredAllTime, screen.game.width * 0.05f, screen.game.height * 0.58f, 2.0f, 14);
			}
			
			if(timer >= 2.0f){
				if(screen.game.statistics.gameType.equals("dinner party")){
					screen.game.textDisplay.newText("Costume Scraps Found " + screen.game.statistics.costumeScraps + " ... Total " + screen.game.statistics.costumeScrapsTotal, screen.game.width * 0.05f, screen.game.height * 0.50f, 2.0f, 15);
				} else {
					screen.game.textDisplay.newText("Lockpicks used " + screen.game.statistics.lockpicksUsed + " ... Total " + screen.game.statistics.lockpicksUsedAllTime, screen.game.width * 0.05f, screen.game.height * 0.50f, 2.0f, 15);
				}
			}
			
			if(timer >= 2.4f){
				screen.game.textDisplay.newText("Total score " + screen.game.statistics.score + " ... Best " + screen.game.statistics.scoreBest, screen.game.width * 0.05f, screen.game.height * 0.42f, 2.0f, 16);
			}
			
			// timer advances only while it is below 2.8, so it stops just past 2.8 and every line
			// stays shown. At 60 frames per second that takes about 168 frames.
			if(timer >= 2.8f){
				screen.game.textDisplay.newText("The culprit was " + screen.game.statistics.culprit, screen.game.width * 0.05f, screen.game.height * 0.34f, 2.0f, 17);
			} else {
				timer += screen.game.dt;
				
			}
			
			//Play a sound as each stat line appears
			if(timer < 0.1f){
				screen.game.soundBox.playSound("uiScore");
			} else if(timer > 0.3f && timer < 0.4f){
				screen.game.soundBox.playSound("uiScore");
			} else if(timer > 0.7f && timer < 0.8f){
				screen.game.soundBox.playSound("uiScore");
			} else if(timer > 1.1f && timer < 1.2f){
				screen.game.soundBox.playSound("uiScore");
			} else if(timer > 1.5f && timer < 1.6f){
				screen.game.soundBox.playSound("uiScore");
			} else if(timer > 1.9f && timer < 2.0f){
				screen.game.soundBox.playSound("uiScore");
			} else if(timer > 2.3f && timer < 2.4f){
				screen.game.soundBox.playSound("uiScore");
			} else if(timer > 2.5f && timer < 2.8f){
				if(screen.game.statistics.gameOverType.equals("caseClosed")){
					screen.game.soundBox.playSound("success");
				} else {
					screen.game.soundBox.playSound("failure");
				}
				
			}
			
		} else if(screen.currentMenu.equals("stats")){
			
			menuBGOverlay.draw(screen.batch);
			
			if(backPressed){
				backButtonPressed.draw(screen.batch);
			} else {
				backButton.draw(screen.batch);
			}
			
			String days = "days";
			
			// The fastest case length is 14 - daysRemainingBest. A best of 10 shows "4 days", and
			// a best of 13 shows "1 day" in the singular.
			if((14 - screen.game.statistics.daysRemainingBest) == 1){
				days = "day";
			}
			
			// A best of 0 is read as no record yet.
			if(screen.game.statistics.daysRemainingBest == 0){
				screen.game.textDisplay.newText("No case closed record earned yet.", screen.game.width * 0.05f, screen.game.height * 0.9f, 2.0f, 10);
			} else {
				screen.game.textDisplay.newText("Fastest case closed in " + (14 - screen.game.statistics.daysRemainingBest) + " " + days, screen.game.width * 0.05f, screen.game.height * 0.9f, 2.0f, 10);
			}
			
			screen.game.textDisplay.newText("Cases closed " + screen.game.statistics.casesClosed + " ... Best score " + screen.game.statistics.scoreBest, screen.game.width * 0.05f, screen.game.height * 0.83f, 2.0f, 11);
		
			screen.game.textDisplay.newText("Cash collected " + screen.game.statistics.cashAllTime + " ... Cash spent " + screen.game.statistics.cashSpentAllTime, screen.game.width * 0.05f, screen.game.height * 0.76f, 2.0f, 12);
			
			screen.game.textDisplay.newText("Food Eaten " + screen.game.statistics.foodEatenAllTime + " ... Lockpicks used " + screen.game.statistics.lockpicksUsedAllTime, screen.game.width * 0.05f, screen.game.height * 0.69f, 2.0f, 13);
			
			screen.game.textDisplay.newText("Bullets fired " + screen.game.statistics.bulletsFiredAllTime + " ... NPCs killed " + screen.game.statistics.npcsKilledAllTime(), screen.game.width * 0.05f, screen.game.height * 0.62f, 2.0f, 14);
			
			screen.game.textDisplay.newText("Hitmen Killed " + screen.game.statistics.hitmenKilledAllTime + " ... Impossible wins " + screen.game.statistics.impossibleCasesClosed, screen.game.width * 0.05f, screen.game.height * 0.55f, 2.0f, 15);
			
			screen.game.textDisplay.newText("Dice win streak " + screen.game.statistics.gambleWinStreakBest + " ... Dice cash won " + screen.game.statistics.gambleCashWonAllTime, screen.game.width * 0.05f, screen.game.height * 0.48f, 2.0f, 16);
			
			screen.game.textDisplay.newText("Jobs completed " + screen.game.statistics.jobsCompleted() + " ... Job cash earned " + screen.game.statistics.jobCashEarned(), screen.game.width * 0.05f, screen.game.height * 0.41f, 2.0f, 17);
			
			screen.game.textDisplay.newText("Games played " + screen.game.statistics.gamesPlayed + " ... Player deaths " + screen.game.statistics.deaths, screen.game.width * 0.05f, screen.game.height * 0.34f, 2.0f, 18);
		} else if(screen.currentMenu.equals("options")){
			
			menuBGOverlay.draw(screen.batch);
			
			if(backPressed){
				backButtonPressed.draw(screen.batch);
			} else {
				backButton.draw(screen.batch);
			}
			
			// The five bindings are listed from 0.9 down to 0.5 of the height, each key name
			// coming from showKeyName.
			screen.game.textDisplay.newText("Investigate ... " + screen.game.statistics.showKeyName(screen.game.statistics.zKey) + " key", screen.game.width * 0.05f, screen.game.height * 0.9f, 2.0f, 10);
			screen.game.textDisplay.newText("Shoot ... " + screen.game.statistics.showKeyName(screen.game.statistics.xKey) + " key", screen.game.width * 0.05f, screen.game.height * 0.8f, 2.0f, 11);
			screen.game.textDisplay.newText("Notebook ... " + screen.game.statistics.showKeyName(screen.game.statistics.cKey) + " key", screen.game.width * 0.05f, screen.game.height * 0.7f, 2.0f, 12);
			screen.game.textDisplay.newText("Move Left ... " + screen.game.statistics.showKeyName(screen.game.statistics.leftKey) + " key", screen.game.width * 0.05f, screen.game.height * 0.6f, 2.0f, 13);
			screen.game.textDisplay.newText("Move Right ... " + screen.game.statistics.showKeyName(screen.game.statistics.rightKey) + " key", screen.game.width * 0.05f, screen.game.height * 0.5f, 2.0f, 14);
			
			// A fullscreen value of 2 shows ON; any other value shows OFF.
			if(screen.game.statistics.fullscreen == 2){
				screen.game.textDisplay.newText("Fullscreen ... ON", screen.game.width * 0.05f, screen.game.height * 0.4f, 2.0f, 15);
			} else {
				screen.game.textDisplay.newText("Fullscreen ... OFF", screen.game.width * 0.05f, screen.game.height * 0.4f, 2.0f, 15);
			}
			
			// Volume is shown times ten and rounded, so 0.75 shows 8.
			screen.game.textDisplay.newText("Volume ... " + Math.round(screen.game.statistics.volume * 10), screen.game.width * 0.05f, screen.game.height * 0.3f, 2.0f, 16);
			
			// The same two sprites are moved and drawn once per row. The row equal to
			// changeNumPressed gets the pressed sprite and the others get the normal one.
			if(changeNumPressed == 1){
				changePressed.setPosition(screen.game.width * 0.8f, screen.game.height * 0.88f);
				changePressed.draw(screen.batch);
			} else {
				changeNormal.setPosition(screen.game.width * 0.8f, screen.game.height * 0.88f);
				changeNormal.draw(screen.batch);
			}
			
			if(changeNumPressed == 2){
				changePressed.setPosition(screen.game.width * 0.8f, screen.game.height * 0.78f);
				changePressed.draw(screen.batch);
			} else {
				changeNormal.setPosition(screen.game.width * 0.8f, screen.game.height * 0.78f);
				changeNormal.draw(screen.batch);
			}
			
			if(changeNumPressed == 3){
				changePressed.setPosition(screen.game.width * 0.8f, screen.game.height * 0.68f);
				changePressed.draw(screen.batch);
			} else {
				changeNormal.setPosition(screen.game.width * 0.8f, screen.game.height * 0.68f);
				changeNormal.draw(screen.batch);
			}
			
			if(changeNumPressed == 4){
				changePressed.setPosition(screen.game.width * 0.8f, screen.game.height * 0.58f);
				changePressed.draw(screen.batch);
			} else {
				changeNormal.setPosition(screen.game.width * 0.8f, screen.game.height * 0.58f);
				changeNormal.draw(screen.batch);
			}
			
			if(changeNumPressed == 5){
				changePressed.setPosition(screen.game.width * 0.8f, screen.game.height * 0.48f);
				changePressed.draw(screen.batch);
			} else {
				changeNormal.setPosition(screen.game.width * 0.8f, screen.game.height * 0.48f);
				changeNormal.draw(screen.batch);
			}
			
			if(changeNumPressed == 6){
				changePressed.setPosition(screen.game.width * 0.8f, screen.game.height * 0.38f);
				changePressed.draw(screen.batch);
			} else {
				changeNormal.setPosition(screen.game.width * 0.8f, screen.game.height * 0.38f);
				changeNormal.draw(screen.batch);
			}

			// Buttons are drawn last, above the change sprites.
			for(MenuButton mb : screen.buttonList){
				mb.draw();
			}
			
		} else if(screen.currentMenu.equals("badges")){
			
			menuBGOverlay.draw(screen.batch);
			
			if(backPressed){
				backButtonPressed.draw(screen.batch);
			} else {
				backButton.draw(screen.batch);
			}
			
			// Badge buttons draw through drawBadge instead of draw, then detectiveInfo adds the
			// detective panel.
			for(MenuButton mb : screen.buttonList){
				mb.drawBadge();
			}
			
			screen.game.badges.detectiveInfo();
			
		} else if(screen.currentMenu.equals("costumes")){
			
			// The costume preview is drawn last, above the backdrop, back icon and arrow buttons.
			menuBGCostumes.draw(screen.batch);
			
			if(backPressed){
				backButtonPressed.draw(screen.batch);
			} else {
				backButton.draw(screen.batch);
			}
			
			for(MenuButton mb : screen.buttonList){
				mb.draw();
			}
			
			drawCostumes();
		}
	}
	
	/**
	 * Draws the preview of the first branch whose name equals statistics.costume and which
	 * isCostumeUnlocked accepts. Otherwise it draws questionPreview; for example, a locked
	 * "noirDress" shows the fallback. A new costume needs its own sprite, load entry, branch here
	 * and dispose line.
	 */
	public void drawCostumes(){ 
		
		if(screen.game.statistics.costume.equals("detective") && screen.game.statistics.isCostumeUnlocked("detective")){
			detectivePreview.draw(screen.batch);
		
		} else if(screen.game.statistics.costume.equals("detectiveDress") && screen.game.statistics.isCostumeUnlocked("detectiveDress")){
			detectiveDressPreview.draw(screen.batch);
			
		} else if(screen.game.statistics.costume.equals("party") && screen.game.statistics.isCostumeUnlocked("party")){
			partyPreview.draw(screen.batch);
		
		} else if(screen.game.statistics.costume.equals("partyDress") && screen.game.statistics.isCostumeUnlocked("partyDress")){
			partyDressPreview.draw(screen.batch);
		
		} else if(screen.game.statistics.costume.equals("noir") && screen.game.statistics.isCostumeUnlocked("noir")){
			noirPreview.draw(screen.batch);
		
		} else if(screen.game.statistics.costume.equals("noirDress") && screen.game.statistics.isCostumeUnlocked("noirDress")){
			noirDressPreview.draw(screen.batch);
		
		} else if(screen.game.statistics.costume.equals("faded") && screen.game.statistics.isCostumeUnlocked("faded")){
			fadedPreview.draw(screen.batch);
		
		} else if(screen.game.statistics.costume.equals("fadedDress") && screen.game.statistics.isCostumeUnlocked("fadedDress")){
			fadedDressPreview.draw(screen.batch);
		
		} else if(screen.game.statistics.costume.equals("inverted") && screen.game.statistics.isCostumeUnlocked("inverted")){
			invertedPreview.draw(screen.batch);
		
		} else if(screen.game.statistics.costume.equals("invertedDress") && screen.game.statistics.isCostumeUnlocked("invertedDress")){
			invertedDressPreview.draw(screen.batch);
		
		} else if(screen.game.statistics.costume.equals("postal") && screen.game.statistics.isCostumeUnlocked("postal")){
			postalPreview.draw(screen.batch);
		
		} else if(screen.game.statistics.costume.equals("postalDress") && screen.game.statistics.isCostumeUnlocked("postalDress")){
			postalDressPreview.draw(screen.batch);
		
		} else {
			questionPreview.draw(screen.batch);
		
		}
	}
	
	/**
	 * Frees the textures created in load, one per sprite, so it must run after load has filled
	 * every field.
	 */
	public void dispose(){
		menuBG.getTexture().dispose();
		menuBGOverlay.getTexture().dispose();
		menuBGCostumes.getTexture().dispose();
		
		backButton.getTexture().dispose();
		backButtonPressed.getTexture().dispose();
		
		goButton.getTexture().dispose();
		goButtonPressed.getTexture().dispose();
		
		changeNormal.getTexture().dispose();
		changePressed.getTexture().dispose();
		
		quitButton.getTexture().dispose();
		quitButtonSelected.getTexture().dispose();
		
		newButton.getTexture().dispose();
		newButtonSelected.getTexture().dispose();
		
		continueButton.getTexture().dispose();
		continueButtonSelected.getTexture().dispose();
		
		optionsButton.getTexture().dispose();
		optionsButtonSelected.getTexture().dispose();
		
		badgesButton.getTexture().dispose();
		badgesButtonSelected.getTexture().dispose();
		
		statsButton.getTexture().dispose();
		statsButtonSelected.getTexture().dispose();
		
		tutorialButton.getTexture().dispose();
		tutorialButtonSelected.getTexture().dispose();
		
		modeButton.getTexture().dispose();
		modeButtonSelected.getTexture().dispose();
		
		normalText.getTexture().dispose();
		hardText.getTexture().dispose();
		impossibleText.getTexture().dispose();
		sandboxText.getTexture().dispose();
		
		costumesButton.getTexture().dispose();
		costumesButtonSelected.getTexture().dispose();
		dinnerPartyButton.getTexture().dispose();
		dinnerPartyButtonSelected.getTexture().dispose();
		arrowRight.getTexture().dispose();
		arrowLeft.getTexture().dispose();
		arrowRightBright.getTexture().dispose();
		arrowLeftBright.getTexture().dispose();
		
		detectivePreview.getTexture().dispose();
		detectiveDressPreview.getTexture().dispose();
		partyPreview.getTexture().dispose();
		partyDressPreview.getTexture().dispose();
		noirPreview.getTexture().dispose();
		noirDressPreview.getTexture().dispose();
		fadedPreview.getTexture().dispose();
		fadedDressPreview.getTexture().dispose();
		invertedPreview.getTexture().dispose();
		invertedDressPreview.getTexture().dispose();
		postalPreview.getTexture().dispose();
		postalDressPreview.getTexture().dispose();
		questionPreview.getTexture().dispose();
		
		// Sprites cut from the plusMinus sheet are reached through their getTexture.
		for(Sprite s : plusMinusImages){
			s.getTexture().dispose();
		}
		
	}
}
