package script;

/** Stand-in for protobuf's TextFormatEscaper.ByteSequence (package-private in protobuf-java). */
public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
