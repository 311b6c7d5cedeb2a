package l8;

/** Stand-in for Play Core's TaskCompletionSource: a is the task it completes. */
public final class h_2<T> {
    public final l_2<T> a = new l_2<>();
}
