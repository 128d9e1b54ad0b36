/*
 * A clickable, named region on the menu screens that turns clicks into changes to the shared
 * MenuHandler flags, the game statistics and screen transitions, and draws its own normal or
 * hovered sprite. What a button does is chosen only by comparing name with fixed strings together
 * with screen.currentMenu, so one class serves the main, options, costumes, game over and badge
 * buttons. click and draw handle ordinary buttons, while clickBadge and drawBadge act only on
 * names containing "badge" or "Badge" and pass the work to game.badges. Many actions set
 * menuHandler.buttonLockout, which the mode button and the lower block of click check first, so
 * further presses are ignored while it stays set.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;

/**
 * The x and y inherited from GameObject are used for drawing only by the plus, minus and badge
 * buttons; every other button draws at fixed positions.
 */
public class MenuButton extends GameObject {

    /**
     * The owning menu screen, which gives access to game, menuHandler, batch and currentMenu; all
     * of these are read on every click and draw.
     */
    MenuScreen screen;
    /**
     * Selects the button's behaviour by exact, case-sensitive comparison with string literals, so
     * a name that matches no branch gives a button that does nothing when clicked or drawn.
     */
    public String name;
    public boolean active;

    MenuButton(MenuScreen screen, float x, float y, int width, int height, String name) {
        super(x, y, width, height);
        this.screen = screen;
        this.name = name;
        active = false;
    }

    /**
     * Nothing happens unless game.objectClicked(this) is true, and then the first matching name
     * and menu pair in the chain acts. The block from change6 onward is a separate if that is
     * checked after the chain and gated by buttonLockout, so those buttons are ignored while an
     * earlier lockout is still set.
     */
    public void click() {
        if (screen.game.objectClicked(this)) {
            if (name.equals("back")) {
                // The test is !(timer > 2.8f), so a timer of exactly 2.8 still holds the prompt:
                // at a timer of 2.0 a press only sets backPressed, while at 3.0 it also resets
                // badges and returns to main.
                if (screen.currentMenu.equals("gameOver") && !(screen.menuHandler.timer > 2.8f)) {
                    //don't leave the Game Over prompt until its timer has passed
                    screen.menuHandler.backPressed = true;
                    screen.game.soundBox.playSound("uiSelect");
                } else {
                    // Any other back press, from any menu, clears badge state before switching to
                    // main; switchMenu empties buttonList and resets the handler.
                    screen.menuHandler.backPressed = true;
                    screen.game.badges.reset();
                    screen.game.soundBox.playSound("uiSelect");
                    screen.switchMenu("main");
                }
            }
            else if (name.equals("go") && screen.currentMenu.equals("main") && screen.menuHandler.goActive) {
                screen.menuHandler.goPressed = true;
                screen.menuHandler.newGame = true;
                screen.game.soundBox.playSound("uiStart");
                // A tutorialComplete of 0 sends the player to the cinematic screen, after
                // resetting its cinematic; any other value goes straight to the game screen, both
                // over a 1.5 fade.
                if (screen.game.statistics.tutorialComplete == 0) {
                    screen.game.cinematicScreen.cinematic.reset();
                    screen.game.effects.fadeOut(screen.game.cinematicScreen, 1.5f);
                } else {
                    screen.game.effects.fadeOut(screen.game.gameScreen, 1.5f);
                }
            }
            else if ((name.equals("new") || name.equals("tutorial")) && screen.currentMenu.equals("main")) {
                screen.game.statistics.gameType = "investigation";
                // Tutorial clears tutorialComplete, so the cinematic route is taken below, or on
                // the later go press.
                if (name.equals("tutorial")) {
                    screen.game.statistics.tutorialComplete = 0;
                }
                // With a game already active, the press only arms goActive, and nothing starts
                // until go is pressed.
                if (screen.game.statistics.gameActive == 1) {
                    screen.menuHandler.goActive = true;
                    screen.game.soundBox.playSound("uiSelect");
                } else {
                    screen.menuHandler.newGame = true;
                    screen.game.soundBox.playSound("uiStart");
                    if (screen.game.statistics.tutorialComplete == 0) {
                        screen.game.cinematicScreen.cinematic.reset();
                        screen.game.effects.fadeOut(screen.game.cinematicScreen, 1.5f);
                    } else {
                        screen.game.effects.fadeOut(screen.game.gameScreen, 1.5f);
                    }
                }
            }
            else if (name.equals("continue") && screen.currentMenu.equals("main")) {
                screen.game.statistics.gameType = "investigation";
                // Clearing goActive cancels a new game armed by an earlier new, tutorial or dinner
                // party press.
                screen.menuHandler.goActive = false;
                if (screen.game.statistics.gameActive == 1) {
                    screen.menuHandler.newGame = false;
                    screen.game.statistics.tutorialComplete = 1;
                    // currentMode is replaced by savedMode whenever they differ, so the resumed
                    // game runs in the mode it was saved with.
                    if (!screen.game.statistics.savedMode.equals(screen.game.statistics.currentMode)) {
                        screen.game.statistics.currentMode = screen.game.statistics.savedMode;
                    }
                    screen.game.soundBox.playSound("uiStart");
                    screen.game.effects.fadeOut(screen.game.mapScreen, 1.5f);
                } else {
                    // With no active game, the only change is the cannotLoad flag on the handler.
                    screen.game.soundBox.playSound("uiSelect");
                    screen.menuHandler.cannotLoad = true;
                }
            }
            else if (name.equals("stats") && screen.currentMenu.equals("main")) {
                screen.switchMenu("stats");
                screen.game.soundBox.playSound("uiSelect");
            }
            else if (name.equals("options") && screen.currentMenu.equals("main")) {
                screen.switchMenu("options");
                screen.game.soundBox.playSound("uiSelect");
            }
            else if (name.equals("badges") && screen.currentMenu.equals("main")) {
                screen.game.badges.reset();
                screen.switchMenu("badges");
                screen.game.soundBox.playSound("uiSelect");
            }
            else if (name.equals("mode") && screen.currentMenu.equals("main") && !screen.menuHandler.buttonLockout) {
                screen.game.statistics.switchMode();
                screen.menuHandler.buttonLockout = true;
                screen.game.soundBox.playSound("badge2");
            }
            else if (name.equals("costumes") && screen.currentMenu.equals("main")) {
                screen.switchMenu("costumes");
                screen.game.soundBox.playSound("uiSelect");
            }
            else if (name.equals("dinner party") && screen.currentMenu.equals("main")) {
                // Dinner party stays locked until gamesPlayed is at least 1, and until then it
                // only raises playOneGame. It never goes through the cinematic, whatever
                // tutorialComplete holds.
                if (screen.game.statistics.gamesPlayed >= 1) {
                    screen.game.statistics.gameType = "dinner party";
                    if (screen.game.statistics.gameActive == 1) {
                        screen.menuHandler.goActive = true;
                        screen.game.soundBox.playSound("uiSelect");
                    } else {
                        screen.menuHandler.newGame = true;
                        screen.game.soundBox.playSound("uiStart");
                        screen.game.effects.fadeOut(screen.game.gameScreen, 1.5f);
                    }
                } else {
                    screen.game.soundBox.playSound("uiSelect");
                    screen.menuHandler.playOneGame = true;
                }
            }
            else if (name.equals("quit") && screen.currentMenu.equals("main")) {
                Gdx.app.exit();
            }
            else if (name.equals("change1") && screen.currentMenu.equals("options")) {
                // change1 to change5 only record the pressed slot in changeNumPressed and ignore
                // buttonLockout; nothing else changes here.
                screen.menuHandler.changeNumPressed = 1;
                screen.game.soundBox.playSound("uiClick");
            }
            else if (name.equals("change2") && screen.currentMenu.equals("options")) {
                screen.menuHandler.changeNumPressed = 2;
                screen.game.soundBox.playSound("uiClick");
            }
            else if (name.equals("change3") && screen.currentMenu.equals("options")) {
                screen.menuHandler.changeNumPressed = 3;
                screen.game.soundBox.playSound("uiClick");
            }
            else if (name.equals("change4") && screen.currentMenu.equals("options")) {
                screen.menuHandler.changeNumPressed = 4;
                screen.game.soundBox.playSound("uiClick");
            }
            else if (name.equals("change5") && screen.currentMenu.equals("options")) {
                screen.menuHandler.changeNumPressed = 5;
                screen.game.soundBox.playSound("uiClick");
            }
            // The toggles, volume steps and costume arrows below each set buttonLockout, so each
            // one acts once until the lockout is cleared.
            if (!screen.menuHandler.buttonLockout) {
                if (name.equals("change6") && screen.currentMenu.equals("options")) {
                    if (screen.menuHandler.changeNumPressed != 6) {
                        screen.menuHandler.changeNumPressed = 6;
                        // Passes the inverse of the current fullscreen flag, so each accepted
                        // press flips between windowed and fullscreen.
                        screen.game.toggleFullscreen(!screen.game.fullscreen);
                        screen.menuHandler.fullscreenPressed = true;
                        screen.menuHandler.buttonLockout = true;
                        screen.menuHandler.changeNumPressed = 0;
                        screen.game.soundBox.playSound("uiClick");
                    }
                }
                else if (name.equals("change7") && screen.currentMenu.equals("options")) {
                    if (screen.menuHandler.changeNumPressed != 7) {
                        screen.menuHandler.changeNumPressed = 7;
                        // soundOff is a 0 or 1 flag. Turning sound off disposes the sound box, and
                        // turning it on restarts the menu track, with the click sound played only
                        // on the way back on. The new setting is saved to options in both cases.
                        if (screen.game.statistics.soundOff == 0) {
                            screen.game.statistics.soundOff = 1;
                            screen.game.soundBox.dispose();
                        } else {
                            screen.game.statistics.soundOff = 0;
                            screen.game.soundBox.playTrack("NoirSyndrome");
                            screen.game.soundBox.playSound("uiClick");
                        }
                        screen.game.statistics.saveOptions();
                        screen.menuHandler.buttonLockout = true;
                        screen.menuHandler.changeNumPressed = 0;
                    }
                }
                else if (name.equals("minus") && screen.currentMenu.equals("options")) {
                    // Each press changes volume by 0.1 through addVolume and saves options at
                    // once, so three presses of minus make three saves and ask for a total change
                    // of -0.3.
                    screen.game.statistics.addVolume(-0.1f);
                    screen.menuHandler.buttonLockout = true;
                    screen.game.soundBox.playSound("uiClick");
                    screen.game.statistics.saveOptions();
                }
                else if (name.equals("plus") && screen.currentMenu.equals("options")) {
                    screen.game.statistics.addVolume(0.1f);
                    screen.menuHandler.buttonLockout = true;
                    screen.game.soundBox.playSound("uiClick");
                    screen.game.statistics.saveOptions();
                }
                else if (name.equals("right") && screen.currentMenu.equals("costumes")) {
                    // Right passes true and left passes false to costumeSwap, and the chosen
                    // costume is saved with the options straight away.
                    screen.game.statistics.costumeSwap(true);
                    screen.menuHandler.buttonLockout = true;
                    screen.game.soundBox.playSound("uiClick");
                    screen.game.statistics.saveOptions();
                }
                else if (name.equals("left") && screen.currentMenu.equals("costumes")) {
                    screen.game.statistics.costumeSwap(false);
                    screen.menuHandler.buttonLockout = true;
                    screen.game.soundBox.playSound("uiClick");
                    screen.game.statistics.saveOptions();
                }
            }
        }
    }

    /**
     * Badge clicks are kept apart from click: only names containing badge or Badge act, passing
     * the name to game.badges.clickBadge and setting buttonLockout so that one click selects once.
     */
    public void clickBadge() {
        if (screen.game.objectClicked(this)) {
            if (!screen.menuHandler.buttonLockout) {
                if (name.contains("badge") || name.contains("Badge")) {
                    screen.game.badges.clickBadge(name);
                    screen.menuHandler.buttonLockout = true;
                }
            }
        }
    }

    /**
     * Draws menuHandler's normal or hovered sprite for the named button. Most buttons sit at fixed
     * design coordinates converted by game.screenWidth and screenHeight, so their own x and y are
     * not used. Names with no branch here, such as back, go or the change options, draw nothing.
     */
    public void draw() {
        if (name.equals("quit")) {
            if (screen.game.objectHovered(this)) {
                screen.menuHandler.quitButtonSelected.setPosition(screen.game.screenWidth(755), screen.game.screenHeight(680));
                screen.menuHandler.quitButtonSelected.draw(screen.batch);
            } else {
                screen.menuHandler.quitButton.setPosition(screen.game.screenWidth(755), screen.game.screenHeight(680));
                screen.menuHandler.quitButton.draw(screen.batch);
            }
        }
        else if (name.equals("new")) {
            if (screen.game.objectHovered(this)) {
                screen.menuHandler.newButtonSelected.setPosition(screen.game.screenWidth(560), screen.game.screenHeight(680));
                screen.menuHandler.newButtonSelected.draw(screen.batch);
            } else {
                screen.menuHandler.newButton.setPosition(screen.game.screenWidth(560), screen.game.screenHeight(680));
                screen.menuHandler.newButton.draw(screen.batch);
            }
        }
        else if (name.equals("continue")) {
            if (screen.game.objectHovered(this)) {
                screen.menuHandler.continueButtonSelected.setPosition(screen.game.screenWidth(712), screen.game.screenHeight(500));
                screen.menuHandler.continueButtonSelected.draw(screen.batch);
            } else {
                screen.menuHandler.continueButton.setPosition(screen.game.screenWidth(712), screen.game.screenHeight(500));
                screen.menuHandler.continueButton.draw(screen.batch);
            }
        }
        else if (name.equals("options")) {
            if (screen.game.objectHovered(this)) {
                screen.menuHandler.optionsButtonSelected.setPosition(screen.game.screenWidth(720), screen.game.screenHeight(376));
                screen.menuHandler.optionsButtonSelected.draw(screen.batch);
            } else {
                screen.menuHandler.optionsButton.setPosition(screen.game.screenWidth(720), screen.game.screenHeight(376));
                screen.menuHandler.optionsButton.draw(screen.batch);
            }
        }
        else if (name.equals("badges")) {
            if (screen.game.objectHovered(this)) {
                screen.menuHandler.badgesButtonSelected.setPosition(screen.game.screenWidth(516), screen.game.screenHeight(296));
                screen.menuHandler.badgesButtonSelected.draw(screen.batch);
            } else {
                screen.menuHandler.badgesButton.setPosition(screen.game.screenWidth(516), screen.game.screenHeight(296));
                screen.menuHandler.badgesButton.draw(screen.batch);
            }
        }
        else if (name.equals("stats")) {
            if (screen.game.objectHovered(this)) {
                screen.menuHandler.statsButtonSelected.setPosition(screen.game.screenWidth(380), screen.game.screenHeight(454));
                screen.menuHandler.statsButtonSelected.draw(screen.batch);
            } else {
                screen.menuHandler.statsButton.setPosition(screen.game.screenWidth(380), screen.game.screenHeight(454));
                screen.menuHandler.statsButton.draw(screen.batch);
            }
        }
        else if (name.equals("tutorial")) {
            if (screen.game.objectHovered(this)) {
                screen.menuHandler.tutorialButtonSelected.setPosition(screen.game.screenWidth(220), screen.game.screenHeight(530));
                screen.menuHandler.tutorialButtonSelected.draw(screen.batch);
            } else {
                screen.menuHandler.tutorialButton.setPosition(screen.game.screenWidth(220), screen.game.screenHeight(530));
                screen.menuHandler.tutorialButton.draw(screen.batch);
            }
        }
        else if (name.equals("mode")) {
            if (screen.game.objectHovered(this)) {
                screen.menuHandler.modeButtonSelected.setPosition(screen.game.screenWidth(285), screen.game.screenHeight(680));
                screen.menuHandler.modeButtonSelected.draw(screen.batch);
            } else {
                screen.menuHandler.modeButton.setPosition(screen.game.screenWidth(285), screen.game.screenHeight(680));
                screen.menuHandler.modeButton.draw(screen.batch);
            }
            // A label for the current mode is drawn under the mode button, 32 units lower (648
            // against 680); any value other than hard, impossible or sandbox falls through to the
            // normal label.
            if (screen.game.statistics.currentMode.equals("hard")) {
                screen.menuHandler.hardText.setPosition(screen.game.screenWidth(285), screen.game.screenHeight(648));
                screen.menuHandler.hardText.draw(screen.batch);
            }
            else if (screen.game.statistics.currentMode.equals("impossible")) {
                screen.menuHandler.impossibleText.setPosition(screen.game.screenWidth(285), screen.game.screenHeight(648));
                screen.menuHandler.impossibleText.draw(screen.batch);
            }
            else if (screen.game.statistics.currentMode.equals("sandbox")) {
                screen.menuHandler.sandboxText.setPosition(screen.game.screenWidth(285), screen.game.screenHeight(648));
                screen.menuHandler.sandboxText.draw(screen.batch);
            }
            else {
                screen.menuHandler.normalText.setPosition(screen.game.screenWidth(285), screen.game.screenHeight(648));
                screen.menuHandler.normalText.draw(screen.batch);
            }
        }
        else if (name.equals("costumes")) {
            if (screen.game.objectHovered(this)) {
                screen.menuHandler.costumesButtonSelected.setPosition(screen.game.screenWidth(990), screen.game.screenHeight(680));
                screen.menuHandler.costumesButtonSelected.draw(screen.batch);
            } else {
                screen.menuHandler.costumesButton.setPosition(screen.game.screenWidth(990), screen.game.screenHeight(680));
                screen.menuHandler.costumesButton.draw(screen.batch);
            }
        }
        else if (name.equals("dinner party")) {
            if (screen.game.objectHovered(this)) {
                screen.menuHandler.dinnerPartyButtonSelected.setPosition(screen.game.screenWidth(55), screen.game.screenHeight(645));
                screen.menuHandler.dinnerPartyButtonSelected.draw(screen.batch);
            } else {
                screen.menuHandler.dinnerPartyButton.setPosition(screen.game.screenWidth(55), screen.game.screenHeight(645));
                screen.menuHandler.dinnerPartyButton.draw(screen.batch);
            }
        }
        else if (name.equals("left")) {
            if (screen.game.objectHovered(this)) {
                screen.menuHandler.arrowLeftBright.setPosition(screen.game.screenWidth(420), screen.game.screenHeight(480));
                screen.menuHandler.arrowLeftBright.draw(screen.batch);
            } else {
                screen.menuHandler.arrowLeft.setPosition(screen.game.screenWidth(420), screen.game.screenHeight(480));
                screen.menuHandler.arrowLeft.draw(screen.batch);
            }
        }
        else if (name.equals("right")) {
            if (screen.game.objectHovered(this)) {
                screen.menuHandler.arrowRightBright.setPosition(screen.game.screenWidth(790), screen.game.screenHeight(480));
                screen.menuHandler.arrowRightBright.draw(screen.batch);
            } else {
                screen.menuHandler.arrowRight.setPosition(screen.game.screenWidth(790), screen.game.screenHeight(480));
                screen.menuHandler.arrowRight.draw(screen.batch);
            }
        }
        else if (name.equals("plus")) {
            // Plus and minus are drawn at their own x and y, using plusMinusImages entries 0 and 1
            // for plus and 4 and 5 for minus, with the higher index shown on hover.
            if (screen.game.objectHovered(this)) {
                screen.menuHandler.plusMinusImages.get(1).setPosition(x, y);
                screen.menuHandler.plusMinusImages.get(1).draw(screen.batch);
            } else {
                screen.menuHandler.plusMinusImages.get(0).setPosition(x, y);
                screen.menuHandler.plusMinusImages.get(0).draw(screen.batch);
            }
        }
        else if (name.equals("minus")) {
            if (screen.game.objectHovered(this)) {
                screen.menuHandler.plusMinusImages.get(5).setPosition(x, y);
                screen.menuHandler.plusMinusImages.get(5).draw(screen.batch);
            } else {
                screen.menuHandler.plusMinusImages.get(4).setPosition(x, y);
                screen.menuHandler.plusMinusImages.get(4).draw(screen.batch);
            }
        }
    }

    /**
     * Badge buttons leave drawing to game.badges, passing the name, whether the pointer is
     * hovering and the button's own position.
     */
    public void drawBadge() {
        if (name.contains("badge") || name.contains("Badge")) {
            if (screen.game.objectHovered(this)) {
                screen.game.badges.drawBadge(name, true, x, y);
            } else {
                screen.game.badges.drawBadge(name, false, x, y);
            }
        }
    }
}
