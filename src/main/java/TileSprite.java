import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * TileSprite - Tile sprite data
 */
public final class TileSprite {

    // rotateMap - maps stored transform codes to drawRegion transforms
    private static final int[] rotateMap = {
        0, 6, 3, 5, 2, 4, 1, 7
    };

    // inverseRotateMap - inverse of rotateMap
    private static final int[] inverseRotateMap = {
        0, 6, 4, 2, 5, 3, 1, 7
    };

    private Image sheet;
    private int[] transforms;
    private byte[] tileIndices;
    private int tileCount;
    private long[] regions;

    /**
     * Create TileSprite instance
     */
    public static TileSprite create(int imageId, long[] srcRegions, byte[] indices, byte[] modes) {
        TileSprite sprite = new TileSprite();

        sprite.sheet = GameCanvas.getImage(imageId);

        sprite.tileIndices = indices;
        sprite.tileCount = indices.length;
        sprite.regions = srcRegions;

        sprite.transforms = new int[modes.length];
        for (int i = 0; i < modes.length; i++) {
            // Each mode must be 0 to 7, or rotateMap throws ArrayIndexOutOfBoundsException.
            sprite.transforms[i] = rotateMap[modes[i]];
        }

        return sprite;
    }

    /**
     * Get tile count
     */
    public final int getTileCount() {
        return tileCount;
    }

    /**
     * Get drawn tile width
     */
    public final int getWidth(int index) {
        // The mask reads the byte as unsigned, so indices 128 to 255 reach regions up to 255.
        // Region layout: bits 48-63 hold source x, bits 32-47 source y, bits 16-31 width, bits
        // 0-15 height.
        long region = regions[tileIndices[index] & 0xFF];
        // Transforms 4 to 7 turn the tile by 90 or 270 degrees, so the drawn width is the stored
        // height.
        if ((transforms[index] & 4) != 0) {
            return (int) (region & 0xFFFFL);
        }
        return (int) ((region >>> 16) & 0xFFFFL);
    }

    /**
     * Get drawn tile height
     */
    public final int getHeight(int index) {
        long region = regions[tileIndices[index] & 0xFF];
        if ((transforms[index] & 4) != 0) {
            return (int) ((region >>> 16) & 0xFFFFL);
        }
        return (int) (region & 0xFFFFL);
    }

    /**
     * Draw tile
     */
    public final void drawTile(int index, int x, int y) {
        long region = regions[tileIndices[index] & 0xFF];
        // Example: region 0x00100020_0008000C draws an 8x12 area from (16, 32).
        GameCanvas.graphics.drawRegion(
            sheet,
            (int) ((region >>> 48) & 0xFFFFL),
            (int) ((region >>> 32) & 0xFFFFL),
            (int) ((region >>> 16) & 0xFFFFL),
            (int) (region & 0xFFFFL),
            transforms[index],
            x, y,
            Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Get drawn tile width for the given mode
     */
    public final int getWidth(int index, int mode) {
        // An odd mode turns the tile a further quarter, swapping width and height again.
        if ((mode & 1) != 0) {
            return getHeight(index);
        }
        return getWidth(index);
    }

    /**
     * Get drawn tile height for the given mode
     */
    public final int getHeight(int index, int mode) {
        if ((mode & 1) != 0) {
            return getWidth(index);
        }
        return getHeight(index);
    }

    /**
     * Draw tile frame
     */
    public final void drawTileFrame(int index, int frameTransform, int x, int y) {
        long region = regions[tileIndices[index] & 0xFF];
        int w = (int) ((region >>> 16) & 0xFFFFL);
        int h = (int) (region & 0xFFFFL);
        int srcY = (int) ((region >>> 32) & 0xFFFFL);
        int srcX = (int) ((region >>> 48) & 0xFFFFL);

        // inverseRotateMap undoes rotateMap, recovering the stored code 0 to 7.
        int storedCode = inverseRotateMap[transforms[index]];

        // Each frameTransform selects an eight-entry row of the lookup. For example,
        // frameTransform 2 with code 3 reads entry 19; the result is mapped back through
        // rotateMap.
        int mappedMode = FrameLookup.transformTable[(frameTransform << 3) + storedCode];
        GameCanvas.graphics.drawRegion(
            sheet,
            srcX, srcY, w, h,
            rotateMap[mappedMode],
            x, y,
            Graphics.TOP | Graphics.LEFT);
    }
}
