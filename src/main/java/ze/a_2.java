// Stands for org.commonmark.ext.gfm.strikethrough.internal.StrikethroughDelimiterProcessor, the
// processor app.widget.WidgetItemAdder registers.
package ze;

public class a_2 extends org.commonmark.ext.gfm.strikethrough.internal.StrikethroughDelimiterProcessor {
}
