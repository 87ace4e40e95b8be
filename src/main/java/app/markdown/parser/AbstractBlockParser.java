/*
 * Default BlockParser for blocks that are not containers: it takes no lines, keeps no block
 * content and parses no inlines, which leaves tryContinue, getNode and finalizeBlock to
 * subclasses. Its only state is the closed flag, which close sets once and for good.
 */
package app.markdown.parser;

import com.vladsch.flexmark.ast.Block;
import com.vladsch.flexmark.ast.BlockContent;
import com.vladsch.flexmark.util.options.MutableDataSet;
import com.vladsch.flexmark.parser.InlineParser;
import com.vladsch.flexmark.util.sequence.BasedSequence;

public abstract class AbstractBlockParser implements BlockParser {

    private MutableDataSet block = null;
    private boolean closed = false;

    @Override
    public boolean isContainer() {
        return false;
    }

    @Override
    public boolean canContain(BlockParserFactory blockParserFactory){
        return true;
    }

    @Override
    public boolean canInterruptParagraph() {
        return false;
    }

    @Override
    public boolean acceptsLines() {
        return false;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public boolean acceptsChild(BlockParser child){
        return true;
    }
    /**
     * acceptsChild answers true, but this refuses every child, so a subclass whose node holds
     * children has to override it.
     */
    @Override
    public boolean tryAddChild(ParserState state, BlockParser child, Block node){
      return false;

    }

    @Override
    public boolean requiresTrailingBlank(){
        return false;
    }
    @Override
    public BlockContent getBlock(){
        return null;
    }
    @Override
    public void parseInlines(InlineParser ctx){

    }

    @Override
    public boolean hasFinalBlank(){
        return false;
    }

    @Override
    public void addLine(ParserState state, BasedSequence line) {

    }

    /**
     * Declared final so subclasses cannot skip marking the parser closed; it also drops the block
     * field.
     */
    @Override
    public final void close() {
        closed = true;
        block = null;
    }
 }
