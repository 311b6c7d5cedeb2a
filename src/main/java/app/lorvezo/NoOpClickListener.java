/*
 * Placeholder positive-button listener that does nothing; DialogShowListener replaces the button's
 * click handling after the dialog is shown.
 */
package app.lorvezo;

import android.content.DialogInterface;

import kotlin.reflect.KProperty;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();
  public final void onClick(DialogInterface dialogInterface, int which) {
    KProperty[] properties = LorveZoDialogFragment.PROPERTIES;
  }
}
