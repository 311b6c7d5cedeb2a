// Stands for kotlin.NoWhenBranchMatchedException.
package startup;

import kotlin.NoWhenBranchMatchedException;

/**
 * Adds nothing, so only the no-argument constructor exists, with no message or cause.
 */
public class c_2 extends NoWhenBranchMatchedException {
}
