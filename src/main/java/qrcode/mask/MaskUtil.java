/*
 * Scores a QR module matrix with four penalty measures and decides, for each of eight mask
 * patterns, whether the cell at (x, y) is flipped. The four measures are runs of equal cells, 2x2
 * single-colour blocks, finder-like 1:1:3:1:1 patterns and dark/light imbalance. Each scorer reads
 * the ByteMatrix's backing array directly and treats a cell value of 1 as dark. The penalty
 * methods are independent of one another, and combining them is left to the caller. The two
 * private range checks serve only the finder-pattern scorer.
 */
package qrcode.mask;

import com.google.zxing.qrcode.encoder.ByteMatrix;

final class MaskUtil {
    /**
     * Sums a row pass and a column pass, so one cell can add to both a horizontal and a vertical
     * run.
     */
    static int runLengthPenalty(ByteMatrix matrix) {
        return runLengthPenaltyInDirection(matrix, true) + runLengthPenaltyInDirection(matrix, false);
    }

    // Runs of five or more same-colored cells cost 3 plus one per extra cell
    private static int runLengthPenaltyInDirection(ByteMatrix matrix, boolean isHorizontal) {
        // The horizontal pass walks rows on the outer loop and columns on the inner loop. The
        // vertical pass swaps the limits, so the same loop body reads each column top to bottom.
        int outerLimit = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int innerLimit = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();
        int penalty = 0;

        for(int outer = 0; outer < outerLimit; ++outer) {
            // Reset for every line, so a run never carries over from the end of one row or column
            // into the next.
            byte previousBit = -1;
            int runLength = 0;

            for(int inner = 0; inner < innerLimit; ++inner) {
                byte bit;
                if (isHorizontal) {
                    bit = array[outer][inner];
                } else {
                    bit = array[inner][outer];
                }

                if (bit == previousBit) {
                    ++runLength;
                } else {
                    // A run is scored only when it ends: here at a colour change, or after the
                    // loop at the line's end. For example, a run of 7 costs 3 + (7 - 5) = 5, and a
                    // run of 4 costs nothing.
                    if (runLength >= 5) {
                        penalty += 3 + (runLength - 5);
                    }

                    runLength = 1;
                    previousBit = bit;
                }
            }

            // Scores a run that reaches the last cell of the line, because no colour change closes
            // it inside the loop.
            if (runLength >= 5) {
                penalty += 3 + (runLength - 5);
            }
        }

        return penalty;
    }

    /**
     * Returns true when the pattern's expression evaluates to 0. Pattern numbers outside 0 to 7
     * throw IllegalArgumentException.
     */
    static boolean isMaskBitSet(int maskPattern, int x, int y) {
        int intermediate;
        switch(maskPattern) {
            case 0:
                // Addition binds tighter than &, so this is (y + x) & 1. It is 0, and the bit is
                // set, when x + y is even.
                intermediate = y + x & 1;
                break;
            case 1:
                intermediate = y & 1;
                break;
            case 2:
                intermediate = x % 3;
                break;
            case 3:
                intermediate = (x + y) % 3;
                break;
            case 4:
                // Parsed as (y / 2 + x / 3) & 1, using integer division. For x = 3, y = 2: 1 + 1 =
                // 2, and 2 & 1 = 0, so the bit is set.
                intermediate = (y / 2 + x / 3 & 1) == 0 ? 0 : 1;
                break;
            case 5:
                int product = x * y;
                // Zero only when the product is both even and a multiple of 3, that is a multiple
                // of 6. For x = 2, y = 3 the product is 6, giving 0 + 0 = 0, so the bit is set.
                // For x = 1, y = 2 it gives 0 + 2 = 2, so the bit is not set.
                intermediate = (product & 1) + product % 3;
                break;
            case 6:
                int cellProduct = x * y;
                // The parity of the pattern 5 sum. A product of 2 gives (0 + 2) & 1 = 0, so the
                // bit is set; a product of 3 gives (1 + 0) & 1 = 1, so it is not.
                intermediate = ((cellProduct & 1) + cellProduct % 3 & 1) == 0 ? 0 : 1;
                break;
            case 7:
                // Evaluates as ((x*y) % 3 + ((x + y) & 1)) & 1. For x = 1, y = 1: 1 + 0 = 1, so
                // the bit is not set.
                intermediate = ((x * y % 3 + ((x + y & 1))) & 1) == 0 ? 0 : 1;
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }

        return intermediate == 0;
    }

    /**
     * Clamps the window to the row, so a window that starts before index 0 or ends past the row
     * end checks only its in-range part. A window left empty counts as clear. Any value other than
     * 1 counts as light.
     */
    private static boolean isRangeClear(byte[] row, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, row.length);

        for(int index = from; index < to; ++index) {
            if (row[index] == 1) {
                return false;
            }
        }

        return true;
    }

    /**
     * Column counterpart of isRangeClear: checks rows from..to-1 of one column, clamped to the
     * number of rows.
     */
    private static boolean isColumnRangeClear(byte[][] array, int column, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, array.length);

        for(int index = from; index < to; ++index) {
            if (array[index][column] == 1) {
                return false;
            }
        }

        return true;
    }

    // Each 2x2 block of one color costs 3
    static int blockPenalty(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int count = 0;

        // Both loops stop one short of the edge so that x + 1 and y + 1 stay in bounds.
        // Overlapping windows each count, so a 3x3 single-colour area holds four blocks and costs
        // 12.
        for(int y = 0; y < height - 1; ++y) {
            for(int x = 0; x < width - 1; ++x) {
                byte value = array[y][x];
                if (value == array[y][x + 1] && value == array[y + 1][x] && value == array[y + 1][x + 1]) {
                    ++count;
                }
            }
        }

        return count * 3;
    }

    // Each 1:1:3:1:1 pattern with four light cells on either side costs 40
    static int finderPatternPenalty(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int count = 0;

        for(int y = 0; y < height; ++y) {
            for(int x = 0; x < width; ++x) {
                byte[] row = array[y];
                // Requires all seven pattern cells to fit in the row. The four-cell margin before
                // or after the pattern is checked with clamping, so a pattern touching the left or
                // right edge passes that side's check without any cells to test.
                if (x + 6 < width && row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1 && row[x + 3] == 1 && row[x + 4] == 1 && row[x + 5] == 0 && row[x + 6] == 1 && (isRangeClear(row, x - 4, x) || isRangeClear(row, x + 7, x + 11))) {
                    ++count;
                }

                // Vertical counterpart of the check above, reading column x downward from row y.
                if (y + 6 < height && array[y][x] == 1 && array[y + 1][x] == 0 && array[y + 2][x] == 1 && array[y + 3][x] == 1 && array[y + 4][x] == 1 && array[y + 5][x] == 0 && array[y + 6][x] == 1 && (isColumnRangeClear(array, x, y - 4, y) || isColumnRangeClear(array, x, y + 7, y + 11))) {
                    ++count;
                }
            }
        }

        return count * 40;
    }

    // 10 points for every 5% the dark share strays from half
    static int darkRatioPenalty(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int darkCells = 0;

        for(int y = 0; y < height; ++y) {
            byte[] row = array[y];

            for(int x = 0; x < width; ++x) {
                if (row[x] == 1) {
                    ++darkCells;
                }
            }
        }

        int totalCells = matrix.getHeight() * matrix.getWidth();
        // |2*dark - total| * 10 / total equals the dark share's distance from 50% in whole 5%
        // steps, truncated by integer division. Example: 100 cells with 60 dark give |120 - 100| =
        // 20, then 200 / 100 = 2, then * 10 = 20. A matrix with no cells makes totalCells 0, and
        // the division throws.
        return Math.abs((darkCells << 1) - totalCells) * 10 / totalCells * 10;
    }
}
