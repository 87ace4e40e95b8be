/*
 * Renders Superscript nodes as HTML. The constructor reads custom open and close strings from the
 * options, and these win when both are set. Otherwise a sup element is written around the rendered
 * children. The factory creates one renderer for each options holder, and the handler set maps
 * Superscript to renderSup.
 */
package app.markup.render;

import com.vladsch.flexmark.html.CustomNodeRenderer;
import com.vladsch.flexmark.html.HtmlWriter;
import com.vladsch.flexmark.html.renderer.NodeRenderer;
import com.vladsch.flexmark.html.renderer.NodeRendererContext;
import com.vladsch.flexmark.html.renderer.NodeRendererFactory;
import com.vladsch.flexmark.html.renderer.NodeRenderingHandler;
import com.vladsch.flexmark.superscript.Superscript;
import com.vladsch.flexmark.superscript.SuperscriptExtension;
import com.vladsch.flexmark.util.options.DataHolder;

import java.util.HashSet;
import java.util.Set;

public class SupNodeRenderer implements NodeRenderer {
  public static class SupNodeRendererFactory implements NodeRendererFactory {
    @Override
    public NodeRenderer create(DataHolder options) {
      return new SupNodeRenderer(options);
    }
  }

  private final String openTag;
  private final String closeTag;

  public SupNodeRenderer(DataHolder options) {
    openTag = SuperscriptExtension.SUPERSCRIPT_STYLE_HTML_OPEN.getFrom(options);
    closeTag = SuperscriptExtension.SUPERSCRIPT_STYLE_HTML_CLOSE.getFrom(options);
  }

  private void renderSup(Superscript node, NodeRendererContext context, HtmlWriter html) {
    // Both strings are needed; with an open string but a null close string, output falls back to
    // the sup tag.
    if (openTag != null && closeTag != null) {
      // Raw strings are written unescaped and carry no source-position attribute.
      html.raw(openTag);
      context.renderChildren(node);
      html.raw(closeTag);
    } else {
      // The sourcePositionParagraphLines option decides whether srcPos is applied with
      // node.getText() before the opening tag.
      if (context.getHtmlOptions().sourcePositionParagraphLines) {
        html.withAttr().tag("sup");
      } else {
        html.srcPos(node.getText()).withAttr().tag("sup");
      }
      context.renderChildren(node);
      // Written in both option cases, so it matches the tag opened above.
      html.tag("/sup");
    }
  }

  @Override
  public Set<NodeRenderingHandler<?>> getNodeRenderingHandlers() {
    // A new set is built on each call, with one handler.
    Set<NodeRenderingHandler<?>> set = new HashSet<>();
    set.add(
        new NodeRenderingHandler<Superscript>(
            Superscript.class,
            new CustomNodeRenderer<Superscript>() {
              @Override
              public void render(Superscript node, NodeRendererContext context, HtmlWriter html) {
                SupNodeRenderer.this.renderSup(node, context, html);
              }
            }));
    return set;
  }
}
