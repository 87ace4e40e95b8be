package br.tiagohm.markdownview.css;

/**
 * Stand-in for the MarkdownView library's external style sheet (the library is not served): a
 * style sheet the page links to by URL.
 */
public class ExternalStyleSheet {

    private final String url;
    private final String media;

    public ExternalStyleSheet(String url, String media) {
        this.url = url;
        this.media = media == null ? "" : media;
    }

    /** A style sheet from the app's assets, e.g. fromAsset("markDown.css", null). */
    public static ExternalStyleSheet fromAsset(String path, String media) {
        return new ExternalStyleSheet("file:///android_asset/" + path, media);
    }

    /** The link element that puts this style sheet on a page. */
    public String toHtml() {
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + url + "\" media=\"" + media
                + "\" />";
    }
}
