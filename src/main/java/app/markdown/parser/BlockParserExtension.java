/*
 * Extension whose create builds a BlockVisitor from a ParserState and which reports the Block node
 * types it covers.
 */
package app.markdown.parser;

import java.util.Set;

import com.vladsch.flexmark.ast.Block;
import com.vladsch.flexmark.util.dependency.Dependent;
import com.vladsch.flexmark.util.ComputableFactory;

public interface BlockParserExtension extends ComputableFactory<BlockVisitor, ParserState>, Dependent<BlockParserExtension> {
    BlockVisitor create(ParserState state);
    Set<Class<? extends Block>> getBlockNodeTypes();
}
