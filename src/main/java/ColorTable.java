/**
 * ColorTable - Color and type table
 */
public interface ColorTable {
    /**
     * Both arrays in this table hold six entries.
     */
    int[] colorValues = {0x009900, 0xCC7700, 0xBB0000, 0x1133DD, 0xBB0000, 0x666666};
    /**
     * The values are the consecutive numbers 394 to 399, each with bit 24 (0x1000000) set.
     */
    int[] frameIds = {394 | 0x1000000, 395 | 0x1000000, 396 | 0x1000000, 397 | 0x1000000, 398 | 0x1000000, 399 | 0x1000000};
}
