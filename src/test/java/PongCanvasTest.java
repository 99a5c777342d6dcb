import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Lays out a 350x250 PongCanvas in a Frame as its example does, and steps it by calling paint().
 */
class PongCanvasTest {

	Frame frame = new Frame();

	PongCanvas canvas;

	@BeforeEach
	void layOut(){

		// As in the example, the frame is made displayable before createImage so the image is not
		// null.
		frame.addNotify();
		Image offScreenImage = frame.createImage(350, 250);
		canvas = new PongCanvas(350, 250, offScreenImage, offScreenImage.getGraphics());
		frame.add(canvas);
		frame.pack();

	}

	@AfterEach
	void close(){

		frame.dispose();

	}

	void frames(int count){

		for(int i = 0; i < count; i++)
			canvas.paint(canvas.getGraphics());

	}

	@Test
	void ballFallsOntoTheVisiblePaddleAndComesBackUp(){

		assertEquals(new Dimension(350, 250), canvas.size());
		assertEquals(248, PongCanvas.iPaddleY);
		// At 2 pixels a frame, 125 frames cover 250 pixels, so the ball has met the paddle and
		// turned upward.
		frames(125);
		assertEquals(-2, PongCanvas.iBallSpeedY);
		frames(120);
		assertEquals(2, PongCanvas.iBallSpeedY);

	}

	@Test
	void paddleFollowsAMouseDragAndMissesABallClearOfItsEnds(){

		canvas.postEvent(new Event(canvas, 0, Event.MOUSE_DRAG, 40, 100, 0, 0));
		assertEquals(40, PongCanvas.iPaddleX);

		// The paddle spans 10 to 70: a ball is sent back while its centre is over it.
		int[][] landings = {{5, -2}, {65, -2}, {4, 2}, {66, 2}};
		for(int[] landing : landings){

			PongCanvas.iBallX = landing[0];
			PongCanvas.iBallY = 238;
			PongCanvas.iBallSpeedY = 2;
			frames(1);
			assertEquals(landing[1], PongCanvas.iBallSpeedY, "ball at " + landing[0]);

		}
		// The last miss leaves the ball at 240 falling 2 a frame; within five frames it is put
		// back at the top.
		frames(5);
		assertEquals(0, PongCanvas.iBallY);

	}

}
