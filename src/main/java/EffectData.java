/**
 * EffectData - Effect definitions
 */
public interface EffectData {
    /**
     * There are six entries, and each has bit 24 set over 987, 988 or 989.
     */
    int[] effectIds = {
        989 | 0x1000000,
        989 | 0x1000000,
        987 | 0x1000000,
        988 | 0x1000000,
        989 | 0x1000000,
        989 | 0x1000000
    };

    /**
     * These are flattened pairs of a value with bit 24 set and a second int. The second int is 1
     * in the first pair and 0 in the other five, so the array holds twelve ints.
     */
    int[] effectPairs = {
        549 | 0x1000000, 1,
        549 | 0x1000000, 0,
        547 | 0x1000000, 0,
        548 | 0x1000000, 0,
        549 | 0x1000000, 0,
        549 | 0x1000000, 0
    };

    /**
     * Each row is a run of eight-int groups, so the rows hold 8, 8, 32, 56 and 8 ints. Within a
     * row, the first int of every group repeats the row's leading value.
     */
    int[][] effectTable = {
        {0, 2, 2, 99, -40, -10, 20, 0},
        {1, 2, 0, 99, -50, -30, 30, 0},
        {2, 2, 0, 1, -81, -34, 34, 0, 2, 2, 2, 2, -87, -44, 44, 0, 2, 2, 3, 3, -104, -42, 42, 0, 2, 2, 4, 99, -124, -70, 70, 0},
        {3, 2, 0, 0, -96, -65, 65, 0, 3, 2, 1, 1, -96, -73, 73, 0, 3, 2, 2, 2, -96, -85, 85, 0, 3, 2, 3, 3, -96, -92, 92, 0, 3, 2, 4, 4, -96, -104, 104, 0, 3, 2, 5, 5, -96, -113, 113, 0, 3, 2, 6, 99, -96, -130, 130, 0},
        {5, 2, 0, 99, -50, -30, 30, 0}
    };

    int[] durations = {20, 30, 45, 60};
    /**
     * There are five entries, against four in durations. The last entry, 3, breaks the rising
     * order of the first four.
     */
    int[] speeds = {15, 25, 35, 50, 3};
}
