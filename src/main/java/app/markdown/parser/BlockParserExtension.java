package app.markdown.parser;

import java.util.Set;

import app.markdown.ast.Block;
import app.markdown.dependency.Dependent;
import app.markdown.util.Factory;

/**
 * Creates a BlockVisitor from the parser state; getBlockNodeTypes names the block classes this
 * extension reports.
 */
public interface BlockParserExtension extends Factory<BlockVisitor, ParserState>, Dependent<BlockParserExtension> {
    BlockVisitor create(ParserState state);
    Set<Class<? extends Block>> getBlockNodeTypes();
}
