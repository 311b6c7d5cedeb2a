/*
 * Appends a class's full name, then text, then suffix to the given builder, and returns everything
 * the builder holds.
 */
package app.flow;

public final class ClassTagFormatter {

  public static String format(Class<?> cls, StringBuilder builder, String text, String suffix) {
    builder.append(cls.getName());
    builder.append(text);
    builder.append(suffix);
    return builder.toString();
  }
}
