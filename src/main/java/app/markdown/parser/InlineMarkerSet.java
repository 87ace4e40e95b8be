package app.markdown.parser;

import app.markdown.ast.MatchResult;
import app.markdown.util.Typed;

/**
 * Decides, one character at a time, whether that character opens or closes a marker of this set.
 */
public interface InlineMarkerSet extends Typed<MatchResult> {
    boolean isOpener(char c);

    boolean isCloser(char c);

    boolean allowsWhitespace();
}
