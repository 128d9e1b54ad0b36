/*
 * An animal on a game screen whose type string ("cat", "dog", "rat" or any other) picks its speed,
 * walk-frame timing, sprite sheets, AI and interaction text. Each frame, run() moves it through
 * ai(). draw() calls animate() to choose a frame and then draws it offset by the screen's game
 * camera. The behaviour reads shared state on the screen: the player's position, the bullet list
 * and blocker collisions. Once any bullet exists the animal becomes scared and flees from the
 * player. interact() shows a line of text, plays a sound and updates statistics counters.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

public class Animal extends GameObject {
    /**
     * idleImages holds 2 frames (right, then left) and walkImages holds 6 (three facing right,
     * then three facing left), and animate() indexes them by those fixed positions.
     */
    public List<Sprite> idleImages, walkImages;
    public GameScreen screen;
    public Sprite currentImg;
    /**
     * facing is "right" or "left" and currentAnimation is "idle" or "walk"; every branch compares
     * them with equals, so any other value matches no branch.
     */
    public String facing, name, currentAnimation;
    /**
     * animationTimer runs from 0 to three walk frames' length and then wraps; for rats, aiTimer
     * holds the seconds left in the current walk.
     */
    public float animationTimer, walkFrameTimer, speed, aiTimer;
    /**
     * Nothing in this class sets scared back to false after the constructor.
     */
    public boolean scared;

    Animal(GameScreen screen, float x, float y, int width, int height, String name) {
        super (x, y, width, height);
        this.screen = screen;
        this.name = name;
        scared = false;
        currentAnimation = "idle";
        animationTimer = 0;
        aiTimer = 0;
        facing = "right";
        idleImages = new ArrayList<Sprite>();
        walkImages = new ArrayList<Sprite>();
        // Creating any rat records in the statistics that a rat has been seen.
        if (name.equals("rat")) {
            screen.game.statistics.ratSeen = 1;
        }
        setSpeed();
        load();
    }

    /**
     * Speed is scaled through screenWidth and applied per second of dt. walkFrameTimer is the
     * seconds each walk frame is shown, so a rat at 0.05 cycles its three frames in about 0.15s
     * and a cat at 0.08 in about 0.24s.
     */
    public void setSpeed() {
        if (name.equals("cat")) {
            speed = screen.game.screenWidth(100);
            walkFrameTimer = 0.08f;
        } else if (name.equals("dog")) {
            speed = screen.game.screenWidth(125);
            walkFrameTimer = 0.07f;
        } else if (name.equals("rat")) {
            speed = screen.game.screenWidth(200);
            // Rats start with a walk duration, so they begin moving right away.
            aiTimer = screen.game.randomInt(10, 50)/10;
            walkFrameTimer = 0.05f;
        } else {
            speed = screen.game.screenWidth(150);
            walkFrameTimer = 0.06f;
        }
    }
    
    public void load() {
        // A rat uses the alternate rat2 sheets unless randomInt returns 1 or less. Every other
        // animal loads "<name>Idle.png" and "<name>Walk.png", so name must match an asset file.
        if (name.equals("rat") && screen.game.randomInt(1, 4) > 1) {
            Texture text = new Texture(Gdx.files.internal("data/graphics/units/rat2Idle.png"));
            // Each sheet is cut into 16x16 regions (2 idle, 6 walk), and each region becomes a
            // sprite scaled to 64x64.
            TextureRegion [] textRegion = screen.game.textureCutter(text, 16, 16, 2);
            for(TextureRegion tr : textRegion) {
                Sprite s = new Sprite(tr);
                s.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
                idleImages.add(s);
            }
            text = new Texture(Gdx.files.internal("data/graphics/units/rat2Walk.png"));
            textRegion = screen.game.textureCutter(text, 16, 16, 6);
            for(TextureRegion tr : textRegion) {
                Sprite s = new Sprite(tr);
                s.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
                walkImages.add(s);
            }
        } else {
            Texture text = new Texture(Gdx.files.internal("data/graphics/units/" + name + "Idle.png"));
            TextureRegion [] textRegion = screen.game.textureCutter(text, 16, 16, 2);
            for(TextureRegion tr : textRegion) {
                Sprite s = new Sprite(tr);
                s.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
                idleImages.add(s);
            }
            text = new Texture(Gdx.files.internal("data/graphics/units/" + name + "Walk.png"));
            textRegion = screen.game.textureCutter(text, 16, 16, 6);
            for(TextureRegion tr : textRegion) {
                Sprite s = new Sprite(tr);
                s.setSize(screen.game.screenWidth(64), screen.game.screenHeight(64));
                walkImages.add(s);
            }
        }
        // The animal starts on the right-facing idle frame.
        currentImg = idleImages.get(0);
    }

    public void animate() {
        // Idle Animation
        if (currentAnimation.equals("idle")) {
            if (facing.equals("right")) {
                currentImg = idleImages.get(0);
            } else if (facing.equals("left")) {
                currentImg = idleImages.get(1);
            }
        // Walk Animation
        } else if (currentAnimation.equals("walk")) {
            if (facing.equals("right")) {
                // Worked example for a cat (walkFrameTimer 0.08): frame 0 shows while the timer is
                // below 0.08, frame 1 below 0.16, and frame 2 until the timer passes 0.24 and
                // resets to 0.
                if (animationTimer < walkFrameTimer) {
                    currentImg = walkImages.get(0);
                } else if (animationTimer < walkFrameTimer*2) {
                    currentImg = walkImages.get(1);
                } else {
                    currentImg = walkImages.get(2);
                }
            } else if (facing.equals("left")) {
                if (animationTimer < walkFrameTimer) {
                    currentImg = walkImages.get(3);
                } else if (animationTimer < walkFrameTimer*2) {
                    currentImg = walkImages.get(4);
                } else {
                    currentImg = walkImages.get(5);
                }
            }
            // The timer advances only while walking, so a later walk resumes from wherever the
            // last cycle stopped.
            animationTimer += screen.game.dt;
            if (animationTimer > walkFrameTimer*3) { animationTimer = 0f; }
        }
    }

    public void ai() {
        // Any bullet in the screen's list makes every animal that runs ai() scared.
        if (screen.bulletList.size() >= 1 && !scared) { 
            scared = true;
        }

        if (!scared) {
            if (name.equals("cat") || name.equals("dog")) {
                // cats and dogs walk up to player when near
                if (!collision(screen.player)) {
                    // The animal approaches only when its y equals the player's exactly and the
                    // gap is wider than 75 scaled units. Inside that gap it stops idle, turned
                    // toward the player.
                    if (x + width < screen.player.x - screen.game.screenWidth(75) && y == screen.player.y) {
                        x += speed * screen.game.dt;
                        facing = "right";
                        currentAnimation = "walk";
                    } else if (x > screen.player.x + screen.player.width + screen.game.screenWidth(75) && y == screen.player.y) {
                        x -= speed * screen.game.dt;
                        facing = "left";
                        currentAnimation = "walk";
                    } else {
                        if (x + width < screen.player.x) {
                            facing = "right";
                        } else if (x > screen.player.x + screen.player.width) {
                            facing = "left";
                        }
                        currentAnimation = "idle";
                    }
                }
            } else if (name.equals("rat")) {
                // A rat walks in its facing direction while aiTimer is positive. Touching a
                // blocker ends the walk at once.
                if (aiTimer > 0) {
                    if (!screen.gameHandler.blockerCollisions(this)) {
                        if (facing.equals("right")) {
                            x += speed * screen.game.dt;
                            currentAnimation = "walk";
                        } else if (facing.equals("left")) {
                            x -= speed * screen.game.dt;
                            currentAnimation = "walk";
                        }
                        aiTimer-=screen.game.dt;
                    } else {
                        aiTimer = 0;
                        currentAnimation = "idle";
                    }
                } else {
                    currentAnimation = "idle";
                    // An idle rat turns around on a random roll, takes one double-speed step in
                    // the new direction and draws a new walk duration.
                    if (screen.game.randomInt(0, 10) == 10) {
                        if (facing.equals("right")) {
                            x -= speed*2 * screen.game.dt;
                            facing = "left";
                            currentAnimation = "walk";
                        } else {
                            x += speed*2 * screen.game.dt;
                            facing = "right";
                            currentAnimation = "walk";
                        }
                        aiTimer = screen.game.randomInt(10, 50)/10;
                    }
                }
            }
        } else {
            // When scared, the animal runs away from the player at double speed: if it is left of
            // the player it moves left, otherwise right. Touching a blocker leaves it idle
            // instead.
            if (!screen.gameHandler.blockerCollisions(this)) {
                if (x + width < screen.player.x) {
                    x -= speed*2 * screen.game.dt;
                    facing = "left";
                    currentAnimation = "walk";
                } else {
                    x += speed*2 * screen.game.dt;
                    facing = "right";
                    currentAnimation = "walk";
                }
            } else {
                currentAnimation = "idle";
            }
        }
    }

    public void interact() {
        String textMsg = "...";
        int num;
        if (name.equals("cat")) {
            // After 20 earlier interactions the cat gives a fixed line and becomes scared. The
            // counter keeps rising on every call.
            if (screen.game.statistics.catSpokenTo >= 20) {
                textMsg = "Jasper. I think I upset him by talking too much.";
                scared = true;
            } else {
                num = screen.game.randomInt(0, 5);
                if (num == 0) {
                    textMsg = "Jasper. \"Meow.\"";
                } else if (num == 1) {
                    textMsg = "Jasper. A stubborn yet lovable little fellow.";
                } else if (num == 2) {
                    textMsg = "Jasper. Always looking for some attention.";
                } else if (num == 3) {
                    textMsg = "Jasper. Keeping the place less lonely.";
                } else if (num == 4) {
                    textMsg = "Jasper. \"Mrow\"";
                } else {
                    textMsg = "Jasper. \"...\"";
                }
            }
            screen.game.statistics.catSpokenTo++;
            screen.game.soundBox.playSound("cat");
        } else if (name.equals("dog")) {
            // This local name shadows the field and holds only the display name, which is chosen
            // by the current level's name.
            String name = "Dog";
            if (screen.game.statistics.currentLevel.equals("mechanicShop")) {
                name = "Chutney";
                screen.game.statistics.chutneySpokenTo = 1;
            } else if (screen.game.statistics.currentLevel.equals("speakeasy")) {
                name = "Buttons";
                screen.game.statistics.buttonsSpokenTo = 1;
            }
            num = screen.game.randomInt(0, 5);
            if (num == 0) {
                textMsg = name + ". \"Woof.\"";
            } else if (num == 1) {
                textMsg = name + ". Happy to have a home. Most dogs around here are strays.";
            } else if (num == 2) {
                textMsg = name + ". Quite a friendly dog.";
            } else if (num == 3) {
                textMsg = name + ". Mixed breed. All fur.";
            } else if (num == 4) {
                textMsg = name + ". \"Bark Bark!\"";
            } else {
                textMsg = name + ". \"...\"";
            }
            screen.game.soundBox.playSound("dog");
        } else if (name.equals("rat")) {
            num = screen.game.randomInt(0, 3);
            if (num == 0) {
                textMsg = "A rat. \"Squeak squeak.\"";
            } else if (num == 1) {
                textMsg = "A rat. If not for the diseases they would be pretty cute.";
            } else if (num == 2) {
                textMsg = "A rat. Not looking to harm anyone.";
            } else {
                textMsg = "A rat. \"...\"";
            }
            screen.game.soundBox.playSound("rat");
        }
        screen.game.textDisplay.newText(textMsg, screen.game.width*0.15f, -screen.game.height*0.8f, 3, 1);
    }

    /**
     * Disposes each sprite's texture, so the sprites must not be drawn afterward.
     */
    public void dispose() {
        for (Sprite s : idleImages) {
            s.getTexture().dispose();
        }
        for (Sprite s : walkImages) {
            s.getTexture().dispose();
        }
    }

    /**
     * animate() runs first so the drawn frame matches the state set by this frame's ai().
     */
    public void draw() {
        animate();
        currentImg.setPosition(x-screen.gameCam.x, y-screen.gameCam.y);
        currentImg.draw(screen.batch);
    }

    public void run() {
        ai();
    }
}
