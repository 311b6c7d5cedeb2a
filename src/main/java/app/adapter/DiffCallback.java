/*
 * Compares an old and a new list for DiffUtil, with one class serving many item types chosen by a
 * kind code. areItemsTheSame matches items by a per-type key such as a UUID, hash, name, path or
 * id, while areContentsTheSame compares the two whole items with equals. In most kinds the old
 * item is type-checked, and a mismatch means different, while the new item is cast directly and
 * throws if it has another type. List sizes come straight from the two lists for every kind. Kinds
 * 0 to 10 have their own key, and any other kind compares items as Workspaces.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import paging.ErrorItem;

import com.lanvora.bitbuckler.model.entity.Project;
import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.Workspace;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequest;
import com.lanvora.bitbuckler.model.entity.pullrequest.TrackedPullRequest;
import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.model.entity.repository.Commit;
import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;
import com.lanvora.bitbuckler.model.entity.repository.Repository;
import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;
import com.lanvora.bitbuckler.model.entity.search.CodeSearchResult;
import com.lanvora.bitbuckler.model.entity.source.Source;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DiffCallback
  extends DiffUtil.Callback
{
  // Selects which item type the lists hold and how items are matched
  public final int kind;
  /**
   * Both lists are stored as given, and DiffUtil reads them by position while it computes the
   * diff.
   */
  public final List<Object> oldItems;
  public final List<Object> newItems;
  
  @Override
  public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition)
  {
    switch (kind)
    {
      // Tracked pull requests match if their database ids are equal, or failing that, if their
      // repository ids are equal. For example, two items with different database ids but
      // repository id 42 on both still count as the same.
      case 0: 
      {
        Object object1 = oldItems.get(oldItemPosition);
        TrackedPullRequest trackedPullRequest = (TrackedPullRequest) newItems.get(newItemPosition);
        if (object1 instanceof TrackedPullRequest) {
          TrackedPullRequest trackedPullRequest1 = (TrackedPullRequest) object1;
          if (!Intrinsics.areEqual(trackedPullRequest1.getIdInDB(), trackedPullRequest.getIdInDB())) {
            if (trackedPullRequest1.getIdInRepository() != trackedPullRequest.getIdInRepository()) {
              return false;
            }
          }
          return true;
        }
        return false;
      }
      case 1: 
        // Neither item is type-checked here, so both lists must hold only TreeNode values or the
        // cast throws.
        return ((TreeNode)oldItems.get(oldItemPosition)).getId() == ((TreeNode)newItems.get(newItemPosition)).getId();
      case 2: 
      {
        Object object1 = oldItems.get(oldItemPosition);
        Project project2 = (Project)newItems.get(newItemPosition);
        if (object1 instanceof Project)
        {
          Project project1 = (Project)object1;
          return Intrinsics.areEqual(project1.getUuid(), project2.getUuid());
        }
        return false;
      }
      case 3: 
      {
        Object object1 = oldItems.get(oldItemPosition);
        Branch branch2 = (Branch)newItems.get(newItemPosition);
        if (object1 instanceof Branch)
        {
          Branch branch1 = (Branch)object1;
          return Intrinsics.areEqual(branch1.getName(), branch2.getName());
        }
        return false;
      }
      case 4: 
        if (oldItems.get(oldItemPosition) instanceof Commit)
        {
          Commit commit1 = (Commit)oldItems.get(oldItemPosition);
          Commit commit2 = (Commit)newItems.get(newItemPosition);
          return Intrinsics.areEqual(commit1.getHash(), commit2.getHash());
        }
        return false;
      case 5: 
      {
        Object object1 = oldItems.get(oldItemPosition);
        Issue issue2 = (Issue)newItems.get(newItemPosition);
        if (object1 instanceof Issue)
        {
          Issue issue1 = (Issue)object1;
          return issue1.getId() == issue2.getId();
        }
        return false;
      }
      case 6: 
      {
        Object object2 = oldItems.get(oldItemPosition);
        PullRequest pullRequest1 = (PullRequest)newItems.get(newItemPosition);
        if (object2 instanceof PullRequest)
        {
          PullRequest pullRequest2 = (PullRequest)object2;
          return pullRequest2.getId() == pullRequest1.getId();
        }
        return false;
      }
      case 7: 
      {
        Object object1 = oldItems.get(oldItemPosition);
        Object object2 = newItems.get(newItemPosition);
        // Source lists may also hold ErrorItem rows. Two ErrorItems always match, and a Source
        // never matches an ErrorItem. Unlike most kinds, the new item is type-checked too, so
        // mixed lists do not throw.
        if (object1 instanceof Source && object2 instanceof Source)
        {
          return Intrinsics.areEqual(((Source)object1).getPath(), ((Source)object2).getPath());
        }
        return object1 instanceof ErrorItem && object2 instanceof ErrorItem;
      }
      case 8: 
      {
        Object object1 = oldItems.get(oldItemPosition);
        Repository repository2 = (Repository)newItems.get(newItemPosition);
        if (object1 instanceof Repository)
        {
          Repository repository1 = (Repository)object1;
          return Intrinsics.areEqual(repository1.getUuid(), repository2.getUuid());
        }
        return false;
      }
      case 9: 
      {
        Object object1 = oldItems.get(oldItemPosition);
        CodeSearchResult codeSearchResult2 = (CodeSearchResult)newItems.get(newItemPosition);
        if (object1 instanceof CodeSearchResult)
        {
          CodeSearchResult codeSearchResult1 = (CodeSearchResult)object1;
          // The key for search results is the whole content match list. A result whose matches
          // change therefore counts as a different item and is reported as removed and inserted
          // rather than changed.
          return Intrinsics.areEqual(codeSearchResult1.getContentMatches(), codeSearchResult2.getContentMatches());
        }
        return false;
      }
      case 10: 
      {
        Object object1 = oldItems.get(oldItemPosition);
        RecentRepository recentRepository = (RecentRepository)newItems.get(newItemPosition);
        if (object1 instanceof RecentRepository)
        {
          RecentRepository recentRepository1 = (RecentRepository)object1;
          return Intrinsics.areEqual(recentRepository1.getUuid(), recentRepository.getUuid());
        }
        return false;
      }
      // Kind 11 and any other code not listed compare Workspaces by UUID.
      default: 
      {
        Object object1 = oldItems.get(oldItemPosition);
        Workspace workspace2 = (Workspace)newItems.get(newItemPosition);
        if (object1 instanceof Workspace)
        {
          Workspace workspace1 = (Workspace)object1;
          return Intrinsics.areEqual(workspace1.getUuid(), workspace2.getUuid());
        }
        return false;
      }
    }
  }
  
  @Override
  public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition)
  {
    List<Object> localList1;
    List<Object> localList2;
    // Every kind picks the same pair of lists and ends on one equals comparison of the two items.
    // DiffUtil asks this only for pairs that areItemsTheSame accepted.
    switch (kind)
    {
    default: 
      localList1 = oldItems;
      localList2 = newItems;
      break;
    case 1: 
      localList1 = oldItems;
      localList2 = newItems;
      break;
    case 3: 
      localList1 = oldItems;
      localList2 = newItems;
      break;
    case 4: 
      localList1 = oldItems;
      localList2 = newItems;
      break;
    case 5: 
      localList1 = oldItems;
      localList2 = newItems;
      break;
    case 0: 
      localList1 = oldItems;
      localList2 = newItems;
      break;
    case 10: 
      localList1 = oldItems;
      localList2 = newItems;
      break;
    case 7: 
    case 8: 
      localList1 = oldItems;
      localList2 = newItems;
      break;
    case 9: 
      localList1 = oldItems;
      localList2 = newItems;
      break;
    case 6: 
      localList1 = oldItems;
      localList2 = newItems;
      break;
    case 2: 
      localList1 = oldItems;
      localList2 = newItems;
    }
    return Intrinsics.areEqual(localList1.get(oldItemPosition), localList2.get(newItemPosition));
  }
  
  @Override
  public final int getNewListSize()
  {
    // Every kind returns the new list's size, and the old-size method below does the same for the
    // old list.
    switch (this.kind)
    {
    default: 
      return this.newItems.size();
    case 1: 
      return this.newItems.size();
    case 3: 
      return this.newItems.size();
    case 4: 
      return this.newItems.size();
    case 5: 
      return this.newItems.size();
    case 0: 
      return this.newItems.size();
    case 7: 
    case 8: 
      return this.newItems.size();
    case 6: 
      return this.newItems.size();
    case 10: 
      return this.newItems.size();
    case 9: 
      return this.newItems.size();
    }
  }
  
  @Override
  public final int getOldListSize()
  {
    switch (this.kind)
    {
    default: 
      return this.oldItems.size();
    case 1: 
      return this.oldItems.size();
    case 3: 
      return this.oldItems.size();
    case 4: 
      return this.oldItems.size();
    case 5: 
      return this.oldItems.size();
    case 0: 
      return this.oldItems.size();
    case 7: 
    case 8: 
      return this.oldItems.size();
    case 6: 
      return this.oldItems.size();
    case 10: 
      return this.oldItems.size();
    case 9: 
      return this.oldItems.size();
    }
  }
  
  /**
   * Only the old list goes through a null check. It is reported as "oldComments" for kind 1 and
   * "items" otherwise, while the new list is stored unchecked.
   */
  public DiffCallback(List oldComments, List newComments, int kind) {
	  this.kind = kind;
	  switch (kind) {
	    case 1:
	      Intrinsics.checkNotNullParameter(oldComments, "oldComments");
	      break;
	    default:
	      Intrinsics.checkNotNullParameter(oldComments, "items");
	      break;
	  }
	  this.oldItems = oldComments;
	  this.newItems = newComments;
  }

}
