package app.usermention;

/**
 * The app-wide store of user mentions, registered by MentionModule (one instance).
 */
public final class UserMentionStore {
}
