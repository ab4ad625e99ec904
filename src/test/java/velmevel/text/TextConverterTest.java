package velmevel.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextConverterTest {

    @Test
    public void lettersTakeInitialMedialAndFinalFormsInAWord() {
        // kaf teh beh: kaf initial, teh medial, beh final
        assertEquals("\uFEDB\uFE98\uFE90", TextConverter.convert("\u0643\u062A\u0628"));
    }

    @Test
    public void lamFollowedByAlefBecomesOneLigature() {
        // lam alef alone: isolated ligature
        assertEquals("\uFEFB", TextConverter.convert("\u0644\u0627"));
        // seen lam alef meem: seen initial, final ligature, meem isolated after the alef
        assertEquals("\uFEB3\uFEFC\uFEE1", TextConverter.convert("\u0633\u0644\u0627\u0645"));
    }

    @Test
    public void rightJoiningLettersAndOtherCharactersBreakJoining() {
        // beh alef beh: beh initial, alef final, beh isolated
        // beh 1 beh: the digit leaves both behs isolated
        // dal waw reh: none joins the letter after it, so all isolated
        assertEquals("\uFE91\uFE8E\uFE8F \uFE8F1\uFE8F \uFEA9\uFEED\uFEAD",
                TextConverter.convert("\u0628\u0627\u0628 \u06281\u0628 \u062F\u0648\u0631"));
    }
}
