/*
 * View of a parsed block: its parser, its source lines as one sequence and as a list, and its
 * indices.
 */
package app.markdown.parser;

import java.util.List;

import com.vladsch.flexmark.util.sequence.BasedSequence;

public interface ParsedBlock {
    List<Integer>  getIndices();
    BlockParser getBlockParser();
    BasedSequence getSourceLines();
    List<BasedSequence>  getLineList();

}
