package ua;

/** Stand-in for Firebase Installations' PersistedInstallationEntry. */
public abstract class d_2 {
    /** True when registering failed (isErrored). */
    public abstract boolean h();

    /** True when no installation id was made yet (isNotGenerated). */
    public abstract boolean i();
}
