/*
 * Contract for a single block parser: it reports what it can contain and interrupt, continues line
 * by line through tryContinue, collects lines, parses inlines, then finalizes and closes.
 * AbstractBlockParser supplies defaults for all but three of these methods.
 */
package app.markdown.parser;

import com.vladsch.flexmark.ast.Block;
import com.vladsch.flexmark.ast.BlockContent;
import com.vladsch.flexmark.parser.InlineParser;
import com.vladsch.flexmark.parser.block.BlockContinue;
import com.vladsch.flexmark.util.sequence.BasedSequence;

public interface BlockParser {
    boolean acceptsLines();

    BlockContent getBlock();

    boolean isContainer();

    boolean canInterruptParagraph();

     boolean canContain(BlockParserFactory blockParserFactory);

    /**
     * Returns the imported flexmark BlockContinue, not this package's class of the same name.
     */
    BlockContinue tryContinue(ParserState state);

    Block getNode();

    /**
     * @param state current parser state
     * @param line line for parsing
     */
    void addLine(ParserState state, BasedSequence line);
    void parseInlines(InlineParser inlineParser);

    void finalizeBlock(ParserState state);

    void close();
    boolean isClosed();

    boolean acceptsChild(  BlockParser child);

    boolean tryAddChild(ParserState state, BlockParser child, Block node);

    boolean hasFinalBlank();

    boolean requiresTrailingBlank();

}
