package app.markdown.parser;

import java.util.List;

import app.markdown.ast.Block;
import app.markdown.ast.MatchResult;
import app.markdown.data.StateData;
import app.markdown.engine.ItemContext;
import app.markdown.reference.LinkReferenceMap;
import app.markdown.sequence.TextSequence;
import app.markdown.util.ContextHolder;

/**
 * Position queries on the current line. The index is a character offset, the column index is a
 * column, and the next-non-space variants give the first non-space position.
 */
public   interface ParserState extends ContextHolder {

    int getIndex();
    int getColumnIndex();

    int getNextNonSpaceIndex();

    int getNextNonSpaceColumn();
    boolean isBlank() ;

    LinkReferenceMap getLinkReferences();

    TextSequence getCurrentLine();

    BlockParser getLastMatchedBlockParser();

    StateData getActiveBlocks();


    ItemContext getInlineParser();

    boolean hasBlockType( MatchResult mr);

    BlockParser getActiveBlockParser(Block block);
    TextSequence getLineSource();
    List<TextSequence> getLines();

}
