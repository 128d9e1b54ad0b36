/*
 * Runs the city map for a MapScreen. load() builds the background, buttons, event markers and 23
 * named locations into the screen's shared locationList. It then calls loadEvents(), which picks
 * where each event sits and writes hunt and delivery locations into screen.game.statistics. Each
 * frame run() clears old text, announces a pending murder, handles keys, location clicks and
 * buttons, then refreshes the description, while draw() renders through screen.batch. A location
 * is chosen by name, with "blank" meaning none; confirming it calls setEvent() to store
 * statistics.currentEvent and fades to the game screen. The constructor and load() must run before
 * run(), draw() or dispose().
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every map asset and all selection and event state in public fields, so the owning screen
 * and other game code can read or set them directly; event state is a boolean flag paired with a
 * location name for each event kind.
 */
public class CityMap{
	/**
	 * Owning screen: it holds the shared locationList, the sprite batch that every draw call here
	 * uses, and the game object that holds statistics, text display, sound, effects and input.
	 */
	public MapScreen screen;
	
	/**
	 * Each Sprite and Texture pair below is created in load(); the Texture fields are kept so
	 * dispose() can release them, and all of them stay null until load() has run.
	 */
	public Sprite cityMapSprite;
	public Texture cityMapText;
	
	/**
	 * The go button has two images; the pressed one sits 8 units nearer the bottom-right corner
	 * than the normal one, and draw() chooses between them with goPressed.
	 */
	public Sprite goButtonNormalSprite;
	public Texture goButtonNormalText;
	public Sprite goButtonPressedSprite;
	public Texture goButtonPressedText;
	public Sprite notebookButtonNormalSprite;
	public Texture notebookButtonNormalText;
	public Sprite notebookButtonPressedSprite;
	public Texture notebookButtonPressedText;
	/**
	 * Description bar, a single image that draw() places twice side by side.
	 */
	public Sprite mapBarSprite;
	public Texture mapBarText;
	
	/**
	 * One sprite per marker kind and state, shared by every location: load() only sizes them, and
	 * drawEvents() positions one just before each draw, next to whichever location carries that
	 * event.
	 */
	public Sprite culpritEventMarkerNormalSprite;
	public Texture culpritEventMarkerNormalText;
	public Sprite culpritEventMarkerPressedSprite;
	public Texture culpritEventMarkerPressedText;
	public Sprite civilianEventMarkerNormalSprite;
	public Texture civilianEventMarkerNormalText;
	public Sprite civilianEventMarkerPressedSprite;
	public Texture civilianEventMarkerPressedText;
	public Sprite crimeEventMarkerNormalSprite;
	public Texture crimeEventMarkerNormalText;
	public Sprite crimeEventMarkerPressedSprite;
	public Texture crimeEventMarkerPressedText;
	public Sprite mobEventMarkerNormalSprite;
	public Texture mobEventMarkerNormalText;
	public Sprite mobEventMarkerPressedSprite;
	public Texture mobEventMarkerPressedText;
	public Sprite policeEventMarkerNormalSprite;
	public Texture policeEventMarkerNormalText;
	public Sprite policeEventMarkerPressedSprite;
	public Texture policeEventMarkerPressedText;
	public Sprite fishyEventMarkerNormalSprite;
	public Texture fishyEventMarkerNormalText;
	public Sprite fishyEventMarkerPressedSprite;
	public Texture fishyEventMarkerPressedText;
	public Sprite jobEventMarkerNormalSprite;
	public Texture jobEventMarkerNormalText;
	public Sprite jobEventMarkerPressedSprite;
	public Texture jobEventMarkerPressedText;
	
	// should the buttons be drawn using their pressed versions?
	public boolean goPressed;
	/**
	 * Set by a notebook touch in clickButtons() and cleared there on any frame that does not
	 * register a new press; reset() does not touch it.
	 */
	public boolean notebookPressed;
	
	// the location currently selected, or "blank"
	public String selectedLocation;
	// the number of the currently selected location
	public int currentLoc;
	
	public List<Sprite> availableLocations;
	
	/**
	 * Limits the murder alert in run() to one showing; reset() clears it so the alert can appear
	 * again on a later visit.
	 */
	public boolean crimeTextShown;
	/**
	 * Victim name used in the murder alert. While it holds "blank", run() cancels a pending crime
	 * event instead of announcing it, and then sets this field to "Someone".
	 */
	public String crimeSceneNPC;
	
	// event markers
	public boolean culpritEvent;
	/**
	 * Each event kind below is a flag plus a location name. A location holds "blank" after a reset
	 * and "none" after run() or loadEvents() drop the event; neither string matches any of the 23
	 * names load() registers, so equals checks against them find nothing. Most checks also test
	 * the flag.
	 */
	public String culpritEventLocation;
	public boolean civilianEvent;
	public String civilianEventLocation;
	public boolean crimeEvent;
	public String crimeEventLocation;
	public boolean mobEvent;
	public String mobEventLocation;
	public boolean policeEvent;
	public String policeEventLocation;
	
	// constructor
	CityMap(MapScreen screen){
		// Only plain state is set here and no textures exist yet, so draw(), drawEvents() and
		// dispose() depend on load() having been called first.
		this.screen = screen;
		
		selectedLocation = "blank";
		goPressed = false;
		notebookPressed = false;
		
		culpritEvent = false;
		culpritEventLocation = "blank";
		civilianEvent = false;
		civilianEventLocation = "blank";
		crimeEvent = false;
		crimeEventLocation = "blank";
		mobEvent = false;
		mobEventLocation = "blank";
		policeEvent = false;
		policeEventLocation = "blank";
		crimeSceneNPC = "blank";
		crimeTextShown = false;
		
		// Starting at -1 makes the first right-arrow press land on 0 and the first left-arrow
		// press wrap to the last index.
		currentLoc = -1;
	}
	
	// images and location loading
	public void load(){
		// A fresh list replaces whatever the screen held, so calling load() again rebuilds every
		// location. List order follows the add calls below: home is index 0, policeStation is 1,
		// and postOffice is the last, 22. The random picks in loadEvents() and loadCrimeEvent()
		// index into this list.
		screen.locationList = new ArrayList<MapLocation>();
		
		cityMapText = new Texture(Gdx.files.internal("data/graphics/map/cityMap.png"));
		cityMapSprite = new Sprite(cityMapText);
		// Drawn at 2048 by 1024 units and shifted 304 units down, so the lower part of the map
		// starts below y 0.
		cityMapSprite.setSize(screen.game.screenWidth(2048), screen.game.screenHeight(1024));
		cityMapSprite.setPosition(0, screen.game.screenHeight(-304));
		
		mapBarText = new Texture(Gdx.files.internal("data/graphics/map/mapBar.png"));
		mapBarSprite = new Sprite(mapBarText);
		// 1024 by 256 units; draw() sets this sprite's position again on every frame, so the
		// position given here is replaced there.
		mapBarSprite.setSize(screen.game.screenWidth(1024), screen.game.screenHeight(256));	
		mapBarSprite.setPosition(screen.game.screenWidth(0), screen.game.screenHeight(-64));
		
		goButtonNormalText = new Texture(Gdx.files.internal("data/graphics/map/goNormal.png"));
		goButtonNormalSprite = new Sprite(goButtonNormalText);
		goButtonNormalSprite.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		// Placed 144 units in from the right edge and 16 up from the bottom; clickButtons() tests
		// the same corner square, with x beyond width minus 144 and bottom-up y below 144.
		goButtonNormalSprite.setPosition(screen.game.width - screen.game.screenWidth(144), screen.game.screenHeight(16));
		
		goButtonPressedText = new Texture(Gdx.files.internal("data/graphics/map/goPressed.png"));
		goButtonPressedSprite = new Sprite(goButtonPressedText);
		goButtonPressedSprite.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		// The pressed image sits at width minus 136 and y 8, which is 8 units right of and 8 below
		// the normal image, so the button shifts toward its corner while it is held.
		goButtonPressedSprite.setPosition(screen.game.width - screen.game.screenWidth(136), screen.game.screenHeight(8));
	
		notebookButtonPressedText = new Texture(Gdx.files.internal("data/graphics/ui/notebookIconPressed.png"));
		notebookButtonPressedSprite = new Sprite(notebookButtonPressedText);
		notebookButtonPressedSprite.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		// The pressed notebook image is 8 units left of and 8 above the normal one, toward the
		// top-left corner.
		notebookButtonPressedSprite.setPosition(screen.game.screenWidth(8), screen.game.height - screen.game.screenHeight(136));
		
		notebookButtonNormalText = new Texture(Gdx.files.internal("data/graphics/ui/notebookIconNormal.png"));
		notebookButtonNormalSprite = new Sprite(notebookButtonNormalText);
		notebookButtonNormalSprite.setSize(screen.game.screenWidth(128), screen.game.screenHeight(128));
		// Normal notebook image in the top-left corner; clickButtons() accepts touches with x
		// under 144 units and bottom-up y above height minus 144 units.
		notebookButtonNormalSprite.setPosition(screen.game.screenWidth(16), screen.game.height - screen.game.screenHeight(144));
		
		// all map markers
		culpritEventMarkerNormalText = new Texture(Gdx.files.internal("data/graphics/map/culpritEventMarker.png"));
		// Marker sprites are only sized here, at 64 by 64 like the location icons; drawEvents()
		// sets their positions on each frame.
		culpritEventMarkerNormalSprite = new Sprite(culpritEventMarkerNormalText);
		culpritEventMarkerNormalSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		culpritEventMarkerPressedText = new Texture(Gdx.files.internal("data/graphics/map/culpritEventMarkerSelected.png"));
		culpritEventMarkerPressedSprite = new Sprite(culpritEventMarkerPressedText);
		culpritEventMarkerPressedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		civilianEventMarkerNormalText = new Texture(Gdx.files.internal("data/graphics/map/civilianEventMarker.png"));
		civilianEventMarkerNormalSprite = new Sprite(civilianEventMarkerNormalText);
		civilianEventMarkerNormalSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		civilianEventMarkerPressedText = new Texture(Gdx.files.internal("data/graphics/map/civilianEventMarkerSelected.png"));
		civilianEventMarkerPressedSprite = new Sprite(civilianEventMarkerPressedText);
		civilianEventMarkerPressedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		crimeEventMarkerNormalText = new Texture(Gdx.files.internal("data/graphics/map/crimeEventMarker.png"));
		crimeEventMarkerNormalSprite = new Sprite(crimeEventMarkerNormalText);
		crimeEventMarkerNormalSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		crimeEventMarkerPressedText = new Texture(Gdx.files.internal("data/graphics/map/crimeEventMarkerSelected.png"));
		crimeEventMarkerPressedSprite = new Sprite(crimeEventMarkerPressedText);
		crimeEventMarkerPressedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		mobEventMarkerNormalText = new Texture(Gdx.files.internal("data/graphics/map/mobEventMarker.png"));
		mobEventMarkerNormalSprite = new Sprite(mobEventMarkerNormalText);
		mobEventMarkerNormalSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		mobEventMarkerPressedText = new Texture(Gdx.files.internal("data/graphics/map/mobEventMarkerSelected.png"));
		mobEventMarkerPressedSprite = new Sprite(mobEventMarkerPressedText);
		mobEventMarkerPressedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		policeEventMarkerNormalText = new Texture(Gdx.files.internal("data/graphics/map/policeEventMarker.png"));
		policeEventMarkerNormalSprite = new Sprite(policeEventMarkerNormalText);
		policeEventMarkerNormalSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		policeEventMarkerPressedText = new Texture(Gdx.files.internal("data/graphics/map/policeEventMarkerSelected.png"));
		policeEventMarkerPressedSprite = new Sprite(policeEventMarkerPressedText);
		policeEventMarkerPressedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		fishyEventMarkerNormalText = new Texture(Gdx.files.internal("data/graphics/map/fishyEventMarker.png"));
		fishyEventMarkerNormalSprite = new Sprite(fishyEventMarkerNormalText);
		fishyEventMarkerNormalSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		fishyEventMarkerPressedText = new Texture(Gdx.files.internal("data/graphics/map/fishyEventMarkerSelected.png"));
		fishyEventMarkerPressedSprite = new Sprite(fishyEventMarkerPressedText);
		fishyEventMarkerPressedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		jobEventMarkerNormalText = new Texture(Gdx.files.internal("data/graphics/map/jobEventMarker.png"));
		jobEventMarkerNormalSprite = new Sprite(jobEventMarkerNormalText);
		jobEventMarkerNormalSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		jobEventMarkerPressedText = new Texture(Gdx.files.internal("data/graphics/map/jobEventMarkerSelected.png"));
		jobEventMarkerPressedSprite = new Sprite(jobEventMarkerPressedText);
		jobEventMarkerPressedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		
		// all map locations
		
		// home
		Texture homeText = new Texture(Gdx.files.internal("data/graphics/map/home.png"));
		// Every location follows this pattern: a normal sprite and a selected sprite with the same
		// size and position, then a MapLocation built with those coordinates, the 64-unit size, a
		// name and both sprites. The name string is the key that updateText(), setEvent(),
		// locationByNum() and the event fields match on.
		Sprite homeSprite = new Sprite(homeText);
		homeSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		homeSprite.setPosition(screen.game.screenWidth(230), screen.game.screenHeight(260));
		Texture homeSelectedText = new Texture(Gdx.files.internal("data/graphics/map/homeSelected.png"));
		Sprite homeSelectedSprite = new Sprite(homeSelectedText);
		homeSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		homeSelectedSprite.setPosition(screen.game.screenWidth(230), screen.game.screenHeight(260));
		// Index 0. The random picks in loadEvents() start at index 1 and wrap back to 1, so home
		// lies outside their requested range.
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(230), screen.game.screenHeight(260), screen.game.screenWidth(64), screen.game.screenHeight(64), "home", true, homeSprite, homeSelectedSprite));
		
		// police station
		Texture policeStationText = new Texture(Gdx.files.internal("data/graphics/map/policeStation.png"));
		Sprite policeStationSprite = new Sprite(policeStationText);
		policeStationSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		policeStationSprite.setPosition(screen.game.screenWidth(405), screen.game.screenHeight(330));
		Texture policeStationSelectedText = new Texture(Gdx.files.internal("data/graphics/map/policeStationSelected.png"));
		Sprite policeStationSelectedSprite = new Sprite(policeStationSelectedText);
		policeStationSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		policeStationSelectedSprite.setPosition(screen.game.screenWidth(405), screen.game.screenHeight(330));
		// Index 1, the target used when a stepped or shifted pick in loadEvents() would go past
		// the last entry.
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(405), screen.game.screenHeight(330), screen.game.screenWidth(64), screen.game.screenHeight(64), "policeStation", true, policeStationSprite, policeStationSelectedSprite));
	
		// sewers
		Texture sewersText = new Texture(Gdx.files.internal("data/graphics/map/sewers.png"));
		Sprite sewersSprite = new Sprite(sewersText);
		sewersSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		sewersSprite.setPosition(screen.game.screenWidth(630), screen.game.screenHeight(220));
		Texture sewersSelectedText = new Texture(Gdx.files.internal("data/graphics/map/sewersSelected.png"));
		Sprite sewersSelectedSprite = new Sprite(sewersSelectedText);
		sewersSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		sewersSelectedSprite.setPosition(screen.game.screenWidth(630), screen.game.screenHeight(220));
		// Index 2 in the list, but locationByNum() gives it keyboard number 22, because keyboard
		// order is kept separate from list order.
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(630), screen.game.screenHeight(220), screen.game.screenWidth(64), screen.game.screenHeight(64), "sewers", true, sewersSprite, sewersSelectedSprite));
	
		// drug store
		Texture drugStoreText = new Texture(Gdx.files.internal("data/graphics/map/drugStore.png"));
		Sprite drugStoreSprite = new Sprite(drugStoreText);
		drugStoreSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		drugStoreSprite.setPosition(screen.game.screenWidth(220), screen.game.screenHeight(370));
		Texture drugStoreSelectedText = new Texture(Gdx.files.internal("data/graphics/map/drugStoreSelected.png"));
		Sprite drugStoreSelectedSprite = new Sprite(drugStoreSelectedText);
		drugStoreSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		drugStoreSelectedSprite.setPosition(screen.game.screenWidth(220), screen.game.screenHeight(370));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(220), screen.game.screenHeight(370), screen.game.screenWidth(64), screen.game.screenHeight(64), "drugStore", true, drugStoreSprite, drugStoreSelectedSprite));
		
		// nightclub
		Texture nightclubText = new Texture(Gdx.files.internal("data/graphics/map/nightclub.png"));
		Sprite nightclubSprite = new Sprite(nightclubText);
		nightclubSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		nightclubSprite.setPosition(screen.game.screenWidth(240), screen.game.screenHeight(540));
		Texture nightclubSelectedText = new Texture(Gdx.files.internal("data/graphics/map/nightclubSelected.png"));
		Sprite nightclubSelectedSprite = new Sprite(nightclubSelectedText);
		nightclubSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		nightclubSelectedSprite.setPosition(screen.game.screenWidth(240), screen.game.screenHeight(540));
		// Index 4 in the list but keyboard number 0, so it is the first location a right-arrow
		// press selects.
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(240), screen.game.screenHeight(540), screen.game.screenWidth(64), screen.game.screenHeight(64), "nightclub", true, nightclubSprite, nightclubSelectedSprite));
		
		// market
		Texture marketText = new Texture(Gdx.files.internal("data/graphics/map/market.png"));
		Sprite marketSprite = new Sprite(marketText);
		marketSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		marketSprite.setPosition(screen.game.screenWidth(690), screen.game.screenHeight(410));
		Texture marketSelectedText = new Texture(Gdx.files.internal("data/graphics/map/marketSelected.png"));
		Sprite marketSelectedSprite = new Sprite(marketSelectedText);
		marketSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		marketSelectedSprite.setPosition(screen.game.screenWidth(690), screen.game.screenHeight(410));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(690), screen.game.screenHeight(410), screen.game.screenWidth(64), screen.game.screenHeight(64), "market", true, marketSprite, marketSelectedSprite));
		
		// old tower
		Texture oldTowerText = new Texture(Gdx.files.internal("data/graphics/map/oldTower.png"));
		Sprite oldTowerSprite = new Sprite(oldTowerText);
		oldTowerSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		oldTowerSprite.setPosition(screen.game.screenWidth(920), screen.game.screenHeight(580));
		Texture oldTowerSelectedText = new Texture(Gdx.files.internal("data/graphics/map/oldTowerSelected.png"));
		Sprite oldTowerSelectedSprite = new Sprite(oldTowerSelectedText);
		oldTowerSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		oldTowerSelectedSprite.setPosition(screen.game.screenWidth(920), screen.game.screenHeight(580));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(920), screen.game.screenHeight(580), screen.game.screenWidth(64), screen.game.screenHeight(64), "oldTower", true, oldTowerSprite, oldTowerSelectedSprite));
		
		// subway
		Texture subwayText = new Texture(Gdx.files.internal("data/graphics/map/subway.png"));
		Sprite subwaySprite = new Sprite(subwayText);
		subwaySprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		subwaySprite.setPosition(screen.game.screenWidth(620), screen.game.screenHeight(530));
		Texture subwaySelectedText = new Texture(Gdx.files.internal("data/graphics/map/subwaySelected.png"));
		Sprite subwaySelectedSprite = new Sprite(subwaySelectedText);
		subwaySelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		subwaySelectedSprite.setPosition(screen.game.screenWidth(620), screen.game.screenHeight(530));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(620), screen.game.screenHeight(530), screen.game.screenWidth(64), screen.game.screenHeight(64), "subway", true, subwaySprite, subwaySelectedSprite));
		
		// church
		Texture churchText = new Texture(Gdx.files.internal("data/graphics/map/church.png"));
		Sprite churchSprite = new Sprite(churchText);
		churchSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		churchSprite.setPosition(screen.game.screenWidth(390), screen.game.screenHeight(430));
		Texture churchSelectedText = new Texture(Gdx.files.internal("data/graphics/map/churchSelected.png"));
		Sprite churchSelectedSprite = new Sprite(churchSelectedText);
		churchSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		churchSelectedSprite.setPosition(screen.game.screenWidth(390), screen.game.screenHeight(430));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(390), screen.game.screenHeight(430), screen.game.screenWidth(64), screen.game.screenHeight(64), "church", true, churchSprite, churchSelectedSprite));
	
		// mechanic Shop
		Texture mechanicShopText = new Texture(Gdx.files.internal("data/graphics/map/mechanicShop.png"));
		Sprite mechanicShopSprite = new Sprite(mechanicShopText);
		mechanicShopSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		mechanicShopSprite.setPosition(screen.game.screenWidth(450), screen.game.screenHeight(600));
		Texture mechanicShopSelectedText = new Texture(Gdx.files.internal("data/graphics/map/mechanicShopSelected.png"));
		Sprite mechanicShopSelectedSprite = new Sprite(mechanicShopSelectedText);
		mechanicShopSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		mechanicShopSelectedSprite.setPosition(screen.game.screenWidth(450), screen.game.screenHeight(600));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(450), screen.game.screenHeight(600), screen.game.screenWidth(64), screen.game.screenHeight(64), "mechanicShop", true, mechanicShopSprite, mechanicShopSelectedSprite));
	
		// bank
		Texture bankText = new Texture(Gdx.files.internal("data/graphics/map/bank.png"));
		Sprite bankSprite = new Sprite(bankText);
		bankSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		bankSprite.setPosition(screen.game.screenWidth(580), screen.game.screenHeight(310));
		Texture bankSelectedText = new Texture(Gdx.files.internal("data/graphics/map/bankSelected.png"));
		Sprite bankSelectedSprite = new Sprite(bankSelectedText);
		bankSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		bankSelectedSprite.setPosition(screen.game.screenWidth(580), screen.game.screenHeight(310));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(580), screen.game.screenHeight(310), screen.game.screenWidth(64), screen.game.screenHeight(64), "bank", true, bankSprite, bankSelectedSprite));
		
		// diner
		Texture dinerText = new Texture(Gdx.files.internal("data/graphics/map/diner.png"));
		Sprite dinerSprite = new Sprite(dinerText);
		dinerSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		dinerSprite.setPosition(screen.game.screenWidth(795), screen.game.screenHeight(295));
		Texture dinerSelectedText = new Texture(Gdx.files.internal("data/graphics/map/dinerSelected.png"));
		Sprite dinerSelectedSprite = new Sprite(dinerSelectedText);
		dinerSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		dinerSelectedSprite.setPosition(screen.game.screenWidth(795), screen.game.screenHeight(295));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(795), screen.game.screenHeight(295), screen.game.screenWidth(64), screen.game.screenHeight(64), "diner", true, dinerSprite, dinerSelectedSprite));
	
		// department store
		Texture departmentStoreText = new Texture(Gdx.files.internal("data/graphics/map/departmentStore.png"));
		Sprite departmentStoreSprite = new Sprite(departmentStoreText);
		departmentStoreSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		departmentStoreSprite.setPosition(screen.game.screenWidth(500), screen.game.screenHeight(535));
		Texture departmentStoreSelectedText = new Texture(Gdx.files.internal("data/graphics/map/departmentStoreSelected.png"));
		Sprite departmentStoreSelectedSprite = new Sprite(departmentStoreSelectedText);
		departmentStoreSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		departmentStoreSelectedSprite.setPosition(screen.game.screenWidth(500), screen.game.screenHeight(535));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(500), screen.game.screenHeight(535), screen.game.screenWidth(64), screen.game.screenHeight(64), "departmentStore", true, departmentStoreSprite, departmentStoreSelectedSprite));
		
		// city hall
		Texture cityHallText = new Texture(Gdx.files.internal("data/graphics/map/cityHall.png"));
		Sprite cityHallSprite = new Sprite(cityHallText);
		cityHallSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		cityHallSprite.setPosition(screen.game.screenWidth(520), screen.game.screenHeight(425));
		Texture cityHallSelectedText = new Texture(Gdx.files.internal("data/graphics/map/cityHallSelected.png"));
		Sprite cityHallSelectedSprite = new Sprite(cityHallSelectedText);
		cityHallSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		cityHallSelectedSprite.setPosition(screen.game.screenWidth(520), screen.game.screenHeight(425));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(520), screen.game.screenHeight(425), screen.game.screenWidth(64), screen.game.screenHeight(64), "cityHall", true, cityHallSprite, cityHallSelectedSprite));
	
		// warehouse
		Texture warehouseText = new Texture(Gdx.files.internal("data/graphics/map/warehouse.png"));
		Sprite warehouseSprite = new Sprite(warehouseText);
		warehouseSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		warehouseSprite.setPosition(screen.game.screenWidth(1040), screen.game.screenHeight(275));
		Texture warehouseSelectedText = new Texture(Gdx.files.internal("data/graphics/map/warehouseSelected.png"));
		Sprite warehouseSelectedSprite = new Sprite(warehouseSelectedText);
		warehouseSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		warehouseSelectedSprite.setPosition(screen.game.screenWidth(1040), screen.game.screenHeight(275));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(1040), screen.game.screenHeight(275), screen.game.screenWidth(64), screen.game.screenHeight(64), "warehouse", true, warehouseSprite, warehouseSelectedSprite));
		
		// slums
		Texture slumsText = new Texture(Gdx.files.internal("data/graphics/map/slums.png"));
		Sprite slumsSprite = new Sprite(slumsText);
		slumsSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		slumsSprite.setPosition(screen.game.screenWidth(805), screen.game.screenHeight(500));
		Texture slumsSelectedText = new Texture(Gdx.files.internal("data/graphics/map/slumsSelected.png"));
		Sprite slumsSelectedSprite = new Sprite(slumsSelectedText);
		slumsSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		slumsSelectedSprite.setPosition(screen.game.screenWidth(805), screen.game.screenHeight(500));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(805), screen.game.screenHeight(500), screen.game.screenWidth(64), screen.game.screenHeight(64), "slums", true, slumsSprite, slumsSelectedSprite));
	
		// hotel
		Texture hotelText = new Texture(Gdx.files.internal("data/graphics/map/hotel.png"));
		Sprite hotelSprite = new Sprite(hotelText);
		hotelSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		hotelSprite.setPosition(screen.game.screenWidth(600), screen.game.screenHeight(410));
		Texture hotelSelectedText = new Texture(Gdx.files.internal("data/graphics/map/hotelSelected.png"));
		Sprite hotelSelectedSprite = new Sprite(hotelSelectedText);
		hotelSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		hotelSelectedSprite.setPosition(screen.game.screenWidth(600), screen.game.screenHeight(410));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(600), screen.game.screenHeight(410), screen.game.screenWidth(64), screen.game.screenHeight(64), "hotel", true, hotelSprite, hotelSelectedSprite));
		
		// speakeasy
		Texture speakeasyText = new Texture(Gdx.files.internal("data/graphics/map/speakeasy.png"));
		Sprite speakeasySprite = new Sprite(speakeasyText);
		speakeasySprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		speakeasySprite.setPosition(screen.game.screenWidth(860), screen.game.screenHeight(360));
		Texture speakeasySelectedText = new Texture(Gdx.files.internal("data/graphics/map/speakeasySelected.png"));
		Sprite speakeasySelectedSprite = new Sprite(speakeasySelectedText);
		speakeasySelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		speakeasySelectedSprite.setPosition(screen.game.screenWidth(860), screen.game.screenHeight(360));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(860), screen.game.screenHeight(360), screen.game.screenWidth(64), screen.game.screenHeight(64), "speakeasy", true, speakeasySprite, speakeasySelectedSprite));
	
		// hideout
		Texture hideoutText = new Texture(Gdx.files.internal("data/graphics/map/hideout.png"));
		Sprite hideoutSprite = new Sprite(hideoutText);
		hideoutSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		hideoutSprite.setPosition(screen.game.screenWidth(1140), screen.game.screenHeight(490));
		Texture hideoutSelectedText = new Texture(Gdx.files.internal("data/graphics/map/hideoutSelected.png"));
		Sprite hideoutSelectedSprite = new Sprite(hideoutSelectedText);
		hideoutSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		hideoutSelectedSprite.setPosition(screen.game.screenWidth(1140), screen.game.screenHeight(490));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(1140), screen.game.screenHeight(490), screen.game.screenWidth(64), screen.game.screenHeight(64), "hideout", true, hideoutSprite, hideoutSelectedSprite));
		
		// old fort
		Texture oldFortText = new Texture(Gdx.files.internal("data/graphics/map/oldFort.png"));
		Sprite oldFortSprite = new Sprite(oldFortText);
		oldFortSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		oldFortSprite.setPosition(screen.game.screenWidth(5), screen.game.screenHeight(290));
		Texture oldFortSelectedText = new Texture(Gdx.files.internal("data/graphics/map/oldFortSelected.png"));
		Sprite oldFortSelectedSprite = new Sprite(oldFortSelectedText);
		oldFortSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		oldFortSelectedSprite.setPosition(screen.game.screenWidth(5), screen.game.screenHeight(290));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(5), screen.game.screenHeight(290), screen.game.screenWidth(64), screen.game.screenHeight(64), "oldFort", true, oldFortSprite, oldFortSelectedSprite));
	
		// costume shop
		Texture costumeShopText = new Texture(Gdx.files.internal("data/graphics/map/costumeShop.png"));
		Sprite costumeShopSprite = new Sprite(costumeShopText);
		costumeShopSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		costumeShopSprite.setPosition(screen.game.screenWidth(300), screen.game.screenHeight(430));
		Texture costumeShopSelectedText = new Texture(Gdx.files.internal("data/graphics/map/costumeShopSelected.png"));
		Sprite costumeShopSelectedSprite = new Sprite(costumeShopSelectedText);
		costumeShopSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		costumeShopSelectedSprite.setPosition(screen.game.screenWidth(300), screen.game.screenHeight(430));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(300), screen.game.screenHeight(430), screen.game.screenWidth(64), screen.game.screenHeight(64), "costumeShop", true, costumeShopSprite, costumeShopSelectedSprite));
	
		// hunt club
		Texture huntClubText = new Texture(Gdx.files.internal("data/graphics/map/huntClub.png"));
		Sprite huntClubSprite = new Sprite(huntClubText);
		huntClubSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		huntClubSprite.setPosition(screen.game.screenWidth(740), screen.game.screenHeight(590));
		Texture huntClubSelectedText = new Texture(Gdx.files.internal("data/graphics/map/huntClubSelected.png"));
		Sprite huntClubSelectedSprite = new Sprite(huntClubSelectedText);
		huntClubSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		huntClubSelectedSprite.setPosition(screen.game.screenWidth(740), screen.game.screenHeight(590));
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(740), screen.game.screenHeight(590), screen.game.screenWidth(64), screen.game.screenHeight(64), "huntClub", true, huntClubSprite, huntClubSelectedSprite));

		// post office
		Texture postOfficeText = new Texture(Gdx.files.internal("data/graphics/map/postOffice.png"));
		Sprite postOfficeSprite = new Sprite(postOfficeText);
		postOfficeSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		postOfficeSprite.setPosition(screen.game.screenWidth(400), screen.game.screenHeight(520));
		Texture postOfficeSelectedText = new Texture(Gdx.files.internal("data/graphics/map/postOfficeSelected.png"));
		Sprite postOfficeSelectedSprite = new Sprite(postOfficeSelectedText);
		postOfficeSelectedSprite.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
		postOfficeSelectedSprite.setPosition(screen.game.screenWidth(400), screen.game.screenHeight(520));
		// Index 22, the last entry; loadEvents() wraps back to index 1 when a stepped or shifted
		// pick would go past it.
		screen.locationList.add(new MapLocation(screen, screen.game.screenWidth(400), screen.game.screenHeight(520), screen.game.screenWidth(64), screen.game.screenHeight(64), "postOffice", true, postOfficeSprite, postOfficeSelectedSprite));
	
		// Events are placed only after the list is full, because loadEvents() reads locations by
		// index.
		loadEvents();
	}
	
	// only places the culprit event, all others are cleared
	public void loadCrimeEvent(){
		// reset events
		culpritEvent = false;
		civilianEvent = false;
		crimeEvent = false;
		mobEvent = false;
		policeEvent = false;
		
		culpritEventLocation = "blank";
		civilianEventLocation = "blank";
		crimeEventLocation = "blank";
		mobEventLocation = "blank";
		policeEventLocation = "blank";
		
		// Unlike in loadEvents(), nothing reassigns these two afterwards, so hunt and delivery
		// stay "none" after this call and only the culprit marker can appear.
		screen.game.statistics.huntLocation = "none";
		screen.game.statistics.deliveryLocation = "none";
		
		int loc = screen.game.randomInt(1, (screen.locationList.size() - 1));
		
		// The culprit is placed only when culpritPicked is positive and at least one suspect
		// remains; otherwise every event stays off after this call.
		if (screen.game.statistics.culpritPicked > 0 && screen.game.statistics.suspects.size() > 0){
			culpritEvent = true;
			culpritEventLocation = screen.locationList.get(loc).name;
		}
	}
	
	/**
	 * Clears every event, then draws three location indexes: loc for the culprit, loc2 for the
	 * first random event and loc3 for the second. One roll picks the event kind, and the hunt and
	 * delivery targets each get a location. Finally, civilian, police and mob events that share a
	 * spot with the fishy, hunt or delivery location are dropped. Through crime events, one call
	 * can run statistics.randomMurder() up to twice.
	 */
	public void loadEvents(){
		// reset events
		culpritEvent = false;
		civilianEvent = false;
		crimeEvent = false;
		mobEvent = false;
		policeEvent = false;
		
		culpritEventLocation = "blank";
		civilianEventLocation = "blank";
		crimeEventLocation = "blank";
		mobEventLocation = "blank";
		policeEventLocation = "blank";
		
		// These live in statistics rather than in this class; drawEvents(), updateText() and
		// setEvent() read them back. "none" keeps them from matching any location until the hunt
		// and delivery blocks below assign one.
		screen.game.statistics.huntLocation = "none";
		screen.game.statistics.deliveryLocation = "none";
		
		// split up the map some
		int loc = screen.game.randomInt(1, (screen.locationList.size() - 1));
		// Both start as independent picks and may equal loc or each other; the loops below
		// separate them.
		int loc2 = screen.game.randomInt(1, (screen.locationList.size() - 1));
		int loc3 = screen.game.randomInt(1, (screen.locationList.size() - 1));
		
		// A single counter shared by both loops caps their combined steps at 10.
		int i = 0;
		
		// Steps loc2 forward one index, wrapping from the last index to 1. A single step always
		// separates it from loc: with 23 locations, loc = loc2 = 22 moves loc2 to 1, and loc =
		// loc2 = 5 moves it to 6.
		while (loc == loc2 && i < 10){
			if (loc2 == screen.locationList.size() - 1){
				loc2 = 1;
			}
			else {
				loc2 += 1;
			}
			i += 1;
		}
		// Steps loc3 until it differs from both. Example: loc 5, loc2 6 and loc3 5 gives 6, which
		// equals loc2, and then 7, taking two steps. With these 23 locations both loops together
		// use at most three steps, well under the cap.
		while ((loc == loc3 || loc2 == loc3) && i < 10){
			if (loc3 == screen.locationList.size() - 1){
				loc3 = 1;
			}
			else {
				loc3 += 1;
			}
			i += 1;
		}
		
		// 0 civilian, 1 crime, 2 mob, 3 police, 4 crime
		int event = screen.game.randomInt(0, 4);
		
		// The loops never move loc, and they keep loc2 and loc3 apart from it, so the culprit
		// marker never shares a location with the random events.
		if (screen.game.statistics.culpritPicked > 0 && screen.game.statistics.suspects.size() > 0){
			// culprit picked, so they can be found somewhere on the map
			culpritEvent = true;
			culpritEventLocation = screen.locationList.get(loc).name;
		}
		
		// random chance of a first event
		if (screen.game.randomInt(0, 5) >= 1){
			// Reached only when the randomInt(0, 5) roll above is not 0. The second roll below is
			// nested in this same branch, so a 0 on that roll leaves every random event off. Event
			// values 1 and 4 both lead to a crime.
			if (event == 0){
				// civilian event, crowd gathers
				if (screen.game.statistics.civilians.size() > 0){
					civilianEvent = true;
					civilianEventLocation = screen.locationList.get(loc2).name;
				}
			}
			else if (event == 1 || event == 4){
				// crime event, only while the culprit is still around
				if (screen.game.statistics.containsCivilian(screen.game.statistics.culprit) || screen.game.statistics.containsPolice(screen.game.statistics.culprit) || screen.game.statistics.containsMob(screen.game.statistics.culprit)){
					// A crime needs the culprit still listed among the civilians, police or mob;
					// otherwise this roll places nothing. randomMurder() runs as soon as the crime
					// is placed.
					crimeEvent = true;
					crimeEventLocation = screen.locationList.get(loc2).name;
					screen.game.statistics.randomMurder();
				}
			}
			else if (event == 2){
				// mob event
				if (screen.game.statistics.mob.size() > 0){
					mobEvent = true;
					mobEventLocation = screen.locationList.get(loc2).name;
				}
			}
			else if (event == 3){
				// police event
				if (screen.game.statistics.police.size() > 0){
					policeEvent = true;
					policeEventLocation = screen.locationList.get(loc2).name;
				}
			}
			
			// second roll for any type of event, 50/50
			if (screen.game.randomInt(0, 1) == 1){
				// Rolls a new kind for loc3. Each kind has a single flag and a single location, so
				// repeating the first roll's kind moves that event from loc2 to loc3. A repeated
				// crime also calls randomMurder() a second time.
				event = screen.game.randomInt(0, 4);
				if (event == 0){
					// civilian event, crowd gathers
					if (screen.game.statistics.civilians.size() > 0){
						civilianEvent = true;
						civilianEventLocation = screen.locationList.get(loc3).name;
					}
				}
				else if (event == 1 || event == 4){
					// crime event, only while the culprit is still around
					if (screen.game.statistics.containsCivilian(screen.game.statistics.culprit) || screen.game.statistics.containsPolice(screen.game.statistics.culprit) || screen.game.statistics.containsMob(screen.game.statistics.culprit)){
						crimeEvent = true;
						crimeEventLocation = screen.locationList.get(loc3).name;
						screen.game.statistics.randomMurder();
					}
				}
				else if (event == 2){
					// mob event
					if (screen.game.statistics.mob.size() > 0){
						mobEvent = true;
						mobEventLocation = screen.locationList.get(loc3).name;
					}
				}
				else if (event == 3){
					// police event
					if (screen.game.statistics.police.size() > 0){
						policeEvent = true;
						policeEventLocation = screen.locationList.get(loc3).name;
					}
				}
			}
		}
		
		// hunt event
		if (!screen.game.statistics.huntTarget.equals("none") && (screen.game.statistics.containsCivilian(screen.game.statistics.huntTarget) || screen.game.statistics.containsPolice(screen.game.statistics.huntTarget) || screen.game.statistics.containsMob(screen.game.statistics.huntTarget))){
			// tie a location to the hunt target
			int huntLoc = screen.game.randomInt(1, (screen.locationList.size() - 1));
			
			// Set only while the hunt target is still listed among the civilians, police or mob;
			// otherwise huntLocation keeps the "none" from the reset above.
			screen.game.statistics.huntLocation = screen.locationList.get(huntLoc).name;
			
			// Moves the hunt off the crime location to the next index, wrapping from the last
			// index to 1. With 23 locations, huntLoc 22 becomes index 1 and huntLoc 7 becomes 8.
			// Both names come from the same list entries, so the == test holds whenever the two
			// indexes match.
			if (screen.game.statistics.huntLocation == crimeEventLocation){
				if (screen.game.statistics.huntLocation == screen.locationList.get(screen.locationList.size() - 1).name){
					screen.game.statistics.huntLocation = screen.locationList.get(1).name;
				}
				else {
					screen.game.statistics.huntLocation = screen.locationList.get(huntLoc + 1).name;
				}
			}
		}
		
		// delivery event
		if (!screen.game.statistics.deliveryTarget.equals("none") && (screen.game.statistics.containsCivilian(screen.game.statistics.deliveryTarget) || screen.game.statistics.containsPolice(screen.game.statistics.deliveryTarget) || screen.game.statistics.containsMob(screen.game.statistics.deliveryTarget))){
			// tie a location to the delivery target
			int deliveryLoc = screen.game.randomInt(1, (screen.locationList.size() - 1));
			
			// Chosen the same way as the hunt location and also moved off the crime location, but
			// it is not checked against huntLocation, so hunt and delivery can land on the same
			// place.
			screen.game.statistics.deliveryLocation = screen.locationList.get(deliveryLoc).name;
			
			if (screen.game.statistics.deliveryLocation == crimeEventLocation){
				if (screen.game.statistics.deliveryLocation == screen.locationList.get(screen.locationList.size() - 1).name){
					screen.game.statistics.deliveryLocation = screen.locationList.get(1).name;
				}
				else {
					screen.game.statistics.deliveryLocation = screen.locationList.get(deliveryLoc + 1).name;
				}
			}
		}
		
		// no simultaneous events allowed (from the random events anyway)
		if (civilianEvent && (civilianEventLocation.equals(screen.game.statistics.fishyLocation) || civilianEventLocation.equals(screen.game.statistics.huntLocation) || civilianEventLocation.equals(screen.game.statistics.deliveryLocation))){
			// Civilian, police and mob events give way to the fishy, hunt and delivery locations
			// and end up as "none"; crime and culprit events are not checked here and keep their
			// place.
			civilianEvent = false;
			civilianEventLocation = "none";
		}
		if (policeEvent && (policeEventLocation.equals(screen.game.statistics.fishyLocation) || policeEventLocation.equals(screen.game.statistics.huntLocation) || policeEventLocation.equals(screen.game.statistics.deliveryLocation))){
			policeEvent = false;
			policeEventLocation = "none";
		}
		if (mobEvent && (mobEventLocation.equals(screen.game.statistics.fishyLocation) || mobEventLocation.equals(screen.game.statistics.huntLocation) || mobEventLocation.equals(screen.game.statistics.deliveryLocation))){
			mobEvent = false;
			mobEventLocation = "none";
		}
	}
	
	/**
	 * Hands the touch test to the click() of every MapLocation, in list order.
	 */
	public void clickLocations(){
		// check each location for a mouse click
		for (MapLocation mLoc : screen.locationList){
			mLoc.click();
		}
	}
	
	/**
	 * Picks the description for selectedLocation, appends at most one event tag, and shows the
	 * result. When nothing is selected, or the name is not in the chain below, it shows the days
	 * remaining instead. run() calls it on every frame after input, so a new selection shows on
	 * the same frame.
	 */
	public void updateText(){
		// description text box, flavor of selected location
		String text = "blank";
		
		if (selectedLocation.equals("home")){
			text = "Home. Falling apart a little more each day.";
		}
		else if (selectedLocation.equals("policeStation")){
			text = "The Police Station. The central hub of all investigations.";
		}	
		else if (selectedLocation.equals("sewers")){
			text = "The Sewers. Who knows what could be down there.";
		}
		else if (selectedLocation.equals("drugStore")){
			text = "The Drug Store. A city essential.";
		}	
		else if (selectedLocation.equals("nightclub")){
			text = "The Nightclub. Bright lights and pricy alcohol await.";
		}	
		else if (selectedLocation.equals("market")){
			text = "The Market. Where the masses go for their daily food and chatter.";
		}	
		else if (selectedLocation.equals("oldTower")){
			text = "The Old Watch Tower. A rotting city landmark.";
		}	
		else if (selectedLocation.equals("subway")){
			text = "The Subway. A modern marvel of transportation.";
		}	
		else if (selectedLocation.equals("church")){
			text = "The Church. Doubles as a public meeting house.";
		}	
		else if (selectedLocation.equals("mechanicShop")){
			text = "The Mechanic Shop. Dilapidated but they get the job done.";
		}	
		else if (selectedLocation.equals("bank")){
			text = "The Bank. Probably the most secure place in the city.";
		}	
		else if (selectedLocation.equals("diner")){
			text = "The Diner. Excellent breakfast served all day.";
		}	
		else if (selectedLocation.equals("departmentStore")){
			text = "The Department Store. Clothing for all shapes and sizes.";
		}	
		else if (selectedLocation.equals("cityHall")){
			text = "City Hall. Keeps everything running smoothly around here.";
		}
		else if (selectedLocation.equals("warehouse")){
			text = "A nondescript warehouse. Rumor has it the mob runs the place.";
		}
		else if (selectedLocation.equals("slums")){
			text = "The Slums. The most dangerous part of town.";
		}
		else if (selectedLocation.equals("hotel")){
			text = "The City Hotel. Only the most affluent can afford to stay there.";
		}
		else if (selectedLocation.equals("speakeasy")){
			text = "The Speakeasy. A den of illegal activity controlled by the mob.";
		}
		else if (selectedLocation.equals("hideout")){
			text = "An old hideout. The killer left cryptic symbols in their apartment there.";
		}
		else if (selectedLocation.equals("oldFort")){
			text = "The old City Fort. The vault inside has been sealed shut for over 100 years.";
		}
		else if (selectedLocation.equals("costumeShop")){
			text = "The Costume Shop. Clothing and accessories for a variety of events.";
		}
		else if (selectedLocation.equals("huntClub")){
			text = "The \"Hunt Club\". A mysteriously affluent private society.";
		}
		else if (selectedLocation.equals("postOffice")){
			text = "The Post Office. All of the local mail travels through there.";
		}
		
		// Only the first matching tag is added, in the order culprit, crime, civilian, mob,
		// police, fishy, hunt, delivery, so a location carrying several events shows only the
		// first of these. The "blank" test keeps tags off the days-remaining message.
		if (selectedLocation.equals(culpritEventLocation) && culpritEvent && !text.equals("blank")){
			text += " Culprit spotted here!";
		}
		else if (selectedLocation.equals(crimeEventLocation) && crimeEvent && !text.equals("blank")){
			text += " Crime scene here!";
		}
		else if (selectedLocation.equals(civilianEventLocation) && civilianEvent && !text.equals("blank")){
			text += " Public gathering here!";
		}
		else if (selectedLocation.equals(mobEventLocation) && mobEvent && !text.equals("blank")){
			text += " Mob takeover here!";
		}
		else if (selectedLocation.equals(policeEventLocation) && policeEvent && !text.equals("blank")){
			text += " Police zone here!";
		}
		else if (selectedLocation.equals(screen.game.statistics.fishyLocation) && !text.equals("blank")){
			text += " Something fishy here!";
		}
		else if (selectedLocation.equals(screen.game.statistics.huntLocation) && !text.equals("blank")){
			text += " Bounty here!";
		}
		else if (selectedLocation.equals(screen.game.statistics.deliveryLocation) && !text.equals("blank")){
			text += " Recipient here!";
		}
		
		// With 1 day left the singular message is shown; 3 days gives "3 days left. Where to
		// next?". Both messages use the same spot, 15 percent in from the left and from the
		// bottom.
		if (!text.equals("blank")) {
			screen.game.textDisplay.newText(text, screen.game.width * 0.15f, screen.game.height * 0.15f, 2f, 2);
		}
		else {
			if (screen.game.statistics.daysRemaining == 1){
				screen.game.textDisplay.newText(screen.game.statistics.daysRemaining + " day left! Time to make a decision.", screen.game.width * 0.15f, screen.game.height * 0.15f, 2f, 2);
			}
			else {
				screen.game.textDisplay.newText(screen.game.statistics.daysRemaining + " days left. Where to next?", screen.game.width * 0.15f, screen.game.height * 0.15f, 2f, 2);
			}
		}
	}
	
	/**
	 * Stores the event kind found at selectedLocation in statistics.currentEvent. It checks
	 * culprit, civilian, crime, mob, police, hunt and then delivery, and stores "none" when
	 * nothing matches. Civilian is tested before crime here, the reverse of the order in
	 * updateText() and drawEvents(). Hunt and delivery need no flag because their locations hold
	 * "none" when unassigned. Both go paths, in keys() and clickButtons(), call this before the
	 * fade starts.
	 */
	public void setEvent(){
		// what kind of event is gonna occur here?
		if (selectedLocation.equals(culpritEventLocation) && culpritEvent){
			screen.game.statistics.currentEvent = "culprit";
		}
		else if (selectedLocation.equals(civilianEventLocation) && civilianEvent){
			screen.game.statistics.currentEvent = "civilian";
		}
		else if (selectedLocation.equals(crimeEventLocation) && crimeEvent){
			screen.game.statistics.currentEvent = "crime";
		}
		else if (selectedLocation.equals(mobEventLocation) && mobEvent){
			screen.game.statistics.currentEvent = "mob";
		}
		else if (selectedLocation.equals(policeEventLocation) && policeEvent){
			screen.game.statistics.currentEvent = "police";
		}
		else if (selectedLocation.equals(screen.game.statistics.huntLocation)){
			screen.game.statistics.currentEvent = "hunt";
		}
		else if (selectedLocation.equals(screen.game.statistics.deliveryLocation)){
			screen.game.statistics.currentEvent = "delivery";
		}
		else {
			screen.game.statistics.currentEvent = "none";
		}
	}
	
	/**
	 * The go button responds only while a location is selected. goPressed latches on the first
	 * touching frame, so one held touch cannot start two fades.
	 */
	public void clickButtons(){
		// go button to move to gameScreen
		if (!selectedLocation.equals("blank")){
			// Gdx.input.getY() counts down from the top, so height minus it gives the bottom-up y
			// that the sprite positions use. For example, with width 1280 and screenWidth(144)
			// giving 144, a touch needs x above 1136 and bottom-up y below 144.
			if (Gdx.input.isTouched() && Gdx.input.getX() > screen.game.width - screen.game.screenWidth(144) && ((screen.game.height) - Gdx.input.getY()) < screen.game.screenHeight(144) && !goPressed){
				goPressed = true;
				
				setEvent();
				
				// go to gameScreen
				screen.game.soundBox.playSound("uiClick");
				
				screen.game.effects.fadeOut(screen.game.gameScreen, 1.5f);
			}
			else if (!Gdx.input.isTouched()){
				// Lifting the finger releases the latch; after a successful press, though, run()
				// stops calling this method until goPressed is cleared.
				goPressed = false;
			}
		}
		
		//notebook button to move to notebookScreen
		if (Gdx.input.isTouched() && Gdx.input.getX() < screen.game.screenWidth(144) && (screen.game.height - Gdx.input.getY()) > (screen.game.height - screen.game.screenHeight(144)) && !notebookPressed){
			// A touch inside the top-left square: x under 144 units and bottom-up y within 144
			// units of the top. The input processor is reset and the map screen is stored as
			// notebook.lastScreen before the switch.
			notebookPressed = true;
			
			// reset input
			screen.game.gameInputProcessor.reset();
			
			// go to notebookScreen
			screen.game.notebookScreen.notebook.lastScreen = screen.game.mapScreen;
			screen.game.setScreen(screen.game.notebookScreen);
		}
		else {
			// Any frame without a new press clears the flag, including frames where the touch is
			// still held inside the square.
			notebookPressed = false;
		}
	}
	
	/**
	 * Clears the text boxes only while box 4 or box 5 still has time left, then sets the text
	 * colour back to 1, 1, 1, 1 before this frame's text is added.
	 */
	public void clearOldText(){
		// clear extra text boxes
		if (screen.game.textDisplay.text4Timer > 0 || screen.game.textDisplay.text5Timer > 0){
			screen.game.textDisplay.clearText();
		}
		
		// reset text colors, have them be default
		screen.game.textDisplay.colorText(1, 1, 1, 1);
	}
	
	public void drawCollisionBoxes(){
		// Hands each location, in list order, to the game's showStaticCollisionBox().
		for (MapLocation mLoc : screen.locationList){
			screen.game.showStaticCollisionBox(mLoc);
		}
	}
	
	/**
	 * Handles one key code per frame from the game's input processor: the notebook keys first,
	 * then the go key, then arrow cycling.
	 */
	public void keys(){
		int keyPressed = 0;
		
		if (screen.game.gameInputProcessor.active){
			// When the processor is inactive, keyPressed stays 0.
			keyPressed = screen.game.gameInputProcessor.keyPressed;
		}
		
		// c key or escape opens notebook
		if (keyPressed == screen.game.statistics.cKey || keyPressed == Keys.ESCAPE){
			// Input state is reset before the switch, and the map screen is stored as
			// notebook.lastScreen.
			screen.game.gameInputProcessor.reset();
		
			// go to notebookScreen
			screen.game.notebookScreen.notebook.lastScreen = screen.game.mapScreen;
			screen.game.setScreen(screen.game.notebookScreen);
		}
		
		// go to gameScreen
		if (keyPressed == screen.game.statistics.zKey && !selectedLocation.equals("blank") && !screen.game.effects.currentEffect.equals("fadeOut")){
			// Z confirms only when a location is selected and effects.currentEffect is not
			// "fadeOut". Once goPressed is true, run() stops calling keys(), clickLocations() and
			// clickButtons(). Within this class it then stays true, and the pressed go image is
			// drawn, until reset().
			goPressed = true;
			
			setEvent();
			
			screen.game.soundBox.playSound("uiClick");
			
			screen.game.effects.fadeOut(screen.game.gameScreen, 1.5f);
		}
		else {
			// Every frame without a Z confirm forces goPressed false here, before clickButtons()
			// runs in the same frame.
			goPressed = false;
		}
		
		// right and left arrow keys cycle through the locations
		if (keyPressed == screen.game.statistics.rightKey && !screen.game.effects.currentEffect.equals("fadeOut")){
			// number increases
			arrowKeyLocation(1);
		}
		else if (keyPressed == screen.game.statistics.leftKey && !screen.game.effects.currentEffect.equals("fadeOut")){
			// number decreases
			arrowKeyLocation(-1);
		}
		
		// Consumes the key so it is handled only once, even when none of the tests above matched.
		screen.game.gameInputProcessor.reset();
	}
	
	public void arrowKeyLocation(int modifier){
		// Moves currentLoc by modifier, wraps it at either end of the list, then selects by number
		// and plays a select sound. From the start value -1, +1 gives 0 (nightclub), while -1
		// gives -2, which wraps to 22 (sewers) with the 23 loaded locations.
		currentLoc += modifier;
		
		// wrap around at both ends of the location list
		if (currentLoc < 0){
			currentLoc = screen.locationList.size() - 1;
		}
		else if (currentLoc >= screen.locationList.size()){
			currentLoc = 0;
		}
		
		locationByNum(currentLoc);
		screen.game.soundBox.playSound("uiSelect");
	}

	/**
	 * Keyboard numbering, separate from locationList order, running from 0 for nightclub to 22 for
	 * sewers. A number outside 0 to 22 leaves selectedLocation unchanged, and each name must match
	 * one given in load().
	 */
	public void locationByNum(int num){
		if (num == 0){
			selectedLocation = "nightclub";
		}
		else if (num == 1){
			selectedLocation = "postOffice";
		}
		else if (num == 2){
			selectedLocation = "mechanicShop";
		}
		else if (num == 3){
			selectedLocation = "departmentStore";
		}
		else if (num == 4){
			selectedLocation = "subway";
		}
		else if (num == 5){
			selectedLocation = "huntClub";
		}
		else if (num == 6){
			selectedLocation = "slums";
		}
		else if (num == 7){
			selectedLocation = "oldTower";
		}
		else if (num == 8){
			selectedLocation = "hideout";
		}
		else if (num == 9){
			selectedLocation = "costumeShop";
		}
		else if (num == 10){
			selectedLocation = "church";
		}
		else if (num == 11){
			selectedLocation = "cityHall";
		}
		else if (num == 12){
			selectedLocation = "hotel";
		}
		else if (num == 13){
			selectedLocation = "market";
		}
		else if (num == 14){
			selectedLocation = "speakeasy";
		}
		else if (num == 15){
			selectedLocation = "drugStore";
		}
		else if (num == 16){
			selectedLocation = "policeStation";
		}
		else if (num == 17){
			selectedLocation = "bank";
		}
		else if (num == 18){
			selectedLocation = "diner";
		}
		else if (num == 19){
			selectedLocation = "warehouse";
		}
		else if (num == 20){
			selectedLocation = "oldFort";
		}
		else if (num == 21){
			selectedLocation = "home";
		}
		else if (num == 22){
			selectedLocation = "sewers";
		}
	}
	
	/**
	 * Draws at most one marker per location, chosen in the order culprit, crime, civilian, mob,
	 * police, fishy, then job; the selected location gets the pressed image. Each marker is one
	 * shared sprite, so its setPosition has to come right before its draw for that location.
	 */
	public void drawEvents(MapLocation mLoc){
		// draw events that are found at a location next to their location
		
		if (culpritEvent && mLoc.name.equals(culpritEventLocation)){
			if (selectedLocation.equals(mLoc.name)){
				// The marker sits directly above the 64-unit icon: same x, with y raised by 68,
				// which leaves a 4-unit gap.
				culpritEventMarkerPressedSprite.setPosition(mLoc.x, mLoc.y + screen.game.screenHeight(68));
				culpritEventMarkerPressedSprite.draw(screen.batch);
			}
			else {
				culpritEventMarkerNormalSprite.setPosition(mLoc.x, mLoc.y + screen.game.screenHeight(68));
				culpritEventMarkerNormalSprite.draw(screen.batch);
			}
		}
		else if (crimeEvent && mLoc.name.equals(crimeEventLocation)){
			if (selectedLocation.equals(mLoc.name)){
				crimeEventMarkerPressedSprite.setPosition(mLoc.x, mLoc.y + screen.game.screenHeight(68));
				crimeEventMarkerPressedSprite.draw(screen.batch);
			}
			else {
				crimeEventMarkerNormalSprite.setPosition(mLoc.x, mLoc.y + screen.game.screenHeight(68));
				crimeEventMarkerNormalSprite.draw(screen.batch);
			}
		}
		else if (civilianEvent && mLoc.name.equals(civilianEventLocation)){
			if (selectedLocation.equals(mLoc.name)){
				civilianEventMarkerPressedSprite.setPosition(mLoc.x, mLoc.y + screen.game.screenHeight(68));
				civilianEventMarkerPressedSprite.draw(screen.batch);
			}
			else {
				civilianEventMarkerNormalSprite.setPosition(mLoc.x, mLoc.y + screen.game.screenHeight(68));
				civilianEventMarkerNormalSprite.draw(screen.batch);
			}
		}
		else if (mobEvent && mLoc.name.equals(mobEventLocation)){
			if (selectedLocation.equals(mLoc.name)){
				mobEventMarkerPressedSprite.setPosition(mLoc.x, mLoc.y + screen.game.screenHeight(68));
				mobEventMarkerPressedSprite.draw(screen.batch);
			}
			else {
				mobEventMarkerNormalSprite.setPosition(mLoc.x, mLoc.y + screen.game.screenHeight(68));
				mobEventMarkerNormalSprite.draw(screen.batch);
			}
		}
		else if (policeEvent && mLoc.name.equals(policeEventLocation)){
			if (selectedLocation.equals(mLoc.name)){
				policeEventMarkerPressedSprite.setPosition(mLoc.x, mLoc.y + screen.game.screenHeight(68));
				policeEventMarkerPressedSprite.draw(screen.batch);
			}
			else {
				policeEventMarkerNormalSprite.setPosition(mLoc.x, mLoc.y + screen.game.screenHeight(68));
				policeEventMarkerNormalSprite.draw(screen.batch);
			}
		}
		else if (mLoc.name.equals(screen.game.statistics.fishyLocation)){
			if (selectedLocation.equals(mLoc.name)){
				fishyEventMarkerPressedSprite.setPosition(mLoc.x, mLoc.y + screen.game.screenHeight(68));
				fishyEventMarkerPressedSprite.draw(screen.batch);
			}
			else {
				fishyEventMarkerNormalSprite.setPosition(mLoc.x, mLoc.y + screen.game.screenHeight(68));
				fishyEventMarkerNormalSprite.draw(screen.batch);
			}
		}
		else if (mLoc.name.equals(screen.game.statistics.huntLocation) || mLoc.name.equals(screen.game.statistics.deliveryLocation)){
			// Hunt and delivery share the job marker, so one icon stands for either.
			if (selectedLocation.equals(mLoc.name)){
				jobEventMarkerPressedSprite.setPosition(mLoc.x, mLoc.y + screen.game.screenHeight(68));
				jobEventMarkerPressedSprite.draw(screen.batch);
			}
			else {
				jobEventMarkerNormalSprite.setPosition(mLoc.x, mLoc.y + screen.game.screenHeight(68));
				jobEventMarkerNormalSprite.draw(screen.batch);
			}
		}
	}
	
	/**
	 * Draw order sets the layering: map, bars, location icons with their markers, then the go and
	 * notebook buttons on top.
	 */
	public void draw(){
		// draw the background
		cityMapSprite.draw(screen.batch);
		
		// draw the bars to help split description from map
		mapBarSprite.setPosition(screen.game.screenWidth(0), screen.game.screenHeight(-64));
		mapBarSprite.draw(screen.batch);
		// The same sprite moves to x 1024 for a second copy, so two 1024-unit images cover the
		// 2048-unit map width.
		mapBarSprite.setPosition(screen.game.screenWidth(1024), screen.game.screenHeight(-64));
		mapBarSprite.draw(screen.batch);
		
		// draw all the locations
		for (MapLocation mLoc : screen.locationList){
			mLoc.draw();
			
			// draw the event markers
			drawEvents(mLoc);
		}
		
		// draw the button on top of everything if there is a selected location on the map
		if (!selectedLocation.equals("blank")){
			// The go button appears only once a location is selected, matching the click and key
			// checks that ignore it otherwise.
			if (goPressed){
				goButtonPressedSprite.draw(screen.batch);
			}
			else {
				goButtonNormalSprite.draw(screen.batch);
			}
		}
		
		// draw the notebook icon
		if (notebookPressed){
			notebookButtonPressedSprite.draw(screen.batch);
		}
		else {
			notebookButtonNormalSprite.draw(screen.batch);
		}
	}
	
	/**
	 * Clears the selection, the go latch and the murder-alert guard, and sets the keyboard index
	 * back to -1; events, notebookPressed and the loaded sprites are kept.
	 */
	public void reset(){
		goPressed = false;
		
		selectedLocation = "blank";
		crimeTextShown = false;
		
		currentLoc = -1;
	}
	
	/**
	 * Per-frame logic with no drawing: stale text is cleared first, input is handled only outside
	 * a fade, and updateText() runs last so the frame's selection is shown.
	 */
	public void run(){
		clearOldText();
		
		// alert if crime scene event
		if (crimeEvent && !crimeTextShown){
			// A crime event with no named victim is cancelled instead of announced. crimeSceneNPC
			// then holds "Someone", so unless something reassigns it, a later crime event is
			// announced under that name instead of being cancelled.
			if (crimeSceneNPC.equals("blank")){
				// no victim known, so drop the crime event
				crimeSceneNPC = "Someone";
				crimeEvent = false;
				crimeEventLocation = "none";
				crimeTextShown = false;
			}
			else {
				// Announced once, with a danger sound; crimeTextShown stops repeats until reset()
				// clears it.
				screen.game.textDisplay.newText(crimeSceneNPC + " has been murdered!", screen.game.width * 1.5f, screen.game.screenHeight(390), 2f, 3);
				screen.game.soundBox.playSound("danger");
				crimeTextShown = true;
			}
		}
		
		// allow keyboard and clicking
		if (!goPressed && !screen.game.effects.effectName.equals("fadeOut")){
			// Input is skipped after a go press and while effects.effectName is "fadeOut", so no
			// new selection or screen change can start during the transition.
			keys();
			clickLocations();
			clickButtons();
		}
		
		// Runs even while input is locked, so the description stays on screen during the fade.
		updateText();
	}
	
	public void dispose(){
		// Releases only the textures kept in fields. This must follow load(): before it these
		// fields are null, and the first call would throw a NullPointerException.
		cityMapText.dispose();
		goButtonNormalText.dispose();
		goButtonPressedText.dispose();
		mapBarText.dispose();
		notebookButtonNormalText.dispose();
		notebookButtonPressedText.dispose();
		culpritEventMarkerNormalText.dispose();
		culpritEventMarkerPressedText.dispose();
		civilianEventMarkerNormalText.dispose();
		civilianEventMarkerPressedText.dispose();
		crimeEventMarkerNormalText.dispose();
		crimeEventMarkerPressedText.dispose();
		mobEventMarkerNormalText.dispose();
		mobEventMarkerPressedText.dispose();
		policeEventMarkerNormalText.dispose();
		policeEventMarkerPressedText.dispose();
		fishyEventMarkerNormalText.dispose();
		fishyEventMarkerPressedText.dispose();
		jobEventMarkerNormalText.dispose();
		jobEventMarkerPressedText.dispose();
	}
}
