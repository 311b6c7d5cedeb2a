/*
 * Runs once the user's emails arrive. It stores them as a string set in the encrypted prefs and
 * writes a fixed app version string into the plain prefs. When an account is cached, it also
 * writes a UserInfo record to the Firestore Users collection, keyed by the account uuid and
 * holding that version and the stored emails.
 */
package repository;

import android.content.SharedPreferences;

import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.UserInfo;

import java.util.List;
import java.util.Set;

import app.storage.SecureAccountStore;

import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

public final class SaveUserEmailsAction extends td.j_2 implements sd.l_2 {
   public final UserRepository userRepository;

   public SaveUserEmailsAction(UserRepository userRepository) {
      super(1);
      this.userRepository = userRepository;
   }

   @Override
   public Object invoke(Object value) {
      List emails = (List) value;
      SecureAccountStore encryptedStore = this.userRepository.encryptedPrefs;
      // emailSet is a Set, so putStringSet keeps each distinct address once.
      Set emailSet = kd.j_2.q0(emails);
      SharedPreferences.Editor emailsEditor = encryptedStore.encryptedPrefs.edit();
      emailsEditor.putStringSet("user_emails", emailSet);
      emailsEditor.apply();
      SharedPreferences.Editor versionEditor = this.userRepository.prefs.preferences.edit();
      versionEditor.putString("app_version", "1.0.16");
      versionEditor.apply();
      UserRepository repository = this.userRepository;
      SecureAccountStore accountStore = repository.encryptedPrefs;

      User user = accountStore.getAccount();
      // With no cached account nothing goes to Firestore, but the emails and version written above
      // stay saved.
      if (user != null) {
         Set<String> storedEmails;
         // The version and emails are read back from the prefs just written, which apply() has
         // already updated in memory; if no email set is stored, null is sent.
         FirestoreKt.getFirestore(Firebase.INSTANCE).collection("Users").document(user.getUuid())
                 .set(new UserInfo(user.getUuid(), repository.prefs.preferences.getString("app_version", null),
                 (storedEmails = accountStore.getUserEmails()) != null ? kd.j_2.n0(storedEmails) : null));
      }

      return jd.m_2.a;
   }
}
