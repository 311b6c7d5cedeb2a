/*
 * Shows a repository's issue list, driven by a Moxy presenter through the IssuesView callbacks.
 * The constructor sets up lazy delegates for the view binding and the presenter. onCreate builds
 * the filter and issue adapters, and onViewCreated wires the toolbar, spinner, list, swipe layout
 * and placeholder buttons to them and to the presenter. Full-screen states toggle whole views.
 * Page progress and page errors are instead posted to the recycler view as AdapterUpdater runs,
 * which append or remove a trailing list item.
 */
package app.issues;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;
import com.lanvora.bitbuckler.model.entity.repository.issue.IssueFilter;
import com.lanvora.bitbuckler.ui.screen.repository.details.issues.list.IssueListPresenter;

import java.util.List;

import activity.RefreshingStopper;
import app.adapter.DiffCallback;
import app.binding.FragmentIssuesBinding;
import app.binding.StatePlaceholderBinding;
import app.events.TaskDispatcher;
import app.flow.ClassTagFormatter;
import app.flow.DelegateTags;
import app.issues2.IssueListAdapter;
import app.ui.callback.Retryable;
import app.ui.callback.ScreenCallback;
import app.util.AppUtils;
import app.util.DateFormatter;
import di.Injector;
import dialog.merge.OptionsAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import moxy.MvpAppCompatFragment;
import moxy.MvpDelegate;
import moxy.ktx.MoxyKtxDelegate;
import app.view.ViewPostHelper;
import widget.SpinnerListenerSetter;
import app.ui.PresenterParameters;

public final class IssuesFragment extends MvpAppCompatFragment implements IssuesView, ScreenCallback, Retryable {
   public static final IssuesFragmentCompanion Companion = new IssuesFragmentCompanion(null);
   /**
    * Entries are passed to the delegates as the property being read: index 0 for the binding,
    * index 1 for the presenter.
    */
   public static final KProperty[] propertyRefs = new KProperty[]{new PropertyReference1Impl(IssuesFragment.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/FragmentIssuesBinding;", 0), new PropertyReference1Impl(IssuesFragment.class, "presenter", "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/repository/details/issues/list/IssueListPresenter;", 0)};
   /**
    * Created in the constructor from FragmentBindingFactory. Reading it through getBinding before
    * the view exists fails, because the factory calls requireView.
    */
   public final by.kirich1409.viewbindingdelegate.f_2 binding;
   public final MoxyKtxDelegate presenter$delegate;
   /**
    * Assigned in onCreate. showIssues and AdapterUpdater read it, so neither may run before
    * onCreate.
    */
   public IssueListAdapter adapter;
   public OptionsAdapter filterAdapter;

   public final FragmentIssuesBinding getBinding() {
      return (FragmentIssuesBinding)this.binding.a(this, propertyRefs[0]);
   }

   public final IssueListPresenter getPresenter() {
      return (IssueListPresenter)this.presenter$delegate.getValue(this, propertyRefs[1]);
   }

   @Override
   public void showEmptyProgress(boolean show) {
      // The progress overlay and the swipe layout are set to opposite visibility, so while loading
      // the overlay takes the list's place. A RefreshingStopper is then posted to run on the UI
      // thread after this change.
      FrameLayout progressRoot = this.getBinding().progressEmptyListView.getRoot();
      AppUtils.setVisible(progressRoot, show);
      SwipeRefreshLayout swipeToRefresh = this.getBinding().swipeToRefresh;
      // show ^ true is the same as !show.
      AppUtils.setVisible(swipeToRefresh, show ^ true);
      swipeToRefresh.post(new RefreshingStopper(swipeToRefresh, 5));
   }

   @Override
   public void showRefreshProgress(boolean show) {
      this.getBinding().swipeToRefresh.setRefreshing(show);
   }

   @Override
   public void showErrorMessage(Throwable error) {
      RecyclerView recyclerView = this.getBinding().recyclerViewIssues;
      AppUtils.showErrorSnackbar(recyclerView, error, 0, 2);
   }

   @Override
   public void showIssues(boolean show, List<Issue> issues) {
      RecyclerView recyclerView = this.getBinding().recyclerViewIssues;
      AppUtils.setVisible(recyclerView, show);
      IssueListAdapter issueAdapter = this.adapter;
      // DiffCallback receives the adapter's current items and the new issues before the list is
      // touched. Its result is applied to the adapter only after the list has been cleared and
      // refilled. issues must not be the same List object as adapter.items, or clear would empty
      // it before addAll.
      o_2.d_2 diffResult = o_2.a(new DiffCallback(issueAdapter.items, issues, 5));
      List<Object> items = issueAdapter.items;
      items.clear();
      items.addAll(issues);
      diffResult.a(issueAdapter);
   }

   @Override
   public void showErrorView(boolean show) {
      LinearLayout errorRoot = this.getBinding().errorView.getRoot();
      AppUtils.setVisible(errorRoot, show);
      // Pull-to-refresh is off while the error view shows. Reloading then goes through the error
      // view's button, which onViewCreated wires to reloadIssues.
      this.getBinding().swipeToRefresh.setEnabled(show ^ true);
   }

   @Override
   public void setNoInternetConnectionError(boolean show) {
      // The show flag is ignored here: only the error view's icon and texts change, and its
      // visibility comes from showErrorView. icon can be null, so it is checked before use.
      StatePlaceholderBinding errorView = this.getBinding().errorView;
      ImageView icon = errorView.icon;
      if (icon != null) {
         icon.setImageResource(R.drawable.ic_robot_cry);
      }

      errorView.title.setText(this.getString(R.string.no_internet_title));
      errorView.subtitle.setText(this.getString(R.string.no_internet_subtitle));
   }

   @Override
   public void showEmptyView(boolean show) {
      LinearLayout emptyRoot = this.getBinding().emptyListView.getRoot();
      AppUtils.setVisible(emptyRoot, show);
      // As with the error view, pull-to-refresh is off while the empty view is visible.
      this.getBinding().swipeToRefresh.setEnabled(show ^ true);
   }

   @Override
   public void setUnknownError(boolean show) {
      // Same pattern as setNoInternetConnectionError, with the generic error icon and texts.
      StatePlaceholderBinding errorView = this.getBinding().errorView;
      ImageView icon = errorView.icon;
      if (icon != null) {
         icon.setImageResource(R.drawable.ic_robot);
      }

      errorView.title.setText(this.getString(R.string.error_list_title));
      errorView.subtitle.setText(this.getString(R.string.error_list_subtitle));
   }

   @Override
   public void showPageProgress(boolean show) {
      // The adapter change is posted to the recycler view rather than done here, so it runs later
      // on the UI thread. Kind 1 selects the footer (progress) item.
      this.getBinding().recyclerViewIssues.post(new AdapterUpdater(this, show, 1));
   }

   @Override
   public void showPageProgressError(boolean show) {
      // Kind 0 selects the error item, which also swaps the recycler view's scroll listeners.
      this.getBinding().recyclerViewIssues.post(new AdapterUpdater(this, show, 0));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Each IssueFilter value becomes a spinner option in declaration order. onViewCreated uses
      // the saved filter's getPosition as an index into this list.
      IssueFilter[] filters = IssueFilter.values();
      this.filterAdapter = new OptionsAdapter(filters);
      // Both function objects bind to the presenter instance returned at this call. One handles
      // issue clicks, the other loads the next page.
      this.adapter = new IssueListAdapter(new OnIssueClickFunction(this.getPresenter()), new LoadNextPageFunction(this.getPresenter()));
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      FragmentIssuesBinding viewBinding = this.getBinding();
      // Kind 0 sends the toolbar's navigation click to retry, which exits through the presenter's
      // router.
      viewBinding.toolbar.setNavigationOnClickListener(new ViewClickListener(this, 0));
      Spinner spinner = viewBinding.spinner;
      spinner.setAdapter(this.filterAdapter);
      // The saved filter is selected without animation before any selection listener exists.
      // SpinnerListenerSetter is posted, so it attaches only after this call returns.
      spinner.setSelection(this.getPresenter().loadSavedFilter().getPosition(), false);
      spinner.post(new SpinnerListenerSetter(spinner, this));
      RecyclerView recyclerView = viewBinding.recyclerViewIssues;
      recyclerView.setHasFixedSize(true);
      recyclerView.setAdapter(this.adapter);
      // Calls the same issuesLoader state method as LoadNextPageFunction, but reads the presenter
      // on each invoke instead of binding it once.
      final class LoadNextPageAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            IssuesFragment.this.getPresenter().issuesLoader.state.loadNextPage();
            return Unit.INSTANCE;
         }

         LoadNextPageAction() {
            super(0);
         }
      }
      // This is the first load-more listener. AdapterUpdater clears scroll listeners when a page
      // error shows and adds a LoadMoreAction listener when the error goes away.
      ViewPostHelper.addLoadMoreListener(recyclerView, new LoadNextPageAction());
      SwipeRefreshLayout swipeToRefresh = viewBinding.swipeToRefresh;
      DateFormatter.setUp(swipeToRefresh);
      // The fragment is wrapped in a TaskDispatcher, which serves as the pull-to-refresh handler.
      swipeToRefresh.setOnRefreshListener(new TaskDispatcher(this));
      ((Button)viewBinding.emptyListView.button).setOnClickListener(new ViewClickListener(this, 1));
      ((Button)viewBinding.errorView.button).setOnClickListener(new ViewClickListener(this, 2));
   }

   @Override
   public void retry() {
      // Leaves the screen through the presenter's router and does not reload. The empty-view and
      // error-view buttons reload through ViewClickListener kinds 1 and 2.
      this.getPresenter().router.exit();
   }

   public IssuesFragment() {
      super(R.layout.fragment_issues);
      // Only the delegate is created here; the view is read later, when getBinding is first
      // called.
      this.binding = AppUtils.viewBinding(this, new FragmentBindingFactory());
      final class PresenterFactory extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            IssuesFragment fragment = IssuesFragment.this;
            PresenterParameters parameters = new PresenterParameters(fragment);
            // Asks Koin for an IssueListPresenter, passing PresenterParameters that wrap this
            // fragment. MoxyKtxDelegate calls this factory when it needs a presenter for the tag
            // below.
            return (IssueListPresenter)Injector.getKoin(fragment).get(Reflection.getOrCreateKotlinClass(IssueListPresenter.class), null, parameters);
         }

         PresenterFactory() {
            super(0);
         }
      }
      PresenterFactory factory = new PresenterFactory();
      Class<IssueListPresenter> presenterClass = IssueListPresenter.class;
      MvpDelegate mvpDelegate = this.getMvpDelegate();
      // The delegate's tag is built from the presenter class, the delegate's tag builder, "." and
      // "presenter", and the new MoxyKtxDelegate is keyed by it.
      String tag = ClassTagFormatter.format(presenterClass, DelegateTags.newTagBuilder(mvpDelegate, "mvpDelegate"), ".", "presenter");
      this.presenter$delegate = new MoxyKtxDelegate(mvpDelegate, tag, factory);
   }


   /**
    * Has no state. AdapterUpdater and ViewClickListener read Companion only into unused locals.
    */
   public static final class IssuesFragmentCompanion {
      public IssuesFragmentCompanion(DefaultConstructorMarker marker) {
      }
   }
}
