package com.evvelio.noirsyndrome;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Game core: every screen and helper receives this object and reads its public fields, so each
 * field must be set in create before any screen uses it.
 */
public class DetectiveGame extends Game implements ApplicationListener {
	public OrthographicCamera camera;
	public Sprite cursor;
	public SpriteBatch batch;
	public GameScreen gameScreen;
	public CinematicScreen cinematicScreen;
	public MapScreen mapScreen;
	public NotebookScreen notebookScreen;
	public MenuScreen menuScreen;
	public SplashScreen splashScreen;
	public TextDisplay textDisplay;
	public Statistics statistics;
	public SoundBox soundBox;
	public Effects effects;
	public GameInputProcessor gameInputProcessor;
	public Preferences prefs;
	public Badges badges;
	public float dt = 0, width = 0, height = 0;
	public boolean fullscreen = false, cursorActive = false, errorLogActive = false;
	public String gameVersion = "1.8";

	@Override
	public void create()//Create is ran once the game starts.
	{
		try {
			// Statistics and badges load first because checkFullScreen reads
			// statistics.fullscreen.
			prefs = Gdx.app.getPreferences("NoirSyndrome"); //Loads the game's preferences file.
			statistics = new Statistics(this); //Initiates a Statistics object.
			statistics.loadPrefs(); //Loads stored statistics.
			badges = new Badges(this); //Initiates a Badges object.
			badges.loadPrefs(); //Loads badge achievements.
			checkFullScreen(); //Switches to fullscreen if the saved options ask for it.
			// Read after checkFullScreen so they match the display mode actually in use;
			// screenWidth and screenHeight divide by these, so everything sized below depends on
			// this order.
			width = Gdx.graphics.getWidth(); //Gets the window's width.
			height = Gdx.graphics.getHeight(); //Gets the window's height.
			badges.load(); //Loads the badge list.
			Gdx.input.setCatchBackKey(true); //Sets the Game to capture back key input.
			Gdx.input.setCatchMenuKey(true); //Sets the Game to capture menu key input.
			Gdx.input.setCursorCatched(true); //Captures the mouse cursor to the game window.
			Gdx.input.setCursorPosition(Math.round(width / 2), Math.round(height / 2)); //Sets the cursor at the center of the game window.
			camera = new OrthographicCamera(1, height / width); //Initiates the camera object with the appropriate screen ratio.
			camera.setToOrtho(false, width, height); //Sets the camera size to the game resolution.
			batch = new SpriteBatch(); //Initiates the batch object, which draws on-screen objects.
			textDisplay = new TextDisplay(this); //Initiates the text display object.
			textDisplay.loadImages(); //Loads images for the text display.
			gameInputProcessor = new GameInputProcessor(); //Prepares the custom game input processor.
			Gdx.input.setInputProcessor(gameInputProcessor); //Assigns the Game object's input processor to the custom processor.
			effects = new Effects(this); //Initiates the screen effects handler.
			effects.loadImages(); //Loads images for the screen effects.
			soundBox = new SoundBox(this); //Initiates the SoundBox object.
			soundBox.load(); //Loads the SoundBox's sounds.
			cursor = new Sprite(new Texture(Gdx.files.internal("data/graphics/ui/cursor.png"))); //Loads the cursor image, same for touchscreen and mouse.
			// 64 is a size on the 1280x720 base, so at 1920x1080 the cursor becomes 96x96.
			cursor.setSize(screenWidth(64), screenHeight(64)); //Resizes the cursor to better match the screen.
			gameScreen = new GameScreen(this); //Prepares the GameScreen.
			mapScreen = new MapScreen(this); //Prepares the MapScreen.
			mapScreen.create(); //Loads the images for the MapScreen.
			menuScreen = new MenuScreen(this); //Prepares the MenuScreen.
			menuScreen.create(); //Loads images for the MenuScreen.
			notebookScreen = new NotebookScreen(this); //Prepares the Notebook screen.
			notebookScreen.create(); //Loads images for the NotebookScreen.
			splashScreen = new SplashScreen(this); //Loads the SplashScreen.
			splashScreen.create(); //Loads the SplashScreen assets.
			cinematicScreen = new CinematicScreen(this); //Prepares the CinematicScreen.
			// The splash screen is set last, after every screen it can fade to has been built.
			setScreen(splashScreen); //Sets the SplashScreen as the Game screen.
		}
		catch(Exception e) {  //If an exception is thrown by the try statement, instead the error will be logged and possibly kill the game.
			// Halt is true, so a creation failure exits with status 1 when logging is on; when
			// errorLogActive is false, errorLog does nothing and create simply returns.
			errorLog("Game Creation", e, true); //Logs the error.
		} 
	}

	@Override
	public void dispose() {//Disposing is handled in each individual Screen dispose method to control when images are disposed.
	}

	/**
	 * dt is in seconds. The cap is 1/15 s, about 0.067 s, so a 0.5 s stall advances timers and
	 * movement by one 15 fps step and the game slows down instead of jumping.
	 */
	public void updateDeltaTime() //updateDeltaTime will update the dt variable, which is time passage for each frame. 1 = 1 second. 1 / 60 = 1 frame.
	{
		dt = Gdx.graphics.getDeltaTime(); //Gets the current time difference between frames.
		if(dt > (1f / 15f)) //If the frame took longer than a fifteenth of a second...
			dt = (1f / 15f); //...cap the time step so the game acts as if running at 15 frames per second minimum.
	}

	public int randomInt(int min, int max) //Return a single randomized int between the given range.
	{
		// Both ends are inclusive and max must not be below min; randomInt(-3, 3) returns one of 7
		// values.
		return (int) (Math.random() * (max - min + 1)) + min;
	}

	public int screenWidth(int x) //Scales a horizontal size given for a 1280 wide screen to the current width.
	{
		// At width 1920, screenWidth(64) = round(1920 / 20) = 96. With x of 0, 1280f / 0 is
		// infinity and the result is 0.
		return Math.round(width / (1280f / x));
	}

	public int screenHeight(int y) //Scales a vertical size given for a 720 high screen to the current height.
	{
		// At height 1080, screenHeight(64) = round(1080 / 11.25) = 96.
		return Math.round(height / (720f / y));
	}

	public TextureRegion[] textureCutter(Texture t, int sizeX, int sizeY, int amount) //Cuts a horizontal strip into equally sized TextureRegions.
	{
		// Frames are read left to right along y = 0, so the texture must be at least sizeX *
		// amount wide; an amount of 0 gives an empty array.
		TextureRegion[] temp = new TextureRegion[amount];

		for(int i = 0; i < amount; i++)
			temp[i] = new TextureRegion(t, sizeX * i, 0, sizeX, sizeY);

		return temp;
	}

	/**
	 * Compares raw window pixels with object.x and object.y, with no camera offset, so the object
	 * must be positioned in screen space. Edges are exclusive: a point exactly on a border misses.
	 */
	public boolean objectClicked(GameObject object) //Checks if it was this object that was clicked.
	{
		boolean temp = false;
		if(Gdx.input.isTouched()) //You touched the Mouse button...
		{
			float Mx = Gdx.input.getX(); //Get the Mouse's X position...
			float My = height - Gdx.input.getY(); //and its Y position, flipped so that it counts upward from the bottom.
			if(Mx > object.x && Mx < object.x + object.width && My > object.y && My < object.y + object.height) //Calculate if Mouse overlaps the target...
				temp = true; //and it does!
		}
		return temp;
	}

	/**
	 * Same test as objectClicked, but without requiring a touch.
	 */
	public boolean objectHovered(GameObject object) //Checks if it was this object that was hovered over by the mouse.
	{
		float Mx = Gdx.input.getX(); //Get the Mouse's X position...
		float My = height - Gdx.input.getY(); //and its Y position, flipped so that it counts upward from the bottom.
		return Mx > object.x && Mx < object.x + object.width && My > object.y && My < object.y + object.height; //Calculate if Mouse overlaps the target...
	}

	/**
	 * Subtracting gameCam turns world positions into screen positions. Must be called between
	 * batch.begin and batch.end.
	 */
	public void showCollisionBox(GameObject object) { //Developer feature, to see the collision box of a given object by drawing two opposite corners.
		gameScreen.font.draw(batch, "a", object.x - gameScreen.gameCam.x, object.y - gameScreen.gameCam.y); //Draws an "a" in the lower left corner of the object.
		gameScreen.font.draw(batch, "b", object.x + object.width - gameScreen.gameCam.x, object.y + object.height - gameScreen.gameCam.y); //Draws an "b" in the upper right corner of the object.
	}

	public void showStaticCollisionBox(GameObject object) { //Developer feature, to see the static collision box of a given object by drawing two opposite corners and ignoring camera movement.
		gameScreen.font.draw(batch, "a", object.x, object.y); //Draws an "a" in the lower left corner of the object.
		gameScreen.font.draw(batch, "b", object.x + object.width, object.y + object.height); //Draws an "b" in the upper right corner of the object.
	}

	/**
	 * Only the flag and the saved option change; the display mode is applied by checkFullScreen at
	 * the next start. Choosing the current mode again saves nothing.
	 */
	public void toggleFullscreen(boolean bool) //Records the chosen fullscreen or windowed mode and saves it for the next start.
	{
		try {
			if(bool && fullscreen == false) //If fullscreen is selected and it was not already in fullscreen...
			{
				fullscreen = true; //Then the game will be in fullscreen.
				// Stored codes: 2 is fullscreen, 1 is windowed. checkFullScreen acts only on 2.
				statistics.fullscreen = 2; //2 will be analyzed by the game when it is started next as fullscreen.
				statistics.saveOptions(); //It saves this mode as the one to activate after the next restart.
			} 
			else if (!bool && fullscreen == true) //If window mode is the chosen option...
			{
				fullscreen = false; //...fullscreen will be turned off.
				statistics.fullscreen = 1; //1 will be analyzed next time and activate windowed mode.
				statistics.saveOptions(); //The game saves this mode to store as the one to activate next time.
			}
		}
		catch(Exception e) {  //If an exception is thrown by the try statement, the error is printed to the console.
			System.err.println("Could not toggle fullscreen.");
			e.printStackTrace();
		} 
	}

	/**
	 * Draws into batch, so it must run between batch.begin and batch.end, after the scene so the
	 * cursor sits on top.
	 */
	public void drawCursor() {
		if(cursorActive) //If the custom cursor is active...
		{
			float Mx = Gdx.input.getX(); //Get the Mouse's X position...
			float My = height - Gdx.input.getY(); //and its Y position, flipped so that it counts upward from the bottom.

			if(Gdx.input.isTouched()) //If the Mouse button is down...
				cursor.setColor(0.8f, 0.8f, 0.8f, 0.75f); //...change the cursor's color to a pale translucent shade.
			else //Otherwise...
				cursor.setColor(1, 1, 1, 1); //...it's completely opaque white.

			// The clamps keep the pointer inside the window: X in 0 to width - 1 and Y in 1 to
			// height.
			if(Mx < 0 || Mx > width - 1 || My < 1 || My > height) //If the Mouse wanders over the edge...
			{ //...the cursor is released from the game window so that it can be dragged across the edge of the screen.
				if(Mx < 0) //If the pointer is dragged out of the left edge.
					Mx = 0; //The mouse X position is capped at the game's left edge.

				if(Mx > width - 1) //If the pointer is dragged too far to the right...
					Mx = width - 1; //The mouse X position is capped at the game's right edge.

				if(My < 1) //If the pointer is dragged outside the bottom edge...
					My = 1;	//The mouse Y position is capped at 1 higher than the bottom of the game.

				if(My > height) //If the pointer is dragged too far up...
					My = height; //The mouse Y position is capped at the game's top edge.
				Gdx.input.setCursorCatched(false); //The mouse is now freed from the game window.
				Gdx.input.setCursorPosition((int) Mx, (int) (height - My)); //The mouse position is then locked at the point it exited the game window.
			}
			else if(Gdx.input.isTouched() && !Gdx.input.isCursorCatched()) //If the screen is touched while the cursor is free...
				Gdx.input.setCursorCatched(true); //...the game window captures the cursor once again.
			// The sprite is placed by its bottom-left corner, so it is lowered by its own height
			// to put its top-left at the pointer.
			cursor.setPosition(Mx, My - screenHeight(64)); //Draw the cursor at the position the Mouse is at.
			// In the game screen the cursor is hidden once the UI timer comes within 0.5 of its
			// threshold.
			if(!getScreen().equals(gameScreen) || gameScreen.layers.uiTimer < gameScreen.layers.uiThreshold - 0.5f) //If we're not at the gamescreen or the UI timer is below its threshold...
				cursor.draw(batch); //...Draw the custom cursor at its current X and Y.
		}
	}

	/**
	 * Must run after statistics.loadPrefs. On failure the game falls back to 1280x720 windowed and
	 * saves 1, so the next start does not try fullscreen again.
	 */
	public void checkFullScreen() { //Enters fullscreen at the desktop resolution if the saved options ask for it.
		int w = Gdx.graphics.getDisplayMode().width; //Gets the desktop's width.
		int h = Gdx.graphics.getDisplayMode().height; //Gets the desktop's height.
		if(statistics.fullscreen == 2) { //If it saved a ruling to enter fullscreen...
			try {
				if(!Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode())) throw new IllegalStateException("Fullscreen mode refused."); 
				fullscreen = true;
				width = w;
				height = h;
			}
			catch(Exception e) {  //If an exception is thrown by the try statement, instead the error will be printed and the game reverted to Windowed Mode.
				System.err.println("Could not enter fullscreen.");
				e.printStackTrace();
				statistics.fullscreen = 1; //It saves this new Windowed Mode situation.
				statistics.saveOptions();
				Gdx.graphics.setWindowedMode(1280, 720); //Then it sets it to the default game screen size of 1280x720 and Windowed Mode.
				fullscreen = false;
				width = 1280;
				height = 720;
			} 
		}
	}

	/**
	 * Nothing happens, not even the halt, unless errorLogActive is true.
	 */
	public void errorLog(String errorLocation, Exception e, boolean halt) //Logs errors to a log file and prints them to console, and kills the game entirely if halt is true.
	{
		if(errorLogActive) //If error logs are on...
		{
			String errorHeader = "Error in " + errorLocation + "."; //Builds a header string with the exception location.
			System.err.println(errorHeader); //Prints the header as an error to the console.
			try { //...then attempts to open and write an error log.
				// Opening without append truncates the file, so only the most recent error is
				// kept.
				FileOutputStream fos = new FileOutputStream(new File("errorLog.txt")); //Opens the file: "errorLog.txt".
				PrintStream ps = new PrintStream(fos); //Connects a new PrintStream to the new file.
				ps.println(errorHeader); //Prints the error header to the text file.
				ps.println(""); //Inserts a blank line in the text file.
				ps.println("Game Version: " + gameVersion); //Prints the game's version number to the text file.
				ps.println("OS: " + System.getProperty("os.name")); //Prints information about the computer's Operating System.
				ps.println("Arch: " + System.getProperty("os.arch")); //Prints information about the computer's architecture.
				ps.println("Java: " + System.getProperty("java.version")); //Prints the computer's Java version to the text file.
				ps.println("JRE: " + System.getProperty("java.runtime.version")); //Prints the computer's Java Runtime Environment information to the text file.
				ps.println(""); //Inserts a blank line in the text file.
				ps.println("STACKTRACE:"); //Prints "STACKTRACE" to the text file.
				e.printStackTrace(ps); //Prints the stacktrace data to the text file.
				ps.close(); //Closes the log file.
				System.err.println("Error logs written to \"errorLog.txt\".");
				e.printStackTrace(); //Print the stacktrace data to console.	
			}
			catch(FileNotFoundException fileException) { //If the log file could not be opened...
				fileException.printStackTrace(); //Prints the file's Exception/failure to console.
				System.err.println("Could not write errors to file.");
				e.printStackTrace(); //Prints console exception.
			} 
			if(halt) //If halt is true...
				System.exit(1); //Halt the game.
		}
	}
}
