package app.bitbucket.adapter;

/** Creators of the app's screens. */
public final class ScreenCreators {
    /** Creates the main screen (MainFragment). */
    public static final ObjectMapper MAIN = ObjectMapper.KIND_TWO;

    private ScreenCreators() {
    }
}
