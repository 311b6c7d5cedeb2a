package colors;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * The span of a mention: its text colour on its background colour.
 */
public final class ColorPair extends CharacterStyle implements UpdateAppearance {

    public final int textColor;
    public final int backgroundColor;

    public ColorPair(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(textColor);
        paint.bgColor = backgroundColor;
    }
}
