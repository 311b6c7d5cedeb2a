package app.di;

public final class MentionModule {
 /**
  * Holds the mention plugins and stores registered by MentionModuleDefinitions.
  */
 public static final yf.a_2 mentionModule = m8.a_2.n(false, MentionModuleDefinitions.INSTANCE, 1);
}
