package registry;

/** Stand-in for the Firebase component, reached through a deferred provider, that takes names. */
public interface NameRegistry {
    void register(String name);
}
