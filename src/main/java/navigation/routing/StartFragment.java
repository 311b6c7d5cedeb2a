/*
 * Start screen fragment that shows an animated message, wires a retry button and opens a login URI
 * in a Custom Tab when the presenter asks. onCreate binds the Custom Tabs service of a fixed
 * browser package; once connected, it warms the browser up and keeps a session that openLoginPage
 * uses. onDestroy unbinds and clears both. The presenter is created lazily from the Koin scope
 * through a Moxy delegate keyed by a tag, and the view binding and appear animation are also
 * obtained lazily.
 */
package navigation.routing;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.databinding.FragmentStartBinding;
import com.lanvora.bitbuckler.ui.screen.start.StartPresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import moxy.MvpAppCompatFragment;
import moxy.MvpDelegate;
import moxy.ktx.MoxyKtxDelegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.coroutines.CoroutineUtilsKt;

import app.adapter.RetryClickListener;

import app.flow.ClassTagFormatter;
import app.flow.DelegateTags;

import app.util.AppUtils;

public final class StartFragment extends MvpAppCompatFragment implements StartView {

    /**
     * Set in onCreate and cleared in onDestroy; being non-null is what tells onDestroy there is a
     * binding to release.
     */
    @Nullable
    public CustomTabsServiceConnection serviceConnection;
    /**
     * Null until the service connects; openLoginPage builds its intent with whatever value is here
     * at that moment.
     */
    @Nullable
    public CustomTabsSession customTabsSession;

    @NotNull
    public final Lazy appearAnimation$delegate;

    /**
     * Calls requireContext, so the lazy animation must first be read while the fragment is
     * attached, as it is in onViewCreated.
     */
    private final class AppearAnimationProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return AnimationUtils.loadAnimation(requireContext(), R.anim.appear);
        }

        AppearAnimationProvider() {
            super(0);
        }
    }

    /**
     * Resolves the presenter from the fragment's Koin scope, passing an ActivityRouterProvider
     * built on this fragment as the third argument.
     */
    private final class PresenterProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return (StartPresenter) CoroutineUtilsKt.getKoinScope(StartFragment.this)
                    .get(Reflection.getOrCreateKotlinClass(StartPresenter.class),
                        null, new ActivityRouterProvider(StartFragment.this));
        }
        PresenterProvider() {
            super(0);
        }
    }

    @NotNull
    public final ViewBindingProperty binding$delegate;
    @NotNull
    public final MoxyKtxDelegate presenterDelegate$delegate;
    /**
     * Property descriptors used as keys for the delegates: index 0 is the binding, index 1 the
     * presenter.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{
            (KProperty) (new PropertyReference1Impl(StartFragment.class, "binding",
                    "getBinding()Lcom/lanvora/bitbuckler/databinding/FragmentStartBinding;", 0)),
            (KProperty) (new PropertyReference1Impl(StartFragment.class, "presenter",
                    "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/start/StartPresenter;", 0))
    };


    public static final StartFragment.Companion Companion = new StartFragment.Companion(null);

    /**
     * Launches the URI through startActivity with a Custom Tabs intent tied to the current
     * session, which may still be null if the service has not connected yet.
     */
    @Override
    public void openLoginPage(@NotNull Uri loginUri) {
        Intrinsics.checkNotNullParameter(loginUri, "loginUri");
        CustomTabsIntent.Builder tabIntentBuilder = new CustomTabsIntent.Builder(customTabsSession);
        CustomTabsIntent tabIntent = tabIntentBuilder.build();
        Context context = requireContext();
        tabIntent.intent.setData(loginUri);
        ContextCompat.startActivity(context, tabIntent.intent, null);
    }

    /**
     * The binding delegate is read here, after super.onViewCreated, when the view it binds already
     * exists.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentStartBinding viewBinding = getBinding();
        TextView message = viewBinding.message;
        message.startAnimation((Animation) this.appearAnimation$delegate.getValue());
        viewBinding.actionButton.setOnClickListener(new RetryClickListener(this));
    }

    public final FragmentStartBinding getBinding() {
        return (FragmentStartBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.serviceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(@NotNull ComponentName name, @NotNull CustomTabsClient client) {
                Intrinsics.checkNotNullParameter(name, "name");
                // Warming up with flags 0 lets the browser start before the login page is
                // requested.
                client.warmup(0L);
                StartFragment.this.customTabsSession = client.newSession(null);
            }

            @Override
            public void onServiceDisconnected(@NotNull ComponentName name) {
            }
        };
        Context context = this.requireContext();
        String packageName = "com.android.chrome";
        CustomTabsServiceConnection connection = this.serviceConnection;
        if (connection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serviceConnection");
        }

        // Binds once per fragment instance; the matching unbind is in onDestroy.
        CustomTabsClient.bindCustomTabsService(context, packageName, connection);
    }

    /**
     * The null check makes a repeated onDestroy a no-op, and unbinding happens before
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        CustomTabsServiceConnection connection = this.serviceConnection;
        if (connection != null) {
            this.requireContext().unbindService(connection);
            this.serviceConnection = null;
            this.customTabsSession = null;
        }
        super.onDestroy();
    }

    public StartFragment() {
        super(R.layout.fragment_start);
        this.binding$delegate = AppUtils.viewBinding(this, new StartBindingFactory());
        PresenterProvider factory = new PresenterProvider();
        Class presenterClass = StartPresenter.class;

        MvpDelegate mvpDelegate = this.getMvpDelegate();
        // Builds the tag that identifies this presenter within the MvpDelegate from the delegate
        // tag, the presenter class and the name presenter.
        String tag = ClassTagFormatter.format(presenterClass, DelegateTags.newTagBuilder(mvpDelegate, "mvpDelegate"), ".", "presenter");
        this.presenterDelegate$delegate = new MoxyKtxDelegate(mvpDelegate, tag, factory);

        this.appearAnimation$delegate = LazyKt.lazy(new AppearAnimationProvider());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
