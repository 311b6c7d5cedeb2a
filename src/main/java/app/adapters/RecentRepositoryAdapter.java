/*
 * RecyclerView adapter for recently used repositories, backed by the mutable repositories list
 * whose size is the item count. onCreateViewHolder inflates item_repository_card into a
 * RepositoryViewHolder, whose constructor attaches one ItemClickListener to the card and another
 * to its remove button. onBindViewHolder fills the name, workspace slug, privacy badge and avatar
 * from the entry at the bound position. Clicks go back through onRepoClick and onRemoveClick,
 * which receive the list entry found at click time.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;

import app.ui.tabs.BaseViewHolder;
import binding.RepositoryCardBinding;
import app.util.AppUtils;

import by.kirich1409.viewbindingdelegate.d_2;
import by.kirich1409.viewbindingdelegate.f_2;

import app.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.PropertyReference1Impl;
import internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class RecentRepositoryAdapter extends RecyclerView.Adapter {
    public final Function1<RecentRepository, Unit> onRepoClick;
    public final Function1<RecentRepository, Unit> onRemoveClick;
    /**
     * Read directly by getItemCount, onBindViewHolder and ItemClickListener; the adapter itself
     * never changes it, so whoever edits it must keep RecyclerView informed of the changes.
     */
    public final List<RecentRepository> repositories = new ArrayList();

    public final class RepositoryViewHolder extends BaseViewHolder {

        /**
         * One-element array holding the property reference for this holder's binding, passed with
         * the holder to bindingDelegate whenever the binding is fetched.
         */
        public static final KProperty[] bindingProperties;

        public final f_2 bindingDelegate = new d_2<>(new RepositoryViewHolderBinder());

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl property = new PropertyReference1Impl(RepositoryViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemRepositoryCardBinding;", 0);
            Objects.requireNonNull(Reflection.factory);
            properties[0] = property;
            bindingProperties = properties;
        }

        public RepositoryViewHolder(View view) {
            super(view);
            // Listeners are set once per holder, not per bind: action 0 on the whole card leads to
            // onRepoClick, action 1 on removeRepo to onRemoveClick, and each finds its repository
            // by position when clicked.
            view.setOnClickListener(new ItemClickListener(RecentRepositoryAdapter.this, this, 0));
            ((RepositoryCardBinding) this.bindingDelegate.a(this, bindingProperties[0])).removeRepo.setOnClickListener(new ItemClickListener(RecentRepositoryAdapter.this, this, 1));
        }
    }

    public RecentRepositoryAdapter(Function1<? super RecentRepository, Unit> onRepoClick, Function1<? super RecentRepository, Unit> onRemoveClick) {
        this.onRepoClick = (Function1<RecentRepository, Unit>) onRepoClick;
        this.onRemoveClick = (Function1<RecentRepository, Unit>) onRemoveClick;
    }

    @Override
    public int getItemCount() {
        return this.repositories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RepositoryViewHolder repositoryViewHolder = (RepositoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(repositoryViewHolder, "holder");
        RecentRepository recentRepository = this.repositories.get(i);
        Intrinsics.checkNotNullParameter(recentRepository, "recentRepo");
        RepositoryCardBinding repositoryCardBinding = (RepositoryCardBinding) repositoryViewHolder.bindingDelegate.a(repositoryViewHolder, RepositoryViewHolder.bindingProperties[0]);
        repositoryCardBinding.name.setText(recentRepository.getName());
        repositoryCardBinding.workspaceSlug.setText(recentRepository.getWorkspaceSlug());
        // Both branches are needed because holders are recycled: a holder last used for a private
        // repository would otherwise keep its badge visible for a public one.
        if (recentRepository.isPrivate()) {
            CircleImageView circleImageView = repositoryCardBinding.privacy;
            Intrinsics.checkNotNullExpressionValue(circleImageView, "privacy");
            AppUtils.show(circleImageView);
        } else {
            repositoryCardBinding.privacy.setVisibility(View.GONE);
        }
        ImageView imageView = repositoryCardBinding.avatar;
        Intrinsics.checkNotNullExpressionValue(imageView, "avatar");
        ImageLoader.load(imageView, recentRepository.getLinks().getAvatar().getHref(), R.drawable.ic_repository);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new RepositoryViewHolder(AppUtils.inflate(viewGroup, R.layout.item_repository_card, false, 2));
    }
}
