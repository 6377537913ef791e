/*
 * Runs the game in the headless MicroEmulator host and checks the splash flow: images and player
 * ready at start, each answer to the sound question, release on destroy, and URLs passed to the
 * host. startMidlet clears GameCanvas.graphics and polls until the host's own event thread paints,
 * which also lets TileSpriteTest reuse it to get a drawing device. Tests then call canvas methods
 * directly and read the splash player through reflection.
 */
import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import junit.framework.TestCase;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * DOSMidletTest - Starts the game in the headless phone host
 */
public class DOSMidletTest extends TestCase {
    DOSMidlet midlet;
    GameCanvas canvas;

    /**
     * Start the MIDlet as the host starts it, and wait for the host's first paint
     */
    static DOSMidlet startMidlet() throws InterruptedException {
        GameCanvas.graphics = null;
        // Asks for in-memory record stores and the system class loader, so DOSMidlet is loaded
        // from the test classpath.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "DOSMidlet"});
        // The host makes the canvas current and paints it on its own event thread.
        for (int i = 0; i < 100 && GameCanvas.graphics == null; i++) {
            // Up to 100 waits of 50 ms, about 5 seconds; on timeout the loop just ends.
            Thread.sleep(50);
        }
        DOSMidlet midlet = (DOSMidlet) MIDletBridge.getCurrentMIDlet();
        midlet.canvas.serviceRepaints();
        return midlet;
    }

    protected void setUp() throws Exception {
        // The flag is static, so a yes from an earlier test would otherwise carry into this start.
        DOSMidlet.soundEnabled = false;
        midlet = startMidlet();
        canvas = (GameCanvas) Display.getDisplay(midlet).getCurrent();
    }

    protected void tearDown() {
        // A paint still pending would set GameCanvas.graphics during the next test.
        canvas.serviceRepaints();
    }

    Player player() throws Exception {
        // The destroy test expects this field to read null after release.
        Field field = SplashScreen.class.getDeclaredField("midiPlayer");
        field.setAccessible(true);
        return (Player) field.get(canvas.splash);
    }

    public void testStartShowsCanvasWithSplashImages() throws Exception {
        assertSame(midlet.canvas, canvas);
        assertNotNull(canvas.splash.soundAskImage);
        assertNotNull(canvas.splash.logoImages[5]);
        assertNotNull(canvas.splash.logo52Image);
        assertEquals(Player.REALIZED, player().getState());
        // The sound question puts "Yes" in black over the left soft key.
        Image screen = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight);
        canvas.paint(screen.getGraphics());
        int[] corner = new int[40 * 20];
        // Reads the bottom-left 40x20 block; the mask drops alpha, so any pure black pixel counts.
        screen.getRGB(corner, 0, 40, 0, GameCanvas.screenHeight - 20, 40, 20);
        boolean black = false;
        for (int i = 0; i < corner.length; i++) {
            black |= (corner[i] & 0xFFFFFF) == 0;
        }
        assertTrue(black);
    }

    public void testYesTurnsSoundOnAndPlays() throws Exception {
        canvas.keyPressed(-6);
        assertTrue(DOSMidlet.soundEnabled);
        assertEquals(Player.STARTED, player().getState());
        assertEquals(1, canvas.state);
    }

    public void testNoLeavesSoundOff() throws Exception {
        canvas.keyPressed(-7);
        assertFalse(DOSMidlet.soundEnabled);
        assertEquals(Player.REALIZED, player().getState());
        assertEquals(1, canvas.state);
    }

    public void testDestroyReleasesImagesAndClosesPlayer() throws Exception {
        canvas.keyPressed(-6);
        // Runs the repaint queued by the key press while the logo images still exist.
        canvas.serviceRepaints();
        // Kept because destroyApp clears the field, yet the player's state must still be checked.
        Player player = player();
        midlet.destroyApp(true);
        assertNull(canvas.splash.soundAskImage);
        assertNull(canvas.splash.logoImages);
        assertNull(player());
        assertEquals(Player.CLOSED, player.getState());
    }

    public void testOpenUrlHandsTheUrlToTheHost() throws Exception {
        final StringBuffer shown = new StringBuffer();
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                shown.append(text);
            }
        });
        canvas.splash.openUrl("http://localhost/none");
        // The headless host reports the request on a thread of its own.
        for (int i = 0; i < 100 && shown.length() == 0; i++) {
            // Also about 5 seconds at most; an empty buffer then fails the endsWith check.
            Thread.sleep(50);
        }
        assertTrue(shown.toString().endsWith("http://localhost/none"));
    }
}
