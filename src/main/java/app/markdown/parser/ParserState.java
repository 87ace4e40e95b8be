/*
 * Parser state at the current line, extending BlockTracker. It gives positions as index and
 * column, plus the next non-space ones, and whether the line is blank. It also gives the current
 * line, its source and all lines, the last matched block parser, the active block data, the inline
 * parser, link references, and lookups by block type or block.
 */
package app.markdown.parser;

import java.util.List;

import com.vladsch.flexmark.ast.Block;
import com.vladsch.flexmark.ast.Node;
import com.vladsch.flexmark.util.options.MutableDataHolder;
import com.vladsch.flexmark.parser.InlineParser;
import com.vladsch.flexmark.ast.util.Parsing;
import com.vladsch.flexmark.util.sequence.BasedSequence;
import com.vladsch.flexmark.util.BlockTracker;

public   interface ParserState extends BlockTracker {

    int getIndex();
    int getColumnIndex();

    int getNextNonSpaceIndex();

    int getNextNonSpaceColumn();
    boolean isBlank() ;

    Parsing getLinkReferences();

    BasedSequence getCurrentLine();

    BlockParser getLastMatchedBlockParser();

    MutableDataHolder getActiveBlocks();


    InlineParser getInlineParser();

    boolean hasBlockType( Node mr);

    BlockParser getActiveBlockParser(Block block);
    BasedSequence getLineSource();
    List<BasedSequence> getLines();

}
