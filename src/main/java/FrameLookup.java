/**
 * FrameLookup - Frame transform table
 */
public interface FrameLookup {
    /**
     * Entry (frameTransform << 3) + code is the stored code of transform code followed by
     * transform frameTransform.
     * Bit 2 of a code is a mirror, the low two bits the quarter turns that follow it.
     */
    int[] transformTable = {
        0, 1, 2, 3, 4, 5, 6, 7,
        1, 2, 3, 0, 5, 6, 7, 4,
        2, 3, 0, 1, 6, 7, 4, 5,
        3, 0, 1, 2, 7, 4, 5, 6,
        4, 7, 6, 5, 0, 3, 2, 1,
        5, 4, 7, 6, 1, 0, 3, 2,
        6, 5, 4, 7, 2, 1, 0, 3,
        7, 6, 5, 4, 3, 2, 1, 0
    };
}
