package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Runs one screen-wide effect at a time; a new fadeOut replaces whatever was running.
 */
public class Effects
{
	public DetectiveGame game; //Used to access the game core.
	public float timer, fullTimer; //Timer is decreased as the effect is produced, fullTimer is used to express the effect's progress.
	public String effectName; //Identifies the active effect; "blank" when none is running.
	public Sprite currentEffect; //Used to apply specific effect graphics to the screen through drawing.
	public Screen nextScreen; //Used to reference the screen that should be opened after a fadeout.
	public Texture fadeText; //Texture used to make up a single base sprite for fading.
	public Sprite fadeSprite; //Sprite used as a single frame of the fading effects.

	Effects(DetectiveGame game) //Class constructor.
	{
		this.game = game; //Links the main game into the class.
		timer = 0; //Normal length of zero indicates no effect.
		fullTimer = 0; //Normal length of zero indicates no effect.
		effectName = "blank"; //Blank means no effect is running.
	}

	/**
	 * loadImages must have run first, or currentEffect is null. With seconds of zero or less, draw
	 * never runs the effect, so the screen never switches.
	 */
	public void fadeOut(Screen screen, float seconds) //Fades to the requested screen over the given time in seconds.
	{
		nextScreen = screen; //Ensures requested screen is recorded.
		timer = seconds; //Ensures requested seconds is recorded.
		fullTimer = seconds; //Ensures requested seconds is recorded.
		effectName = "fadeOut"; //Tell the effects handler to run a fadeout.
		currentEffect = fadeSprite; //Defines the current effect as the fading sprite.
	}

	public void loadImages() //Loads the core sprites used for effects.
	{
		fadeText = new Texture(Gdx.files.internal("data/graphics/effects/fade.png")); //Loads the fading image.
		fadeSprite = new Sprite(fadeText); //Converts the image to a sprite.
		// Two copies placed side by side span 2 x 1024 base units, wider than the 1280 base width.
		fadeSprite.setSize(game.screenWidth(1024), game.screenHeight(1024)); //Scales it to the screen resolution.
	}

	public void draw() //Draws the current sprites effect.
	{
		if(timer > 0) //If the timer indicates an effect is underway...
		{
			currentEffect.setPosition(0, 0); //Place the sprite upon the game window.
			// Alpha rises from 0 to 1: in a 2 s fade with 0.5 s left, alpha is 1 - 0.25 = 0.75.
			currentEffect.draw(game.batch, 1 - (timer / fullTimer)); //Draw the sprite and set the transparency as timer proportional to fullTimer.
			currentEffect.setPosition(game.screenWidth(1024), 0); //Place a second sprite next to the first.
			currentEffect.draw(game.batch, 1 - (timer / fullTimer)); //Draw the second sprite so that both together cover the window.
			timer -= game.dt; //Tick the timer down some.
			if(timer <= 0) //If the timer hits 0 the current effect finished...
			{
				fullTimer = 0;	//Resets the full duration.
				if(effectName.equals("fadeOut")) //If the fadeout effect finished...
				{
					effectName = "blank"; //Empty the effect for later use.
					// Every getScreen check below refers to the outgoing screen, because setScreen
					// runs last.
					if(!game.getScreen().equals(game.splashScreen) && !nextScreen.equals(game.mapScreen)) //Unless leaving the splash screen or going to the map... 
						game.soundBox.disposeMusic(); //Stop the music immediately.
					else if(nextScreen.equals(game.mapScreen)) //If we are going to the mapping...
						game.soundBox.setMusicVolume(game.statistics.volume / 2f); //Lower the music by half.
					game.textDisplay.clearText(); //Ensure that the dialogue has been made clear.
					// The notebook keeps its objects when faded away from.
					if(!game.getScreen().equals(game.notebookScreen)) //If the current screen is not the notebook...
						game.getScreen().dispose(); //Ensure the current screen's objects have been erased.
					if(game.getScreen().equals(game.mapScreen) && nextScreen.equals(game.gameScreen)) //If the map is done before going to the game...
						game.gameScreen.switchLevel(game.mapScreen.cityMap.selectedLocation); //Set up the level that was clicked on the screen map.
					if(game.getScreen().equals(game.gameScreen) && nextScreen.equals(game.mapScreen)) //If the game is next going to load the map...
					{
						game.gameScreen.gameHandler.removeNPCs(); //...then all old npc data is reset...
						game.mapScreen.cityMap.load(); //...and the map is loaded for map selection.
					}
					if((game.getScreen().equals(game.menuScreen) || game.getScreen().equals(game.cinematicScreen)) && nextScreen.equals(game.gameScreen)) //If the game is starting from the menu or a cinematic...
					{
						game.menuScreen.menuHandler.reset(); //...then the menu will be reset entirely...
						game.statistics.setup(game.menuScreen.menuHandler.newGame); //...and the game's statistics are set up for a new or continued game.
					}
					game.setScreen(nextScreen); //Prepares the new screen as the final fadeout action.
				}
			}
		}
	}
}
