/*
 * Shows a list of Branch items with swipe-to-refresh, paging, and empty, error and progress
 * placeholders, acting as the Moxy view of BranchListPresenter. The constructor wires a delegate
 * that obtains the presenter, and the presenter then drives the screen through the BranchListView
 * methods, each of which toggles part of the binding built by BindingFactory. The adapter is
 * created in onCreate and must exist before onViewCreated or any list update, since those throw
 * while it is null. Page footer and page error items change through AdapterProgressRunnable posted
 * to the RecyclerView, and button clicks route through ButtonClickListener by kind.
 */
package app.ui.branches;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import activity.RefreshingStopper;
import app.adapter.DiffCallback;
import app.binding.FragmentBranchesBinding;
import app.binding.StatePlaceholderBinding;
import app.branch.ui.BranchAdapter;
import app.events.TaskDispatcher;
import app.flow.ClassTagFormatter;
import app.flow.DelegateTags;
import app.ui.PresenterParameters;
import app.ui.callback.Retryable;
import app.ui.callback.ScreenCallback;
import app.util.AppUtils;
import app.util.DateFormatter;
import app.view.ViewPostHelper;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.ui.screen.repository.details.branches.BranchListPresenter;

import java.util.List;

import jd.m_2;

import moxy.MvpAppCompatFragment;
import moxy.MvpDelegate;
import moxy.ktx.MoxyKtxDelegate;

import app.coroutines.g_2;

import td.j_2;
import td.p_2;
import td.t_2;

import zd.h_2;
import app.ui.PresenterParameters;

public final class BranchListFragment extends MvpAppCompatFragment implements BranchListView, ScreenCallback, Retryable {
  /**
   * Property references handed to the delegates: index 0 is used when reading binding, index 1
   * when reading presenter.
   */
  public static final h_2[] propertyRefs=new h_2[]{new p_2(BranchListFragment.class,"binding","getBinding()Lcom/lanvora/bitbuckler/databinding/FragmentBranchesBinding;",0),new p_2(BranchListFragment.class,"presenter","getPresenter()Lcom/lanvora/bitbuckler/ui/screen/repository/details/branches/BranchListPresenter;",0)};

  public static final Companion companion=new Companion(null);

  /**
   * Null until onCreate; every reader in this class checks it and throws if it is still null.
   */
  public BranchAdapter adapter;

  /**
   * The binding comes from BindingFactory through the delegate, which calls requireView, so it can
   * be read only while the fragment has a view.
   */
  public final by.kirich1409.viewbindingdelegate.f_2 binding=AppUtils.viewBinding(this,new BindingFactory());

  /**
   * Provides the presenter built by PresenterFactory, registered under the tag computed in the
   * constructor.
   */
  public final MoxyKtxDelegate presenterDelegate;

 public BranchListFragment(){
  super(R.layout.fragment_branches);
  // Creates the presenter with this fragment's parameters
  final class PresenterFactory extends j_2 implements sd.a_2 {
   @Override
   public Object a(){
    BranchListFragment fragment=BranchListFragment.this;
    PresenterParameters parameters=new PresenterParameters(fragment);
    return (BranchListPresenter)g_2.d(fragment).get(t_2.a(BranchListPresenter.class),null,parameters);
   }

   public PresenterFactory(){
    super(0);
   }
  }
  PresenterFactory presenterFactory=new PresenterFactory();
  Class<BranchListPresenter> presenterClass=BranchListPresenter.class;
  MvpDelegate mvpDelegate=getMvpDelegate();
  // The tag joins the presenter class with a prefix derived from the MVP delegate, using "." and
  // "presenter", and the delegate below is keyed by it.
  String tag=ClassTagFormatter.format(presenterClass,DelegateTags.newTagBuilder(mvpDelegate,"mvpDelegate"),".","presenter");
  presenterDelegate=new MoxyKtxDelegate<>(mvpDelegate,tag,presenterFactory);
 }

 public final FragmentBranchesBinding getBinding(){
  return (FragmentBranchesBinding)binding.a(this,propertyRefs[0]);
 }

 public final BranchListPresenter getPresenter(){
  return (BranchListPresenter)presenterDelegate.getValue(this,propertyRefs[1]);
 }

 @Override
 public void onCreate(Bundle savedInstanceState){
  super.onCreate(savedInstanceState);
  // Created once per fragment instance rather than per view, so a recreated view reattaches the
  // same adapter and items; its NextPageLoader asks the presenter's pager for the next page.
  adapter=new BranchAdapter(new NextPageLoader(getPresenter()));}

 @Override
 public void onViewCreated(final View view,Bundle savedInstanceState){
  x7.e_2.f(view,"view");
  super.onViewCreated(view,savedInstanceState);
  final FragmentBranchesBinding fragmentBinding=getBinding();
  // Kind 0 makes a navigation click call retry.
  fragmentBinding.toolbar.setNavigationOnClickListener(new ButtonClickListener(this,0));
  RecyclerView recyclerView=fragmentBinding.recyclerViewBranches;
  recyclerView.setHasFixedSize(true);
  BranchAdapter it=adapter;
  if(it==null){
   x7.e_2.p("adapter");
   throw null;
  }
  recyclerView.setAdapter(it);
  final class NextPageAction extends j_2 implements sd.a_2 {
   @Override
   public Object a(){
    // Uses the same pager path as NextPageLoader.
    BranchListFragment.this.getPresenter().pager.state.loadNextPage();
    return m_2.a;
   }

   public NextPageAction(){
    super(0);
   }
  }
  // After the adapter is attached, one next-page request fires on the list's next global layout
  // pass.
  ViewPostHelper.doOnGlobalLayout(recyclerView,new NextPageAction());
  SwipeRefreshLayout swipeToRefresh=fragmentBinding.swipeToRefresh;
  x7.e_2.e(swipeToRefresh,"");
  DateFormatter.setupRefreshLayout(swipeToRefresh);
  swipeToRefresh.setOnRefreshListener(new TaskDispatcher(this));
  ((Button) fragmentBinding.emptyListView.refreshButton).setOnClickListener(new ButtonClickListener(this,1));
  ((Button) fragmentBinding.errorView.refreshButton).setOnClickListener(new ButtonClickListener(this,2));}

 @Override
 public void retry(){
  BranchListPresenter presenter=getPresenter();
  // Retry on this screen leaves through the presenter's router rather than reloading data.
  presenter.router.exit();}

 @Override
 public void setNoInternetConnectionError(boolean enabled){
  StatePlaceholderBinding errorView=getBinding().errorView;
  ImageView iconView=errorView.icon;
  // The placeholder binding may have no icon view, so the image is set only when one is present.
  if(iconView!=null)iconView.setImageResource(R.drawable.ic_robot_cry);
  errorView.title.setText(getString(R.string.no_internet_title));
  errorView.subtitle.setText(getString(R.string.no_internet_subtitle));}

 /**
  * Writes to the same error placeholder as setNoInternetConnectionError, so whichever of the two
  * runs last decides its icon and texts.
  */
 @Override
 public void setUnknownError(boolean enabled){
  StatePlaceholderBinding errorView=getBinding().errorView;
  ImageView iconView=errorView.icon;
  if(iconView!=null)iconView.setImageResource(R.drawable.ic_robot);
  errorView.title.setText(getString(R.string.error_list_title));
  errorView.subtitle.setText(getString(R.string.error_list_subtitle));}

 @Override
 public void showBranches(boolean showList,List<Branch> branches){
  x7.e_2.f(branches,"branches");
  FragmentBranchesBinding fragmentBinding=getBinding();
  RecyclerView recyclerView=fragmentBinding.recyclerViewBranches;
  x7.e_2.e(recyclerView,"binding.recyclerViewBranches");
  AppUtils.setVisible(recyclerView,showList);
  BranchAdapter it=adapter;
  if(it==null){
   x7.e_2.p("adapter");
   throw null;
  }
  // Diff against the current items before replacing them
  DiffUtil.DiffResult diffResult=DiffUtil.calculateDiff(new DiffCallback(it.items,branches,3));
  // The diff is computed before the swap and dispatched after it, so the adapter is notified once
  // its items already match the new list. branches must be a different list object than
  // adapter.items; otherwise clear would empty it before addAll.
  it.items.clear();
  it.items.addAll(branches);
  diffResult.dispatchUpdatesTo(it);}

 @Override
 public void showEmptyProgress(boolean isShow){
  // Full-screen progress and the swipe layout are toggled opposite to each other: showing the
  // progress hides the list area, and hiding it shows the list again.
  FrameLayout progressLayout=getBinding().progressEmptyListView.getRootLayout();
  x7.e_2.e(progressLayout,"binding.progressEmptyListView.root");
  AppUtils.setVisible(progressLayout,isShow);
  SwipeRefreshLayout swipeToRefresh=getBinding().swipeToRefresh;
  x7.e_2.e(swipeToRefresh,"");
  AppUtils.setVisible(swipeToRefresh,!isShow);
  // After the visibility change, a RefreshingStopper is posted to the swipe layout's queue.
  swipeToRefresh.post(new RefreshingStopper(swipeToRefresh,3));}

 @Override
 public void showEmptyView(boolean isShow){
  LinearLayout emptyLayout=getBinding().emptyListView.getRootLayout();
  x7.e_2.e(emptyLayout,"binding.emptyListView.root");
  AppUtils.setVisible(emptyLayout,isShow);
  // Swipe refresh is disabled while the empty view is visible and enabled when it is hidden;
  // showErrorView writes the same flag, so the later call wins.
  getBinding().swipeToRefresh.setEnabled(!isShow);}

 @Override
 public void showErrorMessage(Throwable error){
  x7.e_2.f(error,"error");
  FragmentBranchesBinding fragmentBinding=getBinding();
  RecyclerView recyclerView=fragmentBinding.recyclerViewBranches;
  x7.e_2.e(recyclerView,"binding.recyclerViewBranches");
  // The snackbar is anchored on the RecyclerView, so the list must be in the layout when this is
  // called.
  AppUtils.showErrorSnackbar(recyclerView,error,0,2);}

 @Override
 public void showErrorView(boolean isShow){
  LinearLayout errorLayout=getBinding().errorView.getRootLayout();
  x7.e_2.e(errorLayout,"binding.errorView.root");
  AppUtils.setVisible(errorLayout,isShow);
  getBinding().swipeToRefresh.setEnabled(!isShow);}

 @Override
 public void showPageProgress(boolean isShow){
  RecyclerView recyclerView=getBinding().recyclerViewBranches;
  // Kind 0 makes the posted runnable add or remove the page progress footer.
  recyclerView.post(new AdapterProgressRunnable(this,isShow,0));}

 @Override
 public void showPageProgressError(boolean isShow){
  RecyclerView recyclerView=getBinding().recyclerViewBranches;
  // Kind 1 reaches the error-item branch, which also stops scrolling or schedules a retry.
  recyclerView.post(new AdapterProgressRunnable(this,isShow,1));}

 @Override
 public void showRefreshProgress(boolean isShow){
  // Only the swipe spinner changes; the list and placeholders keep their current state.
  getBinding().swipeToRefresh.setRefreshing(isShow);}

 public static final class Companion{
  public Companion(td.f_2 constructorMarker){}
 }
}
