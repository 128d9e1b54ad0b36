/*
 * Loads, plays and frees the game's audio: short effects as Sound objects picked by a string key,
 * and one background track at a time as a streamed Music object. The string activeTrack names the
 * Music field that is current, and volume changes and disposal use it to find that field, so it
 * must stay in step with what playTrack loaded. updateMusic maps a level name to a track and frees
 * the old one first. On the two club levels, clubLoop adds up game.dt and swaps in a different
 * club track once its timer passes 35. load must run before playSound or dispose, because every
 * Sound field is created there and dispose frees them all.
 */
package com.evvelio.noirsyndrome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Holds one field per audio asset rather than a map, so adding a sound means adding a field and
 * matching branches in load, playSound and disposeSFX (or, for music, in playTrack, updateVolume,
 * setMusicVolume and disposeMusic).
 */
public class SoundBox {

    /**
     * Each Music field is null until playTrack loads its file, and it still points at the freed
     * object after disposeMusic. The field named by activeTrack is the one the other methods act
     * on.
     */
    Music AreYouBeingServed;
    Music AreYouBeingServedSpeaker;
    Music ClubLilBoogie;
    Music ClubLowKey;
    Music ClubNightLife;
    Music ClubOnTheRocks;
    Music DangerZone;
    Music FancyQuartet;
    Music HumblePrayer;
    Music Lurking;
    Music NoirSyndrome;
    Music NoirSyndromeSpeaker;
    Music SceneOfTheCrime;

    /**
     * Every effect Sound is created in load and freed in disposeSFX. Numbered groups, such as the
     * five conversation variants, share one key in playSound, which picks a member at random.
     */
    Sound bulletPerson;
    Sound bulletSurface;
    Sound conversationFemale1;
    Sound conversationFemale2;
    Sound conversationFemale3;
    Sound conversationFemale4;
    Sound conversationFemale5;
    Sound conversationMale1;
    Sound conversationMale2;
    Sound conversationMale3;
    Sound conversationMale4;
    Sound conversationMale5;
    Sound culpritArrest;
    Sound culpritSelect;
    Sound danger;
    Sound doorOpen;
    Sound drink;
    Sound eat;
    Sound failure;
    Sound gunEmpty1;
    Sound gunEmpty2;
    Sound gunEmpty3;
    Sound gunFire1;
    Sound gunFire2;
    Sound gunFire3;
    Sound cash;
    Sound clue;
    Sound lockpick;
    Sound lockpickDoor;
    Sound lowHealth;
    Sound notebookClose;
    Sound notebookOpen;
    Sound success;
    Sound uiClick;
    Sound uiPurchase;
    Sound uiScore;
    Sound uiSelect;
    Sound uiStart;
    Sound uiText;
    Sound cat1;
    Sound cat2;
    Sound cat3;
    Sound cat4;
    Sound cat5;
    Sound dog1;
    Sound dog2;
    Sound dog3;
    Sound rat1;
    Sound rat2;
    Sound rat3;
    Sound badge1;
    Sound badge2;


    /**
     * Music volume last passed to setMusicVolume. playTrack and playSound do not read it back;
     * they take game.statistics.volume instead.
     */
    public float volume;
    DetectiveGame game;
    /**
     * Name of the current track, or "none". The branch chains in updateVolume, setMusicVolume and
     * disposeMusic dispatch on it, so a name with no matching branch makes those methods do
     * nothing.
     */
    public String activeTrack;
    /**
     * Number 1 to 4 of the last club track chosen by clubTrack. It is 0 when none has been chosen
     * since construction or the last dispose, so the first roll is never bumped.
     */
    public int lastClubTrack;
    /**
     * Sum of game.dt since the last club track switch; clubLoop compares it with 35.
     */
    public float clubMusicTimer;
    /**
     * True only while disposeMusic runs; playTrack ignores every call while it is set.
     */
    public boolean disposingMusic;

    /**
     * Sets the starting state only. No audio exists until load is called, so playSound and dispose
     * are not ready before then.
     */
    SoundBox(DetectiveGame game) {
        this.game = game;
        // "none" means no track is loaded; disposeMusic and playTrack("none") restore this value.
        this.activeTrack = "none";
        this.lastClubTrack = 0;
        this.clubMusicTimer = 0;
        this.disposingMusic = false;
    }

    /**
     * Starts the title track, then creates every effect Sound from the internal data/sound/sfx
     * folder. In libGDX a Sound is held fully in memory, while a Music object streams from its
     * file.
     */
    public void load() {
        // Because this goes through playTrack, activeTrack becomes "NoirSyndrome", so a later
        // updateMusic or disposeMusic finds and frees this track.
        this.playTrack("NoirSyndrome");
        this.bulletPerson = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_bullet-person.mp3"));
        this.bulletSurface = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_bullet-surface.mp3"));
        this.conversationFemale1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_conversation-female_01.mp3"));
        this.conversationFemale2 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_conversation-female_02.mp3"));
        this.conversationFemale3 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_conversation-female_03.mp3"));
        this.conversationFemale4 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_conversation-female_04.mp3"));
        this.conversationFemale5 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_conversation-female_05.mp3"));
        this.conversationMale1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_conversation-male_01.mp3"));
        this.conversationMale2 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_conversation-male_02.mp3"));
        this.conversationMale3 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_conversation-male_03.mp3"));
        this.conversationMale4 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_conversation-male_04.mp3"));
        this.conversationMale5 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_conversation-male_05.mp3"));
        this.culpritArrest = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_culprit-arrest.mp3"));
        this.culpritSelect = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_culprit-select.mp3"));
        this.danger = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_danger.mp3"));
        this.doorOpen = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_door-open.mp3"));
        this.drink = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_drink.mp3"));
        this.eat = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_eat.mp3"));
        this.failure = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_failure.mp3"));
        this.gunEmpty1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_gun-empty_01.mp3"));
        this.gunEmpty2 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_gun-empty_02.mp3"));
        this.gunEmpty3 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_gun-empty_03.mp3"));
        this.gunFire1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_gun-fire_01.mp3"));
        this.gunFire2 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_gun-fire_02.mp3"));
        this.gunFire3 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_gun-fire_03.mp3"));
        this.cash = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_item-cash.mp3"));
        this.clue = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_item-clue.mp3"));
        this.lockpick = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_lockpick.mp3"));
        this.lockpickDoor = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_lockpick-door.mp3"));
        this.lowHealth = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_low-health.mp3"));
        this.notebookClose = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_notebook-close.mp3"));
        this.notebookOpen = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_notebook-open.mp3"));
        this.success = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_success.mp3"));
        this.uiClick = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_ui_click.mp3"));
        this.uiPurchase = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_ui_purchase.mp3"));
        this.uiScore = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_ui_score.mp3"));
        this.uiSelect = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_ui_select.mp3"));
        this.uiStart = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_ui_start.mp3"));
        this.uiText = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_ui_text.mp3"));
        this.cat1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_kitty_01.mp3"));
        this.cat2 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_kitty_02.mp3"));
        this.cat3 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_kitty_03.mp3"));
        this.cat4 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_kitty_04.mp3"));
        this.cat5 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_kitty_05.mp3"));
        this.dog1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_dog_01.mp3"));
        this.dog2 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_dog_02.mp3"));
        this.dog3 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_dog_03.mp3"));
        this.rat1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_rat_01.mp3"));
        this.rat2 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_rat_02.mp3"));
        this.rat3 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_rat_03.mp3"));
        this.badge1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_badge1.mp3"));
        this.badge2 = Gdx.audio.newSound(Gdx.files.internal("data/sound/sfx/sfx_badge2.mp3"));
    }

    /**
     * Frees all effects and the current track through dispose, then sets the tracking fields back
     * to their starting values, which dispose and disposeMusic have already done. After this, load
     * must run again before any playSound call, because every Sound has been disposed.
     */
    public void reset() {
        this.dispose();
        this.activeTrack = "none";
        this.lastClubTrack = 0;
        this.clubMusicTimer = 0;
    }

    /**
     * Plays one effect by key at game.statistics.volume, read on each call so a changed setting
     * applies at once. Each branch calls stop before play, which on a libGDX Sound halts every
     * playing instance of it, so a repeated trigger restarts the effect instead of layering
     * copies. Keys with variants roll game.randomInt to choose a file, and an unknown key plays
     * nothing.
     */
    public void playSound(String sound) {
        int num;
        if (sound.equals("bulletPerson")) {
            this.bulletPerson.stop();
            this.bulletPerson.play(this.game.statistics.volume);
        } else if (sound.equals("bulletSurface")) {
            this.bulletSurface.stop();
            this.bulletSurface.play(this.game.statistics.volume);
        } else if (sound.equals("conversationFemale")) {
            // Any value other than 1 to 4 goes to variant 5, so the last file also takes any
            // out-of-range roll. For example, a roll of 3 plays conversationFemale3.
            num = this.game.randomInt(1, 5);
            if (num == 1) {
                this.conversationFemale1.stop();
                this.conversationFemale1.play(this.game.statistics.volume);
            } else if (num == 2) {
                this.conversationFemale2.stop();
                this.conversationFemale2.play(this.game.statistics.volume);
            } else if (num == 3) {
                this.conversationFemale3.stop();
                this.conversationFemale3.play(this.game.statistics.volume);
            } else if (num == 4) {
                this.conversationFemale4.stop();
                this.conversationFemale4.play(this.game.statistics.volume);
            } else {
                this.conversationFemale5.stop();
                this.conversationFemale5.play(this.game.statistics.volume);
            }
        } else if (sound.equals("conversationMale")) {
            num = this.game.randomInt(1, 5);
            if (num == 1) {
                this.conversationMale1.stop();
                this.conversationMale1.play(this.game.statistics.volume);
            } else if (num == 2) {
                this.conversationMale2.stop();
                this.conversationMale2.play(this.game.statistics.volume);
            } else if (num == 3) {
                this.conversationMale3.stop();
                this.conversationMale3.play(this.game.statistics.volume);
            } else if (num == 4) {
                this.conversationMale4.stop();
                this.conversationMale4.play(this.game.statistics.volume);
            } else {
                this.conversationMale5.stop();
                this.conversationMale5.play(this.game.statistics.volume);
            }
        } else if (sound.equals("culpritArrest")) {
            this.culpritArrest.stop();
            this.culpritArrest.play(this.game.statistics.volume);
        } else if (sound.equals("culpritSelect")) {
            this.culpritSelect.stop();
            this.culpritSelect.play(this.game.statistics.volume);
        } else if (sound.equals("danger")) {
            this.danger.stop();
            this.danger.play(this.game.statistics.volume);
        } else if (sound.equals("doorOpen")) {
            this.doorOpen.stop();
            this.doorOpen.play(this.game.statistics.volume);
        } else if (sound.equals("drink")) {
            this.drink.stop();
            this.drink.play(this.game.statistics.volume);
        } else if (sound.equals("eat")) {
            this.eat.stop();
            this.eat.play(this.game.statistics.volume);
        } else if (sound.equals("failure")) {
            this.failure.stop();
            this.failure.play(this.game.statistics.volume);
        } else if (sound.equals("gunEmpty")) {
            // Three variants: rolls of 1 and 2 map directly, and any other value plays gunEmpty3.
            num = this.game.randomInt(1, 3);
            if (num == 1) {
                this.gunEmpty1.stop();
                this.gunEmpty1.play(this.game.statistics.volume);
            } else if (num == 2) {
                this.gunEmpty2.stop();
                this.gunEmpty2.play(this.game.statistics.volume);
            } else {
                this.gunEmpty3.stop();
                this.gunEmpty3.play(this.game.statistics.volume);
            }
        } else if (sound.equals("gunFire")) {
            num = this.game.randomInt(1, 3);
            if (num == 1) {
                this.gunFire1.stop();
                this.gunFire1.play(this.game.statistics.volume);
            } else if (num == 2) {
                this.gunFire2.stop();
                this.gunFire2.play(this.game.statistics.volume);
            } else {
                this.gunFire3.stop();
                this.gunFire3.play(this.game.statistics.volume);
            }
        } else if (sound.equals("cash")) {
            // Cuts off any playing uiText sound so the pickup effect is not heard over it; the
            // clue branch below does the same.
            this.uiText.stop();
            this.cash.stop();
            this.cash.play(this.game.statistics.volume);
        } else if (sound.equals("clue")) {
            this.uiText.stop();
            this.clue.stop();
            this.clue.play(this.game.statistics.volume);
        } else if (sound.equals("lockpick")) {
            this.lockpick.stop();
            this.lockpick.play(this.game.statistics.volume);
        } else if (sound.equals("lockpickDoor")) {
            this.lockpickDoor.stop();
            this.lockpickDoor.play(this.game.statistics.volume);
        } else if (sound.equals("lowHealth")) {
            this.lowHealth.stop();
            this.lowHealth.play(this.game.statistics.volume);
        } else if (sound.equals("notebookClose")) {
            this.notebookClose.stop();
            this.notebookClose.play(this.game.statistics.volume);
        } else if (sound.equals("notebookOpen")) {
            this.notebookOpen.stop();
            this.notebookOpen.play(this.game.statistics.volume);
        } else if (sound.equals("uiClick")) {
            this.uiClick.stop();
            this.uiClick.play(this.game.statistics.volume);
        } else if (sound.equals("success")) {
            this.success.stop();
            this.success.play(this.game.statistics.volume);
        } else if (sound.equals("uiPurchase")) {
            this.uiPurchase.stop();
            this.uiPurchase.play(this.game.statistics.volume);
        } else if (sound.equals("uiScore")) {
            this.uiScore.stop();
            this.uiScore.play(this.game.statistics.volume);
        } else if (sound.equals("uiSelect")) {
            this.uiSelect.stop();
            this.uiSelect.play(this.game.statistics.volume);
        } else if (sound.equals("uiStart")) {
            this.uiStart.stop();
            this.uiStart.play(this.game.statistics.volume);
        } else if (sound.equals("uiText")) {
            this.uiText.stop();
            this.uiText.play(this.game.statistics.volume);
        } else if (sound.equals("cat")) {
            // cat picks from five variants, while dog and rat below pick from three, matching the
            // number of files load creates for each.
            num = this.game.randomInt(1, 5);
            if (num == 1) {
                this.cat1.stop();
                this.cat1.play(this.game.statistics.volume);
            } else if (num == 2) {
                this.cat2.stop();
                this.cat2.play(this.game.statistics.volume);
            } else if (num == 3) {
                this.cat3.stop();
                this.cat3.play(this.game.statistics.volume);
            } else if (num == 4) {
                this.cat4.stop();
                this.cat4.play(this.game.statistics.volume);
            } else {
                this.cat5.stop();
                this.cat5.play(this.game.statistics.volume);
            }
        } else if (sound.equals("dog")) {
            num = this.game.randomInt(1, 3);
            if (num == 1) {
                this.dog1.stop();
                this.dog1.play(this.game.statistics.volume);
            } else if (num == 2) {
                this.dog2.stop();
                this.dog2.play(this.game.statistics.volume);
            } else {
                this.dog3.stop();
                this.dog3.play(this.game.statistics.volume);
            }
        } else if (sound.equals("rat")) {
            num = this.game.randomInt(1, 3);
            if (num == 1) {
                this.rat1.stop();
                this.rat1.play(this.game.statistics.volume);
            } else if (num == 2) {
                this.rat2.stop();
                this.rat2.play(this.game.statistics.volume);
            } else {
                this.rat3.stop();
                this.rat3.play(this.game.statistics.volume);
            }
        } else if (sound.equals("badge1")) {
            this.badge1.stop();
            this.badge1.play(this.game.statistics.volume);
        } else if (sound.equals("badge2")) {
            this.badge2.stop();
            this.badge2.play(this.game.statistics.volume);
        }
    }

    /**
     * Loads a track from data/sound/music as a new Music object, sets its looping and volume,
     * starts it and records its name in activeTrack. It does not free whatever played before, so
     * callers run disposeMusic first, as updateMusic does, so the previous track is stopped and
     * freed before the new one starts.
     */
    public void playTrack(String track) {
        // Calls made while disposeMusic is running are dropped entirely, including the activeTrack
        // update at the end.
        if (!this.disposingMusic) {
            // "none" frees the current track instead of loading one. disposeMusic sets activeTrack
            // to "none", and the assignment below sets it again.
            if (track == "none") {
                this.disposeMusic();
            } else if (track == "AreYouBeingServed") {
                this.AreYouBeingServed = Gdx.audio.newMusic(Gdx.files.internal("data/sound/music/AreYouBeingServed.ogg"));
                this.AreYouBeingServed.setLooping(true);
                this.AreYouBeingServed.setVolume(this.game.statistics.volume);
                this.AreYouBeingServed.play();
            } else if (track == "AreYouBeingServedSpeaker") {
                // Speaker versions are separate files in their own fields, so moving between a
                // track and its speaker version means a full dispose and reload.
                this.AreYouBeingServedSpeaker = Gdx.audio.newMusic(Gdx.files.internal("data/sound/music/AreYouBeingServedSpeaker.ogg"));
                this.AreYouBeingServedSpeaker.setLooping(true);
                this.AreYouBeingServedSpeaker.setVolume(this.game.statistics.volume);
                this.AreYouBeingServedSpeaker.play();
            } else if (track == "ClubLilBoogie") {
                // The four club tracks are the only ones set not to loop; clubLoop replaces them
                // on a timer instead.
                this.ClubLilBoogie = Gdx.audio.newMusic(Gdx.files.internal("data/sound/music/ClubLilBoogie.ogg"));
                this.ClubLilBoogie.setLooping(false);
                this.ClubLilBoogie.setVolume(this.game.statistics.volume);
                this.ClubLilBoogie.play();
            } else if (track == "ClubLowKey") {
                this.ClubLowKey = Gdx.audio.newMusic(Gdx.files.internal("data/sound/music/ClubLowKey.ogg"));
                this.ClubLowKey.setLooping(false);
                this.ClubLowKey.setVolume(this.game.statistics.volume);
                this.ClubLowKey.play();
            } else if (track == "ClubOnTheRocks") {
                this.ClubOnTheRocks = Gdx.audio.newMusic(Gdx.files.internal("data/sound/music/ClubOnTheRocks.ogg"));
                this.ClubOnTheRocks.setLooping(false);
                this.ClubOnTheRocks.setVolume(this.game.statistics.volume);
                this.ClubOnTheRocks.play();
            } else if (track == "ClubNightLife") {
                this.ClubNightLife = Gdx.audio.newMusic(Gdx.files.internal("data/sound/music/ClubNightLife.ogg"));
                this.ClubNightLife.setLooping(false);
                this.ClubNightLife.setVolume(this.game.statistics.volume);
                this.ClubNightLife.play();
            } else if (track == "DangerZone") {
                this.DangerZone = Gdx.audio.newMusic(Gdx.files.internal("data/sound/music/DangerZone.ogg"));
                this.DangerZone.setLooping(true);
                this.DangerZone.setVolume(this.game.statistics.volume);
                this.DangerZone.play();
            } else if (track == "FancyQuartet") {
                this.FancyQuartet = Gdx.audio.newMusic(Gdx.files.internal("data/sound/music/FancyQuartet.ogg"));
                this.FancyQuartet.setLooping(true);
                this.FancyQuartet.setVolume(this.game.statistics.volume);
                this.FancyQuartet.play();
            } else if (track == "HumblePrayer") {
                this.HumblePrayer = Gdx.audio.newMusic(Gdx.files.internal("data/sound/music/HumblePrayer.ogg"));
                this.HumblePrayer.setLooping(true);
                this.HumblePrayer.setVolume(this.game.statistics.volume);
                this.HumblePrayer.play();
            } else if (track == "Lurking") {
                this.Lurking = Gdx.audio.newMusic(Gdx.files.internal("data/sound/music/Lurking.ogg"));
                this.Lurking.setLooping(true);
                this.Lurking.setVolume(this.game.statistics.volume);
                this.Lurking.play();
            } else if (track == "NoirSyndrome") {
                this.NoirSyndrome = Gdx.audio.newMusic(Gdx.files.internal("data/sound/music/NoirSyndrome.ogg"));
                this.NoirSyndrome.setLooping(true);
                this.NoirSyndrome.setVolume(this.game.statistics.volume);
                this.NoirSyndrome.play();
            } else if (track == "NoirSyndromeSpeaker") {
                this.NoirSyndromeSpeaker = Gdx.audio.newMusic(Gdx.files.internal("data/sound/music/NoirSyndromeSpeaker.ogg"));
                this.NoirSyndromeSpeaker.setLooping(true);
                this.NoirSyndromeSpeaker.setVolume(this.game.statistics.volume);
                this.NoirSyndromeSpeaker.play();
            } else if (track == "SceneOfTheCrime") {
                this.SceneOfTheCrime = Gdx.audio.newMusic(Gdx.files.internal("data/sound/music/SceneOfTheCrime.ogg"));
                this.SceneOfTheCrime.setLooping(true);
                this.SceneOfTheCrime.setVolume(this.game.statistics.volume);
                this.SceneOfTheCrime.play();
            }
            // Set for any name, even one that matched no branch. In that case nothing plays, and
            // later dispatch on activeTrack finds no field to act on.
            this.activeTrack = track;
        }
    }

    /**
     * Applies vol to the current track only, without storing it; setMusicVolume below does the
     * same and also keeps the value. With activeTrack "none" nothing changes, and the next
     * playTrack starts at game.statistics.volume.
     */
    public void updateVolume(float vol) {
        if (this.activeTrack == "AreYouBeingServed") {
            this.AreYouBeingServed.setVolume(vol);
        } else if (this.activeTrack == "AreYouBeingServedSpeaker") {
            this.AreYouBeingServedSpeaker.setVolume(vol);
        } else if (this.activeTrack == "ClubLilBoogie") {
            this.ClubLilBoogie.setVolume(vol);
        } else if (this.activeTrack == "ClubLowKey") {
            this.ClubLowKey.setVolume(vol);
        } else if (this.activeTrack == "ClubOnTheRocks") {
            this.ClubOnTheRocks.setVolume(vol);
        } else if (this.activeTrack == "ClubNightLife") {
            this.ClubNightLife.setVolume(vol);
        } else if (this.activeTrack == "DangerZone") {
            this.DangerZone.setVolume(vol);
        } else if (this.activeTrack == "FancyQuartet") {
            this.FancyQuartet.setVolume(vol);
        } else if (this.activeTrack == "HumblePrayer") {
            this.HumblePrayer.setVolume(vol);
        } else if (this.activeTrack == "Lurking") {
            this.Lurking.setVolume(vol);
        } else if (this.activeTrack == "NoirSyndrome") {
            this.NoirSyndrome.setVolume(vol);
        } else if (this.activeTrack == "NoirSyndromeSpeaker") {
            this.NoirSyndromeSpeaker.setVolume(vol);
        } else if (this.activeTrack == "SceneOfTheCrime") {
            this.SceneOfTheCrime.setVolume(vol);
        }
    }

    /**
     * Frees every Sound created in load. Each field must be non-null, so this must follow load,
     * and playSound must not run afterwards until load runs again.
     */
    public void disposeSFX() {
        this.bulletPerson.dispose();
        this.bulletSurface.dispose();
        this.conversationFemale1.dispose();
        this.conversationFemale2.dispose();
        this.conversationFemale3.dispose();
        this.conversationFemale4.dispose();
        this.conversationFemale5.dispose();
        this.conversationMale1.dispose();
        this.conversationMale2.dispose();
        this.conversationMale3.dispose();
        this.conversationMale4.dispose();
        this.conversationMale5.dispose();
        this.culpritArrest.dispose();
        this.culpritSelect.dispose();
        this.danger.dispose();
        this.doorOpen.dispose();
        this.drink.dispose();
        this.eat.dispose();
        this.failure.dispose();
        this.gunEmpty1.dispose();
        this.gunEmpty2.dispose();
        this.gunEmpty3.dispose();
        this.gunFire1.dispose();
        this.gunFire2.dispose();
        this.gunFire3.dispose();
        this.cash.dispose();
        this.clue.dispose();
        this.lockpick.dispose();
        this.lockpickDoor.dispose();
        this.lowHealth.dispose();
        this.notebookClose.dispose();
        this.notebookOpen.dispose();
        this.success.dispose();
        this.uiClick.dispose();
        this.uiPurchase.dispose();
        this.uiScore.dispose();
        this.uiSelect.dispose();
        this.uiStart.dispose();
        this.uiText.dispose();
        this.cat1.dispose();
        this.cat2.dispose();
        this.cat3.dispose();
        this.cat4.dispose();
        this.cat5.dispose();
        this.dog1.dispose();
        this.dog2.dispose();
        this.dog3.dispose();
        this.rat1.dispose();
        this.rat2.dispose();
        this.rat3.dispose();
        this.badge1.dispose();
        this.badge2.dispose();
    }

    /**
     * Stops and frees only the track named by activeTrack, then marks no track as active. The flag
     * stays raised for the whole method, so any playTrack reached during disposal does nothing. If
     * activeTrack is already "none", no branch runs and only the name and flag are rewritten, so a
     * second call frees nothing.
     */
    public void disposeMusic() {
        this.disposingMusic = true;
        if (this.activeTrack == "AreYouBeingServed") {
            // stop comes before dispose so playback has ended before the Music resources are
            // released.
            this.AreYouBeingServed.stop();
            this.AreYouBeingServed.dispose();
        } else if (this.activeTrack == "AreYouBeingServedSpeaker") {
            this.AreYouBeingServedSpeaker.stop();
            this.AreYouBeingServedSpeaker.dispose();
        } else if (this.activeTrack == "ClubLilBoogie") {
            this.ClubLilBoogie.stop();
            this.ClubLilBoogie.dispose();
        } else if (this.activeTrack == "ClubLowKey") {
            this.ClubLowKey.stop();
            this.ClubLowKey.dispose();
        } else if (this.activeTrack == "ClubOnTheRocks") {
            this.ClubOnTheRocks.stop();
            this.ClubOnTheRocks.dispose();
        } else if (this.activeTrack == "ClubNightLife") {
            this.ClubNightLife.stop();
            this.ClubNightLife.dispose();
        } else if (this.activeTrack == "DangerZone") {
            this.DangerZone.stop();
            this.DangerZone.dispose();
        } else if (this.activeTrack == "FancyQuartet") {
            this.FancyQuartet.stop();
            this.FancyQuartet.dispose();
        } else if (this.activeTrack == "HumblePrayer") {
            this.HumblePrayer.stop();
            this.HumblePrayer.dispose();
        } else if (this.activeTrack == "Lurking") {
            this.Lurking.stop();
            this.Lurking.dispose();
        } else if (this.activeTrack == "NoirSyndrome") {
            this.NoirSyndrome.stop();
            this.NoirSyndrome.dispose();
        } else if (this.activeTrack == "NoirSyndromeSpeaker") {
            this.NoirSyndromeSpeaker.stop();
            this.NoirSyndromeSpeaker.dispose();
        } else if (this.activeTrack == "SceneOfTheCrime") {
            this.SceneOfTheCrime.stop();
            this.SceneOfTheCrime.dispose();
        }
        // Cleared only after the chosen field has been freed. The flag is lowered last so that
        // playTrack accepts calls again only once disposal is complete.
        this.activeTrack = "none";
        this.disposingMusic = false;
    }

    /**
     * Switches background music for a level: the current track is freed first, then the level's
     * track starts. Several levels share a track; for example bank, cityHall and policeStation all
     * play SceneOfTheCrime. A level name with no branch leaves the music off, with activeTrack
     * "none".
     */
    public void updateMusic(String level) {
        int num;
        // Runs even when the new level uses the same track, so that track restarts from the
        // beginning.
        this.disposeMusic();
        if (level.equals("bank")) {
            this.playTrack("SceneOfTheCrime");
        } else if (level.equals("church")) {
            this.playTrack("HumblePrayer");
        } else if (level.equals("cityHall")) {
            this.playTrack("SceneOfTheCrime");
        } else if (level.equals("departmentStore")) {
            this.playTrack("AreYouBeingServedSpeaker");
        } else if (level.equals("diner")) {
            this.playTrack("AreYouBeingServedSpeaker");
        } else if (level.equals("drugStore")) {
            this.playTrack("AreYouBeingServedSpeaker");
        } else if (level.equals("home")) {
            this.playTrack("NoirSyndromeSpeaker");
        } else if (level.equals("hotel")) {
            this.playTrack("FancyQuartet");
        } else if (level.equals("market")) {
            this.playTrack("AreYouBeingServed");
        } else if (level.equals("mechanicShop")) {
            this.playTrack("Lurking");
        } else if (level.equals("nightclub")) {
            // Both club levels, here and speakeasy below, get a rotating club track instead of a
            // fixed one, and clubLoop keeps swapping it while that level is current.
            this.clubTrack();
        } else if (level.equals("oldTower")) {
            this.playTrack("Lurking");
        } else if (level.equals("policeStation")) {
            this.playTrack("SceneOfTheCrime");
        } else if (level.equals("sewers")) {
            this.playTrack("Lurking");
        } else if (level.equals("slums")) {
            this.playTrack("DangerZone");
        } else if (level.equals("subway")) {
            this.playTrack("Lurking");
        } else if (level.equals("tutorial")) {
            this.playTrack("DangerZone");
        } else if (level.equals("warehouse")) {
            this.playTrack("DangerZone");
        } else if (level.equals("speakeasy")) {
            this.clubTrack();
        } else if (level.equals("hideout")) {
            this.playTrack("DangerZone");
        } else if (level.equals("oldFort")) {
            this.playTrack("SceneOfTheCrime");
        } else if (level.equals("costumeShop")) {
            this.playTrack("SceneOfTheCrime");
        } else if (level.equals("huntClub")) {
            this.playTrack("FancyQuartet");
        } else if (level.equals("postOffice")) {
            this.playTrack("AreYouBeingServed");
        } else if (level.equals("mansion")) {
            // Mansion rolls among three tracks each time its music is updated: 1 plays
            // SceneOfTheCrime, 2 plays DangerZone, and any other value plays FancyQuartet.
            num = this.game.randomInt(1, 3);
            if (num == 1) {
                this.playTrack("SceneOfTheCrime");
            } else if (num == 2) {
                this.playTrack("DangerZone");
            } else {
                this.playTrack("FancyQuartet");
            }
        }
    }

    /**
     * Stores vol in volume and applies it to the current track. A later playTrack still starts at
     * game.statistics.volume, not at this stored value.
     */
    public void setMusicVolume(float vol) {
        this.volume = vol;
        if (this.activeTrack == "AreYouBeingServed") {
            this.AreYouBeingServed.setVolume(this.volume);
        } else if (this.activeTrack == "AreYouBeingServedSpeaker") {
            this.AreYouBeingServedSpeaker.setVolume(this.volume);
        } else if (this.activeTrack == "ClubLilBoogie") {
            this.ClubLilBoogie.setVolume(this.volume);
        } else if (this.activeTrack == "ClubLowKey") {
            this.ClubLowKey.setVolume(this.volume);
        } else if (this.activeTrack == "ClubOnTheRocks") {
            this.ClubOnTheRocks.setVolume(this.volume);
        } else if (this.activeTrack == "ClubNightLife") {
            this.ClubNightLife.setVolume(this.volume);
        } else if (this.activeTrack == "DangerZone") {
            this.DangerZone.setVolume(this.volume);
        } else if (this.activeTrack == "FancyQuartet") {
            this.FancyQuartet.setVolume(this.volume);
        } else if (this.activeTrack == "HumblePrayer") {
            this.HumblePrayer.setVolume(this.volume);
        } else if (this.activeTrack == "Lurking") {
            this.Lurking.setVolume(this.volume);
        } else if (this.activeTrack == "NoirSyndrome") {
            this.NoirSyndrome.setVolume(this.volume);
        } else if (this.activeTrack == "NoirSyndromeSpeaker") {
            this.NoirSyndromeSpeaker.setVolume(this.volume);
        } else if (this.activeTrack == "SceneOfTheCrime") {
            this.SceneOfTheCrime.setVolume(this.volume);
        }
    }

    /**
     * Picks one of four club tracks, never repeating lastClubTrack when the roll is in 1 to 4. A
     * repeat is bumped to the next number, wrapping 4 to 1: with lastClubTrack 2, a roll of 2
     * becomes 3. If randomInt is uniform over 1 to 4, the track after the last one therefore gets
     * 2 chances in 4 and each of the other two gets 1 in 4.
     */
    public void clubTrack() {
        int track = this.game.randomInt(1, 4);
        if (track == this.lastClubTrack) {
            if (track == 4) {
                track = 1;
            } else {
                track++;
            }
        }
        // Any value other than 1, 2 or 3 plays ClubNightLife.
        if (track == 1) {
            this.playTrack("ClubLowKey");
        } else if (track == 2) {
            this.playTrack("ClubLilBoogie");
        } else if (track == 3) {
            this.playTrack("ClubOnTheRocks");
        } else {
            this.playTrack("ClubNightLife");
        }
        // Recorded after playTrack so the next call avoids this track. If playTrack dropped the
        // call during disposal, the number is still recorded.
        this.lastClubTrack = track;
    }

    /**
     * On the nightclub and speakeasy levels only, each call either switches tracks or adds game.dt
     * to clubMusicTimer. currentLevel must be non-null, since equals is called on it. On other
     * levels the timer is neither advanced nor reset, so returning to a club level resumes the
     * earlier count unless dispose has run.
     */
    public void clubLoop() {
        if (this.game.statistics.currentLevel.equals("nightclub")|| this.game.statistics.currentLevel.equals("speakeasy")) {
            // The check runs before the add, so the switch comes on the call after the timer
            // passes 35. With dt 0.5, the timer goes from 35.0 to 35.5 on one call, and the next
            // call switches. updateMusic frees the current club track and, because the level is
            // still a club, runs clubTrack again.
            if (this.clubMusicTimer > 35) {
                this.updateMusic(this.game.statistics.currentLevel);
                // Zeroed after updateMusic, so the new track plays for a full count past 35 before
                // it is replaced.
                this.clubMusicTimer = 0;
            } else {
                this.clubMusicTimer += this.game.dt;
            }
        }
    }

    /**
     * Resets the club state, then frees every effect and the current track. Because disposeSFX
     * touches every Sound field, load must have run first.
     */
    public void dispose() {
        this.lastClubTrack = 0;
        this.clubMusicTimer = 0;
        this.disposeSFX();
        this.disposeMusic();
    }

    /**
     * Per-call update entry whose only work is the club music timer, so on club levels each call
     * advances clubMusicTimer by game.dt or triggers a switch.
     */
    public void run() {
        this.clubLoop();
    }
}
