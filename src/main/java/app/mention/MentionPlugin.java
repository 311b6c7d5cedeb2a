package app.mention;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.commonmark.node.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.SpannableBuilder;

/**
 * Renders the mentions TemplateResolver writes into a comment: "@@\@Name@@" for another user and
 * "@@@\@Name@@@" for the current one. Markdown turns "\@" into "@", so the rendered text holds
 * marker + "@Name" + marker; the name gets the span of the factory and the markers are dropped.
 */
public final class MentionPlugin extends AbstractMarkwonPlugin {

    private final Pattern pattern;
    private final int markerLength;
    private final SpanFactory spanFactory;

    public MentionPlugin(String marker, SpanFactory spanFactory) {
        String quoted = Pattern.quote(marker);
        this.pattern = Pattern.compile("(?<!@)" + quoted + "(@[^@\\n]+?)" + quoted + "(?!@)");
        this.markerLength = marker.length();
        this.spanFactory = spanFactory;
    }

    @Override
    public void afterRender(@NonNull Node node, @NonNull MarkwonVisitor visitor) {
        SpannableBuilder builder = visitor.builder();
        Matcher matcher = pattern.matcher(builder);
        while (matcher.find()) {
            SpannableBuilder.setSpans(builder, spanFactory.getSpans(visitor.configuration(), visitor.renderProps()),
                    matcher.start(), matcher.end());
        }
    }

    @Override
    public void afterSetText(@NonNull TextView textView) {
        CharSequence text = textView.getText();
        Matcher matcher = pattern.matcher(text);
        List<int[]> found = new ArrayList<>();
        while (matcher.find()) {
            found.add(new int[] {matcher.start(), matcher.end()});
        }
        if (found.isEmpty()) {
            return;
        }
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        // From the end, so the earlier offsets stay valid; spans shrink with the removed markers.
        for (int i = found.size() - 1; i >= 0; i--) {
            int[] range = found.get(i);
            result.delete(range[1] - markerLength, range[1]);
            result.delete(range[0], range[0] + markerLength);
        }
        textView.setText(result, TextView.BufferType.SPANNABLE);
    }

}
