/*
 * A projectile that moves horizontally at a signed speed for a limited lifetime. Each frame, run()
 * checks for hits before and after moving, then counts down the timer. Hits are checked in order:
 * player, then the first NPC it touches, then the first blocker. A hit plays a sound and
 * deactivates the bullet. Inactive bullets neither move, hit nor draw.
 */
package com.evvelio.noirsyndrome;

public class Bullet extends GameObject {
    public boolean active;
    public float speed, timer;
    public String owner;
    GameScreen screen;

    Bullet(GameScreen screen, float x, float y, int width, int height, float speed, String owner) {
        super (x, y, width, height);
        this.screen = screen;
        active = true;
        this.speed = speed;
        this.owner = owner;
        // Lifetime in seconds; alterTimer deactivates the bullet once it reaches zero.
        timer = 3;
    }

    public void move() {
        if (active) {
            x += speed * screen.game.dt;
        }
    }

    public void hit() {
        if (active) {
            boolean hitObject = false;
            
            // Check against player
            if (collision(screen.player) && !screen.player.currentAnimation.equals("death")) { 
                hitObject = true;
                screen.game.soundBox.playSound("bulletPerson");
                screen.player.die();
            } 

            // Check against NPCs
            if (!hitObject) {
                for (NPC npc : screen.npcList) {
                    if (collision(npc) && !npc.currentAnimation.equals("death")) {
                        hitObject = true;
                        screen.game.soundBox.playSound("bulletPerson");
                        npc.die(this);
                        // After an NPC hit the remaining time is capped at 0.6s, and after a
                        // surface hit at 0.25s.
                        if (timer > 0.6f) {timer = 0.6f;}
                        break;
                    } 
                }
            }

            // Check against blocker objects
            if (!hitObject) {
                for (Blocker b : screen.blockerList) {
                    if (collision(b)) {
                        hitObject = true;
                        screen.game.soundBox.playSound("bulletSurface");
                        if (timer > 0.25f) {timer = 0.25f;}
                        break;
                    }
                }
            }

            // If bullet hit object, close active state
            if (hitObject) {
                active = false;
            }
        }
    }

    public void alterTimer() {
        // When timer runs out, deactivate bullet
        if (timer <= 0) {
            if (active) {
                active = false;
            }
        } else {
            // The countdown continues even after a hit has deactivated the bullet.
            timer -= screen.game.dt;
        }
    }

    public void draw() {
        if (active) {
            screen.gameHandler.bulletImg.setPosition(x-screen.gameCam.x, y-screen.gameCam.y);
            screen.gameHandler.bulletImg.draw(screen.batch);
        }
    }

    public void run() {
        hit();
        move();
        hit();
        alterTimer();
    }
}
