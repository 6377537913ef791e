import javax.microedition.lcdui.Image;

import junit.framework.TestCase;

/**
 * TileSpriteTest - Draws tiles of the test sheet /900.png, whose pixel (x, y) is
 * (x * 40 + 10, y * 40 + 10, 200)
 */
public class TileSpriteTest extends TestCase {
    static final int SHEET = 900 | 0x1000000;
    /**
     * A 3x2 region from (1, 2), and a 2x4 one from (4, 1).
     */
    static final long[] REGIONS = {0x0001000200030002L, 0x0004000100020004L};

    TileSprite sprite;

    protected void setUp() throws Exception {
        // The host's device is set up once: its first paint leaves GameCanvas.graphics set.
        if (GameCanvas.graphics == null) {
            DOSMidletTest.startMidlet();
        }
        // Tiles: region 0 plain, turned a quarter (codes 1, 3) and mirrored (code 4); region 1.
        sprite = TileSprite.create(SHEET, REGIONS, new byte[] {0, 0, 0, 0, 1},
                new byte[] {0, 1, 3, 4, 0});
    }

    /**
     * Pixels drawn by one call, on a white 6x6 image
     */
    static int[] draw(TileSprite tiles, int index, int frameTransform) {
        Image screen = Image.createImage(6, 6);
        GameCanvas.graphics = screen.getGraphics();
        if (frameTransform < 0) {
            tiles.drawTile(index, 0, 0);
        } else {
            tiles.drawTileFrame(index, frameTransform, 0, 0);
        }
        int[] pixels = new int[36];
        screen.getRGB(pixels, 0, 6, 0, 0, 6, 6);
        return pixels;
    }

    /**
     * Sheet colour at (x, y)
     */
    static int sheet(int x, int y) {
        return ((x * 40 + 10) << 16) | ((y * 40 + 10) << 8) | 200;
    }

    static void assertPixel(int expected, int[] pixels, int x, int y) {
        assertEquals(Integer.toHexString(expected), Integer.toHexString(pixels[y * 6 + x] & 0xFFFFFF));
    }

    public void testCreateAndMeasure() {
        assertEquals(5, sprite.getTileCount());
        assertEquals(3, sprite.getWidth(0));
        assertEquals(2, sprite.getHeight(0));
        assertEquals(2, sprite.getWidth(1));
        assertEquals(3, sprite.getHeight(1));
        assertEquals(2, sprite.getWidth(2));
        assertEquals(3, sprite.getWidth(3));
        assertEquals(3, sprite.getWidth(1, 1));
        assertEquals(2, sprite.getHeight(1, 1));
        assertEquals(3, sprite.getWidth(0, 2));
        assertNull(GameCanvas.getImage(901 | 0x1000000));
    }

    public void testDrawTileDrawsTheRegionUnderItsTransform() {
        int[] plain = draw(sprite, 0, -1);
        int[] turned = draw(sprite, 1, -1);
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 3; x++) {
                assertPixel(sheet(1 + x, 2 + y), plain, x, y);
                // A quarter turn left: the region's right column becomes the top row.
                assertPixel(sheet(1 + x, 2 + y), turned, y, 2 - x);
            }
        }
        assertPixel(0xFFFFFF, plain, 3, 0);
        assertPixel(0xFFFFFF, turned, 0, 3);
    }

    public void testDrawTileFrameMatchesDrawTileAndComposesMirrors() {
        for (int index = 0; index < 5; index++) {
            int[] tile = draw(sprite, index, -1);
            int[] frame = draw(sprite, index, 0);
            for (int i = 0; i < 36; i++) {
                assertEquals("tile " + index + " pixel " + i, tile[i], frame[i]);
            }
        }
        int[] plain = draw(sprite, 0, -1);
        int[] unmirrored = draw(sprite, 3, 4);
        for (int i = 0; i < 36; i++) {
            assertEquals(plain[i], unmirrored[i]);
        }
    }
}
