package app.markdown.parser;

import app.markdown.internal.BlockContinueImpl;

public class BlockContinue  {
    protected BlockContinue() {
    }

    /**
     * "No continuation" is represented by null, so every tryContinue result must be null-checked.
     */
    public static BlockContinue none() {
        return null;
    }

    /**
     * @param newIndex a new character index in the line to continue parsing at
     * @return a result that continues parser at a given character index in the line
     */
    public static BlockContinue atIndex(int newIndex) {
        // -1 marks the coordinate that is not used. An index result has column -1, a column result
        // has index -1, and finished sets both to -1.
        return new BlockContinueImpl(-1, newIndex, false);
    }

    /**
     * @param newColumn a new column in the line to continue parsing at
     * @return a result that continues parser at a given column
     */
    public static BlockContinue atColumn(int newColumn) {
        return new BlockContinueImpl(newColumn, -1, false);
    }

    /**
     * @return a result that finishes parsing of the block
     */
    public static BlockContinue finished() {
        return new BlockContinueImpl(-1, -1, true);
    }
}
