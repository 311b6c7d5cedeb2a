package lambda;

import app.bitbucket.adapter.EmailMapper;

/**
 * The lambdas AppActivity uses on the start-screen path, as the merged lambda classes hold them.
 */
public final class StartScreenLambdas {
    /** Creates the start screen (StartFragment). */
    public static final EmailMapper startScreen = EmailMapper.KIND_TWO;

    /** An e-mail to its address. */
    public static final EmailMapper userResultOperator = EmailMapper.KIND_ONE;

    private StartScreenLambdas() {
    }
}
