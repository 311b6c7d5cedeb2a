package comment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import app.ui.callback.LoadingListener;
import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.AddNewCommentPresenter;

import app.adapter.ClickListener;
import app.style.IssueStyles;
import app.ui.PresenterParameters;
import app.ui.callback.Retryable;
import app.util.AppUtils;
import binding.CommentEditBinding;
import di.Injector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import moxy.MvpAppCompatFragment;
import moxy.ktx.MoxyKtxDelegate;

/**
 * The comment editor ("comment_scope_arg": NewCommentArgs): writes a new comment, a reply (the
 * replied comment is quoted above the input) or an edit (the input starts with the comment's
 * text). Send hands the saved comment back under "comment_result"; leaving with text asks first.
 */
public final class CommentEditFragment extends MvpAppCompatFragment implements AddCommentView, Retryable {

    public static final Companion Companion = new Companion();
    public static final Companion COMPANION = Companion;

    public static final KProperty[] propertyRefs = new KProperty[] {
            new PropertyReference1Impl(CommentEditFragment.class, "presenter",
                    "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/pullrequest/comment/AddNewCommentPresenter;", 0)};

    public final MoxyKtxDelegate presenter$delegate;

    /** The discard confirmation while it is shown. */
    public AlertDialog confirmDialog;

    public CommentEditFragment() {
        super(R.layout.fragment_comment_edit);
        final class PresenterFactory extends Lambda implements Function0 {
            PresenterFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return Injector.getKoin(CommentEditFragment.this).get(Reflection.getOrCreateKotlinClass(AddNewCommentPresenter.class),
                        null, new PresenterParameters(CommentEditFragment.this));
            }
        }
        this.presenter$delegate = new MoxyKtxDelegate(getMvpDelegate(), AddNewCommentPresenter.class.getName() + ".presenter",
                new PresenterFactory());
    }

    public final AddNewCommentPresenter getPresenter() {
        return (AddNewCommentPresenter) this.presenter$delegate.getValue(this, propertyRefs[0]);
    }

    public final CommentEditBinding getBinding() {
        return CommentEditBinding.bind(requireView());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommentEditBinding binding = getBinding();
        binding.toolbar.setNavigationOnClickListener(v -> retry());
        binding.send.setOnClickListener(new ClickListener(this, binding));
        binding.input.setOnFocusChangeListener(EditTextFocusListener.INSTANCE);
        binding.input.requestFocus();
    }

    @Override
    public void onDestroyView() {
        // The dialog goes with the view; the view state shows it again on the next one.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        super.onDestroyView();
    }

    /** Back: text not sent yet is only dropped once the user confirms. */
    @Override
    public void retry() {
        if (getBinding().input.getText().toString().trim().isEmpty()) {
            getPresenter().resultBundle.e();
        } else {
            getPresenter().showConfirmDialog(true);
        }
    }

    /** The parent must implement LoadingListener (BottomNavListener). */
    @Override
    public void hideBottomNav() {
        ((LoadingListener) getParentFragment()).setLoading(false);
    }

    @Override
    public void showConfirmDialog(boolean visible) {
        if (!visible) {
            if (confirmDialog != null) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }
            return;
        }
        if (confirmDialog != null) {
            return;
        }
        confirmDialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.comment_discard_title)
                .setMessage(R.string.comment_discard_message)
                .setPositiveButton(R.string.comment_discard_leave, new DialogClickListener(this, 0))
                .setNegativeButton(R.string.comment_discard_stay, new DialogClickListener(this, 1))
                .setCancelable(false)
                .create();
        confirmDialog.show();
    }

    @Override
    public void showProgress(boolean visible) {
        CommentEditBinding binding = getBinding();
        AppUtils.setVisible(binding.progress, visible);
        binding.send.setEnabled(!visible);
        binding.input.setEnabled(!visible);
    }

    @Override
    public void showRepliedComment(Comment comment) {
        CommentEditBinding binding = getBinding();
        binding.repliedComment.setText(getString(R.string.comment_reply_to, comment.getUser().getDisplayName(),
                IssueStyles.formatContent(comment.getContent())));
        AppUtils.show(binding.repliedComment);
    }

    @Override
    public void showEditComment(Comment comment) {
        CommentEditBinding binding = getBinding();
        // Only into an empty input, so a recreated view keeps what was typed since. The lists hand
        // over the text with its mentions resolved to marks; the input shows them as "@Name".
        if (binding.input.getText().length() == 0) {
            binding.input.setText(IssueStyles.formatContent(comment.getContent()));
            binding.input.setSelection(binding.input.getText().length());
        }
    }

    @Override
    public void showError(Throwable error) {
        AppUtils.showErrorSnackbar(getBinding().getRoot(), error, 0, 2);
    }

    public static final class Companion {
    }
}
