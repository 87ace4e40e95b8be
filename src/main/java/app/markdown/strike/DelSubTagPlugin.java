/*
 * Renders flexmark Strikethrough and Subscript nodes as HTML. It uses custom open and close
 * strings from the parser options when both strings of a pair are set, and plain del and sub tags
 * otherwise. The factory builds one renderer per options holder, the constructor reads the four
 * strings once, and getNodeRenderingHandlers maps each node class to its render method.
 */
package app.markdown.strike;

import com.vladsch.flexmark.html.HtmlWriter;
import com.vladsch.flexmark.html.CustomNodeRenderer;

import com.vladsch.flexmark.html.renderer.NodeRenderer;
import com.vladsch.flexmark.html.renderer.NodeRendererFactory;
import com.vladsch.flexmark.html.renderer.NodeRenderingHandler;
import com.vladsch.flexmark.html.renderer.NodeRendererContext;

import com.vladsch.flexmark.util.options.DataHolder;

import java.util.HashSet;
import java.util.Set;

import com.vladsch.flexmark.ext.gfm.strikethrough.StrikethroughSubscriptExtension;
import com.vladsch.flexmark.ext.gfm.strikethrough.Strikethrough;
import com.vladsch.flexmark.ext.gfm.strikethrough.Subscript;

public class DelSubTagPlugin implements NodeRenderer {
    private final String openDelTag;
    private final String closeDelTag;
    private final String openSubTag;
    private final String closeSubTag;

    /**
     * Any of the four strings may be null, which the render methods treat as a request for the
     * standard tag.
     */
    public DelSubTagPlugin(DataHolder options) {
        this.openDelTag = StrikethroughSubscriptExtension.STRIKETHROUGH_STYLE_HTML_OPEN.getFrom(options);
        this.closeDelTag = StrikethroughSubscriptExtension.STRIKETHROUGH_STYLE_HTML_CLOSE.getFrom(options);
        this.openSubTag = StrikethroughSubscriptExtension.SUBSCRIPT_STYLE_HTML_OPEN.getFrom(options);
        this.closeSubTag = StrikethroughSubscriptExtension.SUBSCRIPT_STYLE_HTML_CLOSE.getFrom(options);
    }

    private void renderDel(Strikethrough node, NodeRendererContext c, HtmlWriter out) {
        // Both strings must be present; if either is missing, the del tag is used, so a custom
        // opener is never written without its closer.
        if (this.openDelTag == null || this.closeDelTag == null) {
            // With sourcePositionParagraphLines set, the tag is written without srcPos; otherwise
            // the node's character span goes through srcPos first.
            if (c.getHtmlOptions().sourcePositionParagraphLines) {
                out.withAttr().tag("del");
            } else {
                out.srcPos(node.getChars()).withAttr().tag("del");
            }

            c.renderChildren(node);
            out.tag("/del");
        } else {
            // Custom strings are written raw, without escaping, around the rendered children.
            out.raw(this.openDelTag);
            c.renderChildren(node);
            out.raw(this.closeDelTag);
        }

    }

    /**
     * Makes the same choice as renderDel, using the sub tag or the subscript strings.
     */
    private void renderSub(Subscript node, NodeRendererContext c, HtmlWriter out) {
        if (this.openSubTag == null || this.closeSubTag == null) {
            if (c.getHtmlOptions().sourcePositionParagraphLines) {
                out.withAttr().tag("sub");
            } else {
                out.srcPos(node.getChars()).withAttr().tag("sub");
            }

            c.renderChildren(node);
            out.tag("/sub");
        } else {
            out.raw(this.openSubTag);
            c.renderChildren(node);
            out.raw(this.closeSubTag);
        }

    }

    @Override
    public Set<NodeRenderingHandler<?>> getNodeRenderingHandlers() {
        // Holds one handler per node class, each delegating to the outer instance so that both
        // share its tag strings.
        HashSet set = new HashSet();
        set.add(new NodeRenderingHandler<>(Strikethrough.class, new CustomNodeRenderer<Strikethrough>() {
            @Override
            public void render(Strikethrough node, NodeRendererContext c, HtmlWriter out) {
                DelSubTagPlugin.this.renderDel(node, c, out);
            }
        }));
        set.add(new NodeRenderingHandler<>(Subscript.class, new CustomNodeRenderer<Subscript>() {
            @Override
            public void render(Subscript node, NodeRendererContext c, HtmlWriter out) {
                DelSubTagPlugin.this.renderSub(node, c, out);
            }
        }));
        return set;
    }

    /**
     * Flexmark calls create to get a renderer built from the given options.
     */
    public static class DelSubTagPluginFactory implements NodeRendererFactory {
        public DelSubTagPluginFactory() {
        }

        @Override
        public NodeRenderer create(DataHolder options) {
            return new DelSubTagPlugin(options);
        }
    }
}
