package app.markdown.parser;

import java.util.List;

import app.markdown.sequence.TextSequence;

/**
 * Read-only view of a matched block: its parser, its source as one sequence, and its lines as a
 * list.
 */
public interface ParsedBlock {
    List<Integer>  getIndices();
    BlockParser getBlockParser();
    TextSequence getSourceLines();
    List<TextSequence>  getLineList();

}
