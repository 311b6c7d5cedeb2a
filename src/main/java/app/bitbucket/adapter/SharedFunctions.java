package app.bitbucket.adapter;

/** Function instances shared by the dispatching lambdas. */
final class SharedFunctions {
    /** Turns a page of activity pull requests into a page of tracked (MINE) pull requests. */
    static final ObjectMapper activityResponseMapper = ObjectMapper.KIND_THREE;

    /** Reads the count of a COUNT(*) query from column 0. */
    static final PageCountReader countReader = PageCountReader.instance;

    private SharedFunctions() {
    }
}
