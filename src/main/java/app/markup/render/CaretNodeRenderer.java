package app.markup.render;

import A4.g_2;

import B4.j_2;
import B4.k_2;
import B4.l_2;
import B4.m_2;

import java.util.HashSet;
import java.util.Set;

public class CaretNodeRenderer implements j_2 {
  public static class CaretNodeRendererFactory implements l_2 {
    @Override
    public j_2 c(R4.a_2 options) {
      return new CaretNodeRenderer(options);
    }
  }

  /**
   * The options are not read.
   */
  public CaretNodeRenderer(R4.a_2 options) {}

  /**
   * Puts the output of context.c between literal '^' characters, so the markup is written back
   * unchanged rather than as a tag.
   */
  private void renderCaret(H4.a_2 node, k_2 context, g_2 html) {
    html.F("^");
    context.c(node);
    html.F("^");
  }

  @Override
  public Set<m_2<?>> c() {
    Set<m_2<?>> set = new HashSet<>();
    set.add(
        new m_2<H4.a_2>(
            H4.a_2.class,
            new A4.c_2<H4.a_2>() {
              @Override
              public void a(H4.a_2 node, k_2 context, g_2 html) {
                CaretNodeRenderer.this.renderCaret(node, context, html);
              }
            }));
    return set;
  }
}
