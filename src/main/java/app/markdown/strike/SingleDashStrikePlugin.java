/*
 * Renders Strikethrough and Subscript nodes as plain text markers instead of HTML tags. A
 * strikethrough keeps its children between single dashes, and a subscript wraps them in single
 * tildes. The options are accepted and ignored, and the nested factory builds an instance for
 * flexmark.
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

import com.vladsch.flexmark.ext.gfm.strikethrough.Strikethrough;
import com.vladsch.flexmark.ext.gfm.strikethrough.Subscript;

public class SingleDashStrikePlugin implements NodeRenderer {
    public SingleDashStrikePlugin(DataHolder options) {
    }

    /**
     * Markers are written raw, so nothing is escaped. For example, a strikethrough over "old"
     * renders as -old-, with the children rendered through the context in between.
     */
    private void wrapWithDashes(Strikethrough delimited, NodeRendererContext c, HtmlWriter out) {
        out.raw("-");
        c.renderChildren(delimited);
        out.raw("-");
    }

    /**
     * For example, a subscript over "2" renders as ~2~, the same output DoubleDashStrikePlugin
     * gives.
     */
    private void wrapWithTildes(Subscript delimited, NodeRendererContext c, HtmlWriter out) {
        out.raw("~");
        c.renderChildren(delimited);
        out.raw("~");
    }

    @Override
    public Set<NodeRenderingHandler<?>> getNodeRenderingHandlers() {
        // Maps each node class to one of the wrappers above.
        HashSet set = new HashSet();
        set.add(new NodeRenderingHandler<>(Strikethrough.class, new CustomNodeRenderer<Strikethrough>() {
            @Override
            public void render(Strikethrough node, NodeRendererContext c, HtmlWriter out) {
                SingleDashStrikePlugin.this.wrapWithDashes(node, c, out);
            }
        }));
        set.add(new NodeRenderingHandler<>(Subscript.class, new CustomNodeRenderer<Subscript>() {
            @Override
            public void render(Subscript node, NodeRendererContext c, HtmlWriter out) {
                SingleDashStrikePlugin.this.wrapWithTildes(node, c, out);
            }
        }));
        return set;
    }

    public static class SingleDashStrikePluginFactory implements NodeRendererFactory {
        public SingleDashStrikePluginFactory() {
        }

        @Override
        public NodeRenderer create(DataHolder options) {
            return new SingleDashStrikePlugin(options);
        }
    }
}
