/*
 * Constructing a harness builds a HeadlessApplication whose own loop renders an empty listener,
 * then swaps in the fixed mocks below and calls start. Tests advance the game only through frame,
 * which calls render directly, so time moves exactly DT per frame whatever the wall clock. Pointer
 * and key helpers change the Pointer's state and run a press frame and a release frame. stop must
 * run after each test so the backend loop ends and the folder is removed.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.Files.FileType;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs the real DetectiveGame in libGDX's headless backend, frame by frame, in a 1280x720 window
 * with scripted pointer and keys. Preferences live in a fresh folder per harness, and a restart
 * builds a new DetectiveGame on the same folder. A frame that reaches errorLog fails the test.
 */
public class GameHarness {
	/**
	 * One frame's time as Window reports it: seconds(1) runs 60 frames, seconds(6) runs 360.
	 */
	static final float DT = 1f / 60f;

	static class App extends HeadlessApplication {
		final File prefsDir;
		boolean exited;

		App(File prefsDir) {
			// The backend gets an empty listener, so its own thread never renders the game.
			super(new ApplicationAdapter() {}, config());
			this.prefsDir = prefsDir;
		}

		static HeadlessApplicationConfiguration config() {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = 1;
			return config;
		}

		@Override
		public Preferences getPreferences(String name) {
			// Each call opens a file named after the preferences inside prefsDir, which is how a
			// game built by start after a restart finds what the previous one flushed.
			return new HeadlessPreferences(new HeadlessFileHandle(new File(prefsDir, name), FileType.Absolute));
		}

		@Override
		public void exit() {
			// Only records the request: the app keeps running, so a test can assert on exited and
			// go on.
			exited = true;
		}

		void stop() {
			running = false;
		}
	}

	static class Window extends MockGraphics {
		@Override public int getWidth() { return 1280; }
		@Override public int getHeight() { return 720; }
		@Override public float getDeltaTime() { return DT; }
		/**
		 * An anonymous subclass, because the DisplayMode constructor is protected.
		 */
		@Override public DisplayMode getDisplayMode() { return new DisplayMode(1280, 720, 60, 32) {}; }
		@Override public boolean setFullscreenMode(DisplayMode mode) { return true; }
	}

	/**
	 * getX and getY are in window pixels with y counted from the top, as libGDX input reports
	 * them; touched is a held state, not an event.
	 */
	static class Pointer extends MockInput {
		int x, y;
		boolean touched;
		final Set<Integer> keys = new HashSet<>();
		InputProcessor processor;

		@Override public int getX() { return x; }
		@Override public int getY() { return y; }
		@Override public boolean isTouched() { return touched; }
		@Override public boolean isKeyPressed(int key) { return keys.contains(key); }
		@Override public void setCursorPosition(int x, int y) { this.x = x; this.y = y; }
		@Override public void setInputProcessor(InputProcessor p) { processor = p; }
		@Override public InputProcessor getInputProcessor() { return processor; }
	}

	final App app;
	final Pointer input = new Pointer();
	DetectiveGame game;

	GameHarness() throws Exception {
		this(Files.createTempDirectory("prefs").toFile());
	}

	GameHarness(File prefsDir) {
		app = new App(prefsDir);
		// Set after App is built, so these replace the mocks the headless backend installed in its
		// constructor.
		Gdx.graphics = new Window();
		Gdx.input = input;
		Gdx.gl = Gdx.gl20 = noGL();
		start();
	}

	/**
	 * A GL that draws nothing: every call returns zero, except that shaders and programs are
	 * created and report success, so SpriteBatch can be built.
	 */
	static GL20 noGL() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
			String name = method.getName();
			if (name.equals("glCreateShader") || name.equals("glCreateProgram"))
				return 1;
			// ShaderProgram reads compile and link status through the buffer, and 1 at index 0
			// reports success; other parameters leave the buffer as it is.
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS))
				((IntBuffer) args[2]).put(0, 1);
			// Any other call gets the zero of its return type, and null for void and object
			// returns.
			Class<?> type = method.getReturnType();
			if (type == boolean.class) return false;
			if (type == int.class) return 0;
			if (type == float.class) return 0f;
			if (type == long.class) return 0L;
			return null;
		});
	}

	/** Builds and creates a new game as the desktop start does, on this harness's preferences. */
	DetectiveGame start() {
		game = new DetectiveGame() {
			@Override
			public void errorLog(String where, Exception e, boolean halt) {
				// An AssertionError is not an Exception, so the screens' catch (Exception) blocks
				// pass it on and the test fails at the frame that erred.
				throw new AssertionError("Error in " + where, e);
			}
		};
		game.create();
		return game;
	}

	/** Ends this window and removes its preferences; the next harness gets fresh ones. */
	void stop() {
		app.stop();
		File[] files = app.prefsDir.listFiles();
		for (int i = 0; files != null && i < files.length; i++)
			files[i].delete();
		app.prefsDir.delete();
	}

	void frame() {
		game.render();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	void seconds(float s) {
		frames(Math.round(s / DT));
	}

	/** Runs frames until the given screen shows, failing after the given seconds. */
	void waitFor(Screen screen, float maxSeconds) {
		// maxSeconds / DT bounds the frames, 300 for 5 seconds, and the loop stops as soon as the
		// screen shows.
		for (int i = 0; i < maxSeconds / DT && game.getScreen() != screen; i++)
			frame();
		if (game.getScreen() != screen)
			throw new AssertionError("screen never reached: " + screen.getClass().getSimpleName() + ", at " + game.getScreen().getClass().getSimpleName());
	}

	/** Starts the game and waits until the splash has faded to the main menu. */
	void toMenu() {
		waitFor(game.menuScreen, 5);
	}

	/** Moves the pointer to a point in design units, y counted from the bottom. */
	void point(float x, float y) {
		input.x = game.screenWidth(Math.round(x));
		// Design units go through screenWidth and screenHeight, then y is flipped against
		// game.height because pointer y grows downward.
		input.y = Math.round(game.height) - game.screenHeight(Math.round(y));
	}

	/** Presses at a point for one frame, then releases for one. */
	void click(float x, float y) {
		point(x, y);
		input.touched = true;
		frame();
		input.touched = false;
		frame();
	}

	/** From the main menu, starts a new game past the tutorial and waits for its first level. */
	GameScreen newGameAtHome() {
		game.statistics.tutorialComplete = 1;
		click(button("new"));
		waitFor(game.gameScreen, 3);
		return game.gameScreen;
	}

	/** The button of that name on the current menu. */
	MenuButton button(String name) {
		for (MenuButton b : game.menuScreen.buttonList)
			if (b.name.equals(name))
				return b;
		throw new AssertionError("no " + name + " button on " + game.menuScreen.currentMenu);
	}

	/** Clicks the middle of a GameObject placed in screen space. */
	void click(GameObject o) {
		// o is already in window pixels, so unlike point nothing is scaled; only y is flipped.
		input.x = Math.round(o.x + o.width / 2f);
		input.y = Math.round(game.height - (o.y + o.height / 2f));
		input.touched = true;
		frame();
		input.touched = false;
		frame();
	}

	/** A key going down for one frame and up on the next, through the installed processor. */
	void key(int code) {
		keyDown(code);
		frame();
		keyUp(code);
		frame();
	}

	void keyDown(int code) {
		input.keys.add(code);
		// Pointer never dispatches events itself, so the key goes straight to the processor the
		// game installed through setInputProcessor; it is null before then.
		input.processor.keyDown(code);
	}

	void keyUp(int code) {
		input.keys.remove(code);
		input.processor.keyUp(code);
	}

	/** Every on-screen text whose timer still runs, joined by " | ". */
	String texts() {
		StringBuilder all = new StringBuilder();
		try {
			for (int i = 1; i <= 21; i++) {
				if (i >= 7 && i <= 9)
					continue; // slots 7 to 9 do not exist
				// getField only sees public fields, so each slot must be a public textN with a
				// public textNTimer.
				Field text = TextDisplay.class.getField("text" + i);
				Field timer = TextDisplay.class.getField("text" + i + "Timer");
				if (text.get(game.textDisplay) != null && timer.getFloat(game.textDisplay) > 0)
					all.append(text.get(game.textDisplay)).append(" | ");
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		return all.toString();
	}
}
