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
 * Renders strikethrough and subscript back as plain text markers instead of HTML tags. Children
 * render between the markers, so nested content stays inside.
 */
public class SingleDashStrikePlugin implements NodeRenderer {
    public SingleDashStrikePlugin(Options options) {
    }

    /**
     * Strikethrough gets one dash on each side.
     */
    private void wrapWithDashes(Strikethrough delimited, RenderContext c, HtmlWriter out) {
        out.raw("-");
        c.renderChildren(delimited);
        out.raw("-");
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
                SingleDashStrikePlugin.this.wrapWithDashes(node, c, out);
            }
        }));
        set.add(new NodeRenderingHandler<>(Subscript.class, new NodeRenderCallback<Subscript>() {
            @Override
            public void render(Subscript node, RenderContext c, HtmlWriter out) {
                SingleDashStrikePlugin.this.wrapWithTildes(node, c, out);
            }
        }));
        return set;
    }

    public static class SingleDashStrikePluginFactory implements NodeRendererFactory {
        public SingleDashStrikePluginFactory() {
        }

        @Override
        public NodeRenderer create(Options options) {
            return new SingleDashStrikePlugin(options);
        }
    }
}
