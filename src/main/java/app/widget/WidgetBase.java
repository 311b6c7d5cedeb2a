/*
 * Subclasses e_2 without adding fields, methods or constructors.
 */
package app.widget;

import ff.e_2;

public class WidgetBase extends e_2 {
}
