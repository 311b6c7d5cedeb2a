package encoding;

/** Stand-in for Firebase's DataEncoder: turns a value into its JSON text. */
public interface JsonEncoding {
    String encode(Object value);
}
