/*
 * Gives an integer priority for a node under the current parser state.
 */
package app.markdown.parser;

import com.vladsch.flexmark.ast.Node;

public interface ProcessorPriorityResolver {
    int getPriority(Node node, ParserState state);
}
