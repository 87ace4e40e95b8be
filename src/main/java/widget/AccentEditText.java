package widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose hint (shown while the field is empty) is drawn in an accent typeface, and
 * whose text keeps the typeface set through setTypeface.
 */
public class AccentEditText extends AppCompatEditText {
    private Typeface textTypeface;
    private Typeface accentTypeface;

    public AccentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAccentTypeface(Typeface typeface) {
        this.accentTypeface = typeface;
        applyTypeface();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.textTypeface = typeface;
        applyTypeface();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        applyTypeface();
    }

    private void applyTypeface() {
        boolean showsHint = getText() == null || getText().length() == 0;
        super.setTypeface(showsHint && accentTypeface != null ? accentTypeface : textTypeface);
    }
}
