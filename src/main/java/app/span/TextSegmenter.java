/*
 * Builds a flexmark inline link node from an existing Link, with the whole span and the text
 * opening marker widened one character to the left of the link's start. setTextChars then treats
 * the first and last characters of the text as markers and keeps the trimmed remainder as the
 * text.
 */
package app.span;

import com.vladsch.flexmark.ast.InlineLinkNode;
import com.vladsch.flexmark.ast.Link;
import com.vladsch.flexmark.util.sequence.BasedSequence;

public class TextSegmenter extends InlineLinkNode {
    public TextSegmenter(Link matchResult) {
        super(
                matchResult.getChars().baseSubSequence(matchResult.getChars().getStartOffset() - 1, matchResult.getChars().getEndOffset()),
                matchResult.getChars().baseSubSequence(matchResult.getChars().getStartOffset() - 1, matchResult.getTextOpeningMarker().getEndOffset()),
                matchResult.getText(),
                matchResult.getTextClosingMarker(),
                matchResult.getLinkOpeningMarker(),
                matchResult.getUrl(),
                matchResult.getTitleOpeningMarker(),
                matchResult.getTitle(),
                matchResult.getTitleClosingMarker(),
                matchResult.getLinkClosingMarker()
        );
    }

    // Splits the text into its opening character, trimmed body and closing character.
    @Override
    public void setTextChars(BasedSequence text) {
        int length = text.length();
        textOpeningMarker = text.subSequence(0, 1);
        // The text needs at least two characters; for example, '[ foo ]' gives '[', 'foo' and ']'.
        this.text = text.subSequence(1, length - 1).trim();
        textClosingMarker = text.subSequence(length - 1, length);
    }
}
