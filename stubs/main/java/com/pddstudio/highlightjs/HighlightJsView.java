// Stand-in for com.pddstudio.highlightjs.HighlightJsView (highlightjs-android). Maven Central serves
// only version 1.4.0, which lacks the setShowLineNumbers the file viewer calls and is built on the
// old support library; its highlighting runs as JavaScript in a WebView. This view shows the source
// it is given as plain monospaced text, with line numbers when asked, in the theme's colours.
package com.pddstudio.highlightjs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HighlightJsView extends AppCompatTextView {

    private mb.b_2 theme = mb.b_2.ATOM_ONE_LIGHT;

    private boolean showLineNumbers;

    private String source = "";

    public HighlightJsView(Context context) {
        this(context, null);
    }

    public HighlightJsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.MONOSPACE);
        setHorizontallyScrolling(true);
        setMovementMethod(new ScrollingMovementMethod());
        setTextIsSelectable(true);
        applyTheme();
    }

    public void setTheme(mb.b_2 theme) {
        this.theme = theme;
        applyTheme();
    }

    public mb.b_2 getTheme() {
        return theme;
    }

    public void setShowLineNumbers(boolean showLineNumbers) {
        this.showLineNumbers = showLineNumbers;
        render();
    }

    public void setSource(String source) {
        this.source = source == null ? "" : source;
        render();
    }

    /** The source as given, without line numbers. */
    public String getSource() {
        return source;
    }

    private void applyTheme() {
        setBackgroundColor(theme.dark ? Color.rgb(0x2B, 0x2B, 0x2B) : Color.rgb(0xFA, 0xFA, 0xFA));
        setTextColor(theme.dark ? Color.rgb(0xA9, 0xB7, 0xC6) : Color.rgb(0x38, 0x3A, 0x42));
    }

    private void render() {
        if (!showLineNumbers) {
            setText(source);
            return;
        }
        String[] lines = source.split("\n", -1);
        int width = String.valueOf(lines.length).length();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            if (i == lines.length - 1 && lines[i].isEmpty() && i > 0) {
                break;
            }
            text.append(String.format("%" + width + "d  ", i + 1)).append(lines[i]).append('\n');
        }
        setText(text);
    }
}
