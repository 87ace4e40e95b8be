package app.span;

import k4.M_2;
import k4.N_2;

/**
 * Splits a matched span's text into its single-character delimiters and the body between them.
 */
public class TextSegmenter extends M_2 {
    public TextSegmenter(N_2 matchResult) {
        super(
                matchResult.d0().Y(matchResult.d0().A() - 1, matchResult.d0().f()),
                matchResult.d0().Y(matchResult.d0().A() - 1, matchResult.b1().f()),
                matchResult.Z0(),
                matchResult.a1(),
                matchResult.Y0(),
                matchResult.U0(),
                matchResult.T0(),
                matchResult.R0(),
                matchResult.S0(),
                matchResult.X0()
        );
    }

    // Splits the text into its opening character, trimmed body and closing character.
    @Override
    public void e1(S4.a_2 text) {
        // Needs a length of at least 2. For "(ab)" (length 4) the slices are [0,1), [1,3) and
        // [3,4); length 1 would make the middle slice end before it starts.
        int length = text.length();
        G = text.subSequence(0, 1);
        H = text.subSequence(1, length - 1).H();
        I = text.subSequence(length - 1, length);
    }
}
