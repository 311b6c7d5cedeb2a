// Stands for kotlin.Lazy.
package jd;

import kotlin.Lazy;

public interface d_2<T> extends Lazy<T> {
}
