package lambda;

import app.bitbucket.adapter.ObjectMapper;

/**
 * The lambdas AppActivity uses on the main-screen path, as the merged lambda classes hold them.
 */
public final class MainScreenLambdas {
    /** Creates the main screen (MainFragment), as ScreenCreators.MAIN. */
    public static final ObjectMapper mainScreen = ObjectMapper.KIND_TWO;

    /** A page of the user's e-mails to its e-mails, one by one. */
    public static final ObjectMapper userRequestOperator = ObjectMapper.KIND_ONE;

    private MainScreenLambdas() {
    }
}
