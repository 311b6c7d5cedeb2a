/*
 * Feeds a RecyclerView from one list that mixes Issue objects with footer or error markers,
 * choosing a row type by each item's class: 0 for Issue, 1 for FooterItem, 2 for anything else.
 * onCreateViewHolder inflates a layout per type. onBindViewHolder fills issue rows from reporter,
 * assignee, date, id, state, kind, priority and votes, and gives error rows a retry listener. The
 * public items list is shared state that this class only reads; whoever changes it must report the
 * change through d and e. isProgressVisible and isErrorVisible look only at the list's last
 * element.
 */
package app.issues2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickListener;
import app.adapter.RetryClickListener;
import app.binding.ItemIssueBinding;
import app.binding.RetryBinding;
import app.image.ImageLoader;
import paging.ErrorItem;
import paging.FooterItem;
import app.style.IssueStyles;
import app.ui.tabs.BaseViewHolder;
import app.util.AppUtils;
import app.util.DateFormatter;
import app.util.ViewFinder;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;
import com.lanvora.bitbuckler.model.entity.repository.issue.IssuePriority;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class IssueListAdapter extends RecyclerView.Adapter {
  /**
   * Rows in display order; the position RecyclerView passes indexes straight into it, so it must
   * not change without a matching notify call.
   */
  public final List<Object> items;
  /**
   * Handler for a tapped issue, handed on with the holder to the ClickListener set in
   * IssueViewHolder.
   */
  public final Function1 onIssueClick ;
  /**
   * Request for the next page, invoked through LoadMoreAction.
   */
  public final Function0 onLoadMore;
  public RecyclerView recyclerView;
  public IssueListAdapter(Function1<? super Issue, Unit> onIssueClick,
                          Function0<Unit> onLoadMore) {
    this.items = new ArrayList();
    this.onIssueClick = onIssueClick;
    this.onLoadMore = onLoadMore;
  }


  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Example: for items [Issue, Issue, FooterItem], position 1 gives 0 and position 2 gives 1; an
   * ErrorItem, or any other object that is neither Issue nor FooterItem, gives 2.
   */
  public int getItemViewType(int position) {
    Object item = items.get(position);
    return item instanceof Issue ? 0 : item instanceof FooterItem ? 1 : 2;
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    this.recyclerView = recyclerView;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The cast holds because every holder onCreateViewHolder returns is a BaseViewHolder subclass.
    BaseViewHolder holder = (BaseViewHolder) viewHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    if (holder instanceof IssueViewHolder) {
      IssueViewHolder issueViewHolder = (IssueViewHolder) holder;
      // A type-0 holder only sits at a position whose item is an Issue, so the cast to Issue below
      // holds.
      Object item = items.get(position);
      Intrinsics.checkNotNullParameter(item, "issue");
      // The binding property, built by IssueBindingFactory, gives this row's ItemIssueBinding; its
      // fields are the child views filled below.
      ItemIssueBinding itemIssueBinding = (ItemIssueBinding)
          issueViewHolder.binding.a(issueViewHolder,
          IssueViewHolder.PROPERTIES[0]);

      Issue issue = (Issue) item;
      User user2 = issue.getReporter();

      ImageView imageView = itemIssueBinding.h;
      Intrinsics.checkNotNullExpressionValue(imageView, "reporterAvatar");
      // The reporter, its links and its avatar must all be non-null here; there is no fallback
      // image path.
      String avatarHref = user2.getLinks().getAvatar().getHref();
      ImageLoader.load(imageView, avatarHref, 0, 2);
      itemIssueBinding.g.setText(user2.getDisplayName());

      TextView textView = itemIssueBinding.b;
      View view = issueViewHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(view, "itemView");
      LocalDateTime localDateTime = issue.getCreatedOn();
      Context context = issueViewHolder.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
      Intrinsics.checkNotNullParameter(localDateTime, "<this>");
      Intrinsics.checkNotNullParameter(context, "context");
      // The formatted creation date becomes the single argument of R.string.created.
      String format = DateFormatter.format(localDateTime, context, true);
      Object[] objArr = new Object[1];
      objArr[0] = format;
      String format2 = AppUtils.getStringFormatted(view, R.string.created,objArr);
      textView.setText(format2);
      // Holders are reused for other issues, so both branches set the avatar's visibility; without
      // hide, an earlier issue's assignee avatar would stay on screen.
      if (issue.getAssignee() == null) {
        ImageView imageView6 = itemIssueBinding.a;
        Intrinsics.checkNotNullExpressionValue(imageView6, "assigneeAvatar");
        AppUtils.hide(imageView6);
      } else {
        ImageView imageView8 = itemIssueBinding.a;
        Intrinsics.checkNotNullExpressionValue(imageView8, "assigneeAvatar");
        String avatarHref2 = issue.getAssignee().getLinks().getAvatar().getHref();
        ImageLoader.load(imageView8, avatarHref2, 0, 2);
        AppUtils.show(imageView8);
      }
      TextView textView3 = itemIssueBinding.e;
      View view5 = issueViewHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(view5, "itemView");
      // Example: issue id 42 is boxed and passed as the one argument of R.string.number_sign.
      int int1 = issue.getId();

      Object[] objArr5 = new Object[1];
      objArr5[0] = Integer.valueOf(int1);
      String format4 = AppUtils.getStringFormatted(view5, R.string.number_sign, objArr5);
      textView3.setText(format4);
      itemIssueBinding.j.setText(issue.getTitle());
      TextView textView5 = itemIssueBinding.i;
      // The state and kind labels each take text, text colour and background from IssueStyles, all
      // derived from the same issue.
      textView5.setText(issue.getState().getValue());
      textView5.setTextColor(AppUtils.getColor(view5, IssueStyles.stateTextColor(issue)));
      textView5.setBackgroundResource(IssueStyles.stateBackground(issue));
      TextView textView6 = itemIssueBinding.f;
      textView6.setText(issue.getKind().toString());
      textView6.setTextColor(AppUtils.getColor(view5, IssueStyles.kindTextColor(issue)));
      textView6.setBackgroundResource(IssueStyles.kindBackground(issue));
      ImageView imageView10 = itemIssueBinding.c;
      Intrinsics.checkNotNullParameter(issue, "<this>");
      IssuePriority priority = issue.getPriority();
      int priorityImage;
      // Maps the five priorities to icons, from double-down arrow for TRIVIAL to the blocker icon.
      // A priority outside these throws NoWhenBranchMatchedException, and a null priority makes
      // the switch itself throw NullPointerException.
      switch (priority) {
        case TRIVIAL:
          priorityImage = R.drawable.ic_double_arrow_down;
          break;
        case MINOR:
          priorityImage = R.drawable.ic_arrow_down;
          break;
        case MAJOR:
          priorityImage = R.drawable.ic_arrow_up;
          break;
        case CRITICAL:
          priorityImage = R.drawable.ic_double_arrow_up;
          break;
        case BLOCKER:
          priorityImage = R.drawable.ic_blocker;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      imageView10.setImageResource(priorityImage);
      // Example: 3 votes shows "3" with the vote icon; 0 or fewer hides both. Both branches set
      // visibility because of holder reuse.
      if (issue.getVotes() > 0) {
        itemIssueBinding.k.setText(String.valueOf(issue.getVotes()));
        TextView textView7 = itemIssueBinding.k;
        Intrinsics.checkNotNullExpressionValue(textView7, "votes");
        AppUtils.show(textView7);
        ImageView imageView11 = itemIssueBinding.d;
        Intrinsics.checkNotNullExpressionValue(imageView11, "iconVotes");
        AppUtils.show(imageView11);
      } else {
        TextView textView8 = itemIssueBinding.k;
        Intrinsics.checkNotNullExpressionValue(textView8, "votes");
        AppUtils.hide(textView8);
        ImageView imageView13 = itemIssueBinding.d;
        Intrinsics.checkNotNullExpressionValue(imageView13, "iconVotes");
        AppUtils.hide(imageView13);
      }
    } else if (holder instanceof ProgressErrorViewHolder) {
      ProgressErrorViewHolder progressErrorViewHolder = (ProgressErrorViewHolder) holder;
      RetryBinding retryBinding = (RetryBinding)
          progressErrorViewHolder.binding.a(progressErrorViewHolder,
          ProgressErrorViewHolder.PROPERTIES[0]);

      // Each bind installs a new RetryClickListener, replacing the previous one. Progress rows of
      // type 1 match neither branch and keep their inflated state.
      final Button button = retryBinding.retryButton;
      button.setOnClickListener(new RetryClickListener(IssueListAdapter.this));
    }
  }


  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Type 0 inflates item_issue, 1 inflates item_progress, and any other value inflates
    // item_progress_error, mirroring getItemViewType.
    return viewType != 0 ? viewType != 1 ? new ProgressErrorViewHolder(
        AppUtils.inflate2(parent, R.layout.item_progress_error,
            false, 2)) :
        new ProgressViewHolder(AppUtils.inflate2(parent,
            R.layout.item_progress, false, 2)) :
        new IssueViewHolder(AppUtils.inflate2(parent, R.layout.item_issue, false, 2));

  }


  /**
   * Row for an ErrorItem; its retry button is wired in onBindViewHolder.
   */
  public final class ProgressErrorViewHolder extends BaseViewHolder {

    /**
     * Describes the binding property to the delegate below, which receives PROPERTIES[0] on each
     * read.
     */
    public static final KProperty[] PROPERTIES = (new KProperty[]{
        new PropertyReference1Impl(ProgressErrorViewHolder.class,
            "binding",
            "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemProgressErrorBinding;",
            0)
    });


    public final by.kirich1409.viewbindingdelegate.f_2 binding = new by.kirich1409.viewbindingdelegate.d_2(
        (Function1) new ProgressErrorBindingFactory());


    /**
     * Builds the RetryBinding from the holder's itemView when the delegate asks for it.
     */
    public final class ProgressErrorBindingFactory extends Lambda implements Function1 {
      public ProgressErrorBindingFactory() {
        super(1);
      }

      @Override
      public Object invoke(Object obj) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View view = viewHolder.itemView;
        return RetryBinding.bindRetry(view);
      }
    }

    public ProgressErrorViewHolder(View view) {
      super(view);
    }
  }
  /**
   * Holder for the FooterItem row; it keeps only its inflated view.
   */
  public final class ProgressViewHolder extends BaseViewHolder {
    public ProgressViewHolder(View view) {
      super(view);
    }
  }
  // The short names AdapterUpdater calls the adapter's item notifications by.
  public final void d(int position) {
    notifyItemInserted(position);
  }

  public final void e(int position) {
    notifyItemRemoved(position);
  }

  /**
   * True only when the list is non-empty and ends with a FooterItem; the isEmpty check makes an
   * empty list give false instead of failing in last.
   */
  public final boolean isProgressVisible() {
    return !items.isEmpty() && CollectionsKt.last(items) instanceof FooterItem;
  }

  /**
   * The same end-of-list test, for an ErrorItem.
   */
  public final boolean isErrorVisible() {
    return !items.isEmpty() && CollectionsKt.last(items) instanceof ErrorItem;
  }

  public final class IssueViewHolder extends BaseViewHolder {
    public static final KProperty[] PROPERTIES = (new KProperty[]{
        new PropertyReference1Impl(IssueViewHolder.class,
            "binding",
            "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemIssueBinding;",
            0)
    });


    public final by.kirich1409.viewbindingdelegate.f_2 binding =
        new by.kirich1409.viewbindingdelegate.d_2((Function1) new IssueBindingFactory());


    public IssueViewHolder(View view) {
      super(view);
      // The click listener is attached once, when the holder is created, not on each bind; it gets
      // both the adapter and this holder.
      view.setOnClickListener(new ClickListener(IssueListAdapter.this, this));
    }

    /**
     * Looks up every required child of the issue row by id and builds ItemIssueBinding from them.
     */
    public final class IssueBindingFactory extends Lambda implements Function1 {
      public IssueBindingFactory() {
        super(1);
      }

      @Override
      public Object invoke(Object obj) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View view = viewHolder.itemView;
        // viewId is set before each lookup, so when a lookup returns null the exception below
        // names that view. For example, a row without R.id.kind reports kind's resource name, and
        // the later lookups are skipped.
        int viewId = R.id.assigneeAvatar;
        ImageView imageView = (ImageView) ViewFinder.find(view, viewId);
        if (imageView != null) {
          viewId = R.id.createdOn;
          TextView findViewById = (TextView) ViewFinder.find(view, viewId);
          if (findViewById != null) {
            viewId = R.id.delimiter;
            TextView findViewById2 = (TextView) ViewFinder.find(view, viewId);
            if (findViewById2 != null) {
              viewId = R.id.iconPriority;
              ImageView imageView2 = (ImageView) ViewFinder.find(view, viewId);
              if (imageView2 != null) {
                viewId = R.id.iconVotes;
                ImageView imageView3 = (ImageView) ViewFinder.find(view, viewId);
                if (imageView3 != null) {
                  viewId = R.id.id;
                  TextView findViewById3 = (TextView) ViewFinder.find(view, viewId);
                  if (findViewById3 != null) {
                    viewId = R.id.kind;
                    TextView findViewById4 = (TextView) ViewFinder.find(view, viewId);
                    if (findViewById4 != null) {
                      viewId = R.id.reporter;
                      TextView findViewById5 = (TextView) ViewFinder.find(view, viewId);
                      if (findViewById5 != null) {
                        viewId = R.id.reporterAvatar;
                        ImageView findViewById6 = (ImageView) ViewFinder.find(view, viewId);
                        if (findViewById6 != null) {
                          viewId = R.id.state;
                          TextView findViewById7 = (TextView) ViewFinder.find(view, viewId);
                          if (findViewById7 != null) {
                            viewId = R.id.title;
                            TextView findViewById8 = (TextView) ViewFinder.find(view, viewId);
                            if (findViewById8 != null) {
                              viewId = R.id.votes;
                              TextView findViewById9 = (TextView) ViewFinder.find(view, viewId);
                              if (findViewById9 != null) {
                                // Reached only when all twelve child views exist; the root view
                                // itself must be a ConstraintLayout.
                                return new ItemIssueBinding((ConstraintLayout) view,
                                    imageView, findViewById,
                                    findViewById2, imageView2, imageView3,
                                    findViewById3, findViewById4, findViewById5,
                                    findViewById6, findViewById7,
                                    findViewById8, findViewById9);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }

  }

}
