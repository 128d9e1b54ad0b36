/*
 * Draws on-screen text with a bitmap font, one sprite per character cut from an alphabet sheet,
 * plus a notebook overlay that lists suspects. Callers put a message into a numbered slot with
 * newText, which stores the text, a position and a countdown in seconds. draw runs each frame,
 * draws every slot whose countdown is still positive (slot 1 also requires the game screen),
 * subtracts game.dt, and then draws the overlay through drawScreens. loadImages must run before
 * draw or drawLetters, because both index into alphabetImages and genderIcons. colorText tints the
 * shared glyph sprites, so a tint set for one message carries over to all text drawn after it.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

public class TextDisplay
{
	/**
	 * Supplies the sprite batch, the frame time dt, screen dimensions, the current screen and the
	 * screenWidth/screenHeight scaling helpers used for every position and size here.
	 */
	public DetectiveGame game;
	/**
	 * One string per message slot; there are no slots 7 to 9, and newText sends any number not
	 * listed here to slot 1.
	 */
	public String text1, text2, text3, text4, text5, text6, text10,
			text11, text12, text13, text14, text15, text16, text17, text18,
			text19, text20, text21;
	/**
	 * Position and remaining display time in seconds for each slot; a slot is drawn only while its
	 * timer is above zero, so the timer alone decides visibility.
	 */
	public float text1X, text1Y, text1Timer, text2X, text2Y, text2Timer, text3X,
			text3Y, text3Timer, text4X, text4Y, text4Timer, text5X, text5Y,
			text5Timer, text6X, text6Y, text6Timer, text10X, text10Y,
			text10Timer, text11X, text11Y, text11Timer, text12X, text12Y,
			text12Timer, text13X, text13Y, text13Timer, text14X, text14Y,
			text14Timer, text15X, text15Y, text15Timer, text16X, text16Y,
			text16Timer, text17X, text17Y, text17Timer, text18X, text18Y,
			text18Timer, text19X, text19Y, text19Timer, text20X, text20Y,
			text20Timer, text21X, text21Y, text21Timer;
	/**
	 * When true, draw (via drawScreens) renders the suspect list on top of all message slots.
	 */
	public boolean notebookOverlayActive;
	/**
	 * alphabetImages holds glyphs at indices 0-25 for a-z, 26-35 for 0-9 and 36-41 for
	 * punctuation, as drawLetters reads them; genderIcons holds two icons, index 0 drawn for '*'
	 * and index 1 for '&'.
	 */
	public List<Sprite> alphabetImages, genderIcons;
	public Texture textBGTexture, textPopupTexture;
	public Sprite textBGImg, textPopupImg;
	public String menuTextHighlighted;

	/**
	 * Timers start at zero so no slot is drawn until newText fills it; the slot strings stay null,
	 * but draw checks a slot's timer before reading its string.
	 */
	TextDisplay(DetectiveGame game)
	{
		this.game = game;

		text1Timer = 0.0f;
		text2Timer = 0.0f;
		text3Timer = 0.0f;
		text4Timer = 0.0f;
		text5Timer = 0.0f;
		text6Timer = 0.0f;
		text10Timer = 0.0f;
		text11Timer = 0.0f;
		text12Timer = 0.0f;
		text13Timer = 0.0f;
		text14Timer = 0.0f;
		text15Timer = 0.0f;
		text16Timer = 0.0f;
		text17Timer = 0.0f;
		text18Timer = 0.0f;
		text19Timer = 0.0f;
		text20Timer = 0.0f;
		text21Timer = 0.0f;

		notebookOverlayActive = false;

		alphabetImages = new ArrayList<Sprite>();
		genderIcons = new ArrayList<Sprite>();

		menuTextHighlighted = "New Game";
	}

	/**
	 * Display time is the base time plus one hundredth of a second per character, plus 0.2 s for
	 * each length threshold passed; e.g. a 60-character message with time 2 gets 2 + 0.6 + 0.4 =
	 * 3.0 s.
	 */
	public void newText(String text, float x, float y, float time, int textNum) 
	{
		// Calculate how long to read for
		float timeToRead = time + (text.length() + 0.0f) / 100.0f;

		// The three checks stack, so text over 75 characters gets the full 0.6 s extra.
		if (text.length() > 25)
		{
			timeToRead += 0.2f;
		}

		if (text.length() > 50)
		{
			timeToRead += 0.2f;
		}

		if (text.length() > 75)
		{
			timeToRead += 0.2f;
		}

		// Writing a slot replaces whatever it held and restarts its timer, so a new message in the
		// same slot cuts the old one short.
		if (textNum == 21)
		{
			text21 = text;
			text21X = x;
			text21Y = y;
			text21Timer = timeToRead;
		}
		else if (textNum == 20)
		{
			text20 = text;
			text20X = x;
			text20Y = y;
			text20Timer = timeToRead;
		}
		else if (textNum == 19)
		{
			text19 = text;
			text19X = x;
			text19Y = y;
			text19Timer = timeToRead;
		}
		else if (textNum == 18)
		{
			text18 = text;
			text18X = x;
			text18Y = y;
			text18Timer = timeToRead;
		}
		else if (textNum == 17)
		{
			text17 = text;
			text17X = x;
			text17Y = y;
			text17Timer = timeToRead;
		}
		else if (textNum == 16)
		{
			text16 = text;
			text16X = x;
			text16Y = y;
			text16Timer = timeToRead;
		}
		else if (textNum == 15)
		{
			text15 = text;
			text15X = x;
			text15Y = y;
			text15Timer = timeToRead;
		}
		else if (textNum == 14)
		{
			text14 = text;
			text14X = x;
			text14Y = y;
			text14Timer = timeToRead;
		}
		else if (textNum == 13)
		{
			text13 = text;
			text13X = x;
			text13Y = y;
			text13Timer = timeToRead;
		}
		else if (textNum == 12)
		{
			text12 = text;
			text12X = x;
			text12Y = y;
			text12Timer = timeToRead;
		}
		else if (textNum == 11)
		{
			text11 = text;
			text11X = x;
			text11Y = y;
			text11Timer = timeToRead;
		}
		else if (textNum == 10)
		{
			text10 = text;
			text10X = x;
			text10Y = y;
			text10Timer = timeToRead;
		}
		else if (textNum == 6)
		{
			text6 = text;
			text6X = x;
			text6Y = y;
			text6Timer = timeToRead;
		}
		else if (textNum == 5)
		{
			text5 = text;
			text5X = x;
			text5Y = y;
			text5Timer = timeToRead;
		}
		else if (textNum == 4)
		{
			text4 = text;
			text4X = x;
			text4Y = y;
			text4Timer = timeToRead;
		}
		else if (textNum == 3)
		{
			text3 = text;
			text3X = x;
			text3Y = y;
			text3Timer = timeToRead;
		}
		else if (textNum == 2)
		{
			text2 = text;
			text2X = x;
			text2Y = y;
			text2Timer = timeToRead;
		}
		else
		{
			// Fallback for 1 and any other unmatched number, such as 0, 7 or 99.
			text1 = text;
			text1X = x;
			text1Y = y;
			text1Timer = timeToRead;
		}
	}

	/**
	 * Zeroing every timer is what hides all slots; the strings become "blank" rather than null,
	 * but draw never shows them while the timers stay at zero.
	 */
	public void clearText() 
	{
		text1 = "blank";
		text1Timer = 0.0f;
		text1X = 0.0f;
		text1Y = 0.0f;
		text2 = "blank";
		text2Timer = 0.0f;
		text2X = 0.0f;
		text2Y = 0.0f;
		text3 = "blank";
		text3Timer = 0.0f;
		text3X = 0.0f;
		text3Y = 0.0f;
		text4 = "blank";
		text4Timer = 0.0f;
		text4X = 0.0f;
		text4Y = 0.0f;
		text5 = "blank";
		text5Timer = 0.0f;
		text5X = 0.0f;
		text5Y = 0.0f;
		text6 = "blank";
		text6Timer = 0.0f;
		text6X = 0.0f;
		text6Y = 0.0f;
		text10 = "blank";
		text10Timer = 0.0f;
		text10X = 0.0f;
		text10Y = 0.0f;
		text11 = "blank";
		text11Timer = 0.0f;
		text11X = 0.0f;
		text11Y = 0.0f;
		text12 = "blank";
		text12Timer = 0.0f;
		text12X = 0.0f;
		text12Y = 0.0f;
		text13 = "blank";
		text13Timer = 0.0f;
		text13X = 0.0f;
		text13Y = 0.0f;
		text14 = "blank";
		text14Timer = 0.0f;
		text14X = 0.0f;
		text14Y = 0.0f;
		text15 = "blank";
		text15Timer = 0.0f;
		text15X = 0.0f;
		text15Y = 0.0f;
		text16 = "blank";
		text16Timer = 0.0f;
		text16X = 0.0f;
		text16Y = 0.0f;
		text17 = "blank";
		text17Timer = 0.0f;
		text17X = 0.0f;
		text17Y = 0.0f;
		text18 = "blank";
		text18Timer = 0.0f;
		text18X = 0.0f;
		text18Y = 0.0f;
		text19 = "blank";
		text19Timer = 0.0f;
		text19X = 0.0f;
		text19Y = 0.0f;
		text20 = "blank";
		text20Timer = 0.0f;
		text20X = 0.0f;
		text20Y = 0.0f;
		text21 = "blank";
		text21Timer = 0.0f;
		text21X = 0.0f;
		text21Y = 0.0f;
	}

	// Load images for text and textbox
	public void loadAlphabet()
	{
		// Load the alphabet images
		Texture alphabetTexture = new Texture(Gdx.files.internal("data/graphics/ui/alphabet.png"));
		// The count of 42 regions matches the highest glyph index, 41, that drawLetters reads, so
		// the cell order in the sheet fixes which character each index shows.
		TextureRegion[] textRegion = game.textureCutter( alphabetTexture, 24, 24, 42);

		for (TextureRegion region : textRegion) 
		{
			Sprite sprite = new Sprite(region);
			// Each glyph keeps its source pixel size scaled to the screen, while drawLetters
			// advances by 24 scaled units per column and 32 per line.
			sprite.setSize(game.screenWidth(region.getRegionWidth()), game.screenHeight(region.getRegionHeight()));
			alphabetImages.add(sprite);
		}

		// Load gender icons
		Texture genderTexture = new Texture(Gdx.files.internal("data/graphics/ui/genderIcons.png"));
		// Two 8-pixel icons, drawn at 32 scaled units so they sit on a text line in place of a
		// character.
		textRegion = game.textureCutter( genderTexture, 8, 8, 2);

		for (TextureRegion region : textRegion) 
		{
			Sprite sprite = new Sprite(region);
			sprite.setSize(game.screenWidth(32), game.screenHeight(32));
			genderIcons.add(sprite);
		}
	}

	/**
	 * Must be called once before any drawing; besides the glyphs it loads the bar shown behind
	 * slot 1 and the full-screen popup shown behind slots 3 and 21.
	 */
	public void loadImages()
	{	
		loadAlphabet();

		textBGTexture = new Texture(Gdx.files.internal("data/graphics/ui/textBG.png"));
		textBGImg = new Sprite(textBGTexture);
		textBGImg.setSize(game.screenWidth(1024), game.screenHeight(256));

		textPopupTexture = new Texture(Gdx.files.internal("data/graphics/ui/textPopup.png"));
		textPopupImg = new Sprite(textPopupTexture);
		// 2048 by 1024 scaled units anchored at the origin, so the popup covers the whole
		// reference screen.
		textPopupImg.setSize(game.screenWidth(2048), game.screenHeight(1024));
		textPopupImg.setPosition(0, 0);
	}

	/**
	 * All glyph and icon sprites are shared, so the tint applies to every string drawn afterwards
	 * until the next colorText call, including text drawn in the following frame.
	 */
	public void colorText(float r, float g, float b, float a)
	{
		// Set color and opacity of letters
		for (Sprite letter : alphabetImages) 
		{
			letter.setColor(r, g, b, a);
		}
		
		for (Sprite icon : genderIcons) 
		{
			icon.setColor(r, g, b, a);
		}
	}

	// Draw all text to screen
	public void draw() 
	{
		// Slot 1 is also skipped while another screen is showing; its timer then pauses, because
		// the decrement sits inside this branch.
		if (text1Timer > 0 && game.getScreen().equals(game.gameScreen))
		{
			// Overwrites text1Y every frame with 10% of the height plus 5% of the previous value,
			// so it settles near 0.105 of the height whatever y was passed; e.g. height 1000 and y
			// 500 give 125, then about 106.3, tending to about 105.3.
			text1Y = game.height * 0.10f + text1Y * 0.05f;
			// The background bar is drawn twice, side by side at x 0 and 1024 scaled units, both
			// shifted 128 units below the bottom edge.
			textBGImg.setPosition(0, game.screenHeight(-128));
			textBGImg.draw(game.batch);
			textBGImg.setPosition(game.screenWidth(1024), game.screenHeight(-128));
			textBGImg.draw(game.batch);

			drawLetters(text1, text1X, text1Y, true);
			// Decrementing after drawing means a positive timer always shows at least one frame.
			text1Timer -= game.dt;
		}

		if (text2Timer > 0) 
		{
			drawLetters(text2, text2X, text2Y, true);
			text2Timer -= game.dt;
		}

		// The first matching group sets the colour, and String.contains is case sensitive, so
		// "Murder" with a capital letter falls through to green.
		if (text3Timer > 0)
		{
			// Color code the text based on what the text is saying 
			if (text3.contains("murder") || text3.contains("kill") ||
				text3.contains("crime") || text3.contains("death") ||
				text3.contains("stolen") || text3.contains("gone mad") ||
				text3.contains("after you") || text3.contains("hitman"))
				// Red
			{
				colorText(1.0f, 0.08f, 0.15f, 1.0f);
			}
			else if (text3.contains("stuffed") || text3.contains("full") || 
					text3.contains("normal") || text3.contains("hungry") ||
					text3.contains("starved") || text3.contains("calmed down"))
				// Yellow
			{
				colorText(1.0f, 1.0f, 0.10f, 1.0f);
			}
			else if (text3.contains("Challenge") || text3.contains("challenge") || 
					text3.contains("Bounty") || text3.contains("bounty") ||
					text3.contains("stopped"))
				// Blue
			{
				colorText(0.15f, 0.25f, 1.0f, 1.0f);
			}
			else
				// Green
			{
				colorText(0.15f, 1.0f, 0.25f, 1.0f);
			}
			
			// Same settling pattern on x: new x = screenWidth(100) + 0.6 * old x, which tends to
			// 2.5 * screenWidth(100); e.g. with screenWidth(100) = 100 and x 400 the values go
			// 340, 304, 282.4 and approach 250.
			text3X = game.screenWidth(100) + text3X * 0.6f;
			// The popup is drawn before the letters so they appear on top of it.
			textPopupImg.draw(game.batch);
			
			drawLetters(text3, text3X, text3Y, true);
			text3Timer -= game.dt;
			
			// Resets the tint to opaque black, so slots 4 onward draw in black unless something
			// else changes it.
			colorText(0f, 0f, 0f, 1f);
		}

		if (text4Timer > 0) 
		{
			drawLetters(text4, text4X, text4Y, true);
			text4Timer -= game.dt;
		}

		if (text5Timer > 0) 
		{
			drawLetters(text5, text5X, text5Y, true);
			text5Timer -= game.dt;
		}

		if (text6Timer > 0) 
		{
			drawLetters(text6, text6X, text6Y, true);
			text6Timer -= game.dt;
		}

		// Slots 10 to 21 pass false, so their text stays on one line regardless of length.
		if (text10Timer > 0) 
		{
			drawLetters(text10, text10X, text10Y, false);
			text10Timer -= game.dt;
		}

		if (text11Timer > 0) 
		{
			drawLetters(text11, text11X, text11Y, false);
			text11Timer -= game.dt;
		}

		if (text12Timer > 0) 
		{
			drawLetters(text12, text12X, text12Y, false);
			text12Timer -= game.dt;
		}

		if (text13Timer > 0) 
		{
			drawLetters(text13, text13X, text13Y, false);
			text13Timer -= game.dt;
		}

		if (text14Timer > 0) 
		{
			drawLetters(text14, text14X, text14Y, false);
			text14Timer -= game.dt;
		}

		if (text15Timer > 0) 
		{
			drawLetters(text15, text15X, text15Y, false);
			text15Timer -= game.dt;
		}

		if (text16Timer > 0) 
		{
			drawLetters(text16, text16X, text16Y, false);
			text16Timer -= game.dt;
		}

		if (text17Timer > 0) 
		{
			drawLetters(text17, text17X, text17Y, false);
			text17Timer -= game.dt;
		}

		if (text18Timer > 0) 
		{
			drawLetters(text18, text18X, text18Y, false);
			text18Timer -= game.dt;
		}

		if (text19Timer > 0) 
		{
			drawLetters(text19, text19X, text19Y, false);
			text19Timer -= game.dt;
		}

		if (text20Timer > 0) 
		{
			drawLetters(text20, text20X, text20Y, false);
			text20Timer -= game.dt;
		}

		// Same colour scheme as slot 3 but with fewer keywords; "after you", "hitman", "Bounty"
		// and "stopped" are not checked here and so come out green.
		if (text21Timer > 0) 
		{
			// Color code the text based on what the text is saying 
			if (text21.contains("murder") || text21.contains("kill") ||
				text21.contains("crime") || text21.contains("death") ||
				text21.contains("stolen") || text21.contains("gone mad"))
				// Red
			{
				colorText(1.0f, 0.08f, 0.15f, 1.0f);
			}
			else if (text21.contains("stuffed") || text21.contains("full") || 
					text21.contains("normal") || text21.contains("hungry") ||
					text21.contains("starved") || text21.contains("calmed down"))
				// Yellow
			{
				colorText(1.0f, 1.0f, 0.10f, 1.0f);
			}
			else if (text21.contains("Challenge") || text21.contains("challenge"))
				// Blue
			{
				colorText(0.15f, 0.25f, 1.0f, 1.0f);
			}
			else
				// Green
			{
				colorText(0.15f, 1.0f, 0.25f, 1.0f);
			}
			
			text21X = game.screenWidth(100) + text21X * 0.6f;
			textPopupImg.draw(game.batch);
			
			drawLetters(text21, text21X, text21Y, true);
			text21Timer -= game.dt;
			
			colorText(0f, 0f, 0f, 1f);
		}

		// Called last so the notebook overlay is drawn over every message slot.
		drawScreens();
	}

	/**
	 * Lays out ten entries in two columns of five: entries 0-4 at 3% of the width and 5-9 at 53%,
	 * each 76 scaled units below the one above it, starting at 505. Positions past the end of the
	 * suspect list show "??????" in white.
	 */
	public void drawNotebookOverlay()
	{
		if (notebookOverlayActive) 
		{
			colorText(1, 1, 1, 1);

			// A culpritPicked value of 0 selects the prompt; any other value shows the arrest
			// message.
			if(game.statistics.culpritPicked == 0)
			{
				drawLetters("Pick a Culprit.", game.width * 0.36f, game.height * 0.84f, true);
			}
			else
			{
				drawLetters("Culprit selected. time to make an arrest.", game.width * 0.20f, game.height * 0.84f, true);
			}
			
			for(int x = 0; x < 10; x++)
			{
				if(x < game.statistics.suspects.size())
				{
					String name = game.statistics.suspects.get(x);
					
					// Checks run civilian, police, mob in that order, so a name found in more than
					// one group takes the first matching colour.
					if(game.statistics.containsCivilian(name))
					{
						colorText(0, 1, 0, 1);
					}
					
					else if(game.statistics.containsPolice(name))
					{
						colorText(0, 0, 1, 1);
					}
					
					else if(game.statistics.containsMob(name))
					{
						colorText(1, 0, 0, 1);
					}
					
					else
					{
						colorText(1, 1, 1, 1);
					}
					
					if(x >= 5)
					{
						// Row within the right column; e.g. entry 7 is row 2, at 505 - 2 * 76 =
						// 353 scaled units.
						int yPos = 505 - (x - 5) * 76;
						
						// The suffix '*' or '&' is turned into a gender icon by drawLetters; any
						// value other than "male" gets '&'.
						if(game.statistics.getGender(name).equals("male"))
						{
							drawLetters(name + " *", game.width * 0.53f, game.screenHeight(yPos), true);
						}
						
						else
						{
							drawLetters(name + " &", game.width * 0.53f, game.screenHeight(yPos), true);
						}
					}
					
					else
					{
						int yPos = 505 - (x * 76);
						
						if(game.statistics.getGender(name).equals("male"))
						{
							drawLetters(name + " *", game.width * 0.03f, game.screenHeight(yPos), true);
						}
						
						else
						{
							drawLetters(name + " &", game.width * 0.03f, game.screenHeight(yPos), true);
						}
					}
				}
				
				else
				{
					colorText(1, 1, 1, 1);
					
					if(x >= 5)
					{
						int yPos = 505 - (x - 5) * 76;
						
						drawLetters("??????", game.width * 0.53f, game.screenHeight(yPos), true);
					}
					
					else
					{
						int yPos = 505 - (x * 76);
						
						drawLetters("??????", game.width * 0.03f, game.screenHeight(yPos), true);
					}
				}
			}
			
			// Draw key in bottom left corner
			colorText(0, 1, 0, 1);
			drawLetters("Civilians", game.width * 0.15f, game.height * 0.20f, true);			
			colorText(0, 0, 1, 1);
			drawLetters("Police", game.width * 0.40f, game.height * 0.20f, true);
			colorText(1, 0, 0, 1);
			// The overlay ends with the red tint still set, and it carries into whatever text is
			// drawn next.
			drawLetters("Mobsters", game.width * 0.60f, game.height * 0.20f, true);
		}


	}

	// Draw the text
	public void drawLetters(String text, float x, float y, boolean doLineBreak) 
	{
		float xPos = x;
		float yPos = y;
		int xOffset = 0;
		int yOffset = 0;

		// Print text
		for (char letter : text.toLowerCase().toCharArray()) 
		{
			// Set for any character without a glyph (space, comma, apostrophe and so on); such
			// characters draw nothing but still use a column and are the only places a line can
			// break.
			boolean blankSpace = false;

			// Go through each character and assign correct image
			// Uppercase is not necessary since .toLowerCase is called for the string.
			if (letter == 'a')
			{
				// Every branch places its sprite at the current column and line before drawing,
				// because one sprite is reused for every occurrence of its character.
				alphabetImages.get(0).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(0).draw(game.batch);
			}
			else if (letter == 'b')
			{
				alphabetImages.get(1).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(1).draw(game.batch);
			}
			else if (letter == 'c') 
			{
				alphabetImages.get(2).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(2).draw(game.batch);
			}
			else if (letter == 'd') 
			{
				alphabetImages.get(3).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(3).draw(game.batch);
			}
			else if (letter == 'e') 
			{
				alphabetImages.get(4).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(4).draw(game.batch);
			}
			else if (letter == 'f') 
			{
				alphabetImages.get(5).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(5).draw(game.batch);
			}
			else if (letter == 'g') 
			{
				alphabetImages.get(6).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(6).draw(game.batch);
			}
			else if (letter == 'h') 
			{
				alphabetImages.get(7).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(7).draw(game.batch);
			}
			else if (letter == 'i') 
			{
				alphabetImages.get(8).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(8).draw(game.batch);
			}
			else if (letter == 'j') 
			{
				alphabetImages.get(9).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(9).draw(game.batch);
			}
			else if (letter == 'k') 
			{
				alphabetImages.get(10).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(10).draw(game.batch);
			}
			else if (letter == 'l') 
			{
				alphabetImages.get(11).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(11).draw(game.batch);
			}
			else if (letter == 'm') 
			{
				alphabetImages.get(12).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(12).draw(game.batch);
			}
			else if (letter == 'n') 
			{
				alphabetImages.get(13).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(13).draw(game.batch);
			}
			else if (letter == 'o') 
			{
				alphabetImages.get(14).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(14).draw(game.batch);
			}
			else if (letter == 'p') 
			{
				alphabetImages.get(15).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(15).draw(game.batch);
			}
			else if (letter == 'q') 
			{
				alphabetImages.get(16).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(16).draw(game.batch);
			}
			else if (letter == 'r') 
			{
				alphabetImages.get(17).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(17).draw(game.batch);
			}
			else if (letter == 's') 
			{
				alphabetImages.get(18).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(18).draw(game.batch);
			}
			else if (letter == 't') 
			{
				alphabetImages.get(19).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(19).draw(game.batch);
			}
			else if (letter == 'u') 
			{
				alphabetImages.get(20).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(20).draw(game.batch);
			}
			else if (letter == 'v') 
			{
				alphabetImages.get(21).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(21).draw(game.batch);
			}
			else if (letter == 'w') 
			{
				alphabetImages.get(22).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(22).draw(game.batch);
			}
			else if (letter == 'x') 
			{
				alphabetImages.get(23).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(23).draw(game.batch);
			}
			else if (letter == 'y') 
			{
				alphabetImages.get(24).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(24).draw(game.batch);
			}
			else if (letter == 'z') 
			{
				alphabetImages.get(25).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(25).draw(game.batch);
			}
			else if (letter == '0') 
			{
				// Digits follow the letters, at indices 26 to 35.
				alphabetImages.get(26).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(26).draw(game.batch);
			}
			else if (letter == '1') 
			{
				alphabetImages.get(27).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(27).draw(game.batch);
			}
			else if (letter == '2') 
			{
				alphabetImages.get(28).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(28).draw(game.batch);
			}
			else if (letter == '3') 
			{
				alphabetImages.get(29).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(29).draw(game.batch);
			}
			else if (letter == '4') 
			{
				alphabetImages.get(30).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(30).draw(game.batch);
			}
			else if (letter == '5') 
			{
				alphabetImages.get(31).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(31).draw(game.batch);
			}
			else if (letter == '6') 
			{
				alphabetImages.get(32).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(32).draw(game.batch);
			}
			else if (letter == '7') 
			{
				alphabetImages.get(33).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(33).draw(game.batch);
			}
			else if (letter == '8') 
			{
				alphabetImages.get(34).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(34).draw(game.batch);
			}
			else if (letter == '9') 
			{
				alphabetImages.get(35).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(35).draw(game.batch);
			}
			else if (letter == '.') 
			{
				// Punctuation occupies indices 36 to 41.
				alphabetImages.get(36).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(36).draw(game.batch);
			}
			else if (letter == '!') 
			{
				alphabetImages.get(37).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(37).draw(game.batch);
			}
			else if (letter == '?') 
			{
				alphabetImages.get(38).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(38).draw(game.batch);
			}
			else if (letter == '#') 
			{
				alphabetImages.get(39).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(39).draw(game.batch);
			}
			else if (letter == '$') 
			{
				alphabetImages.get(40).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(40).draw(game.batch);
			}
			else if (letter == '\"') 
			{
				alphabetImages.get(41).setPosition(
						game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				alphabetImages.get(41).draw(game.batch);
			}
			else if(letter == '*')
			{
				// The two gender markers draw an icon instead of a glyph.
				genderIcons.get(0).setPosition(game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				genderIcons.get(0).draw(game.batch);
			}
			else if(letter == '&')
			{
				genderIcons.get(1).setPosition(game.screenWidth(24) * xOffset + xPos, yPos - (game.screenHeight(32) * yOffset));
				genderIcons.get(1).draw(game.batch);
			}
			else
			{
				blankSpace = true;
			}

			// Once past 30 columns, wrap to a new line at the next blank space and reset the x coord.
			xOffset++;

			// The column count is incremented first, so a blank in column 29 already triggers a
			// break; a word that crosses column 30 keeps going until the next blank, which lets
			// lines run past 30 columns.
			if (xOffset >= 30 && blankSpace && doLineBreak) 
			{
				xOffset = 0;
				yOffset++;
			}
		}
	}

	/**
	 * Draws the notebook overlay when it is active; called at the end of draw.
	 */
	public void drawScreens()
	{
		if (notebookOverlayActive)
		{
			drawNotebookOverlay();
		}
	}

	/**
	 * Frees the textures behind the glyph and icon sprites, then the two background textures; none
	 * of the sprites can be drawn after this.
	 */
	public void dispose() 
	{
		for (Sprite letter : alphabetImages) 
		{
			letter.getTexture().dispose();
		}

		for (Sprite icon : genderIcons) 
		{
			icon.getTexture().dispose();
		}
		
		textBGTexture.dispose();
		textPopupTexture.dispose();
	}
	
}
