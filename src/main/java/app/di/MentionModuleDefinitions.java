/*
 * Registers four singleton definitions in the module it receives, all under the scope qualifier
 * held in rootScope. Two are MentionPlugin beans told apart by the names "MENTION_PLUGIN" and
 * "SELF_MENTION_PLUGIN"; the other two are unqualified UserMentionStore and FileMentionStore
 * beans. Each follows the same steps: build a BeanDefinition, register it through SingleRegistrar
 * under a key from BeanDefinitionKt.indexKey, then add the returned factory to the eager list only
 * when the module has createdAtStart set.
 */
package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

import app.filemention.FileMentionStore;
import app.mention.MentionPlugin;
import app.usermention.UserMentionStore;

public final class MentionModuleDefinitions extends td.j_2 implements sd.l_2 {
 public static final MentionModuleDefinitions INSTANCE = new MentionModuleDefinitions();

 public MentionModuleDefinitions() {
  super(1);
 }

 @Override
 public Object invoke(Object receiver) {
  Module module = (Module) receiver;
  x7.e_2.f(module, "$this$module");
  // Both MentionPlugin definitions share the primary type, so their names are what keep the index
  // keys distinct; a lookup must pass the matching name to choose between them.
  StringQualifier named = QualifierKt.named("MENTION_PLUGIN");
  MentionPluginFactory mentionPluginFactory = MentionPluginFactory.INSTANCE;
  Kind kind = Kind.Singleton;
  bg.a_2 scopeRegistry = bg.a_2.e;
  StringQualifier rootScope = bg.a_2.f;
  kd.k_2 secondaryTypes = kd.k_2.n;
  BeanDefinition mentionDefinition = new BeanDefinition<>(rootScope, td.t_2.a(MentionPlugin.class), named, mentionPluginFactory, kind, secondaryTypes);
  SingleInstanceFactory mentionFactory = SingleRegistrar.registerSingle(mentionDefinition, module, BeanDefinitionKt.indexKey(mentionDefinition.getPrimaryType(), named, rootScope), false);
  // mentionModule is built with createdAtStart false, so there these eager branches add nothing
  // and each single is created on its first lookup.
  if (module.getCreatedAtStart()) {
   module.getEagerInstances().add(mentionFactory);
  }
  StringQualifier named2 = QualifierKt.named("SELF_MENTION_PLUGIN");
  SelfMentionPluginFactory selfMentionPluginFactory = SelfMentionPluginFactory.INSTANCE;
  BeanDefinition selfMentionDefinition = new BeanDefinition<>(rootScope, td.t_2.a(MentionPlugin.class), named2, selfMentionPluginFactory, kind, secondaryTypes);
  SingleInstanceFactory selfMentionFactory = SingleRegistrar.registerSingle(selfMentionDefinition, module, BeanDefinitionKt.indexKey(selfMentionDefinition.getPrimaryType(), named2, rootScope), false);
  if (module.getCreatedAtStart()) {
   module.getEagerInstances().add(selfMentionFactory);
  }
  UserMentionStoreFactory userMentionStoreFactory = UserMentionStoreFactory.INSTANCE;
  // The stores are unqualified, so the null qualifier goes into both the definition and its index
  // key; the two must agree for the registered key to match lookups.
  BeanDefinition userMentionDefinition = new BeanDefinition<>(rootScope, td.t_2.a(UserMentionStore.class), null, userMentionStoreFactory, kind, secondaryTypes);
  SingleInstanceFactory userMentionFactory = SingleRegistrar.registerSingle(userMentionDefinition, module, BeanDefinitionKt.indexKey(userMentionDefinition.getPrimaryType(), null, rootScope), false);
  if (module.getCreatedAtStart()) {
   module.getEagerInstances().add(userMentionFactory);
  }
  FileMentionStoreFactory fileMentionStoreFactory = FileMentionStoreFactory.INSTANCE;
  BeanDefinition fileMentionDefinition = new BeanDefinition<>(rootScope, td.t_2.a(FileMentionStore.class), null, fileMentionStoreFactory, kind, secondaryTypes);
  SingleInstanceFactory fileMentionFactory = SingleRegistrar.registerSingle(fileMentionDefinition, module, BeanDefinitionKt.indexKey(fileMentionDefinition.getPrimaryType(), null, rootScope), false);
  if (module.getCreatedAtStart()) {
   module.getEagerInstances().add(fileMentionFactory);
  }
  return jd.m_2.a;
 }
}
