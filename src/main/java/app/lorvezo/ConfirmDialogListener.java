package app.lorvezo;

import android.content.DialogInterface;

/**
 * The PR-link dialog's cancel button: closes the dialog without opening anything.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
  public final LorveZoDialogFragment fragment;

  public ConfirmDialogListener(LorveZoDialogFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The cancel button of another screen's dialog (the inline comments' delete confirmation): the
   * dialog closes itself, and its dismiss listener tells that screen.
   */
  public ConfirmDialogListener(androidx.fragment.app.Fragment other) {
    this.fragment = null;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    if (fragment != null) {
      fragment.dismiss();
    }
  }
}
