/*
 * A selectable location on the city map screen. A click records its name as the city map's
 * selected location, playing a sound only when the selection changes. While neither selected nor
 * hovered, it draws its first image tinted by whichever event or job is tied to its name;
 * otherwise it draws the second image.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class MapLocation extends GameObject {
	public MapScreen screen;
	public String name;
	public Sprite mapImg;
	public Sprite mapImg2;
	public boolean unlocked;
	
	MapLocation(MapScreen screen, float x, float y, int width, int height, String name, boolean unlocked, Sprite mapImg, Sprite mapImg2) {
		super(x, y, width, height);
		this.screen = screen;
		this.name = name;
		this.unlocked = unlocked;
		this.mapImg = mapImg;
		this.mapImg2 = mapImg2;
	}
	
	public void click() {
		if(screen.game.objectClicked(this)) {
			// Clicking the location that is already selected does nothing, so the sound does not
			// repeat.
			if(!name.equals(screen.cityMap.selectedLocation)) {
				screen.cityMap.selectedLocation = name;
				screen.game.soundBox.playSound("uiSelect");
			}
		}
	}
	
	public void draw() {
		if(!screen.cityMap.selectedLocation.equals(name) && !screen.game.objectHovered(this)) {
			// Tints follow a fixed precedence: culprit, crime, civilian, police, mob, fishy, then
			// hunt or delivery. A location matching several takes the first colour. Unmatched
			// locations are reset to white.
			if(screen.cityMap.culpritEventLocation.equals(name)) {
				mapImg.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			} else if(screen.cityMap.crimeEventLocation.equals(name)) {
				mapImg.setColor(0.8f, 0.6f, 0.6f, 1.0f);
			} else if(screen.cityMap.civilianEventLocation.equals(name)) {
				mapImg.setColor(0.2f, 0.8f, 0.2f, 1.0f);
			} else if(screen.cityMap.policeEventLocation.equals(name)) {
				mapImg.setColor(0.2f, 0.2f, 0.8f, 1.0f);
			} else if(screen.cityMap.mobEventLocation.equals(name)) {
				mapImg.setColor(0.8f, 0.2f, 0.2f, 1.0f);
			} else if(screen.game.statistics.fishyLocation.equals(name)) {
				mapImg.setColor(0.8f, 0.2f, 0.8f, 1.0f);
			} else if(screen.game.statistics.huntLocation.equals(name) || screen.game.statistics.deliveryLocation.equals(name)) {
				mapImg.setColor(0.2f, 0.8f, 0.8f, 1.0f);
			} else {
				mapImg.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}
			
			mapImg.draw(screen.batch);
		} else {
			mapImg2.draw(screen.batch);
		}
	}
	
	public void dispose() {
		// Only the first image's texture is freed here.
		mapImg.getTexture().dispose();
	}
}
