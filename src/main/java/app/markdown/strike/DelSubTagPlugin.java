package app.markdown.strike;

import A4.HtmlWriter;
import A4.NodeRenderCallback;

import B4.NodeRenderer;
import B4.NodeRendererFactory;
import B4.NodeRenderingHandler;
import B4.RenderContext;

import R4.Options;

import java.util.HashSet;
import java.util.Set;

import u4.StrikeTagKeys;
import u4.Strikethrough;
import u4.Subscript;

/**
 * Renders strikethrough and subscript either with custom strings from the options or with default
 * del and sub tags.
 */
public class DelSubTagPlugin implements NodeRenderer {
    private final String openDelTag;
    private final String closeDelTag;
    private final String openSubTag;
    private final String closeSubTag;

    /**
     * Tag strings are read once here; later option changes have no effect on this instance.
     */
    public DelSubTagPlugin(Options options) {
        this.openDelTag = StrikeTagKeys.OPEN_DEL_TAG.get(options);
        this.closeDelTag = StrikeTagKeys.CLOSE_DEL_TAG.get(options);
        this.openSubTag = StrikeTagKeys.OPEN_SUB_TAG.get(options);
        this.closeSubTag = StrikeTagKeys.CLOSE_SUB_TAG.get(options);
    }

    private void renderDel(Strikethrough node, RenderContext c, HtmlWriter out) {
        // Custom tags apply only when both open and close are set; if either is missing, the
        // default del tag is used.
        if (this.openDelTag == null || this.closeDelTag == null) {
            // Source position is added only when not suppressed; attributes go on the opening tag.
            if (c.getOptions().suppressSourcePosition) {
                out.withAttributes().tag("del");
            } else {
                out.sourcePosition(node.getChars()).withAttributes().tag("del");
            }

            c.renderChildren(node);
            out.tag("/del");
        } else {
            // Custom strings are written raw, exactly as configured.
            out.raw(this.openDelTag);
            c.renderChildren(node);
            out.raw(this.closeDelTag);
        }

    }

    private void renderSub(Subscript node, RenderContext c, HtmlWriter out) {
        // Same rule as for strikethrough: both sub strings must be set, otherwise the default sub
        // tag is used.
        if (this.openSubTag == null || this.closeSubTag == null) {
            if (c.getOptions().suppressSourcePosition) {
                out.withAttributes().tag("sub");
            } else {
                out.sourcePosition(node.getChars()).withAttributes().tag("sub");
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
    public Set<NodeRenderingHandler<?>> getRenderingHandlers() {
        HashSet set = new HashSet();
        set.add(new NodeRenderingHandler<>(Strikethrough.class, new NodeRenderCallback<Strikethrough>() {
            @Override
            public void render(Strikethrough node, RenderContext c, HtmlWriter out) {
                DelSubTagPlugin.this.renderDel(node, c, out);
            }
        }));
        set.add(new NodeRenderingHandler<>(Subscript.class, new NodeRenderCallback<Subscript>() {
            @Override
            public void render(Subscript node, RenderContext c, HtmlWriter out) {
                DelSubTagPlugin.this.renderSub(node, c, out);
            }
        }));
        return set;
    }

    public static class DelSubTagPluginFactory implements NodeRendererFactory {
        public DelSubTagPluginFactory() {
        }

        @Override
        public NodeRenderer create(Options options) {
            return new DelSubTagPlugin(options);
        }
    }
}
