/*
 * Result of trying to open blocks: of wraps the new parsers in a BlockStartImpl, and none returns
 * null, so callers must test for null before calling atIndex, atColumn or finished.
 */
package app.markdown.parser;

import app.markdown.internal.BlockStartImpl;

public abstract class BlockStart {

    protected BlockStart() {
    }

    public abstract  BlockStart atIndex(int newIndex);
    public abstract BlockStart atColumn(int newColumn);
     public abstract  BlockStart finished();

    public static  BlockStart none() {
        return null;
    }

    /**
     *
     * @param blocks new open blocks
     */
    public static  BlockStart of(BlockParser ...  blocks) {
        return new BlockStartImpl(blocks);
    }

}
