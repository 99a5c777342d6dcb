import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;

/**
 * Example caller of PongCanvas: a window holding a 350x250 canvas that animates until the window
 * is closed. It is not part of the game's jar.
 */
public class PongCanvasExample extends Frame {



	PongCanvas pongcanvas;



	public static void main(String[] args){



		PongCanvasExample frame = new PongCanvasExample();

		// createImage answers null until the frame is displayable, so addNotify must come first or
		// the getGraphics call below fails.
		frame.addNotify();

		Image offScreenImage = frame.createImage(350, 250);

		frame.pongcanvas = new PongCanvas(350, 250, offScreenImage, offScreenImage.getGraphics());

		frame.add(frame.pongcanvas);

		frame.pack();

		frame.show();

		frame.pongcanvas.start();

	}



	public boolean handleEvent(Event e){



		if(e.id == Event.WINDOW_DESTROY){

			pongcanvas.stop();

			System.exit(0);

		}

		return super.handleEvent(e);

	}

}
