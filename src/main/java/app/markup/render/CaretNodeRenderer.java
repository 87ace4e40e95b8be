/*
 * Renders Superscript nodes as caret-delimited text instead of HTML tags. The factory builds one
 * renderer for each options holder. The renderer's handler set registers a single Superscript
 * handler that delegates to renderCaret.
 */
package app.markup.render;

import com.vladsch.flexmark.html.CustomNodeRenderer;
import com.vladsch.flexmark.html.HtmlWriter;
import com.vladsch.flexmark.html.renderer.NodeRenderer;
import com.vladsch.flexmark.html.renderer.NodeRendererContext;
import com.vladsch.flexmark.html.renderer.NodeRendererFactory;
import com.vladsch.flexmark.html.renderer.NodeRenderingHandler;
import com.vladsch.flexmark.superscript.Superscript;
import com.vladsch.flexmark.util.options.DataHolder;

import java.util.HashSet;
import java.util.Set;

public class CaretNodeRenderer implements NodeRenderer {
  public static class CaretNodeRendererFactory implements NodeRendererFactory {
    @Override
    public NodeRenderer create(DataHolder options) {
      return new CaretNodeRenderer(options);
    }
  }

  /**
   * Options are ignored, so the output depends only on the node and its children.
   */
  public CaretNodeRenderer(DataHolder options) {}

  /**
   * Puts the output of context.renderChildren between literal '^' characters, so the markup is
   * written back unchanged rather than as a tag.
   */
  private void renderCaret(Superscript node, NodeRendererContext context, HtmlWriter html) {
    html.raw("^");
    // Children render through the context, so inline markup nested inside the carets is still
    // processed.
    context.renderChildren(node);
    html.raw("^");
  }

  @Override
  public Set<NodeRenderingHandler<?>> getNodeRenderingHandlers() {
    // A new set is built on each call, and it holds exactly one handler.
    Set<NodeRenderingHandler<?>> set = new HashSet<>();
    set.add(
        new NodeRenderingHandler<Superscript>(
            Superscript.class,
            new CustomNodeRenderer<Superscript>() {
              @Override
              public void render(Superscript node, NodeRendererContext context, HtmlWriter html) {
                // Calls through the outer instance because the handler is an anonymous inner
                // class.
                CaretNodeRenderer.this.renderCaret(node, context, html);
              }
            }));
    return set;
  }
}
