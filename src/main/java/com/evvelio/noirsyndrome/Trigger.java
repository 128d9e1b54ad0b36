/*
 * Handles the player interacting with a named spot in a level. Each activation picks its behaviour
 * by comparing the trigger's name against a long chain of string literals, then shows the
 * resulting message through the game's text display. Most names only give flavour text. Others
 * move the player between floors, run lockpicking through the screen's game handler and open a
 * door, sell items, roll dice, loot cash and turn NPCs hostile, or exit the zone. State is shared
 * through the screen: the handler's triggerPressed flag, the statistics object, the NPC, prop,
 * blocker and trigger lists, and the layers' leaveActive flag. A per-trigger countdown, advanced
 * by run, spaces out repeat activations and also sets how long messages stay on screen.
 */
package com.evvelio.noirsyndrome;

import java.util.Iterator;

/**
 * A rectangular interaction zone whose behaviour is fixed entirely by its name string. The bounds
 * go to GameObject, and everything else is read from or written to the owning screen and its game.
 */
public class Trigger extends GameObject {
   /**
    * The owning screen. activate reaches the player, the NPC, prop, blocker and trigger lists, the
    * layers and the game through it, so it must be set before any activation.
    */
   public GameScreen screen;
   /**
    * Selects the branch in activate by exact, case-sensitive match. The value "leave" also skips
    * the cooldown and the reset of leave triggers, and any name containing "Gamble" skips the
    * cooldown too.
    */
   public String name;
   /**
    * A countdown reduced by game.dt in timers. While it is positive it blocks repeat activations.
    * It is reset to 2.0 on each accepted activation and then also serves as the base duration
    * passed to the text display.
    */
   public float textTimer;
   /**
    * A per-name flag with different meanings. For steal and vault spots it marks the loot as
    * taken. For gamble tables it marks the rules as shown, so the next press plays. For the
    * tutorial dumpster it marks the lockpick as given. For leave it marks the exit as armed.
    */
   public boolean active;

   /**
    * Starts inactive with the timer at zero, so the first activation is never held back by the
    * cooldown.
    */
   Trigger(GameScreen s, float x, float y, int w, int h, String name) {
      super(x, y, w, h);
      this.screen = s;
      this.name = name;
      this.textTimer = 0.0F;
      this.active = false;
   }

   /**
    * Runs one interaction. The branch chain is tested top to bottom and the first match wins.
    * textMsg starts as the sentinel "blank", and a branch that sets nothing leaves the message
    * suppressed at the end. After the branch, any activation other than leave disarms every leave
    * trigger. Finally the message is shown for a time scaled by its length.
    */
   public void activate() {
      String textMsg = "blank";
      // There are two gates. The handler-wide triggerPressed flag must be clear, and this
      // trigger's own timer must have run out. The exit and the gamble tables are the exception to
      // the timer gate, which is what lets their two-step confirm work. Example: a bed pressed at
      // time 0 sets its timer to 2.0, and a second press while the timer is still positive is
      // ignored. A leave trigger pressed again at that point still gets through, provided
      // triggerPressed has been cleared again.
      if (!this.screen.gameHandler.triggerPressed && (this.textTimer <= 0.0F || this.name.equals("leave") || this.name.contains("Gamble"))) {
         // The flag is set before any branch runs, so every accepted activation blocks further
         // triggers, including one that produces no message. This class never clears the flag
         // itself.
         this.screen.gameHandler.triggerPressed = true;
         // The cooldown restarts on every accepted activation, even for branches with no visible
         // effect such as an already looted safe.
         this.textTimer = 2.0F;
         if (this.name.equals("bed")) {
            textMsg = "Hard as a rock.";
         } else if (this.name.equals("bookcase")) {
            textMsg = "Mostly old material on criminal justice.";
         } else if (this.name.equals("desk")) {
            textMsg = "A mess of unsolved cases.";
         } else if (this.name.equals("note")) {
            // Both hostility flags are compared against 1, and the combined case is tested first
            // so each of the four combinations gets its own line. With policeHostile 1 and
            // mobHostile 0, the first test fails and the second matches.
            if (this.screen.game.statistics.policeHostile == 1 && this.screen.game.statistics.mobHostile == 1) {
               textMsg = "A note. \"The police and the mob are out to get you!\"";
            } else if (this.screen.game.statistics.policeHostile == 1) {
               textMsg = "A note. \"The police are out to get you!\"";
            } else if (this.screen.game.statistics.mobHostile == 1) {
               textMsg = "A note. \"The mob is out to get you!\"";
            } else {
               textMsg = "A note. \"Nobody is out to get you... for now.\"";
            }
         } else if (this.name.equals("stairsUp")) {
            // Moves the player up by screenHeight(236). stairsDown subtracts the same amount, so
            // going up and then down returns the player to the starting height.
            this.screen.player.y += this.screen.game.screenHeight(236);
            textMsg = "One floor up.";
         } else if (this.name.equals("stairsDown")) {
            this.screen.player.y -= this.screen.game.screenHeight(236);
            textMsg = "One floor down.";
         } else if (this.name.equals("policeLog")) {
            textMsg = "A log of all recent bookings.";
         } else if (this.name.equals("benches")) {
            textMsg = "Hard wooden benches. Uncomfortable at best.";
         } else if (this.name.equals("waitingRoom")) {
            textMsg = "A waiting room for processing.";
         } else if (this.name.equals("holdingCell1")) {
            textMsg = "Holding Cell #1.";
         } else if (this.name.equals("holdingCell2")) {
            textMsg = "Holding Cell #2.";
         } else if (this.name.equals("holdingCell3")) {
            textMsg = "Holding Cell #3.";
         } else if (this.name.equals("confiscatedGuns")) {
            textMsg = "Firearms confiscated from arrests.";
         } else if (this.name.equals("confiscatedGuns2")) {
            textMsg = "Highly dangerous weapons.";
         } else if (this.name.equals("commisionersOffice")) {
            textMsg = "Door to the commisioners room.";
         } else if (this.name.equals("wastebin")) {
            textMsg = "Mostly scrapped paperwork.";
         } else if (this.name.equals("bulletDesk")) {
            textMsg = "A desk covered with various bullets.";
         } else if (this.name.equals("grate")) {
            textMsg = "End of the line.";
         } else if (this.name.equals("drain")) {
            textMsg = "Raw sewage flowing in.";
         } else if (this.name.equals("drain2")) {
            textMsg = "Smells absolutely disgusting.";
         } else if (this.name.equals("sewerDoor")) {
            // pickLock receives this trigger and a per-door number that is passed through
            // unchanged. A returned string containing "xx" is taken as a successful pick. On
            // success, an open-door prop is placed at a fixed offset from the trigger and one
            // blocker is removed by list position. This relies on index 1 holding this door's
            // blocker in the level's setup.
            textMsg = this.screen.gameHandler.pickLock(this, 1);
            if (textMsg.contains("xx")) {
               // The prop sits screenWidth(8) to the left of the trigger with its y reduced by 4.
               // The other door props keep the trigger's y.
               this.screen.propList.add(new Prop(this.screen, this.x - this.screen.game.screenWidth(8), this.y - 4.0F, 0, 0, "ironDoorLeft"));
               this.screen.blockerList.remove(1);
               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               // A failed pick still returns a message without the marker. That message is shown
               // through the normal path with the uiText sound, while a success plays the unlock
               // sound here and skips uiText at display time.
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("controlPanel")) {
            textMsg = "Controls for the sewer gates.";
         } else if (this.name.equals("electricBox")) {
            textMsg = "The electric box for the room.";
         } else if (this.name.equals("storeGoods")) {
            textMsg = "Various goods for everyday needs.";
         } else if (this.name.equals("cashRegister")) {
            textMsg = "The main till for the shop.";
         } else if (this.name.equals("storeValuables")) {
            textMsg = "The more valuable merchandise.";
         } else if (this.name.equals("storeDoor")) {
            // Shop door. It follows the same unlock pattern but passes 2 to pickLock, and the prop
            // keeps the trigger's y.
            textMsg = this.screen.gameHandler.pickLock(this, 2);
            if (textMsg.contains("xx")) {
               this.screen.propList.add(new Prop(this.screen, this.x - this.screen.game.screenWidth(8), this.y, 0, 0, "doorLeft"));
               this.screen.blockerList.remove(1);
               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("storeRoomSteal") && !this.active) {
            // The loot is randomInt(10, 35) plus challengeCashBonus, credited straight to
            // statistics. Because of the !active guard in the condition, a second press skips this
            // branch entirely. With no other name matching, it ends with no message, yet it still
            // restarts the cooldown and disarms leave triggers.
            int cash = this.screen.game.randomInt(10, 35);
            cash += this.screen.game.statistics.challengeCashBonus();
            textMsg = "$" + cash + "! Time to make off with the loot!";
            this.screen.game.statistics.addCash(cash);
            this.screen.game.statistics.lootPlace();
            // Police hostility is recorded only when the room holds NPCs at all. In an empty room
            // the statistics flag stays unchanged, though the crime notice and sound still play.
            if (this.screen.npcList.size() > 0) {
               this.screen.game.statistics.policeHostile = 1;
            }

            // This notice is queued in addition to the loot line shown at the end of the method,
            // so two texts appear. The warning uses its own position and final argument 3, and the
            // amount uses the usual placement with final argument 1.
            this.screen.game.textDisplay.newText("You have committed a crime!", this.screen.game.width * 1.5F, this.screen.game.screenHeight(390), 2.0F, 3);
            this.screen.game.soundBox.playSound("danger");
            // Every police NPC present turns hostile and every civilian becomes scared. NPCs of
            // any other type are left as they are.
            Iterator<NPC> npcIterator = this.screen.npcList.iterator();

            while(npcIterator.hasNext()) {
               NPC npc = npcIterator.next();
               if (npc.type.equals("police")) {
                  npc.hostile = true;
               } else if (npc.type.equals("civilian")) {
                  npc.scared = true;
               }
            }

            // Marks the loot as taken, so this trigger instance cannot pay out twice.
            this.active = true;
         } else if (this.name.equals("stage")) {
            textMsg = "Most of the local talent has played here at some point.";
         } else if (this.name.equals("bar")) {
            textMsg = "Expensive drinks. Standard fare.";
         } else if (this.name.equals("clubDoor")) {
            textMsg = this.screen.gameHandler.pickLock(this, 1);
            if (textMsg.contains("xx")) {
               // The club door prop sits screenWidth(16) to the left of the trigger. As with the
               // sewer door, blocker index 1 is removed.
               this.screen.propList.add(new Prop(this.screen, this.x - this.screen.game.screenWidth(16), this.y, 0, 0, "doorLeft"));
               this.screen.blockerList.remove(1);
               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("barrelStack")) {
            textMsg = "Surplus stock.";
         } else if (this.name.equals("barrelStack2")) {
            textMsg = "Neatly stacked and ordered.";
         } else if (this.name.equals("largeBarrel")) {
            textMsg = "Vintage.";
         } else if (this.name.equals("largeBarrel2")) {
            textMsg = "Still appears to be aging.";
         } else if (this.name.equals("freshProduce")) {
            textMsg = "Straight from the farm.";
         } else if (this.name.equals("freshProduce2")) {
            textMsg = "Quite appetizing.";
         } else if (this.name.equals("applesYellow")) {
            textMsg = "Sales seem poor.";
         } else if (this.name.equals("applesGreen")) {
            textMsg = "The most sour of the bunch.";
         } else if (this.name.equals("applesRed")) {
            textMsg = "My personal favorite.";
         } else if (this.name.equals("meatRed")) {
            textMsg = "Still dripping blood.";
         } else if (this.name.equals("meatRed2")) {
            textMsg = "Top grade cuts.";
         } else if (this.name.equals("meatYellow")) {
            textMsg = "Dried and salted.";
         } else if (this.name.equals("meatYellow2")) {
            textMsg = "The odor is overwhelming.";
         } else if (this.name.equals("towerBooks")) {
            textMsg = "Old mismatched texts.";
         } else if (this.name.equals("towerBooks2")) {
            textMsg = "Town and city records from many years ago.";
         } else if (this.name.equals("painting")) {
            textMsg = "Abstract art.";
         } else if (this.name.equals("painting2")) {
            textMsg = "All I see are a bunch of squares.";
         } else if (this.name.equals("towerBoxes")) {
            textMsg = "Gathering dust.";
         } else if (this.name.equals("towerBoxes2")) {
            textMsg = "Who knows how long these have been here.";
         } else if (this.name.equals("towerBoxes3")) {
            textMsg = "Why keep these all the way up here?";
         } else if (this.name.equals("towerBarrels")) {
            textMsg = "Covered in cobwebs.";
         } else if (this.name.equals("towerBarrels2")) {
            textMsg = "I wonder who carried these up the stairs.";
         } else if (this.name.equals("towerDoor")) {
            // The tower and attic doors share identical handling: a right-hand door prop
            // screenWidth(28) to the left, and removal of blocker index 1.
            textMsg = this.screen.gameHandler.pickLock(this, 1);
            if (textMsg.contains("xx")) {
               this.screen.propList.add(new Prop(this.screen, this.x - this.screen.game.screenWidth(28), this.y, 0, 0, "doorRight"));
               this.screen.blockerList.remove(1);
               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("atticDoor")) {
            textMsg = this.screen.gameHandler.pickLock(this, 1);
            if (textMsg.contains("xx")) {
               this.screen.propList.add(new Prop(this.screen, this.x - this.screen.game.screenWidth(28), this.y, 0, 0, "doorRight"));
               this.screen.blockerList.remove(1);
               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("trashCan")) {
            textMsg = "Remnants of the daily newspaper.";
         } else if (this.name.equals("trashCan2")) {
            textMsg = "Filled to the brim.";
         } else if (this.name.equals("trashCan3")) {
            textMsg = "Piles of miscellaneous papers.";
         } else if (this.name.equals("gate")) {
            textMsg = "Somewhat ominous.";
         } else if (this.name.equals("gate2")) {
            textMsg = "Probably leads to the construction zone.";
         } else if (this.name.equals("altar")) {
            textMsg = "An empty altar.";
         } else if (this.name.equals("altar2")) {
            textMsg = "The main altar for ceremonies.";
         } else if (this.name.equals("pews")) {
            textMsg = "Typical pews. Too small to sit comfortably.";
         } else if (this.name.equals("pulpit")) {
            textMsg = "Stairs to the pulpit. Quite the platform.";
         } else if (this.name.equals("workbench")) {
            textMsg = "A weathered workbench.";
         } else if (this.name.equals("car1")) {
            textMsg = "Looks ready to drive.";
         } else if (this.name.equals("car2")) {
            textMsg = "Up for repairs.";
         } else if (this.name.equals("tools1")) {
            textMsg = "I could not say what half of these do.";
         } else if (this.name.equals("tools2")) {
            textMsg = "Assorted tools for working on automobiles.";
         } else if (this.name.equals("bankTeller")) {
            textMsg = "The thin wooden bars are questionable.";
         } else if (this.name.equals("vaultDoor")) {
            // Bank vault door. It uses the same unlock pattern with 3 passed to pickLock and a
            // vault door prop.
            textMsg = this.screen.gameHandler.pickLock(this, 3);
            if (textMsg.contains("xx")) {
               this.screen.propList.add(new Prop(this.screen, this.x - this.screen.game.screenWidth(8), this.y, 0, 0, "vaultDoor"));
               this.screen.blockerList.remove(1);
               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("vaultSteal") && !this.active) {
            // Bank vault payout of randomInt(25, 100) plus the challenge bonus. It has the same
            // police and civilian reaction as the store theft.
            int cash = this.screen.game.randomInt(25, 100);
            cash += this.screen.game.statistics.challengeCashBonus();
            textMsg = "$" + cash + "! Time to make off with the loot!";
            this.screen.game.statistics.addCash(cash);
            this.screen.game.statistics.lootPlace();
            if (this.screen.npcList.size() > 0) {
               this.screen.game.statistics.policeHostile = 1;
            }

            this.screen.game.textDisplay.newText("You have committed a crime!", this.screen.game.width * 1.5F, this.screen.game.screenHeight(390), 2.0F, 3);
            this.screen.game.soundBox.playSound("danger");
            Iterator<NPC> npcIterator = this.screen.npcList.iterator();

            while(npcIterator.hasNext()) {
               NPC npc = npcIterator.next();
               if (npc.type.equals("police")) {
                  npc.hostile = true;
               } else if (npc.type.equals("civilian")) {
                  npc.scared = true;
               }
            }

            this.active = true;
         } else if (this.name.equals("officeDoor")) {
            textMsg = this.screen.gameHandler.pickLock(this, 1);
            if (textMsg.contains("xx")) {
               // This door's prop goes to the right of the trigger. The blocker to drop depends on
               // the list length: index 2 when there are four blockers, otherwise index 1.
               this.screen.propList.add(new Prop(this.screen, this.x + this.screen.game.screenWidth(12), this.y, 0, 0, "doorLeft"));
               if (this.screen.blockerList.size() == 4) {
                  this.screen.blockerList.remove(2);
               } else {
                  this.screen.blockerList.remove(1);
               }

               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("bankDesk1")) {
            textMsg = "Nice and ordered.";
         } else if (this.name.equals("bankDesk2")) {
            textMsg = "Piles of paperwork.";
         } else if (this.name.equals("bankDesk3")) {
            textMsg = "Appears to be vacant.";
         } else if (this.name.equals("jukebox")) {
            textMsg = "An assortment of contemporary music.";
         } else if (this.name.equals("booth1")) {
            textMsg = "One of the signature booths.";
         } else if (this.name.equals("booth2")) {
            textMsg = "A little quieter seating back here.";
         } else if (this.name.equals("kitchenWindow")) {
            textMsg = "Easy access to the kitchen.";
         } else if (this.name.equals("dinerRegister")) {
            textMsg = "Probably not a lot of money in there.";
         } else if (this.name.equals("departmentShelf")) {
            textMsg = "Shelf 1. Clothes for women.";
         } else if (this.name.equals("departmentShelf2")) {
            textMsg = "Shelf 2. Clothes for men.";
         } else if (this.name.equals("departmentShelf3")) {
            textMsg = "Shelf 3. Clothes for children.";
         } else if (this.name.equals("clothingRack")) {
            textMsg = "Large dresses.";
         } else if (this.name.equals("clothingRack2")) {
            textMsg = "Fancy dresses.";
         } else if (this.name.equals("clothingRack3")) {
            textMsg = "Small dresses.";
         } else if (this.name.equals("clothingRack4")) {
            textMsg = "Thick pants.";
         } else if (this.name.equals("clothingRack5")) {
            textMsg = "Heavy jackets.";
         } else if (this.name.equals("clothingRack6")) {
            textMsg = "Jackets for children.";
         } else if (this.name.equals("clothingRack7")) {
            textMsg = "Pants for children.";
         } else if (this.name.equals("departmentRegister")) {
            textMsg = "The most active register.";
         } else if (this.name.equals("departmentRegister2")) {
            textMsg = "This register is reserved for peak hours.";
         } else if (this.name.equals("departmentDoor")) {
            textMsg = this.screen.gameHandler.pickLock(this, 1);
            if (textMsg.contains("xx")) {
               // The department store door prop is placed screenWidth(4) to the right of the
               // trigger. Blocker index 1 is removed on success.
               this.screen.propList.add(new Prop(this.screen, this.x + this.screen.game.screenWidth(4), this.y, 0, 0, "doorRight"));
               this.screen.blockerList.remove(1);
               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("cityHallBenches")) {
            textMsg = "Enough room for quite a crowd.";
         } else if (this.name.equals("cityHallCounter")) {
            textMsg = "Materials for processing civil matters.";
         } else if (this.name.equals("mayorsDesk")) {
            textMsg = "The mayor of the city works from this desk.";
         } else if (this.name.equals("mayorsCouch")) {
            textMsg = "Looks like a good place to take a nap.";
         } else if (this.name.equals("cityHallDesk")) {
            textMsg = "A variety of poorly scribbled texts.";
         } else if (this.name.equals("cityHallDesk2")) {
            textMsg = "A log of known city issues.";
         } else if (this.name.equals("cityHallDesk3")) {
            textMsg = "Past census records.";
         } else if (this.name.equals("elevatorUp")) {
            // The elevator uses a larger fixed step, screenHeight(1096), paired between up and
            // down in the same way as the stairs.
            this.screen.player.y += this.screen.game.screenHeight(1096);
            textMsg = "Elevator going up.";
         } else if (this.name.equals("elevatorDown")) {
            this.screen.player.y -= this.screen.game.screenHeight(1096);
            textMsg = "Elevator going down.";
         } else if (this.name.equals("warehouseBoxes")) {
            textMsg = "I suppose this is to be expected of a warehouse.";
         } else if (this.name.equals("warehouseBoxes2")) {
            textMsg = "Looks like the stack is about to topple.";
         } else if (this.name.equals("warehouseCurtain")) {
            textMsg = "I believe they use this curtain to close up shop.";
         } else if (this.name.equals("warehouseGuns")) {
            textMsg = "An assortment of illegal weaponry.";
         } else if (this.name.equals("warehouseBoard1")) {
            // Price of the bullet pack. The base is 18; hard mode gives floor(18 × 2.5) = 45;
            // impossible mode gives a flat 72; any other mode keeps 18. The matching Buy branch
            // repeats this calculation, so both must change together for the posted and charged
            // prices to agree.
            int cost = 18;
            if (this.screen.game.statistics.currentMode.equals("hard")) {
               cost = (int)Math.floor(cost * 2.5D);
            } else if (this.screen.game.statistics.currentMode.equals("impossible")) {
               cost = 72;
            }

            textMsg = "\"$" + cost + " for a pack of 3 bullets.\"";
         } else if (this.name.equals("warehouseBoard2")) {
            // Lockpick price: 12 normally, floor(12 × 2.5) = 30 on hard, 48 on impossible. This
            // must match warehouseBuy2.
            int cost = 12;
            if (this.screen.game.statistics.currentMode.equals("hard")) {
               cost = (int)Math.floor(cost * 2.5D);
            } else if (this.screen.game.statistics.currentMode.equals("impossible")) {
               cost = 48;
            }

            textMsg = "\"$" + cost + " for a single lockpick.\"";
         } else if (this.name.equals("warehouseBoard3")) {
            // Information price: 50 normally, floor(50 × 2.5) = 125 on hard, 200 on impossible.
            // This must match warehouseBuy3.
            int cost = 50;
            if (this.screen.game.statistics.currentMode.equals("hard")) {
               cost = (int)Math.floor(cost * 2.5D);
            } else if (this.screen.game.statistics.currentMode.equals("impossible")) {
               cost = 200;
            }

            textMsg = "\"$" + cost + " for information on the killer.\"";
         } else if (this.name.equals("warehouseBuy1")) {
            int cost = 18;
            if (this.screen.game.statistics.currentMode.equals("hard")) {
               cost = (int)Math.floor(cost * 2.5D);
            } else if (this.screen.game.statistics.currentMode.equals("impossible")) {
               cost = 72;
            }

            // Cash must be at least the price, and an exact match is allowed and leaves zero. When
            // the check fails, nothing is charged and no bullets are added.
            if (this.screen.game.statistics.cash >= cost) {
               this.screen.game.statistics.subtractCash(cost);
               this.screen.game.statistics.bullets += 3;
               textMsg = "Bought 3 bullets for $" + cost + ".";
               this.screen.game.soundBox.playSound("uiPurchase");
            } else {
               textMsg = "Not enough money.";
            }
         } else if (this.name.equals("warehouseBuy2")) {
            int cost = 12;
            if (this.screen.game.statistics.currentMode.equals("hard")) {
               cost = (int)Math.floor(cost * 2.5D);
            } else if (this.screen.game.statistics.currentMode.equals("impossible")) {
               cost = 48;
            }

            if (this.screen.game.statistics.cash >= cost) {
               this.screen.game.statistics.subtractCash(cost);
               this.screen.game.statistics.lockpicks++;
               textMsg = "Bought a lockpick for $" + cost + ".";
               this.screen.game.soundBox.playSound("uiPurchase");
            } else {
               textMsg = "Not enough money.";
            }
         } else if (this.name.equals("warehouseBuy3")) {
            int cost = 50;
            if (this.screen.game.statistics.currentMode.equals("hard")) {
               cost = (int)Math.floor(cost * 2.5D);
            } else if (this.screen.game.statistics.currentMode.equals("impossible")) {
               cost = 200;
            }

            // Information can be bought only once per game, tracked by infoBoughtThisGame. A
            // second try gets a refusal line, whatever the player's cash.
            if (this.screen.game.statistics.infoBoughtThisGame == 0) {
               // The culprit string is split on single spaces. It must give at least two parts,
               // and the chosen part must be non-empty, or the indexing throws. The hint is the
               // first character of the first or second part, chosen by randomInt(0, 1). For a
               // two-word culprit, it reveals one of the two initials without saying which.
               String[] s = this.screen.game.statistics.culprit.split(" ");
               char[] c0 = s[0].toCharArray();
               char[] c1 = s[1].toCharArray();
               String str;
               if (this.screen.game.randomInt(0, 1) == 0) {
                  str = String.valueOf(c0[0]);
               } else {
                  str = String.valueOf(c1[0]);
               }

               if (this.screen.game.statistics.cash >= cost) {
                  this.screen.game.statistics.subtractCash(cost);
                  // The letter is stored in clues as a one-character string, next to named clues
                  // such as those tested by containsClue further down. infoBought is set to 1
                  // along with the per-game flag.
                  this.screen.game.statistics.clues.add(str);
                  this.screen.game.statistics.infoBought = 1;
                  this.screen.game.statistics.infoBoughtThisGame = 1;
                  textMsg = "$" + cost + " down. Either the first or last name of the killer starts with \"" + str + "\".";
                  this.screen.game.soundBox.playSound("uiPurchase");
               } else {
                  textMsg = "Not enough money.";
               }
            } else {
               textMsg = "I already bought information here.";
            }
         } else if (this.name.equals("slumsTrash1")) {
            textMsg = "Flammable contents. A good source of heat.";
         } else if (this.name.equals("slumsTrash2")) {
            textMsg = "As if this place needed more trash strewn about.";
         } else if (this.name.equals("slumsBed1")) {
            textMsg = "Home for some unfortunate soul.";
         } else if (this.name.equals("slumsBed2")) {
            textMsg = "Looks to have been vacated long ago.";
         } else if (this.name.equals("slumsTable")) {
            textMsg = "Could pass for a dinner table around here.";
         } else if (this.name.equals("slumsPapers1")) {
            textMsg = "A pile of assorted paper scraps.";
         } else if (this.name.equals("slumsPapers2")) {
            textMsg = "More useless paper scraps.";
         } else if (this.name.equals("slumsPapers3")) {
            textMsg = "A massive pile of ripped papers.";
         } else if (this.name.equals("slumsWood")) {
            textMsg = "Rotting wooden boards.";
         } else if (this.name.equals("slumsBathroom1")) {
            textMsg = "Looks to be mostly in tact.";
         } else if (this.name.equals("slumsBathroom2")) {
            textMsg = "Not much left.";
         } else if (this.name.equals("slumsBathroom3")) {
            textMsg = "Dark but functional.";
         } else if (this.name.equals("slumsBathroom4")) {
            textMsg = "No sink here.";
         } else if (this.name.equals("slumsBathroom5")) {
            textMsg = "I wonder who built this strange overpass.";
         } else if (this.name.equals("slumsBathroom6")) {
            textMsg = "To think someone once lived here...";
         } else if (this.name.equals("slumsDoor")) {
            textMsg = this.screen.gameHandler.pickLock(this, 1);
            if (textMsg.contains("xx")) {
               this.screen.propList.add(new Prop(this.screen, this.x + this.screen.game.screenWidth(24), this.y, 0, 0, "oldDoorLeft"));
               // The slums door removes the first blocker, index 0. Its prop goes screenWidth(24)
               // to the right of the trigger.
               this.screen.blockerList.remove(0);
               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("hotelDesk")) {
            textMsg = "The reception desk. Even the booking logs are immaculate.";
         } else if (this.name.equals("hotelLounge")) {
            textMsg = "A tidy lounge for waiting guests.";
         } else if (this.name.equals("hotelPiano")) {
            textMsg = "Often occupied by a guest musician.";
         } else if (this.name.equals("hotelPiano2")) {
            textMsg = "Somehow even more grandiose than the one downstairs.";
         } else if (this.name.equals("hotelBalcony")) {
            textMsg = "An ideal place to marvel at the ornate ballroom.";
         } else if (this.name.equals("hotelHallway")) {
            textMsg = "A simple yet elegant hallway.";
         } else if (this.name.equals("hotelHallway2")) {
            textMsg = "Nearly identical to the hallway below.";
         } else if (this.name.equals("hotelDoor1")) {
            textMsg = this.screen.gameHandler.pickLock(this, 1);
            if (textMsg.contains("xx")) {
               this.screen.propList.add(new Prop(this.screen, this.x - this.screen.game.screenWidth(16), this.y, 0, 0, "fancyDoorRight"));
               // The first hotel door removes blocker index 0 outright.
               this.screen.blockerList.remove(0);
               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("hotelDoor2")) {
            textMsg = this.screen.gameHandler.pickLock(this, 1);
            if (textMsg.contains("xx")) {
               this.screen.propList.add(new Prop(this.screen, this.x - this.screen.game.screenWidth(16), this.y, 0, 0, "fancyDoorRight"));
               // Removing from the list shifts later blockers down, so the position of this door's
               // blocker depends on what was removed earlier. The type field identifies it: index
               // 0 if that blocker has type 2, otherwise index 1.
               if (this.screen.blockerList.get(0).type == 2) {
                  this.screen.blockerList.remove(0);
               } else {
                  this.screen.blockerList.remove(1);
               }

               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("hotelDoor3")) {
            textMsg = this.screen.gameHandler.pickLock(this, 1);
            if (textMsg.contains("xx")) {
               this.screen.propList.add(new Prop(this.screen, this.x - this.screen.game.screenWidth(16), this.y, 0, 0, "fancyDoorRight"));
               // The same search for type 3 over the first two positions. It falls back to index 2
               // when neither matches.
               if (this.screen.blockerList.get(0).type == 3) {
                  this.screen.blockerList.remove(0);
               } else if (this.screen.blockerList.get(1).type == 3) {
                  this.screen.blockerList.remove(1);
               } else {
                  this.screen.blockerList.remove(2);
               }

               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("hotelTable1")) {
            textMsg = "Plenty of glasses strewn about.";
         } else if (this.name.equals("hotelTable2")) {
            textMsg = "Looks to have been recently cleaned.";
         } else if (this.name.equals("hotelBeds1")) {
            textMsg = "Neatly folded sheets.";
         } else if (this.name.equals("hotelBeds2")) {
            textMsg = "Appears as if the maids have just been here.";
         } else if (this.name.equals("hotelBathroom1")) {
            textMsg = "The finest washroom facilities.";
         } else if (this.name.equals("hotelBathroom2")) {
            textMsg = "Nearly every object in this room is shining.";
         } else if (this.name.equals("hotelBoxes1")) {
            textMsg = "Unlabeled dusty boxes.";
         } else if (this.name.equals("hotelBoxes2")) {
            textMsg = "Probably the dirtiest thing in this building.";
         } else if (this.name.equals("hotelFurniture")) {
            textMsg = "Excess furniture for the hotel rooms.";
         } else if (this.name.equals("tutorialWizard")) {
            textMsg = "Dumble and Martins Descent. Our very first games. Humble beginnings huh?";
            // Sets wizardFound on every read, and the value stays at 1.
            this.screen.game.statistics.wizardFound = 1;
         } else if (this.name.equals("tutorialShadow")) {
            textMsg = "A mysterious killer has recently appeared. Your job as detective is to capture them.";
         } else if (this.name.equals("tutorialDumpster")) {
            textMsg = "Investigate objects to find crucial clues and other useful items. Depletes hunger.";
            // The tutorial text appears on every press. The lockpick is given only once per
            // trigger, guarded by active, and comes with its own pickup notice and sound.
            if (!this.active) {
               this.screen.game.statistics.lockpicks++;
               this.active = true;
               this.screen.game.soundBox.playSound("cash");
               this.screen.game.textDisplay.newText("Lockpick found!", this.screen.game.width * 1.5F, this.screen.game.screenHeight(390), 2.0F, 3);
            }
         } else if (this.name.equals("tutorialMap")) {
            textMsg = "Look for dots above locations on the map to find events and track the culprit.";
         } else if (this.name.equals("tutorialMan")) {
            textMsg = "Converse with NPCs to get leads on possible suspects. Depletes hunger.";
         } else if (this.name.equals("tutorialDoor")) {
            textMsg = this.screen.gameHandler.pickLock(this, 1);
            if (textMsg.contains("xx")) {
               // The tutorial door prop sits screenWidth(16) to the right of the trigger. Blocker
               // index 1 is removed.
               this.screen.propList.add(new Prop(this.screen, this.x + this.screen.game.screenWidth(16), this.y, 0, 0, "grayDoorLeft"));
               this.screen.blockerList.remove(1);
               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("tutorialShootout")) {
            textMsg = "Bullets rarely miss. One will drop almost anyone. Weigh the risks of each situation!";
         } else if (this.name.equals("tutorialVendor")) {
            textMsg = "Vendors sell food and other useful items. Check your hunger level in the Notebook.";
         } else if (this.name.equals("tutorialBody")) {
            textMsg = "Pick a culprit in your Notebook and track them down before the murders continue!";
         } else if (this.name.equals("speakeasyTable1")) {
            textMsg = "Typical bar tables.";
         } else if (this.name.equals("speakeasyBar")) {
            textMsg = "A wide selection of alcholic beverages.";
         } else if (this.name.equals("speakeasyTable2")) {
            textMsg = "Looks like the customer sitting here left in a hurry.";
         } else if (this.name.equals("speakeasyTable3")) {
            textMsg = "A good spot to take a break in between rounds.";
         } else if (this.name.equals("speakeasyTable4")) {
            textMsg = "Polished to perfection.";
         } else if (this.name.equals("speakeasyGambleLow")) {
            // A two-step table. The first press explains the rules and arms active. The next press
            // charges $5 and rolls two dice with randomInt(1, 6). A sum of 8 or more pays $10, so
            // a win nets $5. For example, rolls of 3 and 5 total 8 and win, while 2 and 5 total 7
            // and lose.
            int gLowCost = 5;
            if (this.active) {
               if (this.screen.game.statistics.cash >= gLowCost) {
                  this.screen.game.statistics.subtractCash(gLowCost);
                  this.screen.game.soundBox.playSound("uiPurchase");
                  int roll1 = this.screen.game.randomInt(1, 6);
                  int roll2 = this.screen.game.randomInt(1, 6);
                  if (roll1 + roll2 >= 8) {
                     textMsg = "You rolled " + roll1 + " and " + roll2 + ". Winner! $10 earned!";
                     this.screen.game.statistics.addCash(10);
                     // gamble receives the payout, 10 on a win and 0 on a loss. The $5 stake is
                     // not passed to it.
                     this.screen.game.statistics.gamble(10);
                     this.screen.game.soundBox.playSound("cash");
                  } else {
                     textMsg = "You rolled " + roll1 + " and " + roll2 + ". Bad luck!";
                     this.screen.game.statistics.gamble(0);
                  }
               } else {
                  textMsg = "Not enough cash.";
               }

               // active is cleared after every play and also after a refusal for lack of cash, so
               // the following press shows the rules again.
               this.active = false;
            } else {
               textMsg = "A game of rolling two dice. 8 or above wins. $" + gLowCost + " to play.";
               this.active = true;
            }
         } else if (this.name.equals("speakeasyGambleHigh")) {
            // The same two-step dice game with a $20 stake and a $40 payout for 8 or more, so a
            // win nets $20.
            int gHighCost = 20;
            if (this.active) {
               if (this.screen.game.statistics.cash >= gHighCost) {
                  this.screen.game.statistics.subtractCash(gHighCost);
                  this.screen.game.soundBox.playSound("uiPurchase");
                  int roll1 = this.screen.game.randomInt(1, 6);
                  int roll2 = this.screen.game.randomInt(1, 6);
                  if (roll1 + roll2 >= 8) {
                     textMsg = "You rolled " + roll1 + " and " + roll2 + ". Winner! $40 earned!";
                     this.screen.game.statistics.addCash(40);
                     this.screen.game.statistics.gamble(40);
                     this.screen.game.soundBox.playSound("cash");
                  } else {
                     textMsg = "You rolled " + roll1 + " and " + roll2 + ". Bad luck!";
                     this.screen.game.statistics.gamble(0);
                  }
               } else {
                  textMsg = "Not enough cash.";
               }

               this.active = false;
            } else {
               textMsg = "A game of rolling two dice. 8 or above wins. $" + gHighCost + " to play.";
               this.active = true;
            }
         } else if (this.name.equals("speakeasyArt1")) {
            textMsg = "\"Untitled.\" By R.T.";
         } else if (this.name.equals("speakeasyArt2")) {
            textMsg = "This painting looks familiar.";
         } else if (this.name.equals("speakeasyOffice")) {
            textMsg = "The door to the main office.";
         } else if (this.name.equals("speakeasyDesk")) {
            textMsg = "Almost half of these bullets are illegal.";
         } else if (this.name.equals("speakeasySafeSteal") && !this.active) {
            // Speakeasy safe payout of randomInt(25, 75) plus the bonus. Here the mob flag, not
            // the police flag, is set, and again only when NPCs are present. The warning text says
            // so.
            int cash = this.screen.game.randomInt(25, 75);
            cash += this.screen.game.statistics.challengeCashBonus();
            textMsg = "$" + cash + "! Time to make off with the loot!";
            this.screen.game.statistics.addCash(cash);
            this.screen.game.statistics.lootPlace();
            if (this.screen.npcList.size() > 0) {
               this.screen.game.statistics.mobHostile = 1;
            }

            this.screen.game.textDisplay.newText("You have stolen from the mob!", this.screen.game.width * 1.5F, this.screen.game.screenHeight(390), 2.0F, 3);
            this.screen.game.soundBox.playSound("danger");
            // Mob NPCs turn hostile and civilians become scared. Police NPCs are not changed by
            // this theft.
            Iterator<NPC> npcIterator = this.screen.npcList.iterator();

            while(npcIterator.hasNext()) {
               NPC npc = npcIterator.next();
               if (npc.type.equals("mob")) {
                  npc.hostile = true;
               } else if (npc.type.equals("civilian")) {
                  npc.scared = true;
               }
            }

            this.active = true;
         } else if (this.name.equals("hideoutDesk")) {
            textMsg = "The main office desk. Not much business has gone on here.";
         } else if (this.name.equals("hideoutTrash")) {
            textMsg = "An enormous pile of trash.";
         } else if (this.name.equals("hideoutTrashCan")) {
            textMsg = "At least the trash up here is in a container.";
         } else if (this.name.equals("hideoutDoor")) {
            textMsg = this.screen.gameHandler.pickLock(this, 1);
            if (textMsg.contains("xx")) {
               this.screen.propList.add(new Prop(this.screen, this.x - this.screen.game.screenWidth(20), this.y, 0, 0, "oldDoorRight"));
               // The hideout door removes blocker index 0. Its prop goes screenWidth(20) to the
               // left of the trigger.
               this.screen.blockerList.remove(0);
               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("hideoutBed")) {
            textMsg = "To think that the killer once slept here...";
         } else if (this.name.equals("hideoutSymbols")) {
            textMsg = "Symbols from egyptian mythology painted on the walls.";
         } else if (this.name.equals("hideoutJournal")) {
            // Sandbox mode shows blank pages and sets no read flag. Otherwise the entry depends on
            // daysRemaining in bands of two: above 12 gives log 1, above 10 gives log 2, and so on
            // down to log 7 at 2 or below. Each entry sets its own read flag. Example: with
            // daysRemaining at 9, the tests against 12 and 10 fail and the test against 8 matches,
            // so log 3 is shown and journal3Read is set.
            if (this.screen.game.statistics.currentMode.equals("sandbox")) {
               textMsg = "The pages are completely blank.";
            } else if (this.screen.game.statistics.daysRemaining > 12) {
               textMsg = "Journal log 1. \"I have taken the name Anubis. This city will not soon forget it.\"";
               this.screen.game.statistics.journal1Read = 1;
            } else if (this.screen.game.statistics.daysRemaining > 10) {
               textMsg = "Journal log 2. \"Perhaps I have lost my mind. Perhaps the gods control me.\"";
               this.screen.game.statistics.journal2Read = 1;
            } else if (this.screen.game.statistics.daysRemaining > 8) {
               textMsg = "Journal log 3. \"Forgive me for my actions. There is no other choice.\"";
               this.screen.game.statistics.journal3Read = 1;
            } else if (this.screen.game.statistics.daysRemaining > 6) {
               textMsg = "Journal log 4. \"It has been decreed that this land will rain blood.\"";
               this.screen.game.statistics.journal4Read = 1;
            } else if (this.screen.game.statistics.daysRemaining > 4) {
               textMsg = "Journal log 5. \"Watching the life drain from their eyes only fuels my bloodlust.\"";
               this.screen.game.statistics.journal5Read = 1;
            } else if (this.screen.game.statistics.daysRemaining > 2) {
               textMsg = "Journal log 6. \"Horrific? Monstrous? Animalistic? Beautiful.\"";
               this.screen.game.statistics.journal6Read = 1;
            } else {
               textMsg = "Journal log 7. \"My deed is done. My spirit will finally be at peace.\"";
               this.screen.game.statistics.journal7Read = 1;
            }
         } else if (this.name.equals("oldFortChairs")) {
            textMsg = "Old and decrepid chairs.";
         } else if (this.name.equals("oldFortDesk")) {
            textMsg = "Caked in a thick layer of dust.";
         } else if (this.name.equals("oldFortVaultDoor")) {
            // The fort vault uses the same unlock pattern, with 20 passed to pickLock.
            textMsg = this.screen.gameHandler.pickLock(this, 20);
            if (textMsg.contains("xx")) {
               this.screen.propList.add(new Prop(this.screen, this.x - this.screen.game.screenWidth(8), this.y, 0, 0, "vaultDoor"));
               this.screen.blockerList.remove(1);
               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("oldFortVault") && !this.active) {
            // The largest payout, randomInt(150, 350) plus the bonus. No NPC reacts and no
            // hostility is set. fortVaultOpened is recorded only outside sandbox mode.
            int cash = this.screen.game.randomInt(150, 350);
            cash += this.screen.game.statistics.challengeCashBonus();
            textMsg = "$" + cash + "! Quite a hefty sum of money.";
            this.screen.game.statistics.addCash(cash);
            this.screen.game.statistics.lootPlace();
            if (!this.screen.game.statistics.currentMode.equals("sandbox")) {
               this.screen.game.statistics.fortVaultOpened = 1;
            }

            this.active = true;
         } else if (this.name.equals("costumeDoor")) {
            // The costume shop door passes 2 to pickLock. Its prop goes screenWidth(16) to the
            // left, and blocker index 1 is removed.
            textMsg = this.screen.gameHandler.pickLock(this, 2);
            if (textMsg.contains("xx")) {
               this.screen.propList.add(new Prop(this.screen, this.x - this.screen.game.screenWidth(16), this.y, 0, 0, "doorRight"));
               this.screen.blockerList.remove(1);
               this.screen.game.soundBox.playSound("lockpickDoor");
            } else {
               this.screen.game.soundBox.playSound("lockpick");
            }
         } else if (this.name.equals("costumeSafeSteal") && !this.active) {
            // Costume shop safe payout of randomInt(20, 50) plus the bonus. Unlike the other
            // thefts, the hostility flags are set per NPC found. The police flag is set only if a
            // police NPC is present, the mob flag only if a mob NPC is present, and an empty room
            // sets neither.
            int cash = this.screen.game.randomInt(20, 50);
            cash += this.screen.game.statistics.challengeCashBonus();
            textMsg = "$" + cash + "! Time to make off with the loot!";
            this.screen.game.statistics.addCash(cash);
            this.screen.game.statistics.lootPlace();
            this.screen.game.textDisplay.newText("You have committed a crime!", this.screen.game.width * 1.5F, this.screen.game.screenHeight(390), 2.0F, 3);
            this.screen.game.soundBox.playSound("danger");
            Iterator<NPC> npcIterator = this.screen.npcList.iterator();

            while(npcIterator.hasNext()) {
               NPC npc = npcIterator.next();
               if (npc.type.equals("police")) {
                  npc.hostile = true;
                  this.screen.game.statistics.policeHostile = 1;
               }

               // This is a separate if rather than an else. Each NPC is checked for police, then
               // checked again for mob or civilian, and only one test can match a given type.
               if (npc.type.equals("mob")) {
                  npc.hostile = true;
                  this.screen.game.statistics.mobHostile = 1;
               } else if (npc.type.equals("civilian")) {
                  npc.scared = true;
               }
            }

            this.active = true;
         } else if (this.name.equals("costumeGoods")) {
            textMsg = "Various small costume supplies.";
         } else if (this.name.equals("costumeRegister")) {
            textMsg = "Books on monster makeup and more.";
         } else if (this.name.equals("costumePants")) {
            textMsg = "A perfect match for the nearby jackets.";
         } else if (this.name.equals("costumeJackets")) {
            textMsg = "The department store lacks jackets of this nature.";
         } else if (this.name.equals("costumeMasks")) {
            textMsg = "Ideal for a masquerade party.";
         } else if (this.name.equals("huntChairs")) {
            textMsg = "Hand crafted lounge furniture. Incredibly expensive.";
         } else if (this.name.equals("huntBust")) {
            textMsg = "A bust of the original founder of the hunt club.";
         } else if (this.name.equals("huntRack")) {
            textMsg = "A variety of fancy attire adorns the hat rack.";
         } else if (this.name.equals("huntBooth")) {
            // Entering the hunt requires the "Hunt Club Card" clue. The string returned by
            // startHunt becomes the message and goes through the normal display path.
            if (this.screen.game.statistics.containsClue("Hunt Club Card")) {
               textMsg = this.screen.game.statistics.startHunt();
            } else {
               textMsg = "\"No club card? Your kind is not welcome here.\"";
            }
         } else if (this.name.equals("postOfficeBooth")) {
            // The post office booth works the same way: it needs the "Postal Receipt" clue and
            // takes its message from startDelivery.
            if (this.screen.game.statistics.containsClue("Postal Receipt")) {
               textMsg = this.screen.game.statistics.startDelivery();
            } else {
               textMsg = "\"No receipt? On your way then.\"";
            }
         } else if (this.name.equals("postOfficeDesk")) {
            textMsg = "This desk probably belongs to the main clerk.";
         } else if (this.name.equals("postOfficeShelf1")) {
            textMsg = "Postal business as usual.";
         } else if (this.name.equals("postOfficeShelf2")) {
            textMsg = "Full of various letters and notes to be sent around the city.";
         } else if (this.screen.game.statistics.currentLevel.equals("mansion") && !this.name.equals("leave")) {
            if (this.name.equals("mansionStatue1")) {
               textMsg = "You had been invited to a lavish dinner party at the old mansion.";
            } else if (this.name.equals("mansionStatue2")) {
               textMsg = "Things were going smoothly... Until the murderer struck again.";
            } else if (this.name.equals("mansionStatue3")) {
               textMsg = "Everyone stuck in here is now a suspect. Watch your back!";
            } else if (this.name.equals("mansionDiningTable")) {
               textMsg = "An elegant display. A shame dinner was never served.";
            } else if (this.name.equals("mansionDiningSculpture")) {
               textMsg = "A priceless sculpture of pure ruby.";
            } else if (this.name.equals("mansionKegs1")) {
               textMsg = "Unlabeled. Could be anything inside.";
            } else if (this.name.equals("mansionKegs2")) {
               textMsg = "These have clearly been sitting here for a long time.";
            } else if (this.name.equals("mansionWine")) {
               textMsg = "Wine bottles with a thick layer of dust.";
            } else if (this.name.equals("mansionDishes")) {
               textMsg = "Enough dishes for a party and then some.";
            } else if (this.name.equals("mansionKitchenSink")) {
               textMsg = "Excellent sanitary conditions.";
            } else if (this.name.equals("mansionKnives")) {
               textMsg = "A variety of fine cutlery.";
            } else if (this.name.equals("mansionTrays")) {
               textMsg = "Dining trays. Ready to be served.";
            } else if (this.name.equals("mansionParlorCouch")) {
               textMsg = "A luxurious couch.";
            } else if (this.name.equals("mansionFireplace")) {
               textMsg = "Appears to be cleaned regularly.";
            } else if (this.name.equals("mansionParlorChair")) {
               textMsg = "Looks incredibly comfortable.";
            } else if (this.name.equals("mansionBathroomSinks")) {
               textMsg = "Matching sinks.";
            } else if (this.name.equals("mansionBathtub")) {
               textMsg = "The largest bathtub I have ever seen.";
            } else if (this.name.equals("mansionBathroomToilet")) {
               textMsg = "Sleek and polished.";
            } else if (this.name.equals("mansionPantry1")) {
               textMsg = "A wide assortment of dried goods.";
            } else if (this.name.equals("mansionPantryMop")) {
               textMsg = "Typical cleaning supplies.";
            } else if (this.name.equals("mansionPantry2")) {
               textMsg = "Enough food to run a restaurant.";
            } else if (this.name.equals("mansionClothes1")) {
               textMsg = "Expensive coats for men.";
            } else if (this.name.equals("mansionClothes2")) {
               textMsg = "Fancy dresses for women.";
            } else if (this.name.equals("mansionOfficeCouch")) {
               textMsg = "Surprising that they were able to fit this in here.";
            } else if (this.name.equals("mansionOfficeDesk")) {
               textMsg = "Probably the best place to do work in this house.";
            } else if (this.name.equals("mansionBathroomToilet2")) {
               textMsg = "In pristine condition.";
            } else if (this.name.equals("mansionBathroomSink2")) {
               textMsg = "Shining brilliantly.";
            } else if (this.name.equals("mansionMasterBed")) {
               textMsg = "A massive bed and a revered novel.";
            } else if (this.name.equals("mansionBedroomTable")) {
               textMsg = "Not a bad place to relax.";
            } else if (this.name.equals("mansionTwinBeds")) {
               textMsg = "Twin beds for guests.";
            } else if (this.name.equals("mansionLibraryChair")) {
               textMsg = "A good place to sit and read for a while.";
            } else if (this.name.equals("mansionBookcase")) {
               textMsg = "An extensive collection of fine literature.";
            } else if (this.name.equals("mansionStarTools")) {
               textMsg = "A variety of tools to view and measure the stars.";
            } else if (this.name.equals("mansionStarMap")) {
               textMsg = "A map of all the major stars and constellations.";
            } else if (this.name.equals("mansionBoxes1")) {
               textMsg = "Perhaps there is a fine painting inside this.";
            } else if (this.name.equals("mansionBoxes2")) {
               textMsg = "Probably more packaged artwork.";
            } else if (this.name.equals("mansionBoxes3")) {
               textMsg = "A familiar stack of boxes.";
            }
         } else if (this.name.equals("leave")) {
            // Leaving takes two presses. The first shows a line and arms active and
            // layers.leaveActive. The second, with active still set, plays the door sound and
            // calls leaveZone. Activating any other trigger in between disarms it through the loop
            // after this chain.
            if (this.active) {
               this.screen.game.soundBox.playSound("doorOpen");
               // Finishing the tutorial marks it complete and raises supplies to minimum values.
               // Bullets rise to 3 if lower and hunger to 500 if lower, and higher values are
               // kept. Example: 1 bullet becomes 3, while 5 bullets stay at 5.
               if (this.screen.game.statistics.currentLevel.equals("tutorial")) {
                  this.screen.game.statistics.tutorialComplete = 1;
                  if (this.screen.game.statistics.bullets < 3) {
                     this.screen.game.statistics.bullets = 3;
                  }

                  if (this.screen.game.statistics.hunger < 500) {
                     this.screen.game.statistics.hunger = 500;
                  }
               }

               this.screen.gameHandler.leaveZone();
            } else {
               // One of four parting lines is drawn from randomInt(0, 3). The tutorial and the
               // dinner party game type then replace it with their own fixed line, and the
               // tutorial check comes first.
               int randomText = this.screen.game.randomInt(0, 3);
               if (randomText == 0) {
                  textMsg = "No need to stick around here.";
               } else if (randomText == 1) {
                  textMsg = "Time to leave.";
               } else if (randomText == 2) {
                  textMsg = "Best to be going now.";
               } else if (randomText == 3) {
                  textMsg = "Nothing more to see here.";
               }

               if (this.screen.game.statistics.currentLevel.equals("tutorial")) {
                  textMsg = "Good luck detective.";
               } else if (this.screen.game.statistics.gameType.equals("dinner party")) {
                  textMsg = "Is it really time to give up?";
               }

               this.active = true;
               // leaveActive on the layers is set here together with active. The loop below clears
               // both together.
               this.screen.layers.leaveActive = true;
            }
         }

         // Any activation other than leave disarms every leave trigger on the screen and clears
         // leaveActive, even one that produced no message. The exit's confirming press must
         // therefore follow its first press with no other trigger in between.
         if (!this.name.equals("leave")) {
            Iterator<Trigger> triggerIterator = this.screen.triggerList.iterator();

            while(triggerIterator.hasNext()) {
               Trigger t = triggerIterator.next();
               if (t.name.equals("leave")) {
                  t.active = false;
               }
            }

            this.screen.layers.leaveActive = false;
         }

         // The "blank" sentinel means no branch produced text, as with an already looted safe or
         // an unmatched name. In that case nothing is displayed and no sound plays.
         if (!textMsg.equals("blank")) {
            // a lockpick result carries a trailing "xx" marker, which is cut off before display
            if (textMsg.contains("xx")) {
               // A successful pick is shown for the plain timer value of 2.0, with no length
               // scaling and no uiText sound. The unlock sound has already played in its branch.
               this.screen.game.textDisplay.newText(textMsg.substring(0, textMsg.length() - 2), this.screen.game.width * 0.15F, -this.screen.game.height * 0.8F, this.textTimer, 1);
            } else {
               this.screen.game.soundBox.playSound("uiText");
               // Display time grows with length from the 2.0 timer: 60 or more characters get 4.0,
               // 30 to 59 get 3.0, and shorter messages get 2.0. Example: "Hard as a rock." has 15
               // characters and lasts 2.0, while "Mostly old material on criminal justice." has 40
               // and lasts 3.0.
               if (textMsg.length() >= 60) {
                  this.screen.game.textDisplay.newText(textMsg, 0.15F * this.screen.game.width, 0.8F * -this.screen.game.height, 2.0F * this.textTimer, 1);
               } else if (textMsg.length() >= 30) {
                  this.screen.game.textDisplay.newText(textMsg, 0.15F * this.screen.game.width, 0.8F * -this.screen.game.height, 1.5F * this.textTimer, 1);
               } else {
                  this.screen.game.textDisplay.newText(textMsg, 0.15F * this.screen.game.width, 0.8F * -this.screen.game.height, this.textTimer, 1);
               }
            }
         }
      }

   }

   /**
    * Counts the cooldown down by game.dt only while it is positive. It therefore stops at the
    * first value at or below zero, which may be slightly negative, and activate treats any such
    * value as expired.
    */
   public void timers() {
      if (this.textTimer > 0.0F) {
         this.textTimer -= this.screen.game.dt;
      }

   }

   /**
    * The per-update entry point. Its only work is advancing the cooldown; all interaction goes
    * through activate.
    */
   public void run() {
      this.timers();
   }
}
