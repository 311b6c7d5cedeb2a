package dialog.decline

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lanvora.bitbuckler.R

/**
 * Represents a dialog, which is to be shown whenever user tries to decline
 * the pull request. It allows to confirm or reject the decline.
 */
class DeclineActionDialogFragment : DialogFragment() {

    private var listener: DeclineActionDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.confirm_decline_title)
        builder.setMessage(R.string.confirm_decline_message)
        builder.setPositiveButton(
            R.string.confirm_decline_yes
        ) { _, _ -> listener?.onDeclineConfirmed() }
        // A null click handler makes the negative button only dismiss the dialog.
        builder.setNegativeButton(R.string.confirm_decline_no, null)
        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when there is no parent fragment or it does not implement the listener, so this
        // dialog must be shown from such a fragment's child fragment manager.
        listener = parentFragment as DeclineActionDialogListener
    }

    /**
     * Represents the callback, defining the actions to be done whenever the
     * decline is confirmed in the Decline dialog.
     */
    interface DeclineActionDialogListener {

        /**
         * The callback, performed whenever the action is confirmed.
         */
        fun onDeclineConfirmed()
    }

    companion object {
        const val ZERO = 0
    }
}
