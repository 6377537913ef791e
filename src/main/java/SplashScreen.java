/*
 * Loads splash and menu images plus a MIDI player, draws the logo and grade images around the
 * screen's vertical centre, and frees them again. The constructor copies the screen size from
 * GameCanvas, and loadImages must run before playMusic, drawLogo or drawGrade, which read the
 * fields it fills. A sound failure is printed and loading goes on, while any failed image aborts
 * the rest of loadImages. releaseResources drops every image reference and closes the player. The
 * static helpers test bits of GameCanvas.stateFlags and draw two bold strings in the bottom
 * corners through DOSMidlet.
 */
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * SplashScreen - Splash screen display
 */
public final class SplashScreen {
    public Image logoImage = null;
    public Image soundAskImage = null;
    public Image menuImage = null;
    private Image gradeImage = null;
    public Image bgImage = null;
    /**
     * loadImages fills these six slots from /gplus_logo0.png to /gplus_logo5.png, and
     * releaseResources clears them one by one.
     */
    public Image[] logoImages = null;
    public Image logo51Image = null;
    public Image logo52Image = null;
    /**
     * loadImages resets these counters to zero, but only after every image has loaded.
     */
    int frameIndex;
    int animTick = 0;
    int animIndex = 0;
    int screenWidth;
    int screenHeight;
    private Player midiPlayer = null;
    long lastTime = 0;
    public int rowHeight = 40;
    int[] menuY = {67, 120, 172};
    /**
     * Field initializers run in declaration order, so rowHeight is already 40 here, and integer
     * division gives 40 * 7 / 5 = 56. Later changes to rowHeight do not update this value.
     */
    int itemHeight = rowHeight * 7 / 5;

    /**
     * Get bit 18 state
     */
    public static boolean isBit18Set() {
        // 0x40000 equals 1 << 18, and other bits of the shared flags do not affect the result.
        return (GameCanvas.stateFlags & 0x40000) != 0;
    }

    /**
     * Get bit 19 state
     */
    public static boolean isBit19Set() {
        // 0x80000 equals 1 << 19, the bit just above the one isBit18Set tests.
        return (GameCanvas.stateFlags & 0x80000) != 0;
    }

    /**
     * These arrays must stay declared above frames, because its initializer reads them and would
     * hit null if they came later.
     */
    private int[] xOffsets = {16, 14, 5, 1, -3, -2, 2};
    int[] yOffsets = {18, 15, -2, 0};

    /**
     * The 34 rows are three (index, offset) pairs followed by a seventh int, which is rowHeight
     * except 200 in row 1 and 1000 in the last row. Rows 3 and 10 add an eighth int, 2 and 1. The
     * offsets are copied as ints at construction, so row 0 becomes {2, 2, 0, 2, 1, 2, 40}.
     */
    int[][] frames = new int[][] {
        {2, xOffsets[6], 0, xOffsets[6], 1, xOffsets[6], rowHeight},
        {2, xOffsets[2], 0, xOffsets[2] , 1, xOffsets[2], 200},
        {2, xOffsets[1], 0, xOffsets[1], 1 , xOffsets[1], rowHeight},
        {2, xOffsets[0], 0, xOffsets[0] , 1, xOffsets[0], rowHeight, 2},
        {-1, yOffsets[0], -1, yOffsets[0], -1, yOffsets[0], rowHeight},
        {-1, yOffsets[0], 5, yOffsets[0] , -1, yOffsets[0], rowHeight},
        {-1, yOffsets[0], 5, yOffsets[1] , -1, yOffsets[0], rowHeight},
        {-1, yOffsets[0], 5, yOffsets[2] , -1, yOffsets[0], rowHeight},
        {-1, yOffsets[0], 5, yOffsets[3] , -1, yOffsets[0], rowHeight},
        {-1, yOffsets[0], 5, yOffsets[0], -1, yOffsets[0], rowHeight},
        {-1, yOffsets[0], 5, yOffsets[1], 5, yOffsets[0], rowHeight, 1},
        {-1, yOffsets[0], 5, yOffsets[2] , 5, yOffsets[1], rowHeight},
        {5, yOffsets[0], 5, yOffsets[3], 5, yOffsets[2], rowHeight},
        {5, yOffsets[1], 5, yOffsets[0], 5, yOffsets[3], rowHeight},
        {5, yOffsets[2], 5, yOffsets[1], 5, yOffsets[0], rowHeight},
        {5, yOffsets[3], 5, yOffsets[2], 5, yOffsets[1], rowHeight},
        {5, yOffsets[0], 5, yOffsets[3], 5, yOffsets[2], rowHeight},
        {5, yOffsets[1], 5, yOffsets[0], 5, yOffsets[3], rowHeight},
        {5, yOffsets[2], 2, xOffsets[0], 5, yOffsets[0], rowHeight},
        {5, yOffsets[3], 2, xOffsets[1], 5, yOffsets[1], rowHeight},
        {5, yOffsets[0], 2, xOffsets[2], 5, yOffsets[2], rowHeight},
        {5, yOffsets[1], 2, xOffsets[3], 5, yOffsets[3], rowHeight},
        {5, yOffsets[2], 2, xOffsets[4], 5, yOffsets[0], rowHeight},
        {5, yOffsets[3], 2, xOffsets[5], 5, yOffsets[1], rowHeight},
        {3, xOffsets[0], 2, xOffsets[6] , 5, yOffsets[2], rowHeight},
        {3, xOffsets[1], 2, xOffsets[6] , 5, yOffsets[3], rowHeight},
        {3, xOffsets[2], 2, xOffsets[6] , 5, yOffsets[0], rowHeight},
        {3, xOffsets[3], 2, xOffsets[6] , 5, yOffsets[1], rowHeight},
        {3, xOffsets[4], 2, xOffsets[6] , 5, yOffsets[2], rowHeight},
        {3, xOffsets[5], 2, xOffsets[6] , 5, yOffsets[3], rowHeight},
        {4, xOffsets[0], 2, xOffsets[6] , 3, xOffsets[6], rowHeight},
        {4, xOffsets[1], 2, xOffsets[6] , 3, xOffsets[6], rowHeight},
        {4, xOffsets[2], 2, xOffsets[6], 3, xOffsets[6], rowHeight},
        {4, xOffsets[6] , 2, xOffsets[6] , 3, xOffsets[6], 1000},
    };

    int xOrigin = 0;

    /**
     * openUrl passes URLs through this host.
     */
    private MIDlet host;

    /**
     * Constructor
     */
    public SplashScreen(MIDlet host) {
        this.host = host;
        // The size is copied once, so later changes to GameCanvas dimensions are not seen here.
        screenWidth = GameCanvas.screenWidth;
        screenHeight = GameCanvas.screenHeight;
        // This centres a 240-pixel span. A 176-pixel-wide screen gives (176 - 240) / 2 = -32, so
        // the origin goes negative on screens narrower than 240.
        xOrigin = (screenWidth - 240) / 2;
    }

    /**
     * Draw message
     */
    public static void drawMessage(String text1, String text2) {
        // The method is static, so it reads DOSMidlet's screen size rather than an instance copy.
        // Both strings sit on the bottom edge, one pixel in from the left and right sides.
        DOSMidlet.setTextStyle(Font.STYLE_BOLD);
        DOSMidlet.drawString(text1, 1, DOSMidlet.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        DOSMidlet.drawString(text2, DOSMidlet.screenWidth - 1, DOSMidlet.screenHeight,
                Graphics.BOTTOM | Graphics.RIGHT);
    }

    /**
     * Load image resources
     */
    public final void loadImages() {
        // Any image failure jumps to the outer catch, leaving later images unloaded and the
        // counters unreset.
        try {
            // If creating the player fails, midiPlayer stays null, which playMusic checks before
            // use.
            try {
                midiPlayer = Manager.createPlayer(
                        getClass().getResourceAsStream("/sound1.mid"),
                        "audio/midi");
                midiPlayer.realize();
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("init sound error");
            }

            logoImage = Image.createImage("/gplus_gameLogo.png");
            gradeImage = Image.createImage("/gplus_gameGrade.png");
            soundAskImage = Image.createImage("/gplus_soundAsk.png");

            // The array exists before the remaining loads, so a failure leaves it allocated with
            // the unloaded slots null.
            logoImages = new Image[6];
            for (int i = 0; i < 6; i++) {
                logoImages[i] = null;
            }
            bgImage = Image.createImage("/gplus_bg.png");

            for (int i = 0; i < 6; i++) {
                // For example, i = 3 loads /gplus_logo3.png.
                logoImages[i] = Image.createImage("/gplus_logo" + i + ".png");
            }

            logo51Image = Image.createImage("/gplus_logo51.png");
            logo52Image = Image.createImage("/gplus_logo52.png");
            frameIndex = 0;
            animIndex = 0;
            animTick = 0;
        } catch (Exception e) {
            // The error is only printed, so callers cannot tell that loading stopped early.
            System.out.println("there is a error when init........." + e.toString());
        }
    }

    public final void playMusic() {
        // The loop count of 1 plays the tune once. Calling this again while playing makes
        // setLoopCount throw on a started player, and the empty catch swallows that, so playback
        // continues.
        if (DOSMidlet.soundEnabled && midiPlayer != null) {
            try {
                midiPlayer.prefetch();
                midiPlayer.setLoopCount(1);
                midiPlayer.start();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Draw logo
     */
    public final void drawLogo(Graphics graphics) {
        // The logo's bottom edge sits on the screen's vertical centre.
        graphics.drawImage(logoImage, screenWidth / 2, screenHeight / 2,
                Graphics.HCENTER | Graphics.BOTTOM);
    }

    /**
     * Draw grade
     */
    public final void drawGrade(Graphics graphics) {
        // The grade hangs 10 pixels below centre, under the logo.
        graphics.drawImage(gradeImage, screenWidth / 2, (screenHeight / 2) + 10,
                Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Sleep helper
     */
    void sleep(int ms) {
        // An interruption is printed and the method returns early.
        try {
            Thread.sleep(ms);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Open URL helper
     */
    public final void openUrl(String url) {
        // platformRequest throws ConnectionNotFoundException when the platform cannot handle the
        // URL, and this catch prints it. Its boolean result is discarded.
        try {
            host.platformRequest(url);
        } catch (ConnectionNotFoundException cnfEx) {
            System.out.println(cnfEx.toString());
        }
    }

    /**
     * Release resources
     */
    public final void releaseResources() {
        // Dropping these references lets the collector reclaim the images when System.gc runs
        // below.
        logoImage = null;
        soundAskImage = null;
        menuImage = null;
        gradeImage = null;
        bgImage = null;

        // The null check covers a release when loadImages never ran or failed before creating the
        // array.
        if (logoImages != null) {
            for (int i = 0; i < logoImages.length; i++) {
                logoImages[i] = null;
            }
            logoImages = null;
        }

        logo51Image = null;
        logo52Image = null;

        try {
            if (midiPlayer != null) {
                // A running player is stopped and deallocated before
                // closing. Both branches null the field, so playMusic does nothing afterwards. If
                // close throws, the field stays non-null.
                if (midiPlayer.getState() == Player.STARTED) {
                    midiPlayer.stop();
                    midiPlayer.deallocate();
                    midiPlayer.close();
                    midiPlayer = null;
                } else {
                    midiPlayer.close();
                    midiPlayer = null;
                }
            }
        } catch (Exception e) {
        }

        // This call only requests collection once every reference above is gone, and the platform
        // decides when it runs.
        System.gc();
    }
}
