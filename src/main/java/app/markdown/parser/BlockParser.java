package app.markdown.parser;

import app.markdown.ast.Block;
import app.markdown.ast.BlockContent;
import app.markdown.engine.ItemContext;
import app.markdown.sequence.TextSequence;

/**
 * Contract for one open block during parsing. tryContinue returns null (BlockContinue.none()) when
 * the block does not continue, and close and isClosed track when it ends.
 */
public interface BlockParser {
    boolean acceptsLines();

    BlockContent getBlock();

    boolean isContainer();

    boolean canInterruptParagraph();

     boolean canContain(BlockParserFactory blockParserFactory);

    BlockContinue tryContinue(ParserState state);

    Block getNode();

    /**
     * @param state current parser state
     * @param line line for parsing
     */
    void addLine(ParserState state, TextSequence line);
    void parseInlines(ItemContext inlineParser);

    void finalizeBlock(ParserState state);

    void close();
    boolean isClosed();

    boolean acceptsChild(  BlockParser child);

    boolean tryAddChild(ParserState state, BlockParser child, Block node);

    boolean hasFinalBlank();

    boolean requiresTrailingBlank();

}
