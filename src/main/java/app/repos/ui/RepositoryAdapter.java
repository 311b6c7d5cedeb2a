/*
 * RecyclerView adapter that shows repositories and marker rows from one mixed items list.
 * getItemViewType maps each entry to a code: 0 for a Repository, 1 for a FooterItem, 2 for
 * anything else. onCreateViewHolder inflates the matching layout from that code. onBindViewHolder
 * fills repository rows with name, project, avatar, update date and privacy badge, or wires the
 * retry button on error rows. setRepositories swaps in a new list and dispatches DiffUtil changes.
 * hasLoadingFooter and hasErrorFooter inspect items to report which marker, if any, it holds.
 */
package app.repos.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.adapter.ClickListener;
import app.adapter.DiffCallback;
import app.adapter.RetryClickListener;
import app.binding.RepositoryBinding;
import app.binding.RetryBinding;
import app.ui.tabs.BaseViewHolder;
import app.util.AppUtils;
import app.util.DateFormatter;
import app.util.ViewFinder;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.TimePeriod;
import com.lanvora.bitbuckler.model.entity.repository.Repository;

import de.hdodenhof.circleimageview.CircleImageView;

import app.image.ImageLoader;

import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

import kd.j_2;

import paging.ErrorItem;
import paging.FooterItem;

import sd.a_2;
import sd.l_2;

import app.style.IssueStyles;

import td.p_2;
import td.t_2;

import x7.e_2;

import zd.h_2;

public final class RepositoryAdapter extends RecyclerView.Adapter {
    /**
     * Receives the clicked Repository; this class never calls it directly, but each repository row
     * hands this adapter to its ClickListener.
     */
    public final l_2<Repository, Unit> clickListener;
    /**
     * Null until onAttachedToRecyclerView runs; this class never clears it afterwards.
     */
    public RecyclerView recyclerView;
    /**
     * Display list in position order; getItemCount, getItemViewType and onBindViewHolder all index
     * into it, so its entries decide both row count and row kind.
     */
    public final List<Object> items = new ArrayList();
    /**
     * Called through a() by LoadNextPageAction, which reads it from this adapter.
     */
    public final a_2<Unit> loadNextPage;

    /**
     * Row for a Repository item; its views are read through binding.a, which uses BindingFactory
     * to build a RepositoryBinding from the item view.
     */
    public final class RepositoryViewHolder extends BaseViewHolder {
        public final by.kirich1409.viewbindingdelegate.f_2 binding = new by.kirich1409.viewbindingdelegate.d_2<>(new BindingFactory());
        public static final h_2[] BINDING_PROPERTIES;

        static {
            // One-entry property table describing the binding field; onBindViewHolder passes entry
            // 0 to binding.a.
            h_2[] properties = new h_2[1];
            p_2 property = new p_2(RepositoryViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemRepositoryBinding;", 0);
            Objects.requireNonNull(t_2.a);
            properties[0] = property;
            BINDING_PROPERTIES = properties;
        }

        public RepositoryViewHolder(View view) {
            super(view);
            // The listener is attached once per holder at creation, so a recycled holder keeps the
            // same listener across binds; ClickListener receives both this adapter and this
            // holder.
            view.setOnClickListener(new ClickListener(RepositoryAdapter.this, this));
        }

        /** Binds the item view of a holder to its repository layout views. */
        public static final class BindingFactory extends td.j_2 implements l_2 {
            public BindingFactory() {
                super(1);
            }

            @Override // sd.l_2
            public Object invoke(Object o) {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) o;
                e_2.f(viewHolder, "viewHolder");
                View itemView = viewHolder.itemView;
                // id always tracks the view currently being looked up, so a failed lookup reports
                // the first missing view, e.g. a missing name view reports R.id.name even though
                // avatar was found.
                int id = R.id.avatar;
                ImageView avatar = (ImageView) ViewFinder.findChildViewById(itemView, R.id.avatar);
                if (avatar != null) {
                    id = R.id.name;
                    TextView name = (TextView) ViewFinder.findChildViewById(itemView, R.id.name);
                    if (name != null) {
                        id = R.id.privacy;
                        CircleImageView privacy = (CircleImageView) ViewFinder.findChildViewById(itemView, R.id.privacy);
                        if (privacy != null) {
                            id = R.id.projectName;
                            TextView projectName = (TextView) ViewFinder.findChildViewById(itemView, R.id.projectName);
                            if (projectName != null) {
                                id = R.id.tv_updated_on;
                                TextView updatedOn = (TextView) ViewFinder.findChildViewById(itemView, R.id.tv_updated_on);
                                if (updatedOn != null) {
                                    // The item root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    return new RepositoryBinding((ConstraintLayout) itemView, avatar, name, privacy, projectName, updatedOn);
                                }
                            }
                        }
                    }
                }
                String resourceName = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /**
     * Spinner row for a FooterItem; it has no binding and onBindViewHolder leaves it untouched.
     */
    public final class ProgressViewHolder extends BaseViewHolder {
        public ProgressViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Row for any item that is neither a Repository nor a FooterItem; its retry button is wired on
     * every bind.
     */
    public final class ErrorViewHolder extends BaseViewHolder {
        public static final h_2[] BINDING_PROPERTIES;
        public final by.kirich1409.viewbindingdelegate.f_2 binding;

        static {
            h_2[] properties = new h_2[1];
            p_2 property = new p_2(ErrorViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemProgressErrorBinding;", 0);
            Objects.requireNonNull(t_2.a);
            properties[0] = property;
            BINDING_PROPERTIES = properties;
        }

        public ErrorViewHolder(View view) {
            super(view);
            this.binding = new by.kirich1409.viewbindingdelegate.d_2<>(new BindingFactory());
        }

        /** Binds the item view of a holder to its retry layout views. */
        public static final class BindingFactory extends td.j_2 implements l_2 {
            public BindingFactory() {
                super(1);
            }

            @Override // sd.l_2
            public Object invoke(Object o) {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) o;
                e_2.f(viewHolder, "viewHolder");
                return RetryBinding.bindRetry(viewHolder.itemView);
            }
        }
    }

    public RepositoryAdapter(l_2<? super Repository, Unit> clickListener, a_2<Unit> loadNextPage) {
        e_2.f(clickListener, "clickListener");
        e_2.f(loadNextPage, "loadNextPage");
        // The unchecked cast only changes the declared type; the same callback object is stored.
        this.clickListener = (l_2<Repository, Unit>) clickListener;
        this.loadNextPage = loadNextPage;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public int getItemViewType(int position) {
        Object obj = this.items.get(position);
        // Codes must agree with onCreateViewHolder: a Repository gives 0, a FooterItem 1, anything
        // else, such as an ErrorItem, 2.
        return obj instanceof Repository ? 0 : obj instanceof FooterItem ? 1 : 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        e_2.f(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        e_2.f(baseViewHolder, "holder");
        if (baseViewHolder instanceof RepositoryViewHolder) {
            RepositoryViewHolder repositoryViewHolder = (RepositoryViewHolder) baseViewHolder;
            // The cast holds because only Repository items get view type 0 and thus a
            // RepositoryViewHolder.
            Repository repository = (Repository) this.items.get(position);
            e_2.f(repository, "repository");
            RepositoryBinding binding = (RepositoryBinding) repositoryViewHolder.binding.a(repositoryViewHolder, RepositoryViewHolder.BINDING_PROPERTIES[0]);
            binding.name.setText(repository.getName());
            binding.projectName.setText(repository.getProject().getName());
            ImageView avatar = binding.avatar;
            e_2.e(avatar, "avatar");
            ImageLoader.load(avatar, repository.getLinks().getAvatar().getHref(), R.drawable.ic_repository);
            TextView updatedOnView = binding.updatedOn;
            View itemView = repositoryViewHolder.itemView;
            e_2.e(itemView, "itemView");
            Object[] formatArgs = new Object[1];
            LocalDateTime updatedOn = repository.getUpdatedOn();
            Context context = repositoryViewHolder.itemView.getContext();
            e_2.e(context, "itemView.context");
            e_2.f(updatedOn, "<this>");
            e_2.f(context, "context");
            // Both values are reduced to dates before Period.between, so clock time is ignored: an
            // update late yesterday and one early yesterday both count as one day.
            LocalDateTime now = LocalDateTime.now(ZoneId.of("UTC"));
            Period period = Period.between(updatedOn.toLocalDate(), now.toLocalDate());
            // Threshold example: a 7-day period takes the day-count branch, while 8 days or any
            // nonzero month or year takes the absolute date.
            String updatedText;
            // Older than a week: "day Mon year"; otherwise a relative text
            if (period.getYears() > 0 || period.getMonths() > 0 || period.getDays() > 7) {
                e_2.f(updatedOn, "<this>");
                StringBuilder builder = new StringBuilder().append(updatedOn.getDayOfMonth()).append(' ');
                // A month enum name such as MARCH is lowercased to march, then its first letter is
                // title-cased to give March; month names are plain ASCII, so the single-character
                // toTitleCase branch is the one taken.
                String monthName = updatedOn.getMonth().toString();
                e_2.f(monthName, "<this>");
                Locale locale = Locale.ROOT;
                String month = monthName.toLowerCase(locale);
                e_2.e(month, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (month.length() > 0) {
                    StringBuilder capitalized = new StringBuilder();
                    char first = month.charAt(0);
                    String firstUpper = String.valueOf(first).toUpperCase(locale);
                    e_2.e(firstUpper, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    if (firstUpper.length() > 1) {
                        if (first != '\u0149') {
                            char head = firstUpper.charAt(0);
                            String tail = firstUpper.substring(1);
                            e_2.e(tail, "this as java.lang.String).substring(startIndex)");
                            String tailLower = tail.toLowerCase(locale);
                            e_2.e(tailLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                            firstUpper = head + tailLower;
                        }
                    } else {
                        firstUpper = String.valueOf(Character.toTitleCase(first));
                    }
                    StringBuilder withFirst = capitalized.append((Object) firstUpper);
                    String rest = month.substring(1);
                    e_2.e(rest, "this as java.lang.String).substring(startIndex)");
                    month = withFirst.append(rest).toString();
                }
                // The first three letters give the short month, e.g. March becomes Mar and May
                // stays May, so the text reads like 5 Mar followed by the year.
                updatedText = builder.append((Object) month.subSequence(0, 3)).append(' ').append(updatedOn.getYear()).toString();
            } else if (period.getDays() > 1) {
                // Reached for 2 to 7 days; the count goes as a string argument to the resource
                // chosen by IssueStyles.periodStringRes.
                updatedText = context.getString(IssueStyles.periodStringRes(TimePeriod.DAYS, false), String.valueOf(period.getDays()));
                e_2.e(updatedText, "context.getString(\n     \u2026days.toString()\n        )");
            } else {
                // Covers 0 or 1 day, and also a negative period when updatedOn is later than the
                // current UTC date.
                updatedText = DateFormatter.formatRelative(updatedOn, now, period.getDays(), context, false);
            }
            formatArgs[0] = updatedText;
            // The chosen text is passed as the one format argument of R.string.updated.
            updatedOnView.setText(AppUtils.getString(itemView, R.string.updated, formatArgs));
            // Both branches set visibility because holders are recycled; without the GONE branch,
            // a row reused from a private repository would keep showing the badge.
            if (repository.isPrivate()) {
                CircleImageView privacy = binding.privacy;
                e_2.e(privacy, "privacy");
                AppUtils.show(privacy);
            } else {
                binding.privacy.setVisibility(View.GONE);
            }
        } else if (baseViewHolder instanceof ErrorViewHolder) {
            // The retry listener is set again on each bind, replacing the previous one;
            // RetryClickListener receives this adapter.
            ErrorViewHolder errorViewHolder = (ErrorViewHolder) baseViewHolder;
            ((RetryBinding) errorViewHolder.binding.a(errorViewHolder, ErrorViewHolder.BINDING_PROPERTIES[0])).retryButton.setOnClickListener(new RetryClickListener(this));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        e_2.f(viewGroup, "parent");
        if (viewType == 0) {
            return new RepositoryViewHolder(AppUtils.inflate2$default(viewGroup, R.layout.item_repository, false, 2));
        }
        // Any type other than 0 or 1 gets the error layout, matching the fallback code 2 in
        // getItemViewType.
        if (viewType != 1) {
            return new ErrorViewHolder(AppUtils.inflate2$default(viewGroup, R.layout.item_progress_error, false, 2));
        }
        return new ProgressViewHolder(AppUtils.inflate2$default(viewGroup, R.layout.item_progress, false, 2));
    }

    public final boolean hasErrorFooter() {
        // The isEmpty check comes first, so j_2.j0 is only reached with at least one item; an
        // empty list reports no footer.
        return !this.items.isEmpty() && (j_2.j0(this.items) instanceof ErrorItem);
    }

    public final boolean hasLoadingFooter() {
        return !this.items.isEmpty() && (j_2.j0(this.items) instanceof FooterItem);
    }

    public final void setRepositories(List<Repository> list) {
        // The diff must be computed while items still holds the old rows; the list is swapped only
        // afterwards and the updates are dispatched last, so the RecyclerView sees the new
        // contents when notified.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(this.items, list, 8));
        // Any marker entry in items is dropped here, since the replacement list holds only
        // repositories; addAll copies the elements, so later edits to list do not reach items.
        this.items.clear();
        this.items.addAll(list);
        diffResult.dispatchUpdatesTo(this);
    }
}
