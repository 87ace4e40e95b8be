package app.markdown.parser;

import app.markdown.data.ParserOptions;

/**
 * The options are accepted but not kept, so subclasses that need them must store their own copy.
 */
abstract public class AbstractBlockParserFactory implements BlockParserFactory {

    public AbstractBlockParserFactory(ParserOptions options) {
    }
}
