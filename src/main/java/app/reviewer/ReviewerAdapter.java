/*
 * RecyclerView adapter that shows participants as rows with a name, an avatar and a background
 * chosen by review state, or one placeholder row when the list is empty. getItemCount and
 * getItemViewType work together: an empty list yields one item of type 1, which onCreateViewHolder
 * inflates as EmptyViewHolder, otherwise every position has type 0 and gets a ReviewerViewHolder.
 * Each ReviewerViewHolder gets its ItemReviewerBinding through a binding delegate built around
 * ReviewerBinder, which looks up the three child views by ID. onBindViewHolder fills only reviewer
 * holders.
 */
package app.reviewer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.participant.Participant;
import com.lanvora.bitbuckler.model.entity.participant.ParticipantState;

import databinding.ItemReviewerBinding;
import extensions.ViewGroupExtensions;
import app.ui.tabs.BaseViewHolder;

import app.image.ImageLoader;

import app.util.b_2;

import startup.c_2;

import sd.l_2;

import td.j_2;
import td.p_2;

import zd.h_2;

import java.util.List;

public final class ReviewerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Kept without copying; its emptiness drives both the item count and the view type.
     */
    public final List<Participant> participants;

    public ReviewerAdapter(List<Participant> participants) {
        this.participants = participants;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Placeholder holders need no data, and position can index participants directly because
        // reviewer rows exist only when the list is non-empty.
        if (holder instanceof ReviewerViewHolder) {
            ReviewerViewHolder reviewerHolder = (ReviewerViewHolder) holder;
            Participant reviewer = participants.get(position);
            // Gets the row binding from the delegate, passing the holder and the descriptor of its
            // binding property.
            ItemReviewerBinding binding = reviewerHolder.binding.a(reviewerHolder, ReviewerViewHolder.BINDING_PROPERTIES[0]);
            binding.name.setText(reviewer.getUser().getDisplayName());
            // A TextView runs a marquee only while selected, so this lets long names scroll if the
            // layout uses marquee.
            binding.name.setSelected(true);
            FrameLayout avatarLayout = binding.avatarLayout;
            ParticipantState state = reviewer.getState();
            int background;
            // A participant with no state gets the no-status background; approved and
            // changes-requested each get their own drawable.
            if (state == null) {
                background = R.drawable.bgr_reviewer_no_status;
            } else {
                switch (state) {
                    case APPROVED:
                        background = R.drawable.bgr_reviewer_approved;
                        break;
                    case CHANGES_REQUESTED:
                        background = R.drawable.bgr_reviewer_changes;
                        break;
                    default:
                        // Any other state throws c_2, so a ParticipantState constant not mapped
                        // here fails the bind.
                        throw new c_2();
                }
            }
            avatarLayout.setBackgroundResource(background);
            ImageView avatar = binding.avatar;
            // The image URL is the href of the user's avatar link.
            ImageLoader.loadImage(avatar, reviewer.getUser().getLinks().getAvatar().getHref(), 0, 2);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates a reviewer row; any other type inflates the empty-reviewers placeholder.
        return (viewType == 0)
                ? new ReviewerViewHolder(ViewGroupExtensions.inflate(parent, R.layout.item_reviewer, false, 2))
                : new EmptyViewHolder(ViewGroupExtensions.inflate(parent, R.layout.layout_empty_reviewers, false, 2));
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the placeholder shows; 0 participants gives 1, 3
        // gives 3.
        return participants.isEmpty() ? 1 : participants.size();
    }

    // 0 is a reviewer row, 1 is the single placeholder shown when there are no reviewers
    @Override
    public int getItemViewType(int position) {
        // The type depends only on emptiness, not on position, so with participants present every
        // row is a reviewer row.
        if (participants.isEmpty()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Holds the empty-reviewers layout; onBindViewHolder never fills it.
     */
    public static final class EmptyViewHolder extends BaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class ReviewerViewHolder extends BaseViewHolder {

        /**
         * Only entry, index 0, is the descriptor handed to the delegate when onBindViewHolder
         * reads the binding.
         */
        public static final h_2[] BINDING_PROPERTIES = new h_2[]{new p_2(ReviewerViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemReviewerBinding;", 0)};
        public final by.kirich1409.viewbindingdelegate.f_2<BaseViewHolder, ItemReviewerBinding> binding;

        public ReviewerViewHolder(View itemView) {
            super(itemView);
            // Each holder gets its own delegate, which uses ReviewerBinder to turn the holder's
            // item view into a binding.
            this.binding = new by.kirich1409.viewbindingdelegate.d_2<>(new ReviewerBinder());
        }

        private final class ReviewerBinder extends j_2 implements l_2 {

            ReviewerBinder() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                RecyclerView.ViewHolder it = (RecyclerView.ViewHolder) o;
                View rootView = it.itemView;

                // id always holds the view being looked up, so when a lookup returns null the
                // error names that missing view.
                int id = R.id.avatar;
                ImageView avatar = (ImageView) b_2.f(rootView, R.id.avatar);
                if (avatar != null) {
                    id = R.id.avatarLayout;

                    FrameLayout avatarLayout = (FrameLayout) b_2.f(rootView, R.id.avatarLayout);
                    if (avatarLayout != null) {
                        id = R.id.name;

                        TextView name = (TextView) b_2.f(rootView, R.id.name);
                        if (name != null) {
                            // With all three views found, the root view is cast to
                            // ConstraintLayout, which throws ClassCastException if the layout root
                            // is another type.
                            return new ItemReviewerBinding((ConstraintLayout) rootView, avatar, avatarLayout, name);
                        }
                    }
                }
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }
}
