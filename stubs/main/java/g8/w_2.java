package g8;

/**
 * Stand-in for Play Core's internal provider interface (the form its generated dependency code
 * takes): a hands out the provided object.
 */
public interface w_2<T> {

    T a();
}
