/*
 * Builds a level from the text file data/levels/<level>.txt. It strips every space, splits the
 * text into lines and scans for section tags. Each section parser reads comma-separated rows into
 * the screen's player, blocker, trigger, animal and layer collections until it meets its closing
 * tag. The shared lineIndex field ties them together: a section parser advances it and returns
 * with it on the closing tag, and the outer loop's increment steps past that tag. After the whole
 * file is read, the parser updates music and statistics, spawns items outside the tutorial and
 * switches the game to the screen.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class LevelParser {
	public GameScreen screen;
	public String line;
	public String[] lines;
	
	public int lineIndex;
	
	LevelParser(GameScreen screen) {
		this.screen = screen;
	}
	
	public void parseLevel(String level) {
		String filepath = "data/levels/"+level+".txt";
		FileHandle file = Gdx.files.internal(filepath);
		// With all spaces removed, a row like "10, 20" parses as integers, but asset names cannot
		// contain spaces. Splitting on "\n" leaves "\r" on CRLF files, which the per-line replace
		// strips.
		lines = file.readString().replace(" ", "").split("\n");
		
		for(lineIndex = 0; lineIndex < lines.length; lineIndex++) {
			line = lines[lineIndex].replace("\n", "").replace("\r", "");
			
			// These checks are separate ifs, not else-ifs. After a section returns, line holds its
			// closing tag, which matches none of the opening tags, so the remaining checks fall
			// through.
			if(line.equals("<player>")) {
				// A tag on the last line, or a section with no closing tag, makes lines[++lineIndex]
				// throw ArrayIndexOutOfBoundsException. An empty section reads the closing tag
				// here and its parser loop never runs.
				line = lines[++lineIndex].replace("\n", "").replace("\r", "");
				parsePlayer();
			}
			if(line.equals("<blockers>")) {
				line = lines[++lineIndex].replace("\n", "").replace("\r", "");
				parseBlockers();
			}
			if(line.equals("<triggers>")) {
				line = lines[++lineIndex].replace("\n", "").replace("\r", "");
				parseTriggers();
			}
			if(line.equals("<npc>")) {
				line = lines[++lineIndex].replace("\n", "").replace("\r", "");
				parseNPCs();
			}
			if(line.equals("<animal>")) {
				line = lines[++lineIndex].replace("\n", "").replace("\r", "");
				parseAnimals();
			}
			if(line.equals("<backgrounds>")) {
				line = lines[++lineIndex].replace("\n", "").replace("\r", "");
				parseBackgrounds();
			}
			if(line.equals("<foregrounds>")) {
				line = lines[++lineIndex].replace("\n", "").replace("\r", "");
				parseForegrounds();
			}
			if(line.equals("<hud>")) {
				line = lines[++lineIndex].replace("\n", "").replace("\r", "");
				parseHUD();
			}
		}
		
		// This runs only after every section is loaded, so spawnItems and setScreen see the
		// completed lists.
		screen.game.soundBox.updateMusic(level);
		screen.game.statistics.updateDealers(level);
		screen.game.statistics.changeLevel(level);
		if(!screen.game.statistics.currentLevel.equals("tutorial")) screen.gameHandler.spawnItems();
		screen.game.setScreen(screen);
	}
	
	public void parsePlayer() {
		// Rows are x, y, width, height and a fifth value scaled by screen width. Each row builds a
		// new Player that replaces the last, so the final row wins.
		while(!line.equals("</player>")) {
			String[] playerVals = line.split(",");
			
			screen.player = new Player(screen,
					screen.game.screenWidth(Integer.parseInt(playerVals[0])),
					screen.game.screenHeight(Integer.parseInt(playerVals[1])),
					screen.game.screenWidth(Integer.parseInt(playerVals[2])),
					screen.game.screenHeight(Integer.parseInt(playerVals[3])),
					screen.game.screenWidth(Integer.parseInt(playerVals[4])));
			line = lines[++lineIndex].replace("\n", "").replace("\r", "");
		}
	}
	
	public void parseBlockers() {
		while(!line.equals("</blockers>")) {
			String[] blockerVals = line.split(",");
			
			// Rows hold four scaled geometry values, a boolean and an integer.
			// Boolean.parseBoolean gives true only for "true", in any letter case, and false for
			// anything else.
			screen.blockerList.add( new Blocker(screen,
					screen.game.screenWidth(Integer.parseInt(blockerVals[0])),
					screen.game.screenHeight(Integer.parseInt(blockerVals[1])),
					screen.game.screenWidth(Integer.parseInt(blockerVals[2])),
					screen.game.screenHeight(Integer.parseInt(blockerVals[3])),
					Boolean.parseBoolean(blockerVals[4]),
					Integer.parseInt(blockerVals[5])));
			line = lines[++lineIndex].replace("\n", "").replace("\r", "");
		}
	}
	
	public void parseTriggers() {
		while(!line.equals("</triggers>")) {
			String[] triggerVals = line.split(",");
			
			// A row containing "#" creates no trigger, but it still advances lineIndex. The split
			// above still runs on it.
			if(!line.contains("#")) {
				screen.triggerList.add(new Trigger(screen,
						screen.game.screenWidth(Integer.parseInt(triggerVals[0])),
						screen.game.screenHeight(Integer.parseInt(triggerVals[1])),
						screen.game.screenWidth(Integer.parseInt(triggerVals[2])),
						screen.game.screenHeight(Integer.parseInt(triggerVals[3])),
						triggerVals[4]));
			}
			
			line = lines[++lineIndex].replace("\n", "").replace("\r", "");
		}
	}
	
	public void parseNPCs() {
		while(!line.equals("</npc>")) {
			String[] npcVals = line.split(",");
			
			String type = npcVals[4];
			boolean createNPC = true;
			boolean jobTarget = false;
			
			// The culprit branch applies only while npcList is empty and a culprit has been
			// picked. Its NPC takes the chosen culprit type, passes true as the sixth argument and
			// skips the normal creation below. When the branch does not apply, no later event test
			// matches "culprit", so the file's type is used.
			if(screen.game.statistics.currentEvent.equals("culprit") && screen.npcList.size() == 0 && screen.game.statistics.culpritPicked > 0) {
				type = screen.game.statistics.selectedCulpritType();
				
				new NPC(screen,
						screen.game.screenWidth(Integer.parseInt(npcVals[0])),
						screen.game.screenHeight(Integer.parseInt(npcVals[1])),
						screen.game.screenWidth(Integer.parseInt(npcVals[2])),
						screen.game.screenHeight(Integer.parseInt(npcVals[3])),
						type, true, jobTarget);
				createNPC = false;
			} else if(screen.game.statistics.currentEvent.equals("civilian")) {
				type = "civilian";
			} else if(screen.game.statistics.currentEvent.equals("crime")) {
				// During a crime event, no row in the section creates an NPC.
				createNPC = false;
			} else if(screen.game.statistics.currentEvent.equals("hunt") || screen.game.statistics.currentEvent.equals("delivery")) {
				// For hunt or delivery events, jobTarget is set only while npcList is empty.
				if(screen.npcList.size() == 0) { jobTarget = true; }
			} else if(screen.game.statistics.currentEvent.equals("mob")) {
				// Mob and police events override the fifth column. For example, row
				// "100,200,64,128,x" under event "mob" builds an NPC of type "mob".
				type = "mob";
			} else if(screen.game.statistics.currentEvent.equals("police")) {
				type = "police";
			}
			
			if(createNPC) {
				// This method keeps no reference to the NPC it constructs.
				new NPC(screen,
						screen.game.screenWidth(Integer.parseInt(npcVals[0])),
						screen.game.screenHeight(Integer.parseInt(npcVals[1])),
						screen.game.screenWidth(Integer.parseInt(npcVals[2])),
						screen.game.screenHeight(Integer.parseInt(npcVals[3])),
						type, false, jobTarget);
			}
			
			line = lines[++lineIndex].replace("\n", "").replace("\r", "");
		}
	}
	
	public void parseAnimals() {
		while(!line.equals("</animal>")) {
			String[] animalVals = line.split(",");
			
			screen.animalList.add(new Animal(screen,
					screen.game.screenWidth(Integer.parseInt(animalVals[0])),
					screen.game.screenHeight(Integer.parseInt(animalVals[1])),
					screen.game.screenWidth(Integer.parseInt(animalVals[2])),
					screen.game.screenHeight(Integer.parseInt(animalVals[3])),
					animalVals[4]));
			
			line = lines[++lineIndex].replace("\n", "").replace("\r", "");
		}
	}
	
	public void parseBackgrounds() {
		while(!line.equals("</backgrounds>")) {
			String[] bgVals = line.split(",");
			// Every row loads its own Texture, freed later by Layers.disposeBGs. Fields 1 and 2
			// become the origin that moveLayers reads as a world position. The sprite's position
			// is not set here; moveLayers assigns it each frame.
			Texture text = new Texture(Gdx.files.internal("data/graphics/layers/" + bgVals[0] + ".png"));
			Sprite sprite = new Sprite(text);
			sprite.setOrigin(screen.game.screenWidth(Integer.parseInt(bgVals[1])), screen.game.screenHeight(Integer.parseInt(bgVals[2])));
			sprite.setSize(screen.game.screenWidth(Integer.parseInt(bgVals[3])), screen.game.screenHeight(Integer.parseInt(bgVals[4])));
			screen.layers.currentBGs.add(sprite);
			line = lines[++lineIndex].replace("\n", "").replace("\r", "");
		}
	}
	
	public void parseForegrounds() {
		while(!line.equals("</foregrounds>")) {
			String[] fgVals = line.split(",");
			Texture text = new Texture(Gdx.files.internal("data/graphics/layers/" + fgVals[0] + ".png"));
			Sprite sprite = new Sprite(text);
			sprite.setOrigin(screen.game.screenWidth(Integer.parseInt(fgVals[1])), screen.game.screenHeight(Integer.parseInt(fgVals[2])));
			sprite.setSize(screen.game.screenWidth(Integer.parseInt(fgVals[3])), screen.game.screenHeight(Integer.parseInt(fgVals[4])));
			// This works like the background parser, but adds to the foreground list that drawFG
			// and disposeFGs walk.
			screen.layers.currentFGs.add(sprite);
			line = lines[++lineIndex].replace("\n", "").replace("\r", "");
		}
	}
	
	public void parseHUD() {
		while(!line.equals("</hud>")) {
			String[] hudVals = line.split(",");
			// HUD images are read from the ui folder, not layers. They join the same list where
			// loadImages places the six icons, whose slot order drawHUD and slideSprites depend
			// on.
			Texture text = new Texture(Gdx.files.internal("data/graphics/ui/" + hudVals[0] + ".png"));
			Sprite sprite = new Sprite(text);
			sprite.setOrigin(screen.game.screenWidth(Integer.parseInt(hudVals[1])), screen.game.screenHeight(Integer.parseInt(hudVals[2])));
			sprite.setSize(screen.game.screenWidth(Integer.parseInt(hudVals[3])), screen.game.screenHeight(Integer.parseInt(hudVals[4])));
			screen.layers.currentHUDs.add(sprite);
			line = lines[++lineIndex].replace("\n", "").replace("\r", "");
		}
	}
}
