/*
 * Level screen that holds the current zone's entity lists, which GameHandler and LevelParser read
 * and replace, and each frame updates and then draws them. A level is entered through switchLevel,
 * which swaps in fresh lists before parsing so nothing from the previous zone carries over. It
 * then rebuilds the camera from the player position.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class GameScreen implements Screen {
	
	GameCam gameCam;
	Player player;
	public float timer;
	DetectiveGame game;
	SpriteBatch batch;
	Layers layers;
	GameHandler gameHandler;
	LevelParser levelParser;
	List<Blocker> blockerList;
	List<Trigger> triggerList;
	List<Item> itemList;
	List<Prop> propList;
	List<Bullet> bulletList;
	List<NPC> npcList;
	List<Animal> animalList;
	BitmapFont font;

	GameScreen(DetectiveGame g) {
		game = g;
		batch = g.batch;
		layers = new Layers(this);
		gameHandler = new GameHandler(this);
		levelParser = new LevelParser(this);
		blockerList = new ArrayList<Blocker>();
		triggerList = new ArrayList<Trigger>();
		itemList = new ArrayList<Item>();
		propList = new ArrayList<Prop>();
		bulletList = new ArrayList<Bullet>();
		npcList = new ArrayList<NPC>();
		animalList = new ArrayList<Animal>();
		font = new BitmapFont();
	}
	
	public void load() { 
		// player must be set before load runs. The camera starts 45 percent of the screen width to
		// the left of the player: with width 1280 and player x 1000, the camera x is 424.
		gameCam = new GameCam(this, player.x - (game.width * 0.45f), player.y, (int)game.width, (int)game.height);
		player.loadImages();
		layers.loadImages();
	}
	
	@Override
	public void render(float delta) {
		try {
			// Every update runs before batch.begin. Drawing then goes back to front, from
			// background, animals, bullets, NPCs, player, foreground and props up to text, HUD,
			// effects and cursor, so later calls cover earlier ones.
			game.updateDeltaTime();
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			player.run();
			gameCam.run();
			layers.run();
			gameHandler.run();
			game.soundBox.run();
			batch.begin();
			layers.drawBG();
			gameHandler.drawAnimals();
			gameHandler.drawBullets();
			gameHandler.drawNPCs();
			player.draw();
			layers.drawFG();
			gameHandler.drawProps();
			game.textDisplay.draw();
			layers.drawHUD();
			game.effects.draw();
			game.drawCursor();
			batch.end();
		} catch (Exception e) {
			// Any exception thrown during a frame goes to errorLog instead of leaving render.
			game.errorLog("GameScreen", e, true);
		}
	}

	public void switchLevel(String level) {
		//Delete old level information
		blockerList = new ArrayList<Blocker>();
		triggerList = new ArrayList<Trigger>();
		itemList = new ArrayList<Item>();
		propList = new ArrayList<Prop>();
		bulletList = new ArrayList<Bullet>();
		npcList = new ArrayList<NPC>();
		animalList = new ArrayList<Animal>();
		layers.reset();
		game.soundBox.lastClubTrack = 0;
		game.soundBox.clubMusicTimer = 0;
		//Parse the new level
		levelParser.parseLevel(level);
		//Recenter the camera
		gameCam = new GameCam(this, player.x - (game.width * 0.45f), player.y, (int)game.width, (int)game.height);
		//Load the new level's images
		player.loadImages();
		layers.loadImages();
		//Save stats
		game.statistics.savePrefs();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		//Reset the game input processor
		game.gameInputProcessor.reset();
		//Warn the player if a hitman has found them.
		if (game.statistics.hitmanActive == 1) {
			//Only warn outside dinner party games and the tutorial, and when there are targets remaining.
			if (!game.statistics.gameType.equals("dinner party") && !game.statistics.currentLevel.equals("tutorial") 
					&& (game.statistics.civilians.size() + game.statistics.police.size() + game.statistics.mob.size()) > 0) {
				// Shown only when civilians, police and mob hold at least one name between them;
				// removeNPCs swaps dead names for "blank" entries, which still count toward that
				// total.
				game.textDisplay.newText("A hitman has found you!", game.width * 1.5f, game.screenHeight(390), 2f, 3);
				game.soundBox.playSound("danger");
			}
		}
	}

	@Override
	public void hide() {
		//When the screen is hidden, clear any text.
		game.textDisplay.clearText();
	}

	@Override
	public void pause() {		
	}

	@Override
	public void resume() {		
	}

	@Override
	public void dispose() {
		//Dispose of assets
		player.dispose();
		layers.dispose();
		for (Prop p : propList) {
			p.dispose();
		}
		for (NPC npc : npcList) {
			npc.dispose();
		}
		for (Animal a : animalList) {
			a.dispose();
		}
	}

}
