/*
 * Scans a list of strings for the first one matching a regular expression and returns its first
 * capture group, cut to a length limit; a null list or no match gives null.
 */
package app.diag;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DescriptionExtractor
{
    private final Pattern pattern;

    private final int maxLength;

    public DescriptionExtractor()
    {
        // The lazy group stops at the first quote, semicolon or end of text, so
        // dtSInfo;desc=Home;x yields Home.
        this("(?:dtSInfo;desc=\"?)(.*?)(?:\"|;|$)", 50);
    }

    protected DescriptionExtractor(String pattern,
                                   int maxLength)
    {
        this.pattern = Pattern.compile(pattern);
        this.maxLength = maxLength;
    }

    public String extractFirst(List<String> ids)
    {
        if (ids == null)
            return null;

        for (String id : ids)
        {
            Matcher m = this.pattern.matcher(id);
            if (m.find())
            {
                String description = m.group(1);
                // A 60-character capture comes back as its first 50 characters.
                if (description != null && description.length() > this.maxLength)
                    description = description.substring(0, this.maxLength);
                return description;
            }
        }

        return null;
    }
}
