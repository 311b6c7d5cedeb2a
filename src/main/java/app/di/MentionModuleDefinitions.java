package app.di;

import app.filemention.FileMentionStore;
import app.mention.MentionPlugin;
import app.usermention.UserMentionStore;

/**
 * Registers four Singleton definitions in the root scope: two MentionPlugin variants and the user
 * and file mention stores.
 */
public final class MentionModuleDefinitions extends td.j_2 implements sd.l_2 {
 public static final MentionModuleDefinitions INSTANCE = new MentionModuleDefinitions();

 public MentionModuleDefinitions() {
  super(1);
 }

 @Override
 public Object invoke(Object receiver) {
  yf.a_2 module = (yf.a_2) receiver;
  x7.e_2.f(module, "$this$module");
  // Both plugin definitions share the MentionPlugin type, so this name is all that tells them
  // apart; look-ups must pass the same string.
  ag.b_2 named = o8.a_2.r("MENTION_PLUGIN");
  MentionPluginFactory mentionPluginFactory = MentionPluginFactory.INSTANCE;
  uf.c_2 kind = uf.c_2.Singleton;
  bg.a_2 scopeRegistry = bg.a_2.e;
  ag.b_2 rootScope = bg.a_2.f;
  kd.k_2 secondaryTypes = kd.k_2.n;
  uf.a_2 mentionDefinition = new uf.a_2<>(rootScope, td.t_2.a(MentionPlugin.class), named, mentionPluginFactory, kind, secondaryTypes);
  wf.c_2 mentionFactory = DefinitionFactory.create(mentionDefinition, module, com.google.android.material.internal.a_2.D(mentionDefinition.b, named, rootScope), false);
  // A factory joins module.b only when module.a is true; otherwise it is created but not added.
  if (module.a) {
   module.b.add(mentionFactory);
  }
  ag.b_2 named2 = o8.a_2.r("SELF_MENTION_PLUGIN");
  SelfMentionPluginFactory selfMentionPluginFactory = SelfMentionPluginFactory.INSTANCE;
  uf.a_2 selfMentionDefinition = new uf.a_2<>(rootScope, td.t_2.a(MentionPlugin.class), named2, selfMentionPluginFactory, kind, secondaryTypes);
  wf.c_2 selfMentionFactory = DefinitionFactory.create(selfMentionDefinition, module, com.google.android.material.internal.a_2.D(selfMentionDefinition.b, named2, rootScope), false);
  if (module.a) {
   module.b.add(selfMentionFactory);
  }
  UserMentionStoreFactory userMentionStoreFactory = UserMentionStoreFactory.INSTANCE;
  // Each store type has a single definition, so the stores carry no qualifier.
  uf.a_2 userMentionDefinition = new uf.a_2<>(rootScope, td.t_2.a(UserMentionStore.class), null, userMentionStoreFactory, kind, secondaryTypes);
  wf.c_2 userMentionFactory = DefinitionFactory.create(userMentionDefinition, module, com.google.android.material.internal.a_2.D(userMentionDefinition.b, null, rootScope), false);
  if (module.a) {
   module.b.add(userMentionFactory);
  }
  FileMentionStoreFactory fileMentionStoreFactory = FileMentionStoreFactory.INSTANCE;
  uf.a_2 fileMentionDefinition = new uf.a_2<>(rootScope, td.t_2.a(FileMentionStore.class), null, fileMentionStoreFactory, kind, secondaryTypes);
  wf.c_2 fileMentionFactory = DefinitionFactory.create(fileMentionDefinition, module, com.google.android.material.internal.a_2.D(fileMentionDefinition.b, null, rootScope), false);
  if (module.a) {
   module.b.add(fileMentionFactory);
  }
  return jd.m_2.a;
 }
}
