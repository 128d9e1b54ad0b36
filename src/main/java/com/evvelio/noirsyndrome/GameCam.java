package com.evvelio.noirsyndrome;

/**
 * x and y are the world offset of the view's bottom-left corner; drawing code subtracts them.
 */
public class GameCam extends GameObject  
{
	public GameScreen screen; //Used to access objects of the GameScreen class.
	public float shakeTimer;//Timer for how long the screen should shake, drops over time as a shake is produced, fills up when a camera shake is triggered.
	public int shakeMin, shakeMax; //Range of the random offset applied to each axis while shaking.

	GameCam (GameScreen screen, float x, float y, int width, int height) //Class constructor.
	{
		super(x, y, width, height);
		this.screen = screen; //Links the game screen into the class.
		shakeTimer = 0; //No shaking at the start.
		shakeMin = 0; //Recorded minimum camera offset for the shaking.
		shakeMax = 0; //Recorded maximum camera offset for the shaking.
	}

	/**
	 * The target keeps the player 45% from the left and 35% from the bottom. Within screenWidth(2)
	 * pixels the camera snaps to it. At width 1280 with player.x 1000, the target is 424; a camera
	 * at 524 moves ceil(100 * 0.04) = 4 left.
	 */
	public void follow()  
	{
		if (Math.abs(x - Math.round(screen.player.x - (screen.game.width * 0.45f))) > screen.game.screenWidth(2)) { //If the camera is more than a couple of pixels away from the character... 
			if (x - Math.round(screen.player.x - (screen.game.width * 0.45f)) > 0) //If the screen is too far right from the target... 
				x-=Math.ceil(Math.abs(x - Math.round(screen.player.x - (screen.game.width * 0.45))) * 0.04f); //The screen must move 4/100th the distance left.
			else //If we are already left of the target...
				x+=Math.ceil(Math.abs(x - Math.round(screen.player.x - (screen.game.width * 0.45))) * 0.04f); //The screen must move 4/100th the distance right.
		} 
		else //Otherwise, the camera is at its destination...
			x = Math.round(screen.player.x - (screen.game.width * 0.45f));	 //...directly corresponding to the player's position.

		// Vertical catch-up uses 8% of the gap per frame, twice the horizontal rate.
		if (Math.abs(y - Math.round(screen.player.y - (screen.game.height * 0.35f))) > screen.game.screenHeight(2)) { //If the camera is more than a couple of pixels away from the character... 
			if (y - Math.round(screen.player.y - (screen.game.height * 0.35f)) > 0) //If the screen is too far upward from the target... 
				y-=Math.ceil(Math.abs(y - Math.round(screen.player.y - (screen.game.height * 0.35f))) * 0.08f); //The screen must move 8/100th the distance down.
			else //If we are already below the target...
				y+=Math.ceil(Math.abs(y - Math.round(screen.player.y - (screen.game.height * 0.35f))) * 0.08f); //The screen must move 8/100th the distance up.
		} 
		else //Otherwise, the camera is at its destination...
			y = Math.round(screen.player.y - (screen.game.height * 0.35f));	 //...directly corresponding to the player's position.
	}

	/**
	 * Only x changes; y keeps its current value. It closes 20% of the gap per frame, so a bullet
	 * is tracked faster than the player.
	 */
	public void followTarget(GameObject object) { //Makes the camera drift horizontally toward a specific object.
		if (Math.abs(x - Math.round(object.x - (screen.game.width * 0.45))) > screen.game.screenWidth(2)) { //If the camera is more than a couple of pixels away from the object... 
			if (x - Math.round(object.x - (screen.game.width * 0.45)) > 0) //If the screen is too far right from the target... 
				x-=Math.ceil(Math.abs(x - Math.round(object.x - (screen.game.width * 0.45))) * 0.2f); //The screen must move 1/5th the distance left.
			else //If we are already left of the target...
				x+=Math.ceil(Math.abs(x - Math.round(object.x - (screen.game.width * 0.45))) * 0.2f); //The screen must move 1/5th the distance right.
		}
		else //Otherwise, the camera is at its destination...
			x = Math.round(object.x - (screen.game.width * 0.45f));	 //...directly corresponding to the object's position.
	}

	/**
	 * min may be negative so the shake goes both ways; it must not exceed max.
	 */
	public void screenShake(float seconds, int min, int max) { //Shakes the camera for the given seconds with a random distance for each axis to move between the two given numbers.
		shakeTimer = seconds;//Timer to shake determines how long the screen will shake.
		shakeMin = min;	//Recorded minimum camera offset for the shaking.
		shakeMax = max;	//Recorded maximum camera offset for the shaking.
	}

	public void shake() {
		if(shakeTimer > 0) //If the camera has shaking time remaining...
		{
			// Offsets add to the position and are not undone here; the next frame's follow pulls
			// the camera back.
			x += screen.game.randomInt(shakeMin, shakeMax); //...add a random value between the two set values (+- either direction).
			y += screen.game.randomInt(shakeMin, shakeMax); //...add a random value between the two set values (+- either direction).
			shakeTimer -= screen.game.dt; //...take away measured time from the timer (measured in one second per second).
		}
	}

	public void cameraFollow() { //Ensures the camera is always following something, based on what is happening onscreen.
		boolean follow = true; //Assumes it should follow the player unless otherwise.
		// Only the first player bullet with time left is tracked; the others are ignored.
		if(screen.bulletList.size() > 0) //If there are any bullets...
			for(int i = 0; i < screen.bulletList.size();i++) //...go through every bullet...
				if(screen.bulletList.get(i).owner.equals("player") && screen.bulletList.get(i).timer > 0) { //...if the bullet belongs to the player and is at the moment moving.
					followTarget(screen.bulletList.get(i)); //...then camera drifts toward the bullet object.
					follow = false; //It should not follow the player.
					if(shakeTimer > 0.1f) //If the shaking timer is higher than 0.1 seconds...
						shakeTimer = 0.1f; //...it is set to be 0.1 seconds, so there is not too much shaking while following the bullet.
					break; //Leaves the list.
				}
		if(follow) //If no player bullet is in flight...
			follow(); //...it is following the player.
	}

	public void run() { //Combines necessary methods that run each game frame.
		// Follow runs before shake so this frame's shake offset lands on top of the followed
		// position.
		cameraFollow();
		shake();
	}
}
