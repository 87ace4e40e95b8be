package app.markup.render;

import A4.g_2;

import B4.j_2;
import B4.k_2;
import B4.l_2;
import B4.m_2;

import java.util.HashSet;
import java.util.Set;

public class SupNodeRenderer implements j_2 {
  public static class SupNodeRendererFactory implements l_2 {
    @Override
    public j_2 c(R4.a_2 options) {
      return new SupNodeRenderer(options);
    }
  }

  private final String openTag;
  private final String closeTag;

  public SupNodeRenderer(R4.a_2 options) {
    // Custom tags are used only when both are present in the options. Otherwise a sup element is
    // written.
    openTag = H4.b_2.c.c(options);
    closeTag = H4.b_2.d.c(options);
  }

  private void renderSup(H4.a_2 node, k_2 context, g_2 html) {
    if (openTag != null && closeTag != null) {
      html.F(openTag);
      context.c(node);
      html.F(closeTag);
    } else {
      // The flag from context.a() decides whether i0 is applied with node.R0() before the opening
      // tag.
      if (context.a().A) {
        html.n0().N("sup");
      } else {
        html.i0(node.R0()).n0().N("sup");
      }
      context.c(node);
      // The closing tag is written in both branches.
      html.N("/sup");
    }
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
                SupNodeRenderer.this.renderSup(node, context, html);
              }
            }));
    return set;
  }
}
