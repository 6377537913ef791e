/*
 * A full-screen canvas that first asks whether to play sound and then shows the logo. The
 * constructor copies the screen size into its own and DOSMidlet's statics and has SplashScreen
 * load its images. Each paint stores its Graphics in the static graphics, which the text helpers
 * draw through, then clears to white and draws the current state. A -6 or -7 key in state 0
 * records the answer, calls playMusic, moves to state 1 and repaints.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * GameCanvas - Game screen
 */
public class GameCanvas extends Canvas {
    public static Graphics graphics = null;
    public static int stateFlags = 0;
    public static int screenWidth;
    public static int screenHeight;

    SplashScreen splash;
    /**
     * 0 asks about sound, 1 shows the logo.
     */
    int state = 0;

    /**
     * Constructor
     */
    public GameCanvas(DOSMidlet midlet) {
        setFullScreenMode(true);
        screenWidth = DOSMidlet.screenWidth = getWidth();
        screenHeight = DOSMidlet.screenHeight = getHeight();
        splash = new SplashScreen(midlet);
        splash.loadImages();
    }

    /**
     * Load image by id; the low 24 bits name the PNG resource
     */
    public static Image getImage(int imageId) {
        try {
            // The mask drops the top byte, so 900 | 0x1000000 loads /900.png; a missing resource
            // returns null.
            return Image.createImage("/" + (imageId & 0xFFFFFF) + ".png");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void paint(Graphics g) {
        graphics = g;
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(0);
        if (state == 0) {
            g.drawImage(splash.soundAskImage, screenWidth / 2, screenHeight / 2,
                    Graphics.HCENTER | Graphics.VCENTER);
            SplashScreen.drawMessage("Yes", "No");
        } else {
            splash.drawLogo(g);
            splash.drawGrade(g);
        }
    }

    protected void keyPressed(int keyCode) {
        if (state == 0 && (keyCode == -6 || keyCode == -7)) {
            DOSMidlet.soundEnabled = keyCode == -6;
            splash.playMusic();
            state = 1;
            repaint();
        }
    }
}
