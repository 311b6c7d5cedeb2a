// Stands for org.commonmark.Extension (commonmark 0.13), implemented by app.widget.WidgetItemAdder.
package xe;

public interface a_2 extends org.commonmark.Extension {
}
