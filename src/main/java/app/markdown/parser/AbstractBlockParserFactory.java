/*
 * Base for block parser factories; its constructor ignores the options.
 */
package app.markdown.parser;

import com.vladsch.flexmark.util.options.DataHolder;

abstract public class AbstractBlockParserFactory implements BlockParserFactory {

    public AbstractBlockParserFactory(DataHolder options) {
    }
}
