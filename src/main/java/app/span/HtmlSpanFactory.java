package app.span;

import A4.e_2;

import E4.j_2;

import R4.d_2;

import mention.MentionProcessor;
import app.spaninternal.MentionRenderer;

public class HtmlSpanFactory implements j_2.c_2, e_2.c_2 {

    @Override
    public void a(d_2 state) {
    }

    @Override
    public void b(d_2 state) {
    }

    /**
     * Private, so instances come only from create().
     */
    private HtmlSpanFactory() {
    }

    public static j4.a_2 create() {
        return new HtmlSpanFactory();
    }
    
    @Override
    public void c(e_2.b_2 handler, String group) {
        // Only the "HTML" group gets the mention renderer; other groups register nothing.
        if (group.equals("HTML")) {
            handler.i(new MentionRenderer.Factory());
        }
    }

    @Override
    public void d(j_2.b_2 handler) {
        handler.u(new MentionProcessor.MentionProcessorFactory(handler));
    }
}
