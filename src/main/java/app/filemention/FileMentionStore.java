package app.filemention;

/**
 * The app-wide store of file mentions, registered by MentionModule (one instance).
 */
public final class FileMentionStore {
}
