/*
 * Node factory that says which characters open or close its markers and whether whitespace is
 * allowed.
 */
package app.markdown.parser;

import com.vladsch.flexmark.ast.Node;
import com.vladsch.flexmark.util.Factory;

public interface InlineMarkerSet extends Factory<Node> {
    boolean isOpener(char c);

    boolean isCloser(char c);

    boolean allowsWhitespace();
}
