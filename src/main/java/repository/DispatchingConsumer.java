/*
 * One consumer class serves four unrelated callbacks: each constructor fixes caseIndex and the
 * target, and a(value) switches on that index to act on the target. Index 0 caches the received
 * User in the encrypted store, which UserRepository.getUser relies on through doOnSuccess. Index 1
 * passes the binding's root layout to ViewFinder.update, and index 2 calls D0 on the profile
 * screen. Any other index forwards onEvent to the tabs fragment's presenter.
 */
package repository;

import android.widget.LinearLayout;

import com.lanvora.bitbuckler.databinding.FragmentActivityListBinding;
import com.lanvora.bitbuckler.model.entity.User;
import app.repositories.ProfileScreen;
import app.util.ViewFinder;
import app.workspace.list.RootTabsFragment;

public final class DispatchingConsumer implements sc.b_2 {
   public final int caseIndex;
   public final Object target;

   @Override
   public final void a(Object value) {
      switch (this.caseIndex) {
         case 0: {
            UserRepository repository = (UserRepository) this.target;
            User user = (User) value;
            repository.encryptedPrefs.saveAccount(user);
            return;
         }
         case 1: {
            FragmentActivityListBinding binding = (FragmentActivityListBinding) this.target;
            LinearLayout root = binding.root;
            ViewFinder.update(root);
            return;
         }
         case 2: {
            ProfileScreen screen = (ProfileScreen) this.target;
            screen.D0();
            return;
         }
         // Reached only with caseIndex 3, since the constructors set nothing else; as in cases 1
         // and 2, the value passed in is ignored.
         default: {
            RootTabsFragment fragment = (RootTabsFragment) this.target;
            fragment.getPresenter().onEvent();
            return;
         }
      }
   }

   public DispatchingConsumer(RootTabsFragment fragment) {
      this.caseIndex = 3;
      this.target = fragment;
   }

   public DispatchingConsumer(UserRepository repository) {
      this.caseIndex = 0;
      this.target = repository;
   }

   public DispatchingConsumer(FragmentActivityListBinding binding) {
      this.caseIndex = 1;
      this.target = binding;
   }

   public DispatchingConsumer(ProfileScreen screen) {
      this.caseIndex = 2;
      this.target = screen;
   }
}
