/*
 * Runs a one-player paddle game as an applet. init lays out a play canvas, read-outs and buttons
 * in a GridBagLayout and makes an offscreen buffer the size of the canvas. A worker thread asks
 * for a repaint about every 10 ms, and paint advances one frame only while bRunning is set. Keys,
 * buttons and mouse drags only change shared fields: bLeft, bRight and iPaddleXTemp steer the
 * paddle, and iDifficulty scales ball and paddle speed. Each frame paint moves the paddle, redraws
 * the three read-outs, draws into the buffer, moves the ball, runs detectCollision and copies the
 * buffer to the canvas.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Rectangle;
import java.net.MalformedURLException;
import java.net.URL;

public class lspong extends Applet 

	implements Runnable {



	Canvas pongcanvas;

	Thread PongThread;

	

	Rectangle rect;

	

	int iPaddleX, iPaddleY;

	/**
	 * iPaddleXTemp is the target paddle centre set by keys and drags; paint copies it into
	 * iPaddleX once per frame. iTemp holds random draws.
	 */
	int iPaddleMoveX, iPaddleXTemp, iPaddleLeft, iPaddleRight, iTemp;

	

	/**
	 * The paddle's last step as old centre minus new centre, added into the ball's sideways speed
	 * on a hit.
	 */
	int iPaddleSpeed;

	

	int iBallX;

	int iBallY;

	

	int iBallSpeedX;

	int iBallSpeedY;

	

	int iPaddleWidth;

	/**
	 * Kept from 1 to 9 by the Harder and Easier handlers.
	 */
	int iDifficulty;

	

	Image offScreenImage;

	Graphics offScreenGraphics;

	Graphics tempGraphics;

	

	Button StartButton;

	Button StopButton;

	Button AboutButton;

	Button HelpButton;

	Button HarderButton;

	Button EasierButton;

	

	Canvas ScoreCanvas;

	Canvas BallsCanvas;

	Canvas SpeedCanvas;

	

	int iScore;

	int iBallsLeft;
	

	/**
	 * iRightWall is 12 pixels in from the canvas width; iLeftWall and iBackStop are the left and
	 * top edges.
	 */
	static int iLeftWall, iRightWall, iBackStop;



	//Layout variables/objects

	GridBagLayout gridbag;

	GridBagConstraints c;

	

	/**
	 * Numbers reach the screen only through these strings, so each is rebuilt whenever its number
	 * changes.
	 */
	String strSpeed;

	String strBalls;

	String strScore;

	

	Label ScoreLabel;

	Label BallsLabel;

	Label SpeedLabel;

	int iHeight;

	/**
	 * bRunning gates every frame in paint; bAbout marks that the about panel is showing, so the
	 * next mouse click opens a web page.
	 */
	boolean bRunning, bRight, bLeft, bAbout;

	int iCharacterHeight;



	public void init(){

		

		//removes my about info

		bAbout = false;

		

		bRunning = false;

		// The font height sizes the three read-out canvases to fit one line of text.
		iHeight = getGraphics().getFontMetrics().getHeight();

		strScore = "0";

		strBalls = "2";

		strSpeed = "1";

		iScore = 0;

		iBallsLeft = 2;

		iDifficulty = 1; 

		//Defaults - Normal Game pace



		gridbag = new GridBagLayout();

		c = new GridBagConstraints();

		setLayout(gridbag);

		// Every component gets a five pixel margin; one constraints object is reused, and each
		// field is set again before every add.
		c.insets = new Insets(5,5,5,5);





		//Canvas

		c.gridx = 1;

		c.gridy = 1;

		c.gridwidth = 4;

		c.gridheight = 6;

		// The field keeps its preset size, which the buffer and walls below are taken from.
		c.anchor = GridBagConstraints.NORTHWEST;

		c.fill = GridBagConstraints.NONE;

		c.weightx = 1.0;

		c.weighty = 1.0;

		pongcanvas = new Canvas();

		// A fixed 350 by 250 field; init reads this size back for the buffer, the walls and the
		// paddle.
		pongcanvas.resize(350,250);

		gridbag.setConstraints(pongcanvas, c);

		add(pongcanvas);

		

		

		//Balls Left

		c.gridx = 1;

		c.gridy = 7;

		c.gridwidth = 1;

		c.gridheight = 1;

		c.anchor = GridBagConstraints.WEST;

		c.fill = GridBagConstraints.HORIZONTAL;

		c.weightx = 1.0;

		c.weighty = 0.0;

		BallsLabel = new Label("Balls Left");

		gridbag.setConstraints(BallsLabel, c);

		add(BallsLabel);

		

		

		//Balls Canvas

		c.gridx = 2;

		c.gridy = 7;

		c.gridwidth = 1;

		c.gridheight = 1;

		c.anchor = GridBagConstraints.WEST;

		c.fill = GridBagConstraints.HORIZONTAL;

		c.weightx = 1.0;

		c.weighty = 0.0;

		BallsCanvas = new Canvas();

		// 20 pixels wide and two pixels taller than one line of text.
		BallsCanvas.resize(20,iHeight + 2);

		gridbag.setConstraints(BallsCanvas, c);

		add(BallsCanvas);

		

		

		//Start Game Button

		c.gridx = 3;

		c.gridy = 7;

		c.gridwidth = 1;

		c.gridheight = 1;

		c.anchor = GridBagConstraints.WEST;

		c.fill = GridBagConstraints.HORIZONTAL;

		c.weightx = 1.0;

		c.weighty = 0.0;

		StartButton = new Button("Start");

		gridbag.setConstraints(StartButton, c);

		add(StartButton);

		

		

		//Stop Game button

		c.gridx = 4;

		c.gridy = 7;

		c.gridwidth = 1;

		c.gridheight = 1;

		c.anchor = GridBagConstraints.WEST;

		c.fill = GridBagConstraints.HORIZONTAL;

		c.weightx = 1.0;

		c.weighty = 0.0;

		StopButton = new Button("Pause");

		gridbag.setConstraints(StopButton, c);

		add(StopButton);

		

		

		//Score Label and box

		c.gridx = 1;

		c.gridy = 8;

		c.gridwidth = 1;

		c.gridheight = 1;

		c.anchor = GridBagConstraints.WEST;

		c.fill = GridBagConstraints.HORIZONTAL;

		c.weightx = 1.0;

		c.weighty = 0.0;

		ScoreLabel = new Label("Score");

		gridbag.setConstraints(ScoreLabel, c);

		add(ScoreLabel);

		

		

		c.gridx = 2;

		c.gridy = 8;

		c.gridwidth = 1;

		c.gridheight = 1;

		c.anchor = GridBagConstraints.WEST;

		c.fill = GridBagConstraints.HORIZONTAL;

		c.weightx = 1.0;

		c.weighty = 0.0;

		ScoreCanvas = new Canvas();

		ScoreCanvas.resize(20,iHeight + 2);

		gridbag.setConstraints(ScoreCanvas, c);

		add(ScoreCanvas);

		

		

		//About button

		c.gridx = 3;

		c.gridy = 8;

		c.gridwidth = 1;

		c.gridheight = 1;

		c.anchor = GridBagConstraints.WEST;

		c.fill = GridBagConstraints.HORIZONTAL;

		c.weightx = 1.0;

		c.weighty = 0.0;

		AboutButton = new Button("About");

		gridbag.setConstraints(AboutButton, c);

		add(AboutButton);

		

		

		//Help button

		c.gridx = 4;

		c.gridy = 8;

		c.gridwidth = 1;

		c.gridheight = 1;

		c.anchor = GridBagConstraints.WEST;

		c.fill = GridBagConstraints.HORIZONTAL;

		c.weightx = 1.0;

		c.weighty = 0.0;

		HelpButton = new Button("Help");

		gridbag.setConstraints(HelpButton, c);

		add(HelpButton);

		

		

		//Speed Label and Harder and easier buttons

		c.gridx = 1;

		c.gridy = 9;

		c.gridwidth = 1;

		c.gridheight = 1;

		c.anchor = GridBagConstraints.WEST;

		c.fill = GridBagConstraints.HORIZONTAL;

		c.weightx = 1.0;

		c.weighty = 0.0;

		SpeedLabel = new Label("Difficulty");

		gridbag.setConstraints(SpeedLabel, c);

		add(SpeedLabel);

		

		

		c.gridx = 2;

		c.gridy = 9;

		c.gridwidth = 1;

		c.gridheight = 1;

		c.anchor = GridBagConstraints.WEST;

		c.fill = GridBagConstraints.HORIZONTAL;

		c.weightx = 1.0;

		c.weighty = 0.0;

		SpeedCanvas = new Canvas();

		SpeedCanvas.resize(20,iHeight + 2);

		gridbag.setConstraints(SpeedCanvas, c);

		add(SpeedCanvas);

		

		

		c.gridx = 3;

		c.gridy = 9;

		c.gridwidth = 1;

		c.gridheight = 1;

		c.anchor = GridBagConstraints.WEST;

		c.fill = GridBagConstraints.HORIZONTAL;

		c.weightx = 1.0;

		c.weighty = 0.0;

		HarderButton = new Button("Harder");

		gridbag.setConstraints(HarderButton, c);

		add(HarderButton);

		

		

		c.gridx = 4;

		c.gridy = 9;

		c.gridwidth = 1;

		c.gridheight = 1;

		c.anchor = GridBagConstraints.WEST;

		c.fill = GridBagConstraints.HORIZONTAL;

		c.weightx = 1.0;

		c.weighty = 0.0;

		EasierButton = new Button("Easier");

		gridbag.setConstraints(EasierButton, c);

		add(EasierButton);



		Dimension	myCanvas = pongcanvas.size();

		// The buffer matches the field, so a whole frame is drawn off screen and copied over with
		// one drawImage.
		offScreenImage = createImage(myCanvas.width, myCanvas.height);

		offScreenGraphics = offScreenImage.getGraphics();

		iLeftWall = 0;

		// The 10 pixel ball turns before it reaches the right edge; with the 350 pixel canvas this
		// wall is at 338.
		iRightWall = myCanvas.width - 12;

		iBackStop = 0;




		Dimension d = pongcanvas.size();

		iPaddleY = d.height - 2;

		iPaddleX = d.width / 2;

		iPaddleXTemp = iPaddleX;



		iBallX = iPaddleX;

		iBallY = 0;

		iPaddleSpeed = 0;

		

		

		//Set angle of ball randomly

		iTemp = (int)(Math.random() * 10.0);

		// (int)(random * 10) gives 0 to 9, and mod 8 folds 8 and 9 onto 0 and 1.
		iTemp %= 8;



		// Four minus that gives -3 to 4, with 4 and 3 twice as likely; a draw of 9 becomes 1, then
		// 3.
		iTemp = 4 - iTemp;



		iBallSpeedX = iTemp; 

			

		// A zero would drop the ball straight down, so the first serve always gets some sideways
		// drift.
		if(iBallSpeedX == 0){

			iBallSpeedX = 1;

		}

		

		iBallSpeedY = 3;

		

	}





	public void start(){



		bAbout = false;



		// Each start makes a fresh worker thread, and stop halts the current one.
		PongThread = new Thread(this);

		PongThread.start();

		

		



	}





	public void stop(){



		PongThread.stop();



	}

	

	

	public boolean keyUp(Event evt, int key){

	

		// Releasing a key clears only its own flag; pressing one arrow already cleared the other,
		// so the paddle stops once the held arrow is released.
		if(key == Event.LEFT){

		

			bLeft = false;

			

			return true;

	

		}

		

		if(key == Event.RIGHT){

			

			bRight = false;

			

			return true;

			

		}

		

		// Other keys go unhandled here and are left to keyDown.
		return false;

	

	}

	

	

	public boolean keyDown(Event evt, int key){

	

		//left

		if(key == Event.LEFT){

		

			bLeft = true;

			bRight = false;

			

			return true;

	

		}

		

		//right

		if(key == Event.RIGHT){

			

			bLeft = false;

			bRight = true;

			

			return true;

			

		}

		

		//start

		if((key == 's') || (key == 'S')){

		

			//removes my about info

			bAbout = false;

			



			// Play resumes from the current ball state; only the paddle is recentred, and the ball
			// is not served again.
			bRunning = true;

			

			

			Dimension d = pongcanvas.size();

			

			iPaddleY = d.height - 2;

			iPaddleX = d.width / 2;

			// The target is reset too, or the next frame would move the paddle straight back to
			// the old target.
			iPaddleXTemp = iPaddleX;

					

			

			//Make sure you can start new game if no balls left

			if(iBallsLeft == 0){

		

				// Only after game over are the score and ball count reset, so starting after a
				// pause keeps the score.
				iScore = 0;

				strScore = "0";

		

				iBallsLeft = 2;

				strBalls = "2";

			}

			return true;

	

		}

		

		//pause

		if((key == 'p') || (key == 'P')){

		

			bRunning = false;

			return true;

	

		}

		

		//easier

		if((key == 'e') || (key == 'E')){

		

			if(iDifficulty > 1){

		

				iDifficulty--;

		

				// The old difficulty level is taken off the current speed, keeping its sign, so
				// Easier undoes the step that Harder added.
				if(iBallSpeedY > 0)

					iBallSpeedY -= iDifficulty + 1;

				else

					iBallSpeedY += iDifficulty + 1;

		

			}

			// Rebuilt so the difficulty read-out shows the new level on the next frame.
			strSpeed = "";

			strSpeed += iDifficulty;

			return true;

	

		}

		

		//harder

		if((key == 'h') || (key == 'H')){

		

			// Harder adds the new level while keeping the sign: from level 1 and speed 3, one
			// press gives level 2 and speed 5, and a second gives level 3 and speed 8.
			if(iDifficulty < 9){

		

				iDifficulty++;

		

				if(iBallSpeedY > 0)

				iBallSpeedY += iDifficulty;

				else

					iBallSpeedY -= iDifficulty;

		

			}

		

			strSpeed = "";

			strSpeed += iDifficulty;

			return true;

			

		}

		

		return false;

	

	}

	

	

	//what happens when you press certain buttons

	public boolean action(Event evt, Object o){

		

		// Each button does the same as its key in keyDown: Start as S, Pause as P, Harder as H and
		// Easier as E.
		if(evt.target == StartButton){

		

			//removes my about info

			bAbout = false;

		

			bRunning = true;

			

			Dimension d = pongcanvas.size();

			

			iPaddleY = d.height - 2;

			iPaddleX = d.width / 2;

			iPaddleXTemp = iPaddleX;

			

			//Make sure you can start new game if no balls left

			if(iBallsLeft == 0){

		

				iScore = 0;

				strScore = "0";

		

				iBallsLeft = 2;

				strBalls = "2";

			

			}

	

			return true;

			

		}

		

		if(evt.target == StopButton){

		

			bRunning = false;

			return true;

			

		}

		

		if(evt.target == AboutButton){

		

			// Play is paused so paint stops drawing over the panel, which is painted straight onto
			// the canvas one pixel inside its edge.
			bRunning = false;

		

			rect = pongcanvas.bounds();

	

			Graphics g = pongcanvas.getGraphics();

	

			g.setColor(Color.white);

			g.fillRect(1, 1, rect.width - 2, rect.height - 2);

	

			// Arms mouseDown so that the next click opens the web page.
			bAbout = true;

			

			g.setColor(Color.black);

			

			FontMetrics fm = g.getFontMetrics();

			// The line spacing is font height plus descent, and the three lines sit at five, six
			// and seven spacings from the top.
			int iTempHeight = fm.getHeight() + fm.getDescent();

			

			g.drawString("LSPong Game by Sam Player of", 10, iTempHeight * 5);

			

			g.setColor(Color.blue);

			g.drawString("Example Games Inc.", 10, iTempHeight * 6);

			// The underline is one pixel below the baseline and as wide as the text measured by
			// getWidth.
			g.drawLine(10, (iTempHeight * 6) + 1, 10 + getWidth("Example Games Inc.", g), (iTempHeight * 6) + 1);

			

			g.setColor(Color.black);

			g.drawString("Copyright 1998, all rights reserved", 10, iTempHeight * 7);

			

			return true;

		}

		

		if(evt.target == HelpButton){

		

			// Clearing bAbout keeps clicks from opening the page while the help panel shows.
			bAbout = false;

		

			bRunning = false;

		

			rect = pongcanvas.bounds();

	

			Graphics g = pongcanvas.getGraphics();

	

			g.setColor(Color.white);

			g.fillRect(1, 1, rect.width - 2, rect.height - 2);

	

			g.setColor(Color.black);

	

			g.drawString("Click Start to start game.  Move the paddle by ", 10, 70);

			g.drawString("holding down your mouse button and moving your mouse.", 10, 85);

			g.drawString("Click harder to make it harder.", 10, 100);

	

			return true;

		}

		

		if(evt.target == EasierButton){

		

			if(iDifficulty > 1){

		

				iDifficulty--;

		

				if(iBallSpeedY > 0)

					iBallSpeedY -= iDifficulty + 1;

				else

					iBallSpeedY += iDifficulty + 1;

		

			}

		

			strSpeed = "";

			strSpeed += iDifficulty;

			return true;

	

		}

		

		if(evt.target == HarderButton){

		

			if(iDifficulty < 9){

		

				iDifficulty++;

		

				if(iBallSpeedY > 0)

					iBallSpeedY += iDifficulty;

				else

					iBallSpeedY -= iDifficulty;

		

			}

		

			strSpeed = "";

			strSpeed += iDifficulty;

			return true;

	

		}

		

		return false;

	}

	

	

	



	//listen for user to click URL

	public boolean mouseDown(Event evt, int x, int y){

	

		// Only the first click after About opens the page, because bAbout is cleared first; a
		// malformed URL returns false and leaves the event unhandled.
		if(bAbout){

		

			bAbout = false;

		

			URL myURL;

			

			try{

		

				myURL = new URL("http://www.games.example/index.html");



			} catch (MalformedURLException e) {

		

				return false;

			}

				

			AppletContext a = getAppletContext();

			a.showDocument(myURL);

			return true;

	

		}

		

		return false;

	}





	//given a String and Graphic objects return the string's pixel width in the current font

	private int getWidth(String strTheString, Graphics g){



		int iLength = strTheString.length();



		int iTotal = 0;

		FontMetrics fm = g.getFontMetrics();



		// Adds up the width of each character from the font metrics; an empty string gives 0.
		for(int i = 0; i < iLength; i++){



			iTotal += fm.charWidth(strTheString.charAt(i));



		}



		return iTotal;



	}



	public void paint(Graphics g) {

		

		//if paused or help or about screens are showing return

		if(!bRunning)

			return;

			

		//move paddle if necessary

		if(bRight && (iPaddleXTemp < iRightWall)){

		

			// Each frame steps the target by 7 plus twice the level: 9 pixels at level 1 and 25 at
			// level 9. The wall test comes before the step, so one step can pass a wall.
			iPaddleXTemp += 7 + (2 * iDifficulty);

		

		}



		if(bLeft && (iPaddleXTemp > iLeftWall)){

		

			iPaddleXTemp -= 7 + (2 * iDifficulty);

		

		}



		// A paddle that stands still slows by halving, truncated toward zero: -9 becomes -4, -2,
		// -1, then 0, and 1 is zeroed at once.
		if(iPaddleX != iPaddleXTemp){



			// Old minus new, so a 9 pixel step right stores -9.
			iPaddleSpeed = iPaddleX - iPaddleXTemp;

			iPaddleX = iPaddleXTemp;



		}



		else if((iPaddleSpeed == 1) || (iPaddleSpeed == 0))



			iPaddleSpeed = 0;



		else



			iPaddleSpeed /= 2;





		//Update Balls Remaining

		rect = BallsCanvas.bounds();

		

		// The read-outs are drawn straight onto their own canvases every frame, and each Graphics
		// object is disposed after use.
		tempGraphics = BallsCanvas.getGraphics();

		

		tempGraphics.setColor(Color.black);

		tempGraphics.fillRect(0, 0, rect.width, rect.height);

		

		tempGraphics.setColor(Color.red);

		tempGraphics.drawString(strBalls, 1, 12);

		tempGraphics.dispose();



	

		//update score

		rect = ScoreCanvas.bounds();

		

		tempGraphics = ScoreCanvas.getGraphics();

		

		tempGraphics.setColor(Color.black);

		tempGraphics.fillRect(0, 0, rect.width - 1, rect.height - 1);

		

		tempGraphics.setColor(Color.red);

		tempGraphics.drawString(strScore, 1, 12);

		tempGraphics.dispose();





		//Update speed

		rect = SpeedCanvas.bounds();

		

		tempGraphics = SpeedCanvas.getGraphics();

		

		tempGraphics.setColor(Color.black);

		tempGraphics.fillRect(0, 0, rect.width, rect.height);

		

		tempGraphics.setColor(Color.red);

		tempGraphics.drawString(strSpeed, 1, 12);

		tempGraphics.dispose();





		//repaint paddle and ball

		Graphics pongGraphics = pongcanvas.getGraphics();

		

		rect = pongcanvas.bounds();

		

	 	offScreenGraphics.setColor(Color.black);

		offScreenGraphics.fillRect(0, 0, rect.width, rect.height);

		offScreenGraphics.setColor(Color.white);

		

		//draw paddle & ball

		drawPaddle(offScreenGraphics);

		drawBall(offScreenGraphics);



	    	// drawBall has moved the ball after drawing it, so detectCollision acts on the
	    	// position that the next frame draws.
	    	detectCollision();

               	pongGraphics.drawImage(offScreenImage, 0, 0, pongcanvas);

		pongGraphics.dispose();



	}





	public void update(Graphics g) {



		paint(g);



	}





	public void run() {



		while(true){



			// All game steps happen in paint, so the game's pace follows how often paint really
			// runs after these requests.
			try{Thread.currentThread().sleep(10);}

			catch(InterruptedException e){};



			repaint();

		}

	}



	public boolean mouseDrag(Event e, int x, int y){

		

		// A drag sets only the target, so the paddle jumps there on the next frame and
		// iPaddleSpeed takes the whole jump.
		iPaddleXTemp = x;

		

		return true;

	}





	void drawPaddle(Graphics g){



		//draw paddle

         	g.drawLine(iPaddleX - 30, iPaddleY, iPaddleX + 30, iPaddleY);

         	g.drawLine(iPaddleX - 30, iPaddleY - 1, iPaddleX + 30, iPaddleY - 1);

         	g.drawLine(iPaddleX - 30, iPaddleY - 2, iPaddleX + 30, iPaddleY - 2);

         	g.drawLine(iPaddleX - 30, iPaddleY - 3, iPaddleX + 30, iPaddleY - 3);

         	g.drawLine(iPaddleX - 30, iPaddleY - 4, iPaddleX + 30, iPaddleY - 4);

         	g.drawLine(iPaddleX - 30, iPaddleY - 5, iPaddleX + 30, iPaddleY - 5);

         	g.drawLine(iPaddleX - 30, iPaddleY - 6, iPaddleX + 30, iPaddleY - 6);

         	g.drawLine(iPaddleX - 30, iPaddleY - 7, iPaddleX + 30, iPaddleY - 7);

         	g.drawLine(iPaddleX - 30, iPaddleY - 8, iPaddleX + 30, iPaddleY - 8);





	}





	void detectCollision(){



		// A hit needs the ball's left edge between 40 pixels left and 30 pixels right of the
		// paddle centre, and the ball moving down within 14 pixels of the paddle bottom.
		if((iPaddleX - 40) < iBallX && (iPaddleX + 30) > iBallX)

		

			if((iBallY >= iPaddleY - 14) && (iBallSpeedY > 0)){
				
				

				//random paddle-ball factor

				iTemp = (int)(Math.random() * 10.0);



				// The digits 0 to 9 mod 3 give 0 four times and 1 and 2 three times each.
				iTemp %= 3;



				// So iTemp is 1, 0 or -1, with 1 the most likely.
				iTemp = 1 - iTemp;



				// The paddle's step is added before the flip. With ball speed 2, a paddle that
				// moved 9 right (-9) and iTemp 0, the sum is -7 and the flip makes it 7, so the
				// ball goes right.
				iBallSpeedX += iPaddleSpeed + iTemp;



				iBallSpeedX = -1 * iBallSpeedX;


				iBallSpeedY = -1 * iBallSpeedY;

				

				strScore = "";

				iScore += 1;

				strScore += iScore;

				// Returning skips the wall and miss checks, so a frame applies at most one bounce.
				return;



			}

		

		// The checks form one else-if chain, so a ball at or above the top edge skips the side
		// walls in that frame even while moving down.
		if(iBallY <= iBackStop){

		

			if(iBallSpeedY < 0){

		

				iBallSpeedY = -1 * iBallSpeedY;

				return;

		

			}

		

		}

		

		else if(iBallX <= iLeftWall){

		

			if(iBallSpeedX < 0){

		

				iBallSpeedX = -1 * iBallSpeedX;

				return;

		

			}

		

		}

		

		else if(iBallX >= iRightWall){

		

			if(iBallSpeedX > 0){

		

				iBallSpeedX = -1 * iBallSpeedX;

				return;

		

			}

		

		}



		//if you did not get the ball back return to top and remove a ball
		
		//Reinitialize defaults 

		else if(iBallY > iPaddleY){

		

			// A miss recentres the paddle and serves the ball again from the top centre.
			// iPaddleXTemp is left as it was, so paint moves the paddle back to the player's
			// target next frame. The new vertical speed is 3 at level 1, and 2 + level + 2 above
			// it, so level 3 gives 7.
			Dimension d = pongcanvas.size();

		

			iPaddleY = d.height - 2;

			iPaddleX = d.width / 2;

			

			iBallX = iPaddleX;

			iBallY = 0;

			

			iPaddleSpeed = 0;

			

			

			//Set angle of ball randomly

			iTemp = (int)(Math.random() * 10.0);

			iTemp %= 8;



			iTemp = 4 - iTemp;



			iBallSpeedX = iTemp; 

			

			

			//set Y speed based on game speed

			if(iDifficulty > 1)

				iBallSpeedY = 2 + iDifficulty + 2;

			else

				iBallSpeedY = 3;





			//if there are no more balls then the game is over.

			if(iBallsLeft == 0){

		

			// The game stops with the ball already served again, and Start then resets score and
			// balls. Starting from 2 balls, the third miss ends the game.
			bRunning = false;

		

			return;

			

			}

			

			strBalls = "";

			iBallsLeft --;

			strBalls += iBallsLeft;

			

		

		}



	}





	void drawBall(Graphics g){



		g.fillOval(iBallX, iBallY, 10, 10);



		// The ball is drawn where it was, then moved by its speed for the next frame.
		iBallX += iBallSpeedX;

		iBallY += iBallSpeedY;



	}



}
