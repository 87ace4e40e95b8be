package app.markdown.strike;

import C4.TextSegment;

import E4.ItemContext;

import G4.TextCursor;
import G4.TextMatcher;

import S4.TextSequence;

import k4.MatchResult;

import u4.Strikethrough;
import u4.Subscript;

/**
 * Tilde delimiter: one tilde is the minimum run, and the same character opens and closes.
 */
public class TildeDelimiterProcessor implements TextMatcher {
    public TildeDelimiterProcessor() {
    }

    @Override
    public char getSeparator() {
        return '~';
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public char getQuote() {
        return '~';
    }

    @Override
    public boolean isEnabled() {
        // Always reports disabled.
        return false;
    }

    @Override
    public MatchResult resolveItem(ItemContext context, TextCursor cursor) {
        return null;
    }

    /**
     * Returns how many tildes the pair uses. It is 0 only when the open run ends or the close run
     * starts and the lengths sum to a multiple of 3. Otherwise, runs of 3 or more use 2 for an
     * even closer and 1 for an odd one, else the shorter length: open 2, close 5 gives 2.
     */
    @Override
    public int compareItems(TextCursor open, TextCursor close) {
        if (!open.isEnd() && !close.isStart() || (open.length() + close.length()) % 3 != 0) {
            return open.length() >= 3 && close.length() >= 3 ? (close.length() % 2 == 0 ? 2 : 1) : (close.length() > open.length() ? open.length() : close.length());
        } else {
            return 0;
        }
    }

    @Override
    public void swapItems(TextSegment opener, TextSegment closer, int count) {
        // A single tilde makes a subscript, more make a strikethrough
        opener.moveNodesBetween(count == 1
                ? new Subscript(opener.getTailChars(count), TextSequence.EMPTY, closer.getLeadChars(count))
                : new Strikethrough(opener.getTailChars(count), TextSequence.EMPTY, closer.getLeadChars(count)), closer);
    }

    /**
     * Result is the isAnonymous flag alone; the other arguments are ignored.
     */
    @Override
    public boolean matchesText(String text, String serviceId, boolean isAnonymous, boolean strictIdentification, boolean debugMode, boolean simulate, boolean includeDisabled, boolean isAutoRenew) {
        return isAnonymous;
    }

    /**
     * Result is the strictIdentification flag alone.
     */
    @Override
    public boolean matchesTextExact(String text, String serviceId, boolean isAnonymous, boolean strictIdentification, boolean debugMode, boolean simulate, boolean includeDisabled, boolean isAutoRenew) {
        return strictIdentification;
    }
}
