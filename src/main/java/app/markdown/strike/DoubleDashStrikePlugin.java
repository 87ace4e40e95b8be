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

import u4.Strikethrough;
import u4.Subscript;

/**
 * Renders strikethrough back as double-dash text and subscript as single tildes, not HTML tags.
 * Children render between the markers.
 */
public class DoubleDashStrikePlugin implements NodeRenderer {
    public DoubleDashStrikePlugin(Options options) {
    }

    /**
     * Strikethrough gets two dashes on each side.
     */
    private void wrapWithDoubleDashes(Strikethrough delimited, RenderContext c, HtmlWriter out) {
        out.raw("--");
        c.renderChildren(delimited);
        out.raw("--");
    }

    private void wrapWithTildes(Subscript delimited, RenderContext c, HtmlWriter out) {
        out.raw("~");
        c.renderChildren(delimited);
        out.raw("~");
    }

    /**
     * One handler per node type; both delegate to the wrapping methods above.
     */
    @Override
    public Set<NodeRenderingHandler<?>> getRenderingHandlers() {
        HashSet set = new HashSet();
        set.add(new NodeRenderingHandler<>(Strikethrough.class, new NodeRenderCallback<Strikethrough>() {
            @Override
            public void render(Strikethrough node, RenderContext c, HtmlWriter out) {
                DoubleDashStrikePlugin.this.wrapWithDoubleDashes(node, c, out);
            }
        }));
        set.add(new NodeRenderingHandler<>(Subscript.class, new NodeRenderCallback<Subscript>() {
            @Override
            public void render(Subscript node, RenderContext c, HtmlWriter out) {
                DoubleDashStrikePlugin.this.wrapWithTildes(node, c, out);
            }
        }));
        return set;
    }

    public static class DoubleDashStrikePluginFactory implements NodeRendererFactory {
        public DoubleDashStrikePluginFactory() {
        }

        @Override
        public NodeRenderer create(Options options) {
            return new DoubleDashStrikePlugin(options);
        }
    }
}
