/*
 * Starts the game on one GameCanvas, created on the first startApp and made current on each call.
 * Screen size and the sound answer live in statics filled by GameCanvas and its key handler. The
 * text helpers draw through GameCanvas.graphics, which stays null until the first paint.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

/**
 * DOSMidlet - Game MIDlet
 */
public class DOSMidlet extends MIDlet {
    public static int screenWidth;
    public static int screenHeight;
    public static boolean soundEnabled = false;

    GameCanvas canvas = null;

    /**
     * Set text style
     */
    public static void setTextStyle(int style) {
        GameCanvas.graphics.setFont(Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_MEDIUM));
    }

    /**
     * Draw string
     */
    public static void drawString(String text, int x, int y, int anchor) {
        GameCanvas.graphics.drawString(text, x, y, anchor);
    }

    protected void startApp() {
        if (canvas == null) {
            canvas = new GameCanvas(this);
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        if (canvas != null) {
            // Skipped when startApp never ran.
            canvas.splash.releaseResources();
        }
    }
}
