import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Plays lspong in a Frame as the host does: displayable before init(), laid out at 360x359, with
 * a context that records the documents it is asked to show. Frames are stepped by calling paint().
 */
class lspongTest {

	Frame frame = new Frame();

	lspong applet = new lspong();

	List<URL> shown = new ArrayList<>();

	@BeforeEach
	void host(){

		// Records each URL given to showDocument; every other method answers null, which suits
		// only methods returning objects.
		AppletContext context = (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] {AppletContext.class}, (proxy, method, args) -> {
				if(method.getName().equals("showDocument"))
					shown.add((URL) args[0]);
				return null;
			});
		applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] {AppletStub.class}, (proxy, method, args) ->
				method.getName().equals("getAppletContext") ? context : null));

		// A null layout leaves the applet at exactly the size set below, and validate then places
		// its buttons and canvas.
		frame.setLayout(null);
		frame.add(applet);
		frame.addNotify();
		applet.init();
		applet.setSize(360, 359);
		applet.validate();

	}

	@AfterEach
	void close(){

		frame.dispose();

	}

	void press(Button button){

		button.postEvent(new Event(button, Event.ACTION_EVENT, button.getLabel()));

	}

	void key(int id, int key){

		applet.postEvent(new Event(applet, 0, id, 0, 0, key, 0));

	}

	void frames(int count){

		for(int i = 0; i < count; i++)
			applet.paint(applet.getGraphics());

	}

	void ball(int x, int y, int speedX, int speedY){

		applet.iBallX = x;
		applet.iBallY = y;
		applet.iBallSpeedX = speedX;
		applet.iBallSpeedY = speedY;

	}

	@Test
	void startUpLaysOutTheFieldAndRunsTheAnimationThread() throws Exception {

		assertEquals(new Dimension(350, 250), applet.pongcanvas.size());
		assertEquals(338, lspong.iRightWall);
		assertEquals(248, applet.iPaddleY);
		assertEquals("2", applet.strBalls);
		assertEquals("0", applet.strScore);
		assertEquals("1", applet.strSpeed);

		applet.setSize(500, 460);
		applet.validate();
		press(applet.StartButton);
		assertEquals(new Dimension(350, 250), applet.pongcanvas.size());
		assertEquals(248, applet.iPaddleY);

		applet.start();
		assertTrue(applet.PongThread.isAlive());
		applet.stop();
		applet.PongThread.join(2000);
		assertFalse(applet.PongThread.isAlive());

	}

	@Test
	void startCentresThePaddleAndPauseHaltsTheGame(){

		press(applet.StartButton);
		assertTrue(applet.bRunning);
		applet.pongcanvas.postEvent(new Event(applet.pongcanvas, 0, Event.MOUSE_DRAG, 40, 100, 0, 0));
		frames(1);
		// Drag coordinates are relative to the canvas while iPaddleX is in applet coordinates,
		// hence the canvas offset.
		assertEquals(40 + applet.pongcanvas.location().x, applet.iPaddleX);
		press(applet.StopButton);
		assertFalse(applet.bRunning);
		int iBallY = applet.iBallY;
		frames(1);
		assertEquals(iBallY, applet.iBallY);

		key(Event.KEY_PRESS, 's');
		assertTrue(applet.bRunning);
		// 's' starts like the Start button, centring the paddle at 175, half the 350-pixel field.
		assertEquals(175, applet.iPaddleX);
		key(Event.KEY_PRESS, 'p');
		assertFalse(applet.bRunning);

	}

	@Test
	void paddleFollowsHeldArrowKeysAndAMouseDrag(){

		press(applet.StartButton);
		key(Event.KEY_ACTION, Event.RIGHT);
		frames(2);
		// A held arrow moves the paddle every frame until released: 9 pixels at difficulty 1, 11
		// at difficulty 2.
		assertEquals(175 + 2 * 9, applet.iPaddleX);

		press(applet.HarderButton);
		key(Event.KEY_ACTION_RELEASE, Event.RIGHT);
		frames(1);
		assertEquals(193, applet.iPaddleX);
		key(Event.KEY_ACTION, Event.LEFT);
		frames(1);
		assertEquals(193 - 11, applet.iPaddleX);
		key(Event.KEY_ACTION_RELEASE, Event.LEFT);

		applet.pongcanvas.postEvent(new Event(applet.pongcanvas, 0, Event.MOUSE_DRAG, 100, 100, 0, 0));
		frames(1);
		assertEquals(100 + applet.pongcanvas.location().x, applet.iPaddleX);

	}

	@Test
	void paddleHitsScoreMissesCostABallAndStartBeginsANewGame(){

		press(applet.StartButton);
		// Ball x 170 lies under the paddle centred at 175; a hit adds one to the score and
		// reverses the vertical speed.
		ball(170, 232, 0, 3);
		frames(1);
		assertEquals("1", applet.strScore);
		assertEquals(-3, applet.iBallSpeedY);
		ball(170, 240, 0, 3);
		frames(2);
		assertEquals("2", applet.strScore);
		assertEquals(-3, applet.iBallSpeedY);

		for(int iBalls = 1; iBalls >= 0; iBalls--){

			// X 300 is clear of the paddle, so each miss costs a ball and restarts it at (175, 0);
			// play goes on with none left.
			ball(300, 247, 0, 3);
			frames(1);
			assertEquals("" + iBalls, applet.strBalls);
			assertEquals(0, applet.iBallY);
			assertEquals(175, applet.iBallX);
			assertTrue(applet.bRunning);

		}

		ball(300, 247, 0, 3);
		frames(1);
		assertFalse(applet.bRunning);

		press(applet.StartButton);
		assertEquals("0", applet.strScore);
		assertEquals("2", applet.strBalls);

	}

	@Test
	void wallsSendBackOnlyABallMovingIntoThem(){

		press(applet.StartButton);
		ball(100, 2, 0, -3);
		frames(1);
		assertEquals(3, applet.iBallSpeedY);

		ball(2, 100, -3, 1);
		frames(1);
		assertEquals(3, applet.iBallSpeedX);

		ball(336, 100, 3, 1);
		frames(1);
		assertEquals(-3, applet.iBallSpeedX);

		// At -5 the ball is already past the left wall but moving right, so it is not reversed
		// again.
		ball(-5, 100, 3, 1);
		frames(1);
		assertEquals(3, applet.iBallSpeedX);

	}

	@Test
	void harderAndEasierKeepTheDifficultyWithinOneToNine(){

		press(applet.EasierButton);
		assertEquals("1", applet.strSpeed);
		assertEquals(3, applet.iBallSpeedY);

		press(applet.HarderButton);
		assertEquals("2", applet.strSpeed);
		assertEquals(5, applet.iBallSpeedY);

		// From 2, seven presses reach 9 and the eighth is ignored; each raise adds the new level,
		// 3 + 2 + ... + 9 = 47.
		for(int i = 0; i < 8; i++)
			key(Event.KEY_PRESS, 'h');
		assertEquals("9", applet.strSpeed);
		assertEquals(3 + 2 + 3 + 4 + 5 + 6 + 7 + 8 + 9, applet.iBallSpeedY);

		key(Event.KEY_PRESS, 'e');
		assertEquals("8", applet.strSpeed);
		assertEquals(47 - 9, applet.iBallSpeedY);

		// Harder grows the speed away from zero, so a rising ball goes from -39 to -48.
		applet.iBallSpeedY = -39;
		press(applet.HarderButton);
		assertEquals(-48, applet.iBallSpeedY);

	}

	/** Shows the frame, presses the button over a running game and reads the field off the screen. */
	int[] fieldAfter(Button button) throws Exception {

		// The frame must be on screen and idle before the capture, and sync flushes pending
		// drawing so the pixels show the paused field.
		frame.setSize(400, 400);
		frame.show();
		new Robot().waitForIdle();
		press(applet.StartButton);
		press(button);
		assertFalse(applet.bRunning);
		Toolkit.getDefaultToolkit().sync();
		Point p = applet.pongcanvas.getLocationOnScreen();
		int[] pixels = new Robot().createScreenCapture(new Rectangle(p.x, p.y, 350, 250)).getRGB(0, 0, 350, 250, null, 0, 350);
		assertEquals(Color.white.getRGB(), pixels[350 * 5 + 5]);
		assertTrue(shows(pixels, Color.black));
		return pixels;

	}

	boolean shows(int[] pixels, Color colour){

		for(int rgb : pixels)
			if(rgb == colour.getRGB())
				return true;
		return false;

	}

	@Test
	void aboutShowsTheCreditsAndAClickOpensItsLink() throws Exception {

		applet.postEvent(new Event(applet, 0, Event.MOUSE_DOWN, 50, 50, 0, 0));
		assertTrue(shown.isEmpty());

		assertTrue(shows(fieldAfter(applet.AboutButton), Color.blue));

		applet.pongcanvas.postEvent(new Event(applet.pongcanvas, 0, Event.MOUSE_DOWN, 50, 50, 0, 0));
		assertEquals(List.of(new URL("http://www.games.example/index.html")), shown);

	}

	@Test
	void helpShowsTheInstructionsAndPauses() throws Exception {

		assertFalse(shows(fieldAfter(applet.HelpButton), Color.blue));

	}

}
