package rx.calladapter;

/**
 * Stand-in for Play Core's review manager under the name MainFragment builds it by: the same
 * class as fg.d_2 (o its review service, p the main-thread handler).
 */
public final class d_2<T> extends fg.d_2 {
    public d_2(Object reviewService) {
        super(reviewService);
    }
}
