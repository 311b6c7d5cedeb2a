/*
 * Hosts three bottom-navigation tabs as child fragments in one container and keeps each tab alive.
 * Switching hides the visible tab and shows the chosen one, creating it first if needed. The view
 * binding and a Moxy presenter are delegated properties, read through the $$delegatedProperties
 * table built in the static block. Bottom-bar visibility and the rate dialog arrive as MainView
 * calls, which the presenter's view state can replay. Retry and back presses go to the visible tab
 * when it is Retryable; otherwise the activity is finished.
 */
package ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.account.AccountTabFragment;
import activity.ActivityTabFragment;
import app.bitbucket.adapter.DispatchingLambda;
import app.binding.MainNavigationBinding;
import app.ui.callback.LoadingListener;
import app.ui.callback.Retryable;
import app.event.Event;
import app.events.EventBus;
import app.events.TaskDispatcher;
import app.flow.ClassTagFormatter;
import app.flow.DelegateTags;
import app.ui.tabs.BaseTabFragment;
import app.util.AppUtils;
import app.workspace.list.WorkspacesTabFragment;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.ui.screen.main.MainPresenter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import rx.calladapter.d_2;

import i8.g_2;

import java.util.Iterator;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import moxy.MvpAppCompatFragment;
import moxy.MvpDelegate;
import moxy.ktx.MoxyKtxDelegate;

import navigation.BackButtonListener;

public final class MainFragment extends MvpAppCompatFragment implements MainView, Retryable, LoadingListener, BackButtonListener {
   /**
    * Index 0 is the binding and index 1 is the presenter. getBinding and the presenter lookups use
    * these indexes, so the order set in the static block must not change.
    */
   public static final KProperty[] $$delegatedProperties;
   public static final MainFragment.Companion Companion;
   /**
    * BindingInflater builds the binding from requireView(), so reading it before the fragment's
    * view exists fails.
    */
   public final ViewBindingProperty binding = AppUtils.viewBinding(this, new BindingInflater());
   public final MoxyKtxDelegate presenter$delegate;

   static {
      KProperty[] properties = new KProperty[2];
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(MainFragment.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/FragmentMainBinding;", 0);
      properties[0] = bindingProperty;
      PropertyReference1Impl presenterProperty = new PropertyReference1Impl(MainFragment.class, "presenter", "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/main/MainPresenter;", 0);
      properties[1] = presenterProperty;
      $$delegatedProperties = properties;
      Companion = new MainFragment.Companion(null);
   }

   public MainFragment() {
      super(R.layout.fragment_main);
      final class PresenterFactory extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return (MainPresenter)o8.g_2.d(MainFragment.this).get(Reflection.getOrCreateKotlinClass(MainPresenter.class), null, null);
         }

         PresenterFactory() {
            super(0);
         }
      }
      PresenterFactory presenterFactory = new PresenterFactory();
      Class<MainPresenter> presenterClass = MainPresenter.class;
      MvpDelegate mvpDelegate = this.getMvpDelegate();
      // The tag is built from the MvpDelegate, the presenter class, "." and "presenter".
      // MoxyKtxDelegate uses it together with PresenterFactory to get the presenter.
      String presenterTag = ClassTagFormatter.format(presenterClass, DelegateTags.newTagBuilder(mvpDelegate, "mvpDelegate"), ".", "presenter");
      this.presenter$delegate = new MoxyKtxDelegate<>(mvpDelegate, presenterTag, presenterFactory);
   }

   public final MainNavigationBinding getBinding() {
      return (MainNavigationBinding)this.binding.getValue(this, $$delegatedProperties[0]);
   }

   /**
    * Returns the first child fragment whose isVisible() is true, or null when none is, as before
    * the first tab is added. showTab hides the previous tab, so normally only one fragment
    * qualifies.
    */
   public final Fragment getVisibleFragment() {
      Iterable fragments = this.getChildFragmentManager().getFragments();
      Iterator iterator = fragments.iterator();
      while (iterator.hasNext()) {
         Fragment fragment = (Fragment)iterator.next();
         if (fragment.isVisible()) {
            return fragment;
         }
      }

      return null;
   }

   public final void showTab(final String tag) {
      Fragment currentFragment = this.getVisibleFragment();
      Fragment newFragment = this.getChildFragmentManager().findFragmentByTag(tag);
      // Selecting the tab that is already visible makes it reload through initContent. The hide
      // and show steps below still run on that same fragment in this transaction.
      if (currentFragment != null && newFragment != null && currentFragment == newFragment) {
         ((BaseTabFragment)newFragment).initContent();
      }

      // Pushed on every call, including when the current tab is selected again.
      EventBus.INSTANCE.push(new Event("WORKSPACE REOPENED"));
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
      // Lets the FragmentManager reorder and merge this transaction's add, hide and show
      // operations.
      fragmentTransaction.setReorderingAllowed(true);
      if (newFragment == null) {
         // The factory is only fetched; the tab fragments are created directly below
         this.getChildFragmentManager().getFragmentFactory();
         BaseTabFragment tabFragment;
         // Only these three tags are known. Any other tag throws IllegalArgumentException, but
         // only when no fragment with that tag exists yet.
         switch (tag) {
            case "AccountTabFragment":
               tabFragment = new AccountTabFragment();
               break;
            case "WorkspacesTabFragment":
               tabFragment = new WorkspacesTabFragment();
               break;
            case "ActivityTabFragment":
               tabFragment = new ActivityTabFragment();
               break;
            default:
               throw new IllegalArgumentException();
         }
         // 1: add operation
         fragmentTransaction.add(R.id.mainContainer, tabFragment, tag);
      }

      // The tab being left is hidden, not removed, so its state and view remain for the next
      // switch.
      if (currentFragment != null) {
         FragmentManager fragmentManager = currentFragment.getParentFragmentManager();
         if (fragmentManager != null && fragmentManager != childFragmentManager) {
            throw new IllegalStateException(new StringBuilder("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
                    .append(currentFragment.toString()).append(" is already attached to a FragmentManager.").toString());
         }
         // 4: hide operation
         fragmentTransaction.hide(currentFragment);
      }

      if (newFragment != null) {
         FragmentManager fragmentManager = newFragment.getParentFragmentManager();
         if (fragmentManager != null && fragmentManager != childFragmentManager) {
            throw new IllegalStateException(new StringBuilder("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                    .append(newFragment.toString()).append(" is already attached to a FragmentManager.").toString());
         }
         // 5: show operation
         fragmentTransaction.show(newFragment);
      }

      // commit() schedules the transaction instead of running it at once, so getVisibleFragment
      // reflects the switch only after it has run.
      fragmentTransaction.commit();
   }

   @Override
   public void hideBottomNav() {
      BottomNavigationView bottomNavigationView = this.getBinding().bottomNavigationView;
      AppUtils.hide(bottomNavigationView);
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      MainNavigationBinding binding = this.getBinding();
      // Item selections on the bar go to TaskDispatcher, which holds this fragment.
      binding.bottomNavigationView.setOnItemSelectedListener(new TaskDispatcher(this));
      if (bundle == null) {
         // Runs only on first creation; selecting the activity item fires the item-selected
         // listener. After recreation, the restored state is kept.
         binding.bottomNavigationView.setSelectedItemId(R.id.activity);
      }

   }

   /** AppActivity hands the back press here: it goes down the visible tab's stack. */
   @Override
   public void onBackPressed() {
      retry();
   }

   @Override
   public void retry() {
      // With no visible fragment, or one that is not Retryable, the host activity is finished.
      // getActivity() is null once the fragment is detached, and then nothing happens.
      Fragment fragment = this.getVisibleFragment();
      if (fragment != null && fragment instanceof Retryable) {
         ((Retryable)fragment).retry();
      } else {
         Activity activity = this.getActivity();
         if (activity != null) {
            activity.finish();
         }
      }

   }

   @Override
   public void setLoading(boolean isLoading) {
      // Goes through the presenter's view state rather than the binding, so MainViewState records
      // the command and delivers it to the view.
      if (isLoading) {
         ((MainPresenter)this.presenter$delegate.getValue(this, $$delegatedProperties[1])).getViewState().showBottomNav();
      } else {
         ((MainPresenter)this.presenter$delegate.getValue(this, $$delegatedProperties[1])).getViewState().hideBottomNav();
      }

   }

   @Override
   public void showBottomNav() {
      BottomNavigationView bottomNavigationView = this.getBinding().bottomNavigationView;
      AppUtils.show(bottomNavigationView);
   }

   @Override
   public void showRateDialog() {
      Context context = this.requireContext();
      Context applicationContext = context.getApplicationContext();
      // Uses the application context when it is not null, and falls back to the fragment's own
      // context otherwise.
      Context appContext = applicationContext != null ? applicationContext : context;
      d_2 reviewManager = new d_2<>(new g_2(appContext));
      g_2 reviewService = (g_2)reviewManager.o;
      g8.f_2 logger = g_2.c;
      logger.d("requestInAppReview (%s)", reviewService.b);
      l8.l_2 reviewFlowTask;
      // When field a is null, the task is completed at once with an error object instead of
      // starting a request. Both branches therefore leave a task for the code below.
      if (reviewService.a == null) {
         logger.b("Play Store app is either not installed or not the official version");
         d8.a_2 reviewError = new d8.a_2(-1, 1);
         reviewFlowTask = new l8.l_2<>();
         reviewFlowTask.c(reviewError);
      } else {
         l8.h_2 completionSource = new l8.h_2<>();
         reviewService.a.b(new d8.g_2(reviewService, completionSource, completionSource), completionSource);
         reviewFlowTask = completionSource.a;
      }

      // DispatchingLambda, which holds this fragment and reviewManager, is registered on the task
      // with executor l8.e_2.a before e() is called.
      DispatchingLambda completeListener = new DispatchingLambda(this, reviewManager);
      Executor executor = l8.e_2.a;
      reviewFlowTask.b.a(new l8.f_2<>(executor, completeListener));
      reviewFlowTask.e();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
