/*
 * Runs the scrolling world: two ground strips that leapfrog each other and three groups of 2 to 4
 * pipes. Each pipe carries either a coin or a bomb, and each bomb also gets a surri item placed
 * beside it. Group 2 starts pipesGap after group 1's last pipe and group 3 starts after group 2's.
 * When a group's last pipe reports isScrolledLeft, that group is rebuilt after the group ahead of
 * it. The spawn methods share numPipes and pipesGap, using them and then re-rolling them, so they
 * must run in the order 1, 2, 3. Coin contact adds score and jumps through GameWorld.
 */
package com.bellevo.gameobjects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bellevo.gameworld.GameWorld;
import com.bellevo.mrhelpers.AssetLoader;

import java.util.Random;

public class ScrollHandler {

	/**
	 * Negative, so objects move left at 150 units per second. update also reads it when it
	 * redirects falling items.
	 */
	public static int SCROLL_SPEED = -150;
	private Ground frontGround, backGround;
	/**
	 * pipe is a template. Its y and size are copied into every new pipe, and it is the first pipe
	 * of group 1.
	 */
	private Pipe pipe, pipe2, pipe3;
	private Array<Pipe> mulPipes1,mulPipes2,mulPipes3;
	private Array<CoinOrBomb> mulBombs1,mulBombs2,mulBombs3;
	private Array<CoinOrBomb> mulCoins1,mulCoins2,mulCoins3;
	private Array<CoinOrBomb> mulSurri;
	private CoinOrBomb bomb, surri, bomb2, bomb3;
	/**
	 * boc is the last coin-or-bomb roll (0 coin, 1 bomb). numPipes is the size of the next group.
	 * pipesGap is the space before the next group.
	 */
	private int boc, numPipes, pipesGap;
	private CoinOrBomb coin, coin2, coin3;
	private Runner runner;
	private GameWorld world;
	/**
	 * Ground line for falling coins, bombs and surri items.
	 */
	private float grd;
	private Random r;
	
	
	public ScrollHandler(float yPos, Runner runner, GameWorld world) {
		// Initialize a front ground and then initialize back ground
		this.world = world;
		this.runner = runner;
		frontGround = new Ground(0, yPos, 210, 13, SCROLL_SPEED);
		// The back strip starts at the front strip's tail, so the two 210-wide strips tile side by
		// side.
		backGround = new Ground(frontGround.getTailX(), yPos, 210, 13,
				SCROLL_SPEED);
		// The first pipe sits at x 400. The bomb and coin templates sit 3 to its right at 403.
		pipe = new Pipe( 400, 0, 24, 26, SCROLL_SPEED);
		bomb = new CoinOrBomb(403, 0, 17, 17, SCROLL_SPEED);
		// The surri item is offset 11 right and 4 down from its bomb and sized 14 by 8. Later
		// surri items copy this size.
		surri = new CoinOrBomb(bomb.getX()+11, bomb.getY()+4, 14, 8, SCROLL_SPEED);
		// Works out to yPos - 17. Example: yPos 100 gives a ground line of 83.
		grd = yPos-18+4-1-2;
		coin = new CoinOrBomb(403, 0, 17, 17, SCROLL_SPEED);
		r = new Random();
		// nextInt(3) + 2 gives 2, 3 or 4 pipes. nextInt(128) + 66 gives a gap from 66 to 193.
		numPipes = r.nextInt(3) + 2;
		pipesGap= r.nextInt(128) + 66;
		mulPipes1 = new Array<Pipe>();
		mulPipes2 = new Array<Pipe>();
		mulPipes3 = new Array<Pipe>();
		mulBombs1 = new Array<CoinOrBomb>();
		mulBombs2 = new Array<CoinOrBomb>();
		mulBombs3 = new Array<CoinOrBomb>();
		mulCoins1 = new Array<CoinOrBomb>();
		mulCoins2 = new Array<CoinOrBomb>();
		mulCoins3 = new Array<CoinOrBomb>();
		mulSurri = new Array<CoinOrBomb>();
		// This order is required because group 2 reads group 1's last pipe and group 3 reads group
		// 2's.
		spawnPipes1();
		spawnPipes2();
		spawnPipes3();
	}

	private void spawnPipes1(){
		System.out.println("No Of Pipes"+ numPipes);
		// Group 1 starts from the current pipe, coin and bomb fields, so callers must set all
		// three first.
		mulPipes1.add(pipe);
		boc = r.nextInt(2);
		System.out.println("Bomb Or Coin : "+boc);
		if(boc==0){
			mulCoins1.add(coin);
		} else {
			mulBombs1.add(bomb);
			// Rebuilt from the bomb's position, reusing the previous surri item's size.
			surri = new CoinOrBomb(11+bomb.getX(), 4+bomb.getY(), surri.getWidth(), surri.getHeight(), SCROLL_SPEED);
			mulSurri.add(surri);
		}
		for(int i=1; i<numPipes;i++){
			// Each extra pipe starts 4 past the previous pipe's getTailX, with y and size taken
			// from the template.
			Pipe		toBeAddedPipe1 = new Pipe(4+mulPipes1.peek().getTailX(), pipe.getY(),
											pipe.getWidth(), pipe.getHeight(), SCROLL_SPEED);
			mulPipes1.add(toBeAddedPipe1);
			boc = r.nextInt(2);
			System.out.println("Bomb Or Coin : "+boc);
			if(boc==0){
				// Coins and bombs sit 3 right of their pipe at the pipe's y.
				CoinOrBomb	toBeAddedCoin1 = new CoinOrBomb(3+toBeAddedPipe1.getX(), toBeAddedPipe1.getY(),
															coin.getWidth(), coin.getHeight(), SCROLL_SPEED);
				mulCoins1.add(toBeAddedCoin1);
			} else {
				CoinOrBomb		toBeAddedBomb1 = new CoinOrBomb(3+toBeAddedPipe1.getX(), toBeAddedPipe1.getY(),
																bomb.getWidth(), bomb.getHeight(), SCROLL_SPEED);
				mulBombs1.add(toBeAddedBomb1);
				CoinOrBomb		newSurri = new CoinOrBomb(11+toBeAddedBomb1.getX(), 4+toBeAddedBomb1.getY(),
														surri.getWidth(), surri.getHeight(), SCROLL_SPEED);
				mulSurri.add(newSurri);
			}	
		}
		// Re-rolled here so the next spawn call gets a fresh group size and gap.
		numPipes = r.nextInt(3) + 2;
		pipesGap= r.nextInt(128) + 66;
	}
	
	private void spawnPipes2(){
		System.out.println("No Of Pipes"+ numPipes);
		// Group 2 begins pipesGap after group 1's last pipe, using the template's y and size.
		pipe2 = new Pipe((mulPipes1.peek().getTailX()+ pipesGap), pipe.getY(),
				pipe.getWidth(), pipe.getHeight(), SCROLL_SPEED);
		mulPipes2.add(pipe2);
		// Both bomb2 and coin2 are built but only one is added to a list. The getters return
		// whichever was built last.
		bomb2 = new CoinOrBomb(3+pipe2.getX(), pipe2.getY(), bomb.getWidth(), bomb.getHeight(), SCROLL_SPEED);
		coin2 = new CoinOrBomb(3+pipe2.getX(), pipe2.getY(), bomb.getWidth(), bomb.getHeight(), SCROLL_SPEED);
		boc = r.nextInt(2);
		System.out.println("Bomb Or Coin : "+boc);
		if(boc==0){
			mulCoins2.add(coin2);
		} else {
			mulBombs2.add(bomb2);
			CoinOrBomb		newSurri = new CoinOrBomb(11+bomb2.getX(), 4+bomb2.getY(),
														surri.getWidth(), surri.getHeight(), SCROLL_SPEED);
			mulSurri.add(newSurri);
		}
		
		for(int i=1; i<numPipes;i++){
			// Each extra pipe takes x, y and width from the previous pipe in this group and height
			// from the template.
			Pipe		toBeAddedPipe2 = new Pipe(4+mulPipes2.get(mulPipes2.size-1).getTailX(), 
										mulPipes2.get(mulPipes2.size-1).getY(),
										mulPipes2.get(mulPipes2.size-1).getWidth(), pipe.getHeight(), SCROLL_SPEED);
			mulPipes2.add(toBeAddedPipe2);
			boc = r.nextInt(2);
			System.out.println("Bomb Or Coin : "+boc);
			if(boc==0){
				CoinOrBomb	toBeAddedCoin2 = new CoinOrBomb(3+toBeAddedPipe2.getX(), toBeAddedPipe2.getY(),
															coin.getWidth(), coin.getHeight(), SCROLL_SPEED);
				mulCoins2.add(toBeAddedCoin2);
			} else {
				CoinOrBomb		toBeAddedBomb2 = new CoinOrBomb(3+toBeAddedPipe2.getX(), toBeAddedPipe2.getY(),
																bomb.getWidth(), bomb.getHeight(), SCROLL_SPEED);
				mulBombs2.add(toBeAddedBomb2);
				CoinOrBomb		newSurri = new CoinOrBomb(11+toBeAddedBomb2.getX(), 4+toBeAddedBomb2.getY(),
						surri.getWidth(), surri.getHeight(), SCROLL_SPEED);
				mulSurri.add(newSurri);
			}
		}
		numPipes = r.nextInt(3) + 2;
		pipesGap= r.nextInt(128) + 66;
	}
	
	private void spawnPipes3(){
		
		// Group 3 begins pipesGap after group 2's last pipe, so group 2 must already be filled.
		pipe3 = new Pipe((mulPipes2.peek().getTailX()+ pipesGap), pipe.getY(),
				pipe.getWidth(), pipe.getHeight(), SCROLL_SPEED);
		mulPipes3.add(pipe3);
		bomb3 = new CoinOrBomb(3+pipe3.getX(), pipe3.getY(), bomb.getWidth(), bomb.getHeight(), SCROLL_SPEED);
		coin3 = new CoinOrBomb(3+pipe3.getX(), pipe3.getY(), bomb.getWidth(), bomb.getHeight(), SCROLL_SPEED);
		boc = r.nextInt(2);
		System.out.println("Bomb Or Coin : "+boc);
		if(boc==0){
			mulCoins3.add(coin3);
		} else {
			mulBombs3.add(bomb3);
			CoinOrBomb		newSurri = new CoinOrBomb(11+bomb3.getX(), 4+bomb3.getY(),
														surri.getWidth(), surri.getHeight(), SCROLL_SPEED);
			mulSurri.add(newSurri);
		}
		
		for(int i=1; i<numPipes;i++){
			Pipe		toBeAddedPipe3 = new Pipe(4+mulPipes3.get(mulPipes3.size-1).getTailX(), 
						mulPipes3.get(mulPipes3.size-1).getY(),
						mulPipes3.get(mulPipes3.size-1).getWidth(), pipe.getHeight(), SCROLL_SPEED);
			mulPipes3.add(toBeAddedPipe3);
			boc = r.nextInt(2);
			System.out.println("Bomb Or Coin : "+boc);
			if(boc==0){
				CoinOrBomb	toBeAddedCoin3 = new CoinOrBomb(3+toBeAddedPipe3.getX(), toBeAddedPipe3.getY(),
						coin.getWidth(), coin.getHeight(), SCROLL_SPEED);
				mulCoins3.add(toBeAddedCoin3);
			} else {
				CoinOrBomb		toBeAddedBomb3 = new CoinOrBomb(3+toBeAddedPipe3.getX(), toBeAddedPipe3.getY(),
						bomb.getWidth(), bomb.getHeight(), SCROLL_SPEED);
				mulBombs3.add(toBeAddedBomb3);
				CoinOrBomb		newSurri = new CoinOrBomb(11+toBeAddedBomb3.getX(), 4+toBeAddedBomb3.getY(),
						surri.getWidth(), surri.getHeight(), SCROLL_SPEED);
				mulSurri.add(newSurri);
			}
		}
		numPipes = r.nextInt(3) + 2;
		pipesGap= r.nextInt(128) + 66;
	}
	
	/**
	 * Moves everything one frame, lets items near the left side drop to the ground line, recycles
	 * pipe groups and the ground strips that have left the screen, then checks coins.
	 */
	public void update(float delta) {
		// Update ground, pipes, bombs and coins
		frontGround.update(delta);
		backGround.update(delta);
		for(Pipe p1 : mulPipes1){	p1.update(delta);}
		for(Pipe p2 : mulPipes2){	p2.update(delta);}
		for(Pipe p3 : mulPipes3){	p3.update(delta);}
		for(CoinOrBomb b1 : mulBombs1){
			b1.update(delta);
			// Items are clamped to the ground line and their vertical speed is zeroed.
			if(b1.position.y>grd){
					b1.position.y=grd;
					b1.velocity.y=0;
				}
			// Once an item passes x 180 its velocity is replaced every frame by the scroll speed
			// plus 150 downward. It drops until the clamp above holds it on the ground line.
			if(b1.position.x < 180){
				b1.velocity = new Vector2(SCROLL_SPEED,150);
			}
			// The whole list is dropped once its last item passes x -30.
			if(mulBombs1.peek().position.x < -30){
				mulBombs1.clear();
			}
		}
		for(CoinOrBomb b2 : mulBombs2){
			b2.update(delta);
			if(b2.position.y>grd){
					b2.position.y=grd;
					b2.velocity.y=0;
				}
			if(b2.position.x < 180){
				b2.velocity = new Vector2(SCROLL_SPEED,150);
			}
			if(mulBombs2.peek().position.x < -30){
				mulBombs2.clear();
			}
		}
		for(CoinOrBomb b3 : mulBombs3){
			b3.update(delta);
			if(b3.position.y>grd){
					b3.position.y=grd;
					b3.velocity.y=0;
				}
			if(b3.position.x < 180){
				b3.velocity = new Vector2(SCROLL_SPEED,150);
			}
			if(mulBombs3.peek().position.x < -30){
				mulBombs3.clear();
			}
		}
		for(CoinOrBomb s : mulSurri){
			s.update(delta);
			if(s.position.y>grd){
					s.position.y=grd;
					s.velocity.y=0;
				}
			if(s.position.x < 180){
				s.velocity = new Vector2(SCROLL_SPEED,150);
			}
		}
		// surri items are removed one by one once past x -20.
		for (int i = 0; i < mulSurri.size; i++) {
			CoinOrBomb item = mulSurri.get(i);
			if (item.position.x < -20) {
				mulSurri.removeIndex(i);
			}
		}
		for(CoinOrBomb c1 : mulCoins1){
			c1.update(delta);
			if(c1.position.y>grd){
					c1.position.y=grd;
					c1.velocity.y=0;
				}
			if(c1.position.x < 180){
				c1.velocity = new Vector2(SCROLL_SPEED,150);
			}
			if(mulCoins1.peek().position.x < -30){
				mulCoins1.clear();
			}
		}
		for(CoinOrBomb c2 : mulCoins2){
			c2.update(delta);
			if(c2.position.y>grd){
					c2.position.y=grd;
					c2.velocity.y=0;
				}
			if(c2.position.x < 180){
				c2.velocity = new Vector2(SCROLL_SPEED,150);
			}
			if(mulCoins2.peek().position.x < -30){
				mulCoins2.clear();
			}
		}
		for(CoinOrBomb c3 : mulCoins3){
			c3.update(delta);
			if(c3.position.y>grd){
					c3.position.y=grd;
					c3.velocity.y=0;
				}
			if(c3.position.x < 180){
				c3.velocity = new Vector2(SCROLL_SPEED,150);
			}
			if(mulCoins3.peek().position.x < -30){
				mulCoins3.clear();
			}
		}
		
		// Group 1 is rebuilt behind group 3. The pipe, bomb and coin templates are moved first
		// because spawnPipes1 uses them as its first pipe and item.
		if (mulPipes1.peek().isScrolledLeft()) {
			mulPipes1.clear();
			pipe = new Pipe(pipesGap+mulPipes3.peek().getTailX(), pipe.getY(),
					pipe.getWidth(), pipe.getHeight(), SCROLL_SPEED);
			bomb = new CoinOrBomb(3+pipe.getX(), pipe.getY(), bomb.getWidth(), bomb.getHeight(), SCROLL_SPEED);
			coin = new CoinOrBomb(3+pipe.getX(), pipe.getY(), bomb.getWidth(), bomb.getHeight(), SCROLL_SPEED);
			spawnPipes1();
		}
		if (mulPipes2.peek().isScrolledLeft()) {
			mulPipes2.clear();
			// spawnPipes2 rebuilds pipe2 from group 1's tail again, so group 2 follows the freshly
			// placed group 1.
			pipe2 = new Pipe((mulPipes1.peek().getTailX()+ pipesGap), pipe.getY(),
					pipe.getWidth(), pipe.getHeight(), SCROLL_SPEED);
			spawnPipes2();
		}
		if (mulPipes3.peek().isScrolledLeft()) {
			mulPipes3.clear();
			pipe3 = new Pipe((mulPipes2.peek().getTailX()+ pipesGap), pipe.getY(),
					pipe.getWidth(), pipe.getHeight(), SCROLL_SPEED);
			spawnPipes3();
		}

		// The strip that has left the screen moves to the other strip's tail. The else-if moves at
		// most one strip per frame.
		if (frontGround.isScrolledLeft()) {
			frontGround.reset(backGround.getTailX());
		} else if (backGround.isScrolledLeft()) {
			backGround.reset(frontGround.getTailX());
		}

		// Runs after all moves, so coins are tested at this frame's positions.
		checkCoinCollision();
	}

	/**
	 * Scrolls and recycles only the two ground strips, leaving pipes, coins and bombs where they
	 * are.
	 */
	public void groundUpdate(float delta) {
		frontGround.update(delta);
		backGround.update(delta);
		if (frontGround.isScrolledLeft()) {
			frontGround.reset(backGround.getTailX());

		} else if (backGround.isScrolledLeft()) {
			backGround.reset(frontGround.getTailX());

		}
	}

	private void checkCoinCollision() {
		// A coin whose outline contains a runner corner is removed. It then adds 1 to score and 1
		// to jumps through the world and plays the coin sound.
		for (int i = 0; i < mulCoins1.size; i++) {
			CoinOrBomb item = mulCoins1.get(i);	
				if (item.intersects(runner)) {
				mulCoins1.removeIndex(i);
				addScore(1);
				changeJump(1);
				AssetLoader.coin.play();
			}
		}
		for (int i = 0; i < mulCoins2.size; i++) {
			CoinOrBomb item = mulCoins2.get(i);	
				if (item.intersects(runner)) {
				mulCoins2.removeIndex(i);
				addScore(1);
				changeJump(1);
				AssetLoader.coin.play();
			}
		}
		for (int i = 0; i < mulCoins3.size; i++) {
			CoinOrBomb item = mulCoins3.get(i);
				if (item.intersects(runner)) {
				mulCoins3.removeIndex(i);
				addScore(1);
				changeJump(1);
				AssetLoader.coin.play();
			}
		}
	}
	private void addScore(int increment) {
		world.addScore(increment);
	}
	private void changeJump(int increment) {
		world.changeJump(increment);
	}
	public void onRestart() {
		// Restores the ground strips, puts the template pipe back at x 400 and rebuilds the bomb
		// and coin templates at 403. Then it empties every list and respawns the groups in order.
		// numPipes and pipesGap keep their last rolled values.
		frontGround.onRestart(0, SCROLL_SPEED);
		backGround.onRestart(frontGround.getTailX(), SCROLL_SPEED);
		pipe.onRestart(400, SCROLL_SPEED);
		bomb = new CoinOrBomb(403, 0, 17, 17, SCROLL_SPEED);
		coin = new CoinOrBomb(403, 0, 17, 17, SCROLL_SPEED);
		
		mulPipes1.clear();
		mulPipes2.clear();
		mulPipes3.clear();
		mulCoins1.clear();
		mulCoins2.clear();
		mulCoins3.clear();
		mulBombs1.clear();
		mulBombs2.clear();
		mulBombs3.clear();
		mulSurri.clear();
		spawnPipes1();
		spawnPipes2();
		spawnPipes3();
	}

	public Ground getFrontGround() {
		return frontGround;
	}

	public Ground getBackGround() {
		return backGround;
	}

	public Pipe getPipe() {
		return pipe;
	}
	/**
	 * Returns the handler's own arrays, which update clears and refills.
	 */
	public Array<Pipe> getMulPipes1() {
		return mulPipes1;
	}
	public Array<Pipe> getMulPipes2() {
		return mulPipes2;
	}
	public Array<Pipe> getMulPipes3() {
		return mulPipes3;
	}
	
	public CoinOrBomb getBomb() {
		return bomb;
	}
	/**
	 * Returns the bomb2 built by the last spawnPipes2 call, whether or not it was placed in a
	 * list.
	 */
	public CoinOrBomb getBomb2() {
		return bomb2;
	}
	public CoinOrBomb getBomb3() {
		return bomb3;
	}
	public Array<CoinOrBomb> getMulBombs1(){
		return mulBombs1;
	}
	public Array<CoinOrBomb> getMulBombs2(){
		return mulBombs2;
	}
	public Array<CoinOrBomb> getMulBombs3(){
		return mulBombs3;
	}
	public Array<CoinOrBomb> getMulSurri(){
		return mulSurri;
	}
	public CoinOrBomb getCoin() {
		return coin;
	}
	public CoinOrBomb getCoin2() {
		return coin2;
	}
	public CoinOrBomb getCoin3() {
		return coin3;
	}
	public Array<CoinOrBomb> getMulCoins1(){
		return mulCoins1;
	}
	public Array<CoinOrBomb> getMulCoins2(){
		return mulCoins2;
	}
	public Array<CoinOrBomb> getMulCoins3(){
		return mulCoins3;
	}
	
}
