/*
 * Binds the account screen to AccountPresenter through Moxy: the presenter comes from Koin via
 * PresenterFactory and calls back through AccountView to show the user, errors and the logout
 * confirmation. The view binding and the presenter are both property delegates read through
 * propertyRefs. The confirmation is held in confirmDialog while shown. Only a close that does not
 * start in hideConfirm or onDestroyView reports back through onConfirmDismissed.
 */
package app.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.ui.screen.account.AccountPresenter;

import app.binding.FragmentAccountBinding;
import app.events.TaskDispatcher;
import app.image.ImageLoader;
import app.util.AppUtils;
import di.Injector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import moxy.MvpAppCompatFragment;
import moxy.ktx.MoxyKtxDelegate;

/**
 * The account tab's screen: the signed-in user (pull to refresh loads it again) and the logout
 * button, which asks for confirmation first.
 */
public final class AccountFragment extends MvpAppCompatFragment implements AccountView {
    public static final AccountFragmentCompanion Companion = new AccountFragmentCompanion();

    /** Index 0 serves getBinding(), index 1 getPresenter(). */
    public static final KProperty[] propertyRefs = new KProperty[]{
            new PropertyReference1Impl(AccountFragment.class, "binding", "getBinding()Lapp/binding/FragmentAccountBinding;", 0),
            new PropertyReference1Impl(AccountFragment.class, "presenter", "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/account/AccountPresenter;", 0)};

    public final by.kirich1409.viewbindingdelegate.f_2 binding;
    public final MoxyKtxDelegate presenter$delegate;

    /** The logout confirmation while it is shown. */
    public AlertDialog confirmDialog;

    public AccountFragment() {
        super(R.layout.fragment_account);
        // BindingFactory reads requireView(), so the binding can be built only while the fragment
        // has a view.
        this.binding = AppUtils.viewBinding(this, new BindingFactory());
        final class PresenterFactory extends Lambda implements Function0 {
            PresenterFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The presenter gets the tab's router (RootArgsProvider reads it from the parent).
                return Injector.getKoin(AccountFragment.this).get(Reflection.getOrCreateKotlinClass(AccountPresenter.class),
                        null, new RootArgsProvider(AccountFragment.this));
            }
        }
        // The delegate's tag is the presenter's class name plus ".presenter", e.g.
        // com.lanvora.bitbuckler.ui.screen.account.AccountPresenter.presenter.
        this.presenter$delegate = new MoxyKtxDelegate(getMvpDelegate(), AccountPresenter.class.getName() + ".presenter",
                new PresenterFactory());
    }

    public final FragmentAccountBinding getBinding() {
        return (FragmentAccountBinding) this.binding.a(this, propertyRefs[0]);
    }

    public final AccountPresenter getPresenter() {
        return (AccountPresenter) this.presenter$delegate.getValue(this, propertyRefs[1]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentAccountBinding viewBinding = getBinding();
        viewBinding.swipeToRefresh.setOnRefreshListener(new TaskDispatcher(this));
        viewBinding.logout.setOnClickListener(v -> getPresenter().onLogoutClick());
    }

    @Override
    public void onDestroyView() {
        // The dialog goes with the view; the presenter's view state shows it again on the next one.
        if (confirmDialog != null) {
            // The listener is removed before dismiss, so closing the dialog along with the view is
            // not reported as the user dismissing it.
            confirmDialog.setOnDismissListener(null);
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showAccount(User user) {
        FragmentAccountBinding viewBinding = getBinding();
        ImageLoader.load(viewBinding.accountAvatar, user.getLinks().getAvatar().getHref(), 0, 2);
        viewBinding.displayName.setText(user.getDisplayName());
        viewBinding.nickname.setText(user.getNickname());
    }

    @Override
    public void showError(Throwable error) {
        AppUtils.showErrorSnackbar(getBinding().getRoot(), error, 0, 2);
    }

    @Override
    public void showConfirm() {
        // Returns while a dialog is already held, so repeated calls never stack two confirmations.
        if (confirmDialog != null) {
            return;
        }
        // show() builds and displays the dialog. The positive button calls logout and the negative
        // one just closes it. Either way the dismiss listener then clears confirmDialog and tells
        // the presenter.
        confirmDialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.logout_confirm_title)
                .setMessage(R.string.logout_confirm_message)
                .setPositiveButton(R.string.logout_confirm_yes, (dialog, which) -> getPresenter().logout())
                .setNegativeButton(R.string.logout_confirm_no, null)
                .setOnDismissListener(new ConfirmDismissListener(this))
                .show();
    }

    @Override
    public void hideConfirm() {
        if (confirmDialog != null) {
            // The field is cleared and the listener removed before dismiss, so this close by the
            // presenter is not reported back as onConfirmDismissed.
            AlertDialog dialog = confirmDialog;
            confirmDialog = null;
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }

    @Override
    public void hideProgress() {
        getBinding().swipeToRefresh.setRefreshing(false);
    }

    /** Closing the confirmation any way but through the presenter tells the presenter. */
    public static final class ConfirmDismissListener implements DialogInterface.OnDismissListener {
        public final AccountFragment fragment;

        public ConfirmDismissListener(AccountFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Clearing the field lets a later showConfirm open a new dialog.
            fragment.confirmDialog = null;
            fragment.getPresenter().onConfirmDismissed();
        }
    }

    /** Builds the binding from the fragment's view. */
    public static final class BindingFactory extends Lambda implements Function1 {
        public BindingFactory() {
            super(1);
        }

        @Override
        public Object invoke(Object item) {
            // The item is the fragment; requireView throws while the fragment has no view.
            return FragmentAccountBinding.bind(((Fragment) item).requireView());
        }
    }

    public static final class AccountFragmentCompanion {
    }
}
