/*
 * Runs when the LorveZo dialog appears: it makes the positive button bold and gives it a
 * RetryClickListener bound to the fragment. Setting the button's own click listener bypasses the
 * dialog's built-in handler, which would otherwise dismiss the dialog on every press.
 */
package app.lorvezo;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.adapter.RetryClickListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DialogShowListener implements DialogInterface.OnShowListener {

  public final AlertDialog dialog;

  public final LorveZoDialogFragment fragment;

  public DialogShowListener(AlertDialog alertDialog, LorveZoDialogFragment lorveZoDialogFragment) {
    this.dialog = alertDialog;
    this.fragment = lorveZoDialogFragment;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    AlertDialog alertDialog = this.dialog;
    LorveZoDialogFragment fragment = this.fragment;
    KProperty[] properties = LorveZoDialogFragment.PROPERTIES;
    Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // The button is fetched here because an AlertDialog's buttons only exist once the dialog has
    // been created.
    Button realButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
    Objects.requireNonNull(realButton);
    // Style 1 is Typeface.BOLD; passing a null family keeps the default typeface.
    realButton.setTypeface(null, 1);
    realButton.setOnClickListener(new RetryClickListener(fragment));
  }
}
