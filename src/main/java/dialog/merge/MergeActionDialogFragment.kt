/*
 * Builds the merge confirmation dialog from a custom layout, fills it from the merge arguments
 * stored on the fragment, and reports the user's choices to the parent fragment. onAttach must run
 * first, since it casts the parent fragment to the listener; the cast fails if there is no parent
 * or it does not implement the listener. onCreateDialog inflates the view, looks up each child,
 * wraps them in a binding, prefills the branch names, a commit message, the strategy list and the
 * close-branch flag, then reads them back when the user confirms.
 */
package dialog.merge

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.args.FragmentArgs
import app.binding.FormScrollBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import com.lanvora.bitbuckler.R
import com.lanvora.bitbuckler.model.entity.args.MergeActionArgs
import com.lanvora.bitbuckler.model.entity.pullrequest.action.MergeStrategy
import com.lanvora.bitbuckler.model.entity.pullrequest.action.MergeStrategyCollection

/**
 * Represents a dialog, which is to be shown whenever user tries to merge
 * the pull request. It allows to configure several merge
 * parameters.
 */
class MergeActionDialogFragment : DialogFragment() {

    /**
     * Set in onAttach; while null, the confirm button does nothing because of the safe call.
     */
    private var listener: MergeActionDialogListener? = null
    /**
     * Cleared in onDestroyView.
     */
    private var binding: FormScrollBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_merge_action, null, false)

        // Looks up a required child view, failing with its resource name when it is absent
        fun requireChild(id: Int): View = ViewLookup.findChildViewById(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // Each lookup throws with the resource name if the layout lacks that ID, and each cast
        // fails if the view has another type.
        val closeSourceBranch = requireChild(R.id.closeSourceBranch) as CheckBox
        val commitTitle = requireChild(R.id.commitTitle) as TextView
        val dialogTitle = requireChild(R.id.dialogTitle) as TextView
        val editTextCommit = requireChild(R.id.editTextCommit) as EditText
        val mergeSourceBranch = requireChild(R.id.mergeSourceBranch) as TextView
        val mergeStrategySpinner = requireChild(R.id.mergeStrategySpinner) as Spinner
        val mergeStrategyTitle = requireChild(R.id.mergeStrategyTitle) as TextView
        val mergeTargetBranch = requireChild(R.id.mergeTargetBranch) as TextView
        val sourceIcon = requireChild(R.id.sourceIcon) as ImageView
        val sourceTitle = requireChild(R.id.sourceTitle) as TextView
        val targetIcon = requireChild(R.id.targetIcon) as ImageView
        val targetTitle = requireChild(R.id.targetTitle) as TextView

        // This local shadows the field, so the confirm handler keeps reading these views even
        // after the field is cleared.
        var binding = FormScrollBinding(
            view as ScrollView,
            closeSourceBranch,
            commitTitle,
            dialogTitle,
            editTextCommit,
            mergeSourceBranch,
            mergeStrategySpinner,
            mergeStrategyTitle,
            mergeTargetBranch,
            sourceIcon,
            sourceTitle,
            targetIcon,
            targetTitle
        )
        this.binding = binding

        // Fails if the argument under "merge_args" is not a MergeActionArgs.
        val mergeArgs = FragmentArgs.argument(this, "merge_args") as MergeActionArgs

        binding.label.text = mergeArgs.sourceBranch
        binding.helperText.text = mergeArgs.targetBranch

        // Formatted with the source branch, pull request ID and title, in that order.
        val template = getString(
            R.string.confirm_merge_commit_template,
            mergeArgs.sourceBranch,
            mergeArgs.pullRequestId,
            mergeArgs.pullRequestTitle
        )
        // Appends the template after any text the field already holds.
        binding.input.append(template)

        // The confirm handler casts the selected item back to MergeStrategy, so this list must
        // hold only MergeStrategy values.
        binding.spinner.adapter = OptionsAdapter(MergeStrategyCollection.items)
        binding.checkBox.isChecked = mergeArgs.closeSourceBranch

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.scrollView)
        // The message, flag and strategy are read when the button is clicked, so user edits are
        // included.
        builder.setPositiveButton(
            R.string.confirm_merge_yes
        ) { _, _ ->
            listener?.onMergeConfirmed(
                binding.input.text.toString(),
                binding.checkBox.isChecked,
                binding.spinner.selectedItem as MergeStrategy,
            )
        }
        // A null listener makes this button only dismiss the dialog.
        builder.setNegativeButton(R.string.confirm_merge_no, null)
        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as MergeActionDialogListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Represents the callback, defining the actions to be done whenever merge
     * request is confirmed in the Merge dialog.
     */
    interface MergeActionDialogListener {

        /**
         * The callback, performed whenever the action is confirmed.
         */
        fun onMergeConfirmed(
            message: String,
            closeSourceBranch: Boolean,
            strategy: MergeStrategy,
        )
    }

    companion object {
        const val ZERO = 0
    }
}
