/*
 * convert makes one pass over the text, left to right, looking each char up in FORMS. A letter's
 * shape depends only on whether its raw neighbours in the input can join, which is read from which
 * columns of their rows are non-zero. LAM_ALEF is consulted only when the current char is lam, and
 * a match turns two input chars into one output char. find is a linear scan of a table's first
 * column shared by both tables.
 */
package velmevel.text;

/**
 * Shapes Arabic text for display on systems that do not shape it themselves: every Arabic letter
 * is replaced by its isolated, final, initial or medial presentation form (Arabic Presentation
 * Forms-B) according to its neighbours, and lam followed by an alef becomes one lam-alef ligature.
 * Any other character is kept as it is and breaks joining. Character order is not changed.
 */
public final class TextConverter {

    /**
     * Base letter, then its isolated, final, initial and medial forms. A letter that joins only to
     * the preceding letter has no initial or medial form (0); hamza joins to neither side.
     */
    private static final char[][] FORMS = {
            {'\u0621', '\uFE80', 0, 0, 0},                      // hamza
            {'\u0622', '\uFE81', '\uFE82', 0, 0},               // alef with madda above
            {'\u0623', '\uFE83', '\uFE84', 0, 0},               // alef with hamza above
            {'\u0624', '\uFE85', '\uFE86', 0, 0},               // waw with hamza above
            {'\u0625', '\uFE87', '\uFE88', 0, 0},               // alef with hamza below
            {'\u0626', '\uFE89', '\uFE8A', '\uFE8B', '\uFE8C'}, // yeh with hamza above
            {'\u0627', '\uFE8D', '\uFE8E', 0, 0},               // alef
            {'\u0628', '\uFE8F', '\uFE90', '\uFE91', '\uFE92'}, // beh
            {'\u0629', '\uFE93', '\uFE94', 0, 0},               // teh marbuta
            {'\u062A', '\uFE95', '\uFE96', '\uFE97', '\uFE98'}, // teh
            {'\u062B', '\uFE99', '\uFE9A', '\uFE9B', '\uFE9C'}, // theh
            {'\u062C', '\uFE9D', '\uFE9E', '\uFE9F', '\uFEA0'}, // jeem
            {'\u062D', '\uFEA1', '\uFEA2', '\uFEA3', '\uFEA4'}, // hah
            {'\u062E', '\uFEA5', '\uFEA6', '\uFEA7', '\uFEA8'}, // khah
            {'\u062F', '\uFEA9', '\uFEAA', 0, 0},               // dal
            {'\u0630', '\uFEAB', '\uFEAC', 0, 0},               // thal
            {'\u0631', '\uFEAD', '\uFEAE', 0, 0},               // reh
            {'\u0632', '\uFEAF', '\uFEB0', 0, 0},               // zain
            {'\u0633', '\uFEB1', '\uFEB2', '\uFEB3', '\uFEB4'}, // seen
            {'\u0634', '\uFEB5', '\uFEB6', '\uFEB7', '\uFEB8'}, // sheen
            {'\u0635', '\uFEB9', '\uFEBA', '\uFEBB', '\uFEBC'}, // sad
            {'\u0636', '\uFEBD', '\uFEBE', '\uFEBF', '\uFEC0'}, // dad
            {'\u0637', '\uFEC1', '\uFEC2', '\uFEC3', '\uFEC4'}, // tah
            {'\u0638', '\uFEC5', '\uFEC6', '\uFEC7', '\uFEC8'}, // zah
            {'\u0639', '\uFEC9', '\uFECA', '\uFECB', '\uFECC'}, // ain
            {'\u063A', '\uFECD', '\uFECE', '\uFECF', '\uFED0'}, // ghain
            {'\u0641', '\uFED1', '\uFED2', '\uFED3', '\uFED4'}, // feh
            {'\u0642', '\uFED5', '\uFED6', '\uFED7', '\uFED8'}, // qaf
            {'\u0643', '\uFED9', '\uFEDA', '\uFEDB', '\uFEDC'}, // kaf
            {'\u0644', '\uFEDD', '\uFEDE', '\uFEDF', '\uFEE0'}, // lam
            {'\u0645', '\uFEE1', '\uFEE2', '\uFEE3', '\uFEE4'}, // meem
            {'\u0646', '\uFEE5', '\uFEE6', '\uFEE7', '\uFEE8'}, // noon
            {'\u0647', '\uFEE9', '\uFEEA', '\uFEEB', '\uFEEC'}, // heh
            {'\u0648', '\uFEED', '\uFEEE', 0, 0},               // waw
            {'\u0649', '\uFEEF', '\uFEF0', 0, 0},               // alef maksura (Forms-B has no initial or medial form)
            {'\u064A', '\uFEF1', '\uFEF2', '\uFEF3', '\uFEF4'}, // yeh
    };

    /** Alef variant after lam, then the isolated and final forms of the ligature. */
    private static final char[][] LAM_ALEF = {
            {'\u0622', '\uFEF5', '\uFEF6'},
            {'\u0623', '\uFEF7', '\uFEF8'},
            {'\u0625', '\uFEF9', '\uFEFA'},
            {'\u0627', '\uFEFB', '\uFEFC'},
    };

    /**
     * Column indexes into a FORMS row, where column 0 holds the base letter. ISOLATED and FINAL
     * also index LAM_ALEF rows, whose columns 1 and 2 hold the ligature's isolated and final
     * forms.
     */
    private static final int ISOLATED = 1;
    private static final int FINAL = 2;
    private static final int INITIAL = 3;
    private static final int MEDIAL = 4;

    private TextConverter() {
    }

    /**
     * A null text throws NullPointerException at text.length(), and an empty text returns an empty
     * string. Each UTF-16 char is handled on its own.
     */
    public static String convert(String text) {
        // The input length is an upper bound on the output: every char yields at most one output
        // char, and a lam-alef pair yields one for two.
        StringBuilder shaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            char[] forms = find(FORMS, c);
            // Characters outside FORMS, diacritics included, are copied unchanged. Because find
            // also returns null for them as neighbours, they end joining on both sides.
            if (forms == null) {
                shaped.append(c);
                continue;
            }
            // previous is looked up in the input, not in shaped, so joining is decided from the
            // original letters.
            char[] previous = i > 0 ? find(FORMS, text.charAt(i - 1)) : null;
            // Joining back needs the previous letter to have an initial form, meaning it joins
            // forward, and this letter to have a final form. Hamza's final column is 0, so hamza
            // never joins back and, having no initial form either, is always isolated.
            boolean joinsPrevious = previous != null && previous[INITIAL] != 0 && forms[FINAL] != 0;

            // Only lam looks ahead. The i + 1 bound keeps a lam at the very end from reading past
            // the text.
            char[] ligature = c == '\u0644' && i + 1 < text.length() ? find(LAM_ALEF, text.charAt(i + 1)) : null;
            if (ligature != null) {
                // The ligature takes its final form when the lam joins the letter before it, and
                // its isolated form otherwise. No initial or medial column is needed, because alef
                // never joins forward.
                shaped.append(joinsPrevious ? ligature[FINAL] : ligature[ISOLATED]);
                // Skips the alef the ligature already covers. The next letter then sees that alef
                // as its previous, whose initial column is 0, so it does not join back.
                i++;
                continue;
            }

            char[] next = i + 1 < text.length() ? find(FORMS, text.charAt(i + 1)) : null;
            boolean joinsNext = forms[INITIAL] != 0 && next != null && next[FINAL] != 0;
            // Example: for beh followed by alef, beh gets its initial form, because alef has a
            // final form. Alef then gets its final form, because beh has an initial form and alef
            // has no initial form to continue with.
            if (joinsPrevious) {
                shaped.append(joinsNext ? forms[MEDIAL] : forms[FINAL]);
            } else {
                shaped.append(joinsNext ? forms[INITIAL] : forms[ISOLATED]);
            }
        }
        return shaped.toString();
    }

    /** The row of table whose first entry is c, or null. */
    private static char[] find(char[][] table, char c) {
        // First match wins. No first entry is repeated in either table, and FORMS has 36 rows, so
        // the scan is short.
        for (char[] row : table) {
            if (row[0] == c) {
                return row;
            }
        }
        return null;
    }
}
