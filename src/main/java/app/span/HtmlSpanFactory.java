/*
 * Registers mention handling as a flexmark extension. On the parser it adds a MentionProcessor
 * post-processor, and on the renderer it adds the MentionRenderer node renderer only when the
 * renderer type is 'HTML'. It sets no options, and instances are made only through create().
 */
package app.span;

import com.vladsch.flexmark.Extension;
import com.vladsch.flexmark.html.HtmlRenderer;
import com.vladsch.flexmark.parser.Parser;
import com.vladsch.flexmark.util.options.MutableDataHolder;

import mention.MentionProcessor;
import app.spaninternal.MentionRenderer;

public class HtmlSpanFactory implements Parser.ParserExtension, HtmlRenderer.HtmlRendererExtension {

    @Override
    public void parserOptions(MutableDataHolder state) {
    }

    @Override
    public void rendererOptions(MutableDataHolder state) {
    }

    private HtmlSpanFactory() {
    }

    public static Extension create() {
        return new HtmlSpanFactory();
    }
    
    @Override
    public void extend(HtmlRenderer.Builder handler, String group) {
        if (group.equals("HTML")) {
            handler.nodeRendererFactory(new MentionRenderer.Factory());
        }
    }

    @Override
    public void extend(Parser.Builder handler) {
        handler.postProcessorFactory(new MentionProcessor.MentionProcessorFactory(handler));
    }
}
