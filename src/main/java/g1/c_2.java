// Stands for kotlin.NoWhenBranchMatchedException.
package g1;

import kotlin.NoWhenBranchMatchedException;

/**
 * Adds no members, so it is thrown and caught exactly like its superclass.
 */
public class c_2 extends NoWhenBranchMatchedException {
}
