package br.tiagohm.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.vladsch.flexmark.ext.abbreviation.AbbreviationExtension;
import com.vladsch.flexmark.ext.attributes.AttributesExtension;
import com.vladsch.flexmark.ext.autolink.AutolinkExtension;
import com.vladsch.flexmark.ext.footnotes.FootnoteExtension;
import com.vladsch.flexmark.ext.gfm.tasklist.TaskListExtension;
import com.vladsch.flexmark.ext.tables.TablesExtension;
import com.vladsch.flexmark.html.HtmlRenderer;
import com.vladsch.flexmark.parser.Parser;
import com.vladsch.flexmark.util.options.MutableDataSet;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import app.markdown.strike.DelSubTagPlugin;
import app.markdown.strike.TildeDelimiterProcessor;
import app.markup.render.CaretDelimiterProcessor;
import app.markup.render.SupNodeRenderer;
import app.span.HtmlSpanFactory;
import br.tiagohm.markdownview.css.ExternalStyleSheet;

/**
 * Stand-in for the MarkdownView library (not served): a WebView that renders Markdown to an HTML
 * page with flexmark. Strikethrough/subscript (~), superscript (^) and video links
 * (@[youtube](id)) come from the app's own pieces; the page links the added style sheets.
 */
public class MarkdownView extends WebView {

    private static final MutableDataSet OPTIONS = new MutableDataSet()
            .set(Parser.EXTENSIONS, Arrays.asList(TablesExtension.create(),
                    TaskListExtension.create(), AbbreviationExtension.create(),
                    AutolinkExtension.create(), FootnoteExtension.create(),
                    AttributesExtension.create(), HtmlSpanFactory.create()))
            .set(FootnoteExtension.FOOTNOTE_REF_PREFIX, "[")
            .set(FootnoteExtension.FOOTNOTE_REF_SUFFIX, "]");

    private static final Parser PARSER = Parser.builder(OPTIONS)
            .customDelimiterProcessor(new TildeDelimiterProcessor())
            .customDelimiterProcessor(new CaretDelimiterProcessor())
            .build();

    private static final HtmlRenderer RENDERER = HtmlRenderer.builder(OPTIONS)
            .escapeHtml(true)
            .nodeRendererFactory(new DelSubTagPlugin.DelSubTagPluginFactory())
            .nodeRendererFactory(new SupNodeRenderer.SupNodeRendererFactory())
            .build();

    private final Set<String> styleSheets = new LinkedHashSet<>();

    public MarkdownView(Context context) {
        this(context, null);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    /** Links the style sheet on the pages loaded from now on (each one once). */
    public MarkdownView addStyleSheet(ExternalStyleSheet styleSheet) {
        styleSheets.add(styleSheet.toHtml());
        return this;
    }

    /** Renders the Markdown text and shows it as the page of this view. */
    public void loadMarkdown(String text) {
        StringBuilder page = new StringBuilder("<html><head>");
        for (String link : styleSheets) {
            page.append(link);
        }
        page.append("</head><body><div class=\"container\">")
                .append(RENDERER.render(PARSER.parse(text)))
                .append("</div></body></html>");
        loadDataWithBaseURL("", page.toString(), "text/html", "UTF-8", "");
    }
}
