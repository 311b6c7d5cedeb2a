/*
 * Wraps a presenter as a no-argument callback that asks its pager state for the next page;
 * BranchListFragment gives one to the BranchAdapter.
 */
package app.ui.branches;

import com.lanvora.bitbuckler.ui.screen.repository.details.branches.BranchListPresenter;

import jd.m_2;

import sd.a_2;

import td.i_2;

public final class NextPageLoader extends i_2 implements a_2 {
 public NextPageLoader(Object receiver){
  super(0,receiver,BranchListPresenter.class,"loadNextBranchesPage","loadNextBranchesPage()V",0);}

 /**
  * receiver must be a BranchListPresenter, or the cast below throws.
  */
 @Override
 public Object a(){
  ((BranchListPresenter) receiver).pager.state.loadNextPage();
  return m_2.a;
 }
}
