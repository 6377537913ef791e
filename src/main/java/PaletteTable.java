/**
 * PaletteTable - Screen palette data
 */
public interface PaletteTable {
    /**
     * The array holds sixteen entries and is read as one flat array. 0xFFFFFF appears at indices
     * 0, 4 and 12.
     */
    int[] paletteColors = {
        0xFFFFFF, 0xDDDDFF, 0xAABBFF, 0x5577FF,
        0xFFFFFF, 0xFFEE64, 0xFFAA22, 0xBB3300,
        0x110011, 0x331122, 0x661122,
        0x882222, 0xFFFFFF, 0xFFBBFF,
        0xEE77BB, 0x883388
    };
}
