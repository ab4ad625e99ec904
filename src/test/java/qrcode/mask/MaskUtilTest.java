package qrcode.mask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.qrcode.encoder.ByteMatrix;
import org.junit.Test;

public class MaskUtilTest {

    /** One string per row, '1' dark and '0' light. */
    private static ByteMatrix matrix(String... rows) {
        ByteMatrix matrix = new ByteMatrix(rows[0].length(), rows.length);
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < rows[y].length(); x++) {
                matrix.set(x, y, rows[y].charAt(x) - '0');
            }
        }
        return matrix;
    }

    /** The same cells as one column. */
    private static ByteMatrix column(String cells) {
        return matrix(cells.split(""));
    }

    @Test
    public void runLengthPenaltyScoresRunsOfFiveOrMoreInRowsAndColumns() {
        // Runs of 4 cost nothing, closed or at the end; a run of 6 closed by a dark cell costs 3 + 1.
        assertEquals(4, MaskUtil.runLengthPenalty(matrix("11110000001111")));
        // A run of 5 that reaches the end of the row.
        assertEquals(3, MaskUtil.runLengthPenalty(matrix("1011111")));
        // Row 0 holds a run of 5 (3); column 0 a run of 6 down to the bottom edge (4). The corner
        // cell counts in both.
        assertEquals(7, MaskUtil.runLengthPenalty(matrix(
                "00000",
                "01010",
                "00101",
                "01010",
                "00101",
                "01010")));
    }

    @Test
    public void blockPenaltyCountsEveryTwoByTwoBlockOfOneColor() {
        // Two light and two dark blocks, each pair overlapping; the column between them is mixed.
        assertEquals(12, MaskUtil.blockPenalty(matrix(
                "0011",
                "0011",
                "0011")));
        // The dark centre is a different corner of each of the four blocks.
        assertEquals(0, MaskUtil.blockPenalty(matrix(
                "000",
                "010",
                "000")));
    }

    @Test
    public void finderPatternPenaltyNeedsFourLightCellsOnEitherSide() {
        String[][] cases = {
                // {cells, penalty}
                {"000010111011", "40"},   // light before, dark after
                {"110111010000", "40"},   // dark before, light after
                {"100010111010001", "0"}, // each window has a dark cell at its far end
                {"000010110010000", "0"}, // 1:1:2:2:1 is not the pattern
                {"10111011", "40"},       // at the start nothing lies before
                {"11011101", "40"},       // at the end nothing lies after
        };
        for (String[] c : cases) {
            int penalty = Integer.parseInt(c[1]);
            assertEquals("row " + c[0], penalty, MaskUtil.finderPatternPenalty(matrix(c[0])));
            assertEquals("column " + c[0], penalty, MaskUtil.finderPatternPenalty(column(c[0])));
        }
    }

    @Test
    public void finderPatternPenaltyCountsAPatternInEachDirectionFromTheSameCell() {
        assertEquals(80, MaskUtil.finderPatternPenalty(matrix(
                "1011101",
                "0000000",
                "1000000",
                "1000000",
                "1000000",
                "0000000",
                "1000000")));
    }

    @Test
    public void darkRatioPenaltyCostsTenPerWholeFivePercentFromHalf() {
        assertEquals(0, MaskUtil.darkRatioPenalty(matrix("0110")));
        // 2 of 9 dark is 22.2%, 27.8% from half: five whole steps.
        assertEquals(50, MaskUtil.darkRatioPenalty(matrix(
                "100",
                "000",
                "001")));
    }

    @Test
    public void isMaskBitSetFollowsTheEightMaskPatterns() {
        // Rows are y, columns x, over the top-left 6x6 cells.
        String[][] expected = {
                {"101010", "010101", "101010", "010101", "101010", "010101"}, // (y + x) mod 2 = 0
                {"111111", "000000", "111111", "000000", "111111", "000000"}, // y mod 2 = 0
                {"100100", "100100", "100100", "100100", "100100", "100100"}, // x mod 3 = 0
                {"100100", "001001", "010010", "100100", "001001", "010010"}, // (y + x) mod 3 = 0
                {"111000", "111000", "000111", "000111", "111000", "111000"}, // (y/2 + x/3) mod 2 = 0
                {"111111", "100000", "100100", "101010", "100100", "100000"}, // yx mod 2 + yx mod 3 = 0
                {"111111", "111000", "110110", "101010", "101101", "100011"}, // (yx mod 2 + yx mod 3) mod 2 = 0
                {"101010", "000111", "100011", "010101", "111000", "011100"}, // (yx mod 3 + (y + x) mod 2) mod 2 = 0
        };
        for (int mask = 0; mask < 8; mask++) {
            for (int y = 0; y < 6; y++) {
                for (int x = 0; x < 6; x++) {
                    assertEquals("mask " + mask + " x=" + x + " y=" + y,
                            expected[mask][y].charAt(x) == '1', MaskUtil.isMaskBitSet(mask, x, y));
                }
            }
        }
        assertThrows(IllegalArgumentException.class, () -> MaskUtil.isMaskBitSet(8, 0, 0));
    }
}
