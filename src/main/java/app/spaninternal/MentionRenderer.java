/*
 * Plugs into flexmark's HTML renderer through Factory and takes over the rendering of
 * TextSegmenter nodes. For each node, render either falls back to the node's children or writes a
 * raw YouTube iframe whose address is built from the node's resolved URL.
 */
package app.spaninternal;

import com.vladsch.flexmark.html.CustomNodeRenderer;
import com.vladsch.flexmark.html.HtmlWriter;
import com.vladsch.flexmark.html.renderer.LinkType;
import com.vladsch.flexmark.html.renderer.NodeRenderer;
import com.vladsch.flexmark.html.renderer.NodeRendererContext;
import com.vladsch.flexmark.html.renderer.NodeRendererFactory;
import com.vladsch.flexmark.html.renderer.NodeRenderingHandler;
import com.vladsch.flexmark.html.renderer.ResolvedLink;
import com.vladsch.flexmark.util.html.Escaping;
import com.vladsch.flexmark.util.options.DataHolder;

import java.util.HashSet;
import java.util.Set;

import app.span.TextSegmenter;

/**
 * Renders the segments that MentionProcessor makes of {@code @[youtube](id)}: "youtube" or "yt"
 * becomes an embedded YouTube player for the id, any other text is written as plain text.
 */
public class MentionRenderer implements NodeRenderer {

    public MentionRenderer(DataHolder options) {
    }

    private void render(TextSegmenter node, NodeRendererContext context, HtmlWriter html) {
        String name = node.getText().toString();
        // The children are rendered instead when the context forbids links or the node's text is
        // not exactly "youtube" or "yt"; the match is case-sensitive, so "YouTube" renders as
        // plain text.
        if (context.isDoNotRenderLinks() || !(name.equals("youtube") || name.equals("yt"))) {
            context.renderChildren(node);
            return;
        }
        // The URL is unescaped, then resolved as a link so that registered link resolvers can
        // rewrite it. The result is HTML-escaped before it is appended to the embed path inside
        // the src attribute, so quotes in it cannot break out of the attribute.
        ResolvedLink link = context.resolveLink(LinkType.LINK, node.getUrl().unescape(), null);
        html.raw("<div class=\"player yt-player\"><iframe src=\"https://www.youtube.com/embed/"
                + Escaping.escapeHtml(link.getUrl(), false) + "\" frameborder=\"0\" allowfullscreen></iframe></div>");
    }

    @Override
    public Set<NodeRenderingHandler<?>> getNodeRenderingHandlers() {
        // The set holds one handler, which maps TextSegmenter nodes to the private render above;
        // other node types keep their usual renderers.
        Set<NodeRenderingHandler<?>> set = new HashSet<>();
        set.add(new NodeRenderingHandler<>(TextSegmenter.class, new CustomNodeRenderer<TextSegmenter>() {
            @Override
            public void render(TextSegmenter node, NodeRendererContext context, HtmlWriter html) {
                MentionRenderer.this.render(node, context, html);
            }
        }));
        return set;
    }

    public static class Factory implements NodeRendererFactory {
        @Override
        public NodeRenderer create(DataHolder options) {
            return new MentionRenderer(options);
        }
    }
}
