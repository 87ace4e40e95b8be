/*
 * Callback that processes a block using the current parser state.
 */
package app.markdown.parser;

import com.vladsch.flexmark.ast.Block;

public interface BlockVisitor {
    void process(ParserState state, Block block);
}
