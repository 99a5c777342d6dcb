/*
 * Runs a one-player ball game on an AWT canvas. A worker thread made by start() asks for a repaint
 * about every millisecond, and update() forwards to paint(). Each paint clears a caller-supplied
 * offscreen image, draws the paddle and ball into it, checks for bounces and then copies the image
 * to the screen. Ball and paddle state lives in static fields that every instance shares: the
 * constructor sets them, drawBall and mouseDrag move them, and detectCollision reverses the ball's
 * speeds.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

class PongCanvas extends Canvas


	implements Runnable {





        PongCanvas pongcanvas;

	static Thread PongThread;

	static Rectangle rect;

	static int iPaddleX, iPaddleY;

	static int iPaddleSpeed;

	static int iBallX;

	static int iBallY;

	static int iBallSpeedX;

	static int iBallSpeedY;

	static Image offScreenImage;

	static Graphics offScreenGraphics;





	/**
	 * Centres the paddle two pixels above the bottom edge and serves the ball straight down from
	 * the top at two pixels per frame; the image and graphics passed in become the buffer that
	 * paint draws into.
	 */
	PongCanvas(int width, int height, Image offScreenImage, Graphics offScreenGraphics){


		resize(width, height);



		this.offScreenImage = offScreenImage;

		this.offScreenGraphics = offScreenGraphics;



		iPaddleY = height - 2;

		iPaddleX = width / 2;

		iBallX = iPaddleX;

		iBallY = 0;

		iPaddleSpeed = 0;

		iBallSpeedX = 0; 

		iBallSpeedY = 2;

	}





	public void paint(Graphics g) {



		rect = bounds();



 		offScreenGraphics.setColor(Color.black);

		offScreenGraphics.fillRect(0, 0, rect.width, rect.height);



		offScreenGraphics.setColor(Color.white);



		//draw paddle & ball

		drawPaddle(offScreenGraphics);

		drawBall(offScreenGraphics);



	    	// drawBall has already moved the ball, so the bounce test acts on the position that
	    	// the next frame will show.
	    	detectCollision();

               	g.drawImage(offScreenImage, 0, 0, this);



	}





	public void update(Graphics g) {



		// Painting straight over the old frame skips AWT's default clear to the background, since
		// the offscreen image already covers the drawn area.
		paint(g);



	}





	public void start(){



		PongThread = new Thread(this);

		PongThread.start();





	}





	public void stop(){



		PongThread.stop();



	}





	public void run() {



		while(true){



			// The one millisecond sleep between repaint requests sets the frame pace, and each
			// frame moves the ball once.
			try{Thread.currentThread().sleep(1);}

			catch(InterruptedException e){};



			repaint();



		}



	}





	public boolean mouseDrag(Event e, int x, int y){



		// Only the horizontal position follows the mouse, and the drag x becomes the paddle centre
		// with no clamp to the canvas.
		iPaddleX = x;

		return true;



	}





	/**
	 * Nine lines from iPaddleY up to iPaddleY - 8 form a bar 61 pixels wide and 9 tall, centred on
	 * iPaddleX.
	 */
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



		// The hit window runs 36 pixels left and 26 right of the paddle centre, so a hit is the
		// centre of the 10 pixel ball, drawn from its left edge, over the paddle.
		if((iPaddleX + 26 > iBallX) && (iPaddleX - 36) < iBallX)



			if((iBallY >= iPaddleY - 8) && (iBallSpeedY > 0)){



				// Both speeds flip, so (0, 2) comes back as (0, -2); the iBallSpeedY > 0 test
				// keeps a rising ball still inside the window from being flipped again.
				iBallSpeedX = -1 * iBallSpeedX;

				iBallSpeedY = -1 * iBallSpeedY;



			}



		// The back wall sends the ball down again, and a ball that gets past the paddle is served
		// again from the top.
		if((iBallY <= 0) && (iBallSpeedY < 0))

			iBallSpeedY = -1 * iBallSpeedY;

		if(iBallY > iPaddleY)

			iBallY = 0;

	}





	void drawBall(Graphics g){



		g.fillOval(iBallX, iBallY, 10, 10);



		// Movement comes after drawing, so each frame shows where the ball was before this step.
		iBallX += iBallSpeedX;

		iBallY += iBallSpeedY;



	}



}
