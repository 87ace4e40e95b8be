/*
 * Tries to start a block from the state and the matched block, returning flexmark's BlockStart.
 */
package app.markdown.parser;

import com.vladsch.flexmark.parser.block.BlockStart;

public interface BlockParserFactory {

    BlockStart tryStart(ParserState state, ParsedBlock matchedBlockParser);
}
