/*
 * Loads the textures, sprite regions, animations, fonts, sounds, music and the preference store
 * into public static fields, which other code reads directly once load() has run. Each field
 * load() sets is null until then, and dispose() frees the textures, fonts and audio that load()
 * created. Regions are cut from the textures by fixed pixel rectangles, and most are flipped on y,
 * as the fonts are through a negative y scale, so they all share one orientation. The high score
 * lives in the preference store and is read and written through getHighScore and setHighScore.
 */
package com.bellevo.mrhelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

// Data loading
// Singleton-ish (Static)

public class AssetLoader {
    /**
     * Textures own GPU memory and are freed in dispose(); the TextureRegion fields only point into
     * them and are never disposed themselves.
     */
    public static Texture texture;
    public static TextureRegion ground;

    public static Texture texture2;
    /**
     * bar is cut from texture6, the pipe image, not from texture2.
     */
    public static TextureRegion runnerLeft, runnerRight, runner, bar;
    public static Animation runnerAnimation;

    public static Texture texture3, texture4;
    public static TextureRegion bombRegion;

    public static Texture texture5;
    public static TextureRegion coin1, coin2, coin3, coin4, coin5, coin6, coin7, coin8;
    public static Animation coinAnimation;

    public static Texture texture6;

    public static Texture texture7;
    public static TextureRegion surri1, surri2;
    public static Animation surri;

    public static Texture texture8, logoTexture;
    public static TextureRegion runnerDead, logo;

    public static Texture texture9;
    public static TextureRegion pauseButton;

    public static Texture texture10;
    /**
     * Fourteen explosion frames are cut from a 36 px grid in texture10: six on each of the first
     * two rows and two on the third.
     */
    public static TextureRegion exp1, exp2, exp3, exp4, exp5, exp6, exp7, exp8, exp9, exp10, exp11, exp12, exp13, exp14;
    public static Animation explosion;



    /**
     * Each text font pairs with the shadow font at the same scale: font and shadow at 0.25, font2
     * and shadow2 at 0.35, font3 and shadow3 at 0.15.
     */
    public static BitmapFont font, shadow, font2, shadow2, font3, shadow3;

    public static Sound coin, jump, bomb, bomb2;
    public static Music loop, loop2;

    public static Sound loop_start, loop_run;

    /**
     * Backing store for the high score; it is null until load() runs, so setHighScore and
     * getHighScore fail before then.
     */
    public static Preferences prefs;

    /**
     * Builds the textures first, then the regions and animations that reference them, then the
     * fonts, audio and preferences; each texture must exist before its regions are cut, because a
     * region keeps a reference to its texture.
     */
    public static void load() {

        // Nearest filtering keeps scaled pixel art sharp instead of blurring it; each game texture
        // uses it, while the logo below uses Linear.
        texture = new Texture(Gdx.files.internal("data/ground3.png"));
        texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        texture2 = new Texture(Gdx.files.internal("data/runner.png"));
        texture2.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        texture3 = new Texture(Gdx.files.internal("data/texture.png"));
        texture3.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        texture4 = new Texture(Gdx.files.internal("data/newBomb2.png"));
        texture4.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        texture5 = new Texture(Gdx.files.internal("data/spinning_coin_gold.png"));
        texture5.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        texture6 = new Texture(Gdx.files.internal("data/pipe.png"));
        texture6.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        texture7 = new Texture(Gdx.files.internal("data/surri.png"));
        texture7.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        texture8 = new Texture(Gdx.files.internal("data/dead.png"));
        texture8.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        texture9 = new Texture(Gdx.files.internal("data/pause.png"));
        texture9.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        texture10 = new Texture(Gdx.files.internal("data/explosion.png"));
        texture10.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        logoTexture = new Texture(Gdx.files.internal("data/final_logo2.jpg"));
        // Linear filtering smooths the 640 by 360 jpg logo when it is scaled.
        logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);


        logo = new TextureRegion(logoTexture, 0, 0, 640, 360);
        // Unlike the other regions, the logo is left unflipped, since flip(false, false) changes
        // nothing.
        logo.flip(false, false);


        ground = new TextureRegion(texture, 0, 0, 384, 50);
        // flip(false, true) mirrors the region on y only; the same call follows each sprite region
        // below.
        ground.flip(false, true);

        runnerLeft = new TextureRegion(texture2, 0, 0, 18, 32);
        runnerLeft.flip(false, true);
        // The three runner frames sit side by side at 18 px steps, so runner starts at x = 18 and
        // runnerRight at x = 36.
        runner = new TextureRegion(texture2, 18, 0, 18, 32);
        runner.flip(false, true);
        runnerRight = new TextureRegion(texture2, 36, 0, 18, 32);
        runnerRight.flip(false, true);


        TextureRegion[] runners = {runnerLeft, runner, runnerRight};
        runnerAnimation = new Animation(0.06f, runners);
        // With LOOP_PINGPONG at 0.06 s per frame, the runner plays left, middle, right, middle,
        // left and so on, never showing an end frame twice in a row.
        runnerAnimation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        runnerDead = new TextureRegion(texture8, 0, 0, 30, 14);
        runnerDead.flip(false, true);


        bar = new TextureRegion(texture6, 0, 0, 24, 26);
        bar.flip(false, true);

        bombRegion = new TextureRegion(texture4, 0, 0, 32, 32);
        bombRegion.flip(false, true);

        // Coin frames sit on a 32 px stride but are cut 30 px wide, leaving a 2 px gap between
        // them. For example, coin8 spans x = 224 to 253.
        coin1 = new TextureRegion(texture5, 0, 0, 30, 32);
        coin1.flip(false, true);
        coin2 = new TextureRegion(texture5, 32, 0, 30, 32);
        coin2.flip(false, true);
        coin3 = new TextureRegion(texture5, 64, 0, 30, 32);
        coin3.flip(false, true);
        coin4 = new TextureRegion(texture5, 96, 0, 30, 32);
        coin4.flip(false, true);
        coin5 = new TextureRegion(texture5, 128, 0, 30, 32);
        coin5.flip(false, true);
        coin6 = new TextureRegion(texture5, 160, 0, 30, 32);
        coin6.flip(false, true);
        coin7 = new TextureRegion(texture5, 192, 0, 30, 32);
        coin7.flip(false, true);
        coin8 = new TextureRegion(texture5, 224, 0, 30, 32);
        coin8.flip(false, true);

        TextureRegion[] coins = {coin1, coin2, coin3, coin4, coin5, coin6, coin7, coin8};
        coinAnimation = new Animation(0.06f, coins);
        // Eight frames at 0.06 s each give one full coin spin every 0.48 s, after which LOOP
        // restarts from coin1.
        coinAnimation.setPlayMode(Animation.PlayMode.LOOP);


        surri1 = new TextureRegion(texture7, 0, 0, 14, 8);
        surri1.flip(false, true);
        surri2 = new TextureRegion(texture7, 14, 0, 14, 8);
        surri2.flip(false, true);

        TextureRegion[] surris = {surri1, surri2};
        surri = new Animation(0.06f, surris);
        // surri alternates its two 14 by 8 frames, completing a full cycle every 0.12 s.
        surri.setPlayMode(Animation.PlayMode.LOOP);


        // Explosion rows start at y = 4 and step 36 px, so the three rows begin at y = 4, 40 and
        // 76.
        exp1 = new TextureRegion(texture10, 0, 4, 36, 36);
        exp1.flip(false, true);
        exp2 = new TextureRegion(texture10, 36, 4, 36, 36);
        exp2.flip(false, true);
        exp3 = new TextureRegion(texture10, 72, 4, 36, 36);
        exp3.flip(false, true);
        exp4 = new TextureRegion(texture10, 108, 4, 36, 36);
        exp4.flip(false, true);
        exp5 = new TextureRegion(texture10, 144, 4, 36, 36);
        exp5.flip(false, true);
        exp6 = new TextureRegion(texture10, 180, 4, 36, 36);
        exp6.flip(false, true);

        exp7 = new TextureRegion(texture10, 0, 40, 36, 36);
        exp7.flip(false, true);
        exp8 = new TextureRegion(texture10, 36, 40, 36, 36);
        exp8.flip(false, true);
        exp9 = new TextureRegion(texture10, 72, 40, 36, 36);
        exp9.flip(false, true);
        exp10 = new TextureRegion(texture10, 108, 40, 36, 36);
        exp10.flip(false, true);
        exp11 = new TextureRegion(texture10, 144, 40, 36, 36);
        exp11.flip(false, true);
        exp12 = new TextureRegion(texture10, 180, 40, 36, 36);
        exp12.flip(false, true);

        exp13 = new TextureRegion(texture10, 0, 76, 36, 36);
        exp13.flip(false, true);
        exp14 = new TextureRegion(texture10, 36, 76, 36, 36);
        exp14.flip(false, true);

        TextureRegion[] exps = {exp1, exp2, exp3, exp4, exp5, exp6, exp7, exp8, exp9, exp10, exp11, exp12, exp13, exp14};
        explosion = new Animation(0.06f, exps);
        // Fourteen frames at 0.06 s make a 0.84 s explosion; under LOOP, any state time past 0.84
        // s wraps back to exp1.
        explosion.setPlayMode(Animation.PlayMode.LOOP);


        pauseButton = new TextureRegion(texture9, 0, 0, 15, 15);
        pauseButton.flip(false, true);

        font = new BitmapFont(Gdx.files.internal("data/text.fnt"));
        // The negative y scale flips the glyphs to match the flipped regions. The same text.fnt
        // and shadow.fnt files are loaded again for each size, so each BitmapFont has its own
        // texture and scale.
        font.setScale(.25f, -.25f);

        shadow = new BitmapFont(Gdx.files.internal("data/shadow.fnt"));
        shadow.setScale(.25f, -.25f);

        font2 = new BitmapFont(Gdx.files.internal("data/text.fnt"));
        font2.setScale(.35f, -.35f);

        shadow2 = new BitmapFont(Gdx.files.internal("data/shadow.fnt"));
        shadow2.setScale(.35f, -.35f);

        font3 = new BitmapFont(Gdx.files.internal("data/text.fnt"));
        font3.setScale(.15f, -.15f);

        shadow3 = new BitmapFont(Gdx.files.internal("data/shadow.fnt"));
        shadow3.setScale(.15f, -.15f);


        // Sounds are loaded fully into memory for short effects, while the Music tracks below are
        // streamed.
        coin = Gdx.audio.newSound(Gdx.files.internal("data/Sounds/coin.wav"));
        jump = Gdx.audio.newSound(Gdx.files.internal("data/Sounds/jump.wav"));
        bomb = Gdx.audio.newSound(Gdx.files.internal("data/Sounds/bomb.wav"));
        bomb2 = Gdx.audio.newSound(Gdx.files.internal("data/Sounds/bomb2.wav"));

        // loop is read from loop_start.mp3 and loop2 from loop_run2.wav; setLooping makes both
        // repeat until stopped.
        loop = Gdx.audio.newMusic(Gdx.files.internal("data/Sounds/loop_start.mp3"));
        loop.setLooping(true);

        loop2 = Gdx.audio.newMusic(Gdx.files.internal("data/Sounds/loop_run2.wav"));
        loop2.setLooping(true);

        // Create Prefs; the high score is only initialised when it doesn't exist yet
        prefs = Gdx.app.getPreferences("BelleVo");
        // Checking contains first keeps a saved score from being reset to 0 on each start. The 0
        // is not flushed here, so it reaches storage only on a later flush, such as the one in
        // setHighScore.
        if (!prefs.contains("highScore")) {
            prefs.putInteger("highScore", 0);
        }
    }


    /**
     * Overwrites the stored score with val without any comparison, so callers must check that val
     * is higher; flush() writes it to storage at once.
     */
    public static void setHighScore(int val) {
        prefs.putInteger("highScore", val);
        prefs.flush();
    }
    public static int getHighScore() {
        // After load() the key always exists, so on a first run this returns 0.
        return prefs.getInteger("highScore");
    }


    /**
     * Frees the textures, fonts, sounds and music, and must run after load(), since every field is
     * null before then.
     */
    public static void dispose() {
        // Dispose textures, fonts, sounds and music
        texture.dispose();
        texture2.dispose();
        texture3.dispose();
        texture4.dispose();
        texture5.dispose();
        texture6.dispose();
        texture7.dispose();
        texture8.dispose();
        texture9.dispose();
        texture10.dispose();
        // Regions and animations such as logo and explosion hold no resources of their own and
        // need no dispose call, but they become unusable once their texture is freed.
        logoTexture.dispose();
        // Each of the six fonts was loaded separately, so each is disposed separately.
        font.dispose();
        font2.dispose();
        font3.dispose();
        shadow.dispose();
        shadow2.dispose();
        shadow3.dispose();
        coin.dispose();
        jump.dispose();
        bomb.dispose();
        bomb2.dispose();
        loop.dispose();
        loop2.dispose();
    }

}
