package app.markdown.parser;

import app.markdown.data.ParserOptions;
import app.markdown.dependency.Dependent;
import app.markdown.util.Factory;

/**
 * Builds a BlockParserFactory from parser options, narrowing the generic Factory create signature.
 */
public interface BlockParserFactoryExtension extends Factory<BlockParserFactory, ParserOptions>,Dependent<BlockParserFactoryExtension> {
    BlockParserFactory create(ParserOptions options);
}
