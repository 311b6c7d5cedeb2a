// Stands for org.commonmark.node.CustomNode (commonmark 0.13), the base of app.widget.WidgetBase.
package ff;

public abstract class e_2 extends org.commonmark.node.CustomNode {
}
