/*
 * Draws one frame of the runner game per render call. It clears to black, fills a sky band with
 * ShapeRenderer, then in one SpriteBatch pass draws the two ground strips, bombs, coins, pipes,
 * the runner, and text picked by the GameWorld's state queries. Object positions come from
 * references fetched once from the world and its ScrollHandler in the constructor, which must run
 * initGameObjects, initAssets and setupTweens before render is used. Paused frames add a
 * half-transparent white layer and a large pause icon, and every frame ends with a white fade
 * whose alpha a tween eases to zero.
 */
package com.bellevo.gameworld;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;
import com.bellevo.TweenAccessors.Value;
import com.bellevo.TweenAccessors.ValueAccessor;
import com.bellevo.gameobjects.CoinOrBomb;
import com.bellevo.gameobjects.Ground;
import com.bellevo.gameobjects.Pipe;
import com.bellevo.gameobjects.Runner;
import com.bellevo.gameobjects.ScrollHandler;
import com.bellevo.mrhelpers.AssetLoader;
import com.bellevo.mrhelpers.SimpleButton;

public class GameRenderer {

	private ScrollHandler scroller;

	/**
	 * Animated by the TweenManager; drawTransition draws the white overlay only while this value
	 * is above zero.
	 */
	private Value alpha = new Value();
	private TweenManager manager;

	private CoinOrBomb bomb, blast, coin;

	private Runner runner;

	private SimpleButton pauseButton;

	private SpriteBatch batcher;
	private GameWorld myWorld;
	private Ground backGround, frontGround;
	private Pipe pipe;
	private Animation coinAnimation, surri, runnerAnimation;
	private TextureRegion pipeRegion, runnerDead, bombRegion, ground;

	private OrthographicCamera cam;
	private ShapeRenderer shapeRenderer;

	private int gameHeight, midPointY;

	/**
	 * Three arrays per object kind, each drawn by its own identical loop in render.
	 */
	private Array<Pipe> mulPipes_1, mulPipes_2, mulPipes_3;
	private Array<CoinOrBomb> mulBombs_1, mulBombs_2, mulBombs_3, mulCoins_1,
			mulCoins_2, mulCoins_3, mulSurri;

	public GameRenderer(GameWorld world, int gameHeight, int midPointY) {

		this.gameHeight = gameHeight;
		this.midPointY = midPointY;
		pauseButton = new SimpleButton(188, 4, 15, 15, AssetLoader.pauseButton,
				AssetLoader.pauseButton);
		myWorld = world;

		cam = new OrthographicCamera();
		// Passing true makes y point down with the origin at top-left, so the view is always 204
		// units wide and gameHeight tall whatever the screen size.
		cam.setToOrtho(true, 204, gameHeight);

		shapeRenderer = new ShapeRenderer();
		// The combined matrix is ready only after setToOrtho, and the camera is not moved later
		// here, so both renderers get it once.
		shapeRenderer.setProjectionMatrix(cam.combined);

		batcher = new SpriteBatch();

		batcher.setProjectionMatrix(cam.combined);

		// Runs after myWorld is assigned, because initGameObjects reads everything through it.
		initGameObjects();
		initAssets();
		setupTweens();

	}

	/**
	 * Renders all the game according to the game states using ShapeRenderer()
	 * and SpriteBatch().
	 */
	public void render(float delta, float runTime) {
		// Clear the entire screen to black
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		// Draw the background color
		shapeRenderer.setColor(207f / 255, 244f / 255, 247f / 255, 1);
		// With the y-down camera this fills only y 0 to 114; any area below stays the black clear
		// colour unless sprites cover it.
		shapeRenderer.rect(0, 0, 204, 114);

		shapeRenderer.end();

		batcher.begin();
		// Lets transparent pixels in the regions show the sky behind them.
		batcher.enableBlending();

		// Ground goes first so every later sprite is layered over it.
		drawGround();

		// Draw objects here

		// Draw bombs
		for (CoinOrBomb bomb : mulBombs_1) {
			batcher.draw(bombRegion, bomb.getX(), bomb.getY(), bomb.getWidth(),
					bomb.getHeight());
			// Drawn 8 units right of the bomb's x and, with y pointing down, 4 units above its top
			// edge, 12 by 8 in size; one shared runTime keeps every bomb on the same frame.
			batcher.draw(surri.getKeyFrame(runTime), bomb.getX() + 8,
					bomb.getY() - 4, 12, 8);

		}

		for (CoinOrBomb bomb : mulBombs_2) {
			batcher.draw(bombRegion, bomb.getX(), bomb.getY(), bomb.getWidth(),
					bomb.getHeight());
			batcher.draw(surri.getKeyFrame(runTime), bomb.getX() + 8,
					bomb.getY() - 4, 12, 8);

		}

		for (CoinOrBomb bomb : mulBombs_3) {
			batcher.draw(bombRegion, bomb.getX(), bomb.getY(), bomb.getWidth(),
					bomb.getHeight());
			batcher.draw(surri.getKeyFrame(runTime), bomb.getX() + 8,
					bomb.getY() - 4, 12, 8);

		}

		// Draw coins
		for (CoinOrBomb coin : mulCoins_1) {
			// Every coin uses the same runTime, so all coins animate in step.
			batcher.draw(coinAnimation.getKeyFrame(runTime), coin.getX(),
					coin.getY(), coin.getWidth(), coin.getHeight());

		}

		for (CoinOrBomb coin : mulCoins_2) {
			batcher.draw(coinAnimation.getKeyFrame(runTime), coin.getX(),
					coin.getY(), coin.getWidth(), coin.getHeight());

		}

		for (CoinOrBomb coin : mulCoins_3) {
			batcher.draw(coinAnimation.getKeyFrame(runTime), coin.getX(),
					coin.getY(), coin.getWidth(), coin.getHeight());

		}

		// Draw pipes
		for (Pipe pipe : mulPipes_1) {
			batcher.draw(pipeRegion, pipe.getX(), pipe.getY(), pipe.getWidth(),
					pipe.getHeight());
		}

		for (Pipe pipe : mulPipes_2) {
			batcher.draw(pipeRegion, pipe.getX(), pipe.getY(), pipe.getWidth(),
					pipe.getHeight());
		}

		for (Pipe pipe : mulPipes_3) {
			batcher.draw(pipeRegion, pipe.getX(), pipe.getY(), pipe.getWidth(),
					pipe.getHeight());
		}

		// READY and RUNNING show a still frame while jumping and the looping run animation
		// otherwise; the three end states draw runnerDead at a fixed 30 by 14 instead of the
		// runner's size.
		if (myWorld.isReady() || myWorld.isRunning()) {

			if (runner.isJumping()) {
				batcher.draw(AssetLoader.runnerLeft, runner.getX(),
						runner.getY(), runner.getWidth(), runner.getHeight());
			} else {
				batcher.draw(AssetLoader.runnerAnimation.getKeyFrame(runTime),
						runner.getX(), runner.getY(), runner.getWidth(),
						runner.getHeight());
			}
		} else if (myWorld.isGameOver() || myWorld.isDying()
				|| myWorld.isHighScore()) {
			batcher.draw(runnerDead, runner.getX(), runner.getY(), 30, 14);
		} else if (myWorld.isPaused()) {
			batcher.draw(AssetLoader.runnerLeft, runner.getX(), runner.getY(),
					runner.getWidth(), runner.getHeight());
		}

		if (myWorld.isReady()) {
			// Each text is drawn twice, the shadow one unit off and then the font over it; the
			// title sits 30 units above mid-height and the prompt 10 below.
			AssetLoader.shadow2.draw(batcher, "Mr Run", 60, (gameHeight / 2)
					- 30);
			AssetLoader.font2.draw(batcher, "Mr Run", 61, (gameHeight / 2) - 31);
			AssetLoader.shadow3.draw(batcher, "Click To Start", 65,
					(gameHeight / 2) + 10);
			AssetLoader.font3.draw(batcher, "Click To Start", 66,
					(gameHeight / 2) + 9);
		} else if (myWorld.isRunning()) {
			// Shadow at (2,2) under the font at (1,1), top-left; the jump count goes 13 units
			// lower.
			AssetLoader.shadow3.draw(batcher, "Score : " + myWorld.getScore(),
					2, 2);
			AssetLoader.font3
					.draw(batcher, "Score : " + myWorld.getScore(), 1, 1);

			AssetLoader.shadow3.draw(batcher,
					"Jumps Left : " + myWorld.getJumps(), 2, 15);
			AssetLoader.font3.draw(batcher,
					"Jumps Left : " + myWorld.getJumps(), 1, 14);
			// The small pause button appears only while RUNNING.
			pauseButton.draw(batcher);

		} else if (myWorld.isPaused()) {
			AssetLoader.shadow3.draw(batcher, "Score : " + myWorld.getScore(),
					2, 2);
			AssetLoader.font3
					.draw(batcher, "Score : " + myWorld.getScore(), 1, 1);

			AssetLoader.shadow3.draw(batcher,
					"Jumps Left : " + myWorld.getJumps(), 2, 15);
			AssetLoader.font3.draw(batcher,
					"Jumps Left : " + myWorld.getJumps(), 1, 14);

		} else if (myWorld.isDying()) {
			AssetLoader.shadow3.draw(batcher, "Score : " + myWorld.getScore(),
					2, 2);
			AssetLoader.font3
					.draw(batcher, "Score : " + myWorld.getScore(), 1, 1);

			AssetLoader.shadow3.draw(batcher,
					"Jumps Left : " + myWorld.getJumps(), 2, 15);
			AssetLoader.font3.draw(batcher,
					"Jumps Left : " + myWorld.getJumps(), 1, 14);
			// The explosion is drawn at a fixed spot, x 50 and 40 units above the bottom, not at
			// the runner's position.
			batcher.draw(AssetLoader.explosion.getKeyFrame(runTime), 50,
					gameHeight - 40, 17, 17);
		} else if (myWorld.isGameOver() || myWorld.isHighScore()) {
			String highScore;
			if (myWorld.isGameOver()) {
				AssetLoader.shadow.draw(batcher, "    Game  Over", 25, 31);
				AssetLoader.font.draw(batcher, "    Game  Over", 24, 30);

				// Read from AssetLoader on every frame; adding the empty string turns the int into
				// text.
				highScore = AssetLoader.getHighScore() + "";
				AssetLoader.shadow.draw(batcher, "   High Score : " + highScore,
						23, 80 + 1);
				AssetLoader.font.draw(batcher, "   High Score : " + highScore,
						22, 80);
			} else {

				AssetLoader.shadow.draw(batcher, "    High Score !!", 19, 31);
				AssetLoader.font.draw(batcher, "    High Score !!", 18, 30);
			}
			AssetLoader.shadow.draw(batcher, "    Try  again?", 23, 50 + 1);
			AssetLoader.font.draw(batcher, "    Try  again?", 24, 50);
			String score = myWorld.getScore() + "";
			// Shifts left 3 units per digit; a score of 120 gives shadow x 68 - 9 = 59, while the
			// font's x is 68 - (9 - 1) = 60, one unit right of its shadow.
			AssetLoader.shadow.draw(batcher, "Score : " + score,
					68 - (3 * score.length()), 11 + 1);
			AssetLoader.font.draw(batcher, "Score : " + score,
					68 - (3 * score.length() - 1), 11);
		}

		// The batch must end before the ShapeRenderer begins, since the two cannot draw at once.
		batcher.end();

		if (myWorld.isPaused()) {
			Gdx.gl.glClearColor(0, 0, 0, 0);
			// Blending lets the 0.5 alpha white lighten the finished frame instead of replacing
			// it.
			Gdx.gl.glEnable(GL20.GL_BLEND);

			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(new Color(1, 1, 1, 0.5f));
			shapeRenderer.rect(0, 0, 204, gameHeight);

			shapeRenderer.end();

			// Turned off before the batch resumes; the batch uses its own enableBlending call.
			Gdx.gl.glDisable(GL20.GL_BLEND);
			batcher.begin();
			batcher.enableBlending();
			// Centred: x 77 is (204 - 50) / 2, and y gameHeight/2 - 25 puts the 50-unit icon's
			// middle at mid-height.
			batcher.draw(AssetLoader.pauseButton, 77, (gameHeight / 2) - 25,
					50, 50);
			batcher.end();

		}

		// Last, so the fade covers everything, including the pause layer.
		drawTransition(delta);
	}

	/**
	 * Initializes game objects in the GameWorld
	 */
	private void initGameObjects() {
		// Only references are taken here, so drawing follows what the world and scroller hold in
		// these objects.
		runner = myWorld.getRunner();
		scroller = myWorld.getScroller();
		frontGround = scroller.getFrontGround();
		backGround = scroller.getBackGround();
		pipe = scroller.getPipe();
		mulPipes_1 = scroller.getMulPipes1();
		mulPipes_2 = scroller.getMulPipes2();
		mulPipes_3 = scroller.getMulPipes3();
		bomb = scroller.getBomb();
		coin = scroller.getCoin();
		mulBombs_1 = scroller.getMulBombs1();
		mulBombs_2 = scroller.getMulBombs2();
		mulBombs_3 = scroller.getMulBombs3();
		mulCoins_1 = scroller.getMulCoins1();
		mulCoins_2 = scroller.getMulCoins2();
		mulCoins_3 = scroller.getMulCoins3();
		mulSurri = scroller.getMulSurri();
		// Holds the world's blast as it is at construction; GameWorld assigns a new object on each
		// bomb hit, and this field does not follow that.
		blast = myWorld.getBlast();
	}

	/**
	 * Initialize textures to be used in he game from the AssetLoader java
	 * classes instances.
	 */
	private void initAssets() {

		// Read once, so AssetLoader's fields must be set before a GameRenderer is built.
		ground = AssetLoader.ground;

		runnerAnimation = AssetLoader.runnerAnimation;

		runnerDead = AssetLoader.runnerDead;

		pipeRegion = AssetLoader.bar;

		bombRegion = AssetLoader.bombRegion;

		coinAnimation = AssetLoader.coinAnimation;

		surri = AssetLoader.surri;
	}

	/**
	 * Sets up the fade-in transition tween
	 */
	private void setupTweens() {
		// Registering the accessor lets Tween animate Value; the tween eases alpha to 0 over 0.5
		// seconds with easeOutQuad, fast at first and slow near zero.
		Tween.registerAccessor(Value.class, new ValueAccessor());
		manager = new TweenManager();
		Tween.to(alpha, -1, .5f).target(0).ease(TweenEquations.easeOutQuad)
				.start(manager);
	}

	/**
	 * Draws the moving ground one after another making it look like a moving
	 * ground as the player proceeds
	 */
	private void drawGround() {

		// Both strips share one region, drawn front then back, so where they overlap the back
		// strip wins.
		batcher.draw(ground, frontGround.getX(), frontGround.getY(),
				frontGround.getWidth(), frontGround.getHeight());

		batcher.draw(ground, backGround.getX(), backGround.getY(),
				backGround.getWidth(), backGround.getHeight());

	}

	/**
	 * This checks and renders a transition event Tween
	 */
	private void drawTransition(float delta) {
		// Once alpha reaches zero the manager is no longer updated and the overlay is skipped, so
		// the fade plays only once per renderer.
		if (alpha.getValue() > 0) {
			// If the alpha is positive. Meaning it is not
			// invisible yet.
			manager.update(delta);
			Gdx.gl.glEnable(GL20.GL_BLEND);
			// Result is source times alpha plus destination times one minus alpha; at alpha 0.5
			// the white and the frame mix equally.
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
					GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(1, 1, 1, alpha.getValue());
			shapeRenderer.rect(0, 0, 204, gameHeight);
			shapeRenderer.end();
			// Turned off again so the next frame's sky pass starts without blending.
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}

	}

}
