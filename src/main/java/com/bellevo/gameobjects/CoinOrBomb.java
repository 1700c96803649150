/*
 * A scrolling coin or bomb whose four-corner outline is rebuilt from its position and size on each
 * update and used to test contact with a Runner. intersects reports contact when any corner of the
 * runner's outline lies inside this item's outline, using an even-odd ray-casting test. Until
 * update has run once the outline arrays are all zeros, so contains returns false for every point.
 */
package com.bellevo.gameobjects;

public class CoinOrBomb extends Scrollable{
	/**
	 * Corners in the order top-left, top-right, bottom-right, bottom-left, matching the order
	 * Runner uses.
	 */
	protected float[] shapex = new float[4];
	protected float[] shapey = new float[4];
	public float[] getShapex(){
		return shapex;
	}	
	public float[] getShapey(){
		return shapey;
	}
	public boolean intersects(Runner r){
		float[] runnerx = r.getShapex();
		float[] runnery = r.getShapey();
		// Only the runner's corners are tested, so an overlap where no runner corner falls inside
		// this outline is not reported.
		for(int i=0; i<runnerx.length; i++){
			if(contains(runnerx[i], runnery[i])){
				return true;
			}
		}
		return false;
	}
	// Point-in-polygon test (ray casting)
	public boolean contains( final float testx, final float testy )
	   {
	      // Each edge from vertex j to vertex i that straddles testy and crosses the horizontal
	      // ray to the right of testx flips c, and an odd count means inside. Example: for the
	      // square from 0 to 17 the point (5,5) crosses only the right edge at x 17, so c ends
	      // true.
	      boolean c = false;
	      int i, j;
	      // j starts at the last vertex, so the first edge checked is the closing edge from corner
	      // 3 back to corner 0.
	      for ( i = 0, j = this.shapex.length - 1; i < this.shapex.length; j = i++ )
	      {
	         if ( ( ( this.shapey[i] > testy ) != ( this.shapey[j] > testy ) )
	               && ( testx < ( this.shapex[j] - this.shapex[i] ) * ( testy - this.shapey[i] ) / 
	                 ( this.shapey[j] - this.shapey[i] ) + this.shapex[i] ) )
	         {
	            c = !c;
	         }
	      }
	      return c;
	   }
	public CoinOrBomb(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
	}
	@Override
	public void update(float delta) {
		super.update(delta);
		shapex[0] = position.x;
		shapey[0] = position.y;
		shapex[1] = position.x+width;
		shapey[1] = position.y;
		shapex[2] = position.x+width;
		shapey[2] = position.y+height;
		shapex[3] = position.x;
		shapey[3] = position.y+height;
	}
	
	public void onRestart(float x, float y, float scrollSpeed) {
		// Sets the horizontal speed before handing x to the inherited reset.
		velocity.x = scrollSpeed;
		reset(x);
	}
}
