/*
 * Extension that builds a BlockParserFactory from the parser options, narrowing
 * ComputableFactory's create to these types.
 */
package app.markdown.parser;

import com.vladsch.flexmark.util.options.DataHolder;
import com.vladsch.flexmark.util.dependency.Dependent;
import com.vladsch.flexmark.util.ComputableFactory;

public interface BlockParserFactoryExtension extends ComputableFactory<BlockParserFactory, DataHolder>,Dependent<BlockParserFactoryExtension> {
    BlockParserFactory create(DataHolder options);
}
