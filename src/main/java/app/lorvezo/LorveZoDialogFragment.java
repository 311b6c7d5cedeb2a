/*
 * Dialog that takes text in a field and shows the parse outcome, backed by a Moxy presenter that
 * PresenterFactory resolves from Koin. onCreateDialog inflates dialog_pr_link, gathers its views
 * into a CommentItemBinding and builds an AlertDialog whose positive button DialogShowListener
 * rewires once the dialog is shown. onPrParseError shows a message that the next edit clears, and
 * onPrParseSuccess dismisses the stored dialog. Destruction pushes an Event on EventBus, and
 * binding is valid only between onCreateDialog and onDestroyView.
 */
package app.lorvezo;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CommentItemBinding;
import app.coroutines.CoroutineUtilsKt;
import app.event.Event;
import app.events.EventBus;
import app.flow.ClassTagFormatter;
import app.flow.DelegateTags;
import app.util.ViewFinder;
import app.ui.PresenterParameters;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.ui.screen.activity.dialog.LorveZoPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import moxy.MvpAppCompatDialogFragment;
import moxy.MvpDelegate;
import moxy.ktx.MoxyKtxDelegate;
import app.ui.PresenterParameters;

public final class LorveZoDialogFragment extends MvpAppCompatDialogFragment implements LorveZoView {
  /**
   * Describes the presenter property; the delegate receives PROPERTIES[0] in getPresenter.
   */
  public static final KProperty[] PROPERTIES = {new PropertyReference1Impl(LorveZoDialogFragment.class, "presenter", "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/activity/dialog/LorveZoPresenter;", 0)};
  public CommentItemBinding binding;
  public Dialog dialog;
  public final MoxyKtxDelegate presenterDelegate;

  public LorveZoDialogFragment() {
    Class<LorveZoPresenter> clazz = LorveZoPresenter.class;
    PresenterFactory presenterFactory = new PresenterFactory();
    MvpDelegate mvpDelegate = getMvpDelegate();
    // The presenter's key is formatted from the presenter class, a tag for the MvpDelegate, a dot
    // and the property name.
    String str = ClassTagFormatter.format(clazz, DelegateTags.newTagBuilder(mvpDelegate, "mvpDelegate"), ".", "presenter");
    this.presenterDelegate = new MoxyKtxDelegate(mvpDelegate, str, presenterFactory);
  }

  public final LorveZoPresenter getPresenter() {
    // Returns the presenter held by presenterDelegate, which PresenterFactory supplies.
    return (LorveZoPresenter) this.presenterDelegate.getValue(this, PROPERTIES[0]);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The dialog built in onCreateDialog already holds its own content view.
    return null;
  }

  @Override
  public Dialog onCreateDialog(Bundle bundle) {
    LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
    int layoutId = R.layout.dialog_pr_link;

    // Inflated without a parent because the AlertDialog hosts it as its custom view.
    View inflate = layoutInflater.inflate(layoutId, null, false);

    int i2 = R.id.errorText;
    TextView textView = (TextView) ViewFinder.find(inflate, i2);
    if (textView != null) {
      i2 = R.id.lorveZoEditText;
      TextInputLayout lorveZoEditLayout = (TextInputLayout) ViewFinder.find(inflate, i2);
      if (lorveZoEditLayout != null) {
        i2 = R.id.lorveZoText;
        TextInputEditText lorveZoTextView = (TextInputEditText) ViewFinder.find(inflate, i2);
        if (lorveZoTextView != null) {
          i2 = R.id.subTitle;
          TextView subTitleView = (TextView) ViewFinder.find(inflate, i2);
          if (subTitleView != null) {
            i2 = R.id.title;
            TextView titleView = (TextView) ViewFinder.find(inflate, i2);
            if (titleView != null) {
              // The code below reads the text field through binding.avatar and the error label
              // through binding.author, so the argument order here decides which view each field
              // holds.
              this.binding = new CommentItemBinding((ConstraintLayout)inflate, textView, lorveZoEditLayout, lorveZoTextView, subTitleView, titleView);
              AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

              CommentItemBinding binding = this.binding;
              Intrinsics.checkNotNull(binding);
              builder.setView(binding.getRootLayout());
              builder.setNegativeButton(R.string.cancel_pr_navigation, new ConfirmDialogListener(this));
              // The positive button's click handling is replaced once the dialog is shown
              builder.setPositiveButton(R.string.confirm_pr_navigation, NoOpClickListener.INSTANCE);
              AlertDialog alertDialog = builder.create();

              CommentItemBinding binding1 = this.binding;
              Intrinsics.checkNotNull(binding1);

              TextView lorveZoText = (TextInputEditText) binding1.avatar;
              Intrinsics.checkNotNullExpressionValue(lorveZoText, "binding.lorveZoText");
              lorveZoText.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable editable) {
                  CommentItemBinding binding = LorveZoDialogFragment.this.binding;
                  Intrinsics.checkNotNull(binding);
                  View errorText = binding.author;
                  Intrinsics.checkNotNullExpressionValue(errorText, "binding.errorText");
                  // Any edit hides and clears the previous parse error.
                  errorText.setVisibility(View.GONE);
                  CommentItemBinding binding1 = LorveZoDialogFragment.this.binding;
                  Intrinsics.checkNotNull(binding1);
                  binding1.author.setText("");
                }

                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
              });
              // Must be registered before the dialog is shown, because the positive button can
              // only be rewired once it exists.
              alertDialog.setOnShowListener(new DialogShowListener(alertDialog, this));
              // Kept so onPrParseSuccess can dismiss this same dialog.
              this.dialog = alertDialog;
              return alertDialog;
            }
          }
        }
      }
    }

    // Names the first view not found, e.g. a missing lorveZoText yields its resource name.
    String str = inflate.getResources().getResourceName(i2);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  @Override
  public void onDestroy() {
    // Pushed before super.onDestroy, once for each destruction of the fragment.
    EventBus.instance.push(new Event("PR DIALOG CLOSED"));
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // binding stays null until the next onCreateDialog, so onPrParseError must not run in that
    // gap.
    this.binding = null;
  }

  @Override
  public void onPrParseError(String str) {
    Intrinsics.checkNotNullParameter(str, "message");
    // A blank message such as "   " leaves the current error state unchanged.
    if (!StringsKt.isBlank(str)) {
      CommentItemBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      View errorText = binding.author;
      Intrinsics.checkNotNullExpressionValue(errorText, "binding.errorText");
      errorText.setVisibility(View.VISIBLE);
      CommentItemBinding binding1 = this.binding;
      Intrinsics.checkNotNull(binding1);
      binding1.author.setText(str);
    }
  }

  @Override
  public void onPrParseSuccess() {
    Dialog dialog = this.dialog;
    // If no dialog has been stored yet, this throws UninitializedPropertyAccessException naming
    // mDialog, so the throw null after it is never reached.
    if (dialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mDialog");
      throw null;
    }
    dialog.dismiss();
  }

  public final class PresenterFactory extends Lambda implements Function0 {
    public PresenterFactory() {
      super(0);
    }
    /**
     * Resolves the presenter from the fragment's Koin scope, passing PresenterParameters built
     * around this fragment.
     */
    public final Object invoke() {
      LorveZoDialogFragment fragment = LorveZoDialogFragment.this;
      PresenterParameters params = new PresenterParameters(fragment);
      return (LorveZoPresenter) CoroutineUtilsKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(LorveZoPresenter.class), null, params);
    }
  }
}
