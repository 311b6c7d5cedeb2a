/*
 * Gathers static helpers with no shared state: view visibility, inflation, resource lookup and
 * Snackbar display; Firebase event logging through BundleBuilder bundles; grouping animators; and
 * script-runtime operations that escape byte sequences and filter or reduce a_2 arrays by calling
 * FunctionValue callbacks in a Scope. The inflate variants all lead into yes, and the
 * error-snackbar variants into showErrorSnackbar, which in turn relies on getStringRes and
 * showSnackbar. For view binding, creeper picks a fragment or dialog delegate, and viewBinding
 * wraps that delegate for callers.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Binder;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import contract.BindingContract;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.f_2;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.lanvora.bitbuckler.R;
import com.google.android.gms.internal.measurement.a_2;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import interpreter.Scope;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import params.BundleBuilder;

import kotlin.jvm.internal.Intrinsics;

import script.ByteSequence;
import script.FailureValue;
import script.FunctionValue;
import script.NumberValue;
import script.Value;
import script.ValueSupplier;

public class AppUtils {

    /**
     * Inflates layoutRes with v as the parent for layout params. When the effective attach flag is
     * true, LayoutInflater adds the view to v and returns v itself; otherwise it returns the new,
     * unattached view. Example: attachToRoot true with flags 2 gives attachedToRoot false.
     */
    public static View yes(@NonNull ViewGroup v, int layoutRes, boolean attachToRoot, int flags) {
        // bit 2 of flags makes attachToRoot fall back to false
        boolean attachedToRoot = (flags & 2) == 0 && attachToRoot;
        View view = LayoutInflater.from(v.getContext()).inflate(layoutRes, v, attachedToRoot);
        return view;
    }

    public static final void show(@NonNull View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the view also gives up its layout space; show and setVisible
     * bring it back.
     */
    public static final void hide(@NonNull View view) {
        view.setVisibility(View.GONE);
    }

    public static final void setVisible(@NonNull View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Wraps the single color in a ColorStateList so every state uses it, replacing any tint list
     * already set.
     */
    public static final void setBackgroundTint(@NonNull View view, @ColorInt int color) {
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @ColorInt
    public static final int getColor(@NonNull View view, int colorRes) {
        // Resolves through the view's Context, so the result follows that context's theme and
        // configuration.
        return view.getContext().getColor(colorRes);
    }

    public static final String getStringRes(@NonNull View view, int resId) {
        String resStr = view.getResources().getString(resId);
        return resStr;
    }

    /**
     * formatArgs fill the resource string's format specifiers as String.format would.
     */
    public static final String getStringFormatted(@NonNull View view, int resId, Object... formatArgs) {
        String resStr = view.getResources().getString(resId, formatArgs);
        return resStr;
    }


    /**
     * Plays the given animators together. A 0-to-0 animator lasting as long as the latest end
     * (start delay plus duration) among them is prepended, so the set runs until all have finished.
     *
     * @param animators A list of animations to play together.
     */
    public static void playTogetherWithDelay(AnimatorSet animatorSet, List<Animator> animators) {
        // Starts at zero, so an empty list yields a zero-length delay animator.
        long longestEnd = 0;
        for (Animator animator : animators) {
            longestEnd = Math.max(longestEnd, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator delayAnimator = ValueAnimator.ofInt(0, 0);
        delayAnimator.setDuration(longestEnd);
        // Inserting mutates the caller's list, so it must support add; a fixed-size list such as
        // one from Arrays.asList throws UnsupportedOperationException. Example: A with delay 100
        // and duration 300 and B with delay 0 and duration 500 give a 500 ms delay animator.
        animators.add(0, delayAnimator);
        animatorSet.playTogether(animators);
    }

    public static final void showSnackbar(@NonNull View v, String message, int duration) {
        // Walk up to a CoordinatorLayout or the content frame, remembering the last FrameLayout on the way
        ViewGroup targetParent = null;
        View root = v;
        do {
            // A CoordinatorLayout wins at once, replacing any FrameLayout remembered lower down.
            if (root instanceof CoordinatorLayout) {
                targetParent = (ViewGroup) root;
                break;
            }
            if (root instanceof FrameLayout) {
                targetParent = (ViewGroup) root;
                // Other FrameLayouts are only kept as a fallback while the climb goes on. Without
                // a content frame or CoordinatorLayout, the result is the highest FrameLayout
                // reached.
                if (root.getId() == android.R.id.content) {
                    break;
                }
            }
            ViewParent parent = root.getParent();
            root = parent instanceof View ? (View) parent : null;
        } while (root != null);
        // Still null only when no CoordinatorLayout and no FrameLayout lies on the path up to the
        // top of the hierarchy.
        if (targetParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Snackbar snackbar = Snackbar.make(targetParent, message, duration);
        // Raises the Snackbar's elevation so it draws above siblings with lower z in the chosen
        // parent.
        snackbar.getView().setZ(100.0F);
        snackbar.show();
    }

    public static void showErrorSnackbar(@NonNull View v, Throwable error, int duration, int flags) {
        // bit 2 of flags makes the duration fall back to 0
        int actualDuration = (flags & 2) != 0 ? 0 : duration;
        // IOException and its subclasses map to the no-internet message. Any other throwable,
        // including null, maps to the unknown-error message.
        int resId = error instanceof IOException ? R.string.error_no_internet : R.string.error_unknown;
        showSnackbar(v, getStringRes(v, resId), actualDuration);
    }





    /**
     * Appends the simple class name, then a brace and the identity hash in hex; null appends the
     * text null. For an anonymous class the simple name is empty, so the text after the last dot
     * of the full name is used instead, e.g. app.Foo$1 gives Foo$1.
     */
    public static void appendObjectDescription(Object object, StringBuilder builder) {
        String suffix;
        if (object == null) {
            suffix = "null";
        } else {
            String simpleName = object.getClass().getSimpleName();
            if (simpleName.length() <= 0) {
                simpleName = object.getClass().getName();
                int lastDot = simpleName.lastIndexOf(46);
                if (lastDot > 0) {
                    simpleName = simpleName.substring(lastDot + 1);
                }
            }

            builder.append(simpleName);
            builder.append('{');
            suffix = Integer.toHexString(System.identityHashCode(object));
        }
        builder.append(suffix);
    }

    // Builds the tag and the message but writes nothing to the log.
    public static void logFormat(String tag, String format, Object arg) {
        AppUtils.tagFor(tag);
        String.format(format, arg);
    }

    public static void logError(String tag, String message, Throwable error) {
        String fullTag = AppUtils.tagFor(tag);
        Log.e(fullTag, message, error);
    }

    /**
     * Every tag built here carries the fixed TransportRuntime. prefix, joined through
     * StringUtils.concat.
     */
    public static String tagFor(String tag) {
        return StringUtils.concat("TransportRuntime.", tag);
    }


    /**
     * Records count twice, under the key value and under name plus _value, both widened to long.
     * Example: name stars and count 3 log the event stars with value=3 and stars_value=3.
     */
    public static final void logValueEvent(FirebaseAnalytics analytics, String name, int count) {
        Intrinsics.checkNotNullParameter(analytics, "<this>");
        BundleBuilder builder = new BundleBuilder(13);
        long value = (long) count;
        ((Bundle) builder.bundle).putLong("value", value);
        Bundle bundle = (Bundle) builder.bundle;
        String key = Intrinsics.stringPlus(name, "_value");
        Intrinsics.checkNotNullParameter(key, "key");
        bundle.putLong(key, value);
        analytics.logEvent(name, (Bundle) builder.bundle);
    }

    public static final void logCommentAction(FirebaseAnalytics analytics, String action) {
        Intrinsics.checkNotNullParameter(analytics, "<this>");
        BundleBuilder builder = new BundleBuilder(13);
        builder.putString("action", action);
        analytics.logEvent("comment_action", (Bundle) builder.bundle);
    }

    public static final void logEvent(FirebaseAnalytics analytics, String name) {
        Intrinsics.checkNotNullParameter(analytics, "<this>");
        BundleBuilder builder = new BundleBuilder(13);
        analytics.logEvent(name, (Bundle) builder.bundle);
    }

    /**
     * The event name comes from the caller; params must be non-null and is stored under
     * error_name.
     */
    public static final void logErrorEvent(FirebaseAnalytics analytics, String name, String params) {
        Intrinsics.checkNotNullParameter(analytics, "<this>");
        Intrinsics.checkNotNullParameter(params, "params");
        BundleBuilder builder = new BundleBuilder(13);
        builder.putString("error_name", params);
        analytics.logEvent(name, (Bundle) builder.bundle);
    }

    public static final void logPrAction(FirebaseAnalytics analytics, String action) {
        Intrinsics.checkNotNullParameter(analytics, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        BundleBuilder builder = new BundleBuilder(13);
        builder.putString("action", action);
        analytics.logEvent("pr_action", (Bundle) builder.bundle);
    }

    /**
     * Sends screen_view as an ordinary logged event that carries only the screen_name parameter.
     */
    public static final void logScreenView(FirebaseAnalytics analytics, String screenName) {
        Intrinsics.checkNotNullParameter(analytics, "<this>");
        BundleBuilder builder = new BundleBuilder(13);
        builder.putString("screen_name", screenName);
        analytics.logEvent("screen_view", (Bundle) builder.bundle);
    }

    /**
     * Uses the dialog-fragment delegate when fragment is a DialogFragment and the plain fragment
     * delegate otherwise. Both get a callback that does nothing and returns Unit, while viewBinder
     * builds the binding.
     */
    public static final <F extends Fragment, T extends BindingContract> ViewBindingProperty<F, T> creeper(Fragment fragment,
            Function1<? super F, ? extends T> viewBinder) {
        if (fragment instanceof DialogFragment) {
            return FragmentViewBindings.dialogFragmentViewBinding(binding -> Unit.INSTANCE, viewBinder, true);
        } else {
            return FragmentViewBindings.fragmentViewBinding(binding -> Unit.INSTANCE, viewBinder, true);
        }
    }

    // Retries the call with the caller's identity cleared when the first attempt is denied.
    public static <V> V callWithClearedIdentity(ValueSupplier<V> supplier) {
        V result;
        try {
            result = supplier.get();
        } catch (SecurityException e) {
            // Only a SecurityException triggers the retry. Clearing sets the calling identity to
            // this process for the second attempt; a second SecurityException, or any other
            // exception, propagates to the caller.
            long identity = Binder.clearCallingIdentity();
            try {
                result = supplier.get();
            } finally {
                // Restoring in finally puts the original caller identity back even when the retry
                // throws, so later checks on this thread see the real caller.
                Binder.restoreCallingIdentity(identity);
            }
        }
        return result;
    }

    // Escapes quotes, backslashes and control characters; other non-printable bytes become octal escapes.
    public static String escapeString(ByteSequence bytes) {
        // Capacity starts at one char per byte; escape sequences only make the builder grow.
        StringBuilder builder = new StringBuilder(bytes.size());

        for (int i = 0; i < bytes.size(); ++i) {
            int value = bytes.byteAt(i);
            String escape;
            switch (value) {
                case 7:
                    escape = "\\a";
                    break;
                case 8:
                    escape = "\\b";
                    break;
                case 9:
                    escape = "\\t";
                    break;
                case 10:
                    escape = "\\n";
                    break;
                case 11:
                    escape = "\\v";
                    break;
                case 12:
                    escape = "\\f";
                    break;
                case 13:
                    escape = "\\r";
                    break;
                case 34:
                    escape = "\\\"";
                    break;
                case 39:
                    escape = "\\'";
                    break;
                case 92:
                    escape = "\\\\";
                    break;
                default:
                    escape = null;
            }

            if (escape != null) {
                builder.append(escape);
            } else {
                // Bytes outside the printable range 32 to 126 become a backslash and three octal
                // digits, taken from bits 7-6, 5-3 and 2-0, each turned into '0' to '7' by adding
                // 48. Example: 1 gives \001 and 127 gives \177.
                if (32 > value || value > 126) {
                    builder.append('\\');
                    builder.append((char) ((value >>> 6 & 3) + 48));
                    builder.append((char) ((value >>> 3 & 7) + 48));
                    value = (value & 7) + 48;
                }

                // Reached with value still holding the printable byte, or holding the last octal
                // digit after the rewrite above.
                builder.append((char) value);
            }
        }

        String escaped = builder.toString();
        return escaped;
    }

    // Calls the callback for every present index; returns early once a result equals stopValue
    // and otherwise keeps the entries whose result equals keepValue (all of them when it is null).
    public static a_2 filterArray(a_2 array, Scope scope, FunctionValue callback, Boolean stopValue, Boolean keepValue) {
        // Starts empty and gains entries only through result.D, keyed by the same index as the
        // source.
        a_2 result = new a_2();
        Iterator<Integer> indices = array.y();
        while (indices.hasNext()) {
            int index = indices.next().intValue();
            if (array.E(index)) {
                // The callback receives array.v(index), the index as a NumberValue and the array
                // itself, in that order.
                Value value = callback.call(scope, Arrays.asList(new Value[]{array.v(index), new NumberValue((double) index), array}));
                // Returns what has been collected so far. A null stopValue never equals the
                // result, so the loop then runs to the end.
                if (value.asBoolean().equals(stopValue)) {
                    return result;
                }

                if (keepValue != null && !value.asBoolean().equals(keepValue)) {
                    continue;
                }
                // Stores the callback's returned value, not the original element, under the source
                // index.
                result.D(index, value);
            }
        }

        return result;
    }

    // Folds the array from the left or, when leftToRight is false, from the right.
    public static Value reduceArray(a_2 array, Scope scope, List<Value> args, boolean leftToRight) {
        // The argument count is checked before anything is evaluated, so a bad count fails without
        // running the callback or the initial-value expression.
        ViewFinder.requireAtLeast("reduce", 1, args);
        ViewFinder.requireAtMost("reduce", 2, args);
        Value callbackValue = scope.evaluate(args.get(0));
        if (!(callbackValue instanceof FunctionValue)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        Value accumulator;
        // With two arguments the seed is args.get(1) evaluated in scope. Without one, a zero from
        // array.u() is rejected because there is nothing to seed from.
        if (args.size() == 2) {
            accumulator = scope.evaluate(args.get(1));
            if (accumulator instanceof FailureValue) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else {
            if (array.u() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            accumulator = null;
        }

        FunctionValue callback = (FunctionValue) callbackValue;
        int length = array.u();
        int index;
        if (leftToRight) {
            index = 0;
        } else {
            index = length - 1;
        }

        // end is the last index visited in the chosen direction: length - 1 going right and 0
        // going left.
        int end = leftToRight ? length - 1 : 0;

        int step;
        if (true == leftToRight) {
            step = 1;
        } else {
            step = -1;
        }

        // With no initial value, the first element in travel order becomes the seed, and the index
        // moves past it so the loop does not fold it twice.
        if (accumulator == null) {
            accumulator = array.v(index);
            index += step;
        }

        // (end - index) * step stays non-negative until index passes end, in either direction.
        // Example, length 3 right to left: the seed is v(2), indices 1 and 0 run, and at index -1
        // (0 + 1) * -1 = -1 ends the loop.
        for (; (end - index) * step >= 0; index += step) {
            // Indices where array.E is false are skipped without calling the callback.
            if (array.E(index)) {
                // The callback receives accumulator, array.v(index), index and array, and its
                // result becomes the next accumulator.
                accumulator = callback.call(scope, Arrays.asList(new Value[]{accumulator, array.v(index), new NumberValue((double) index), array}));
                if (accumulator instanceof FailureValue) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }

        return accumulator;
    }

    // Names the callers use for yes(): inflate a layout into a parent, not attached unless asked.
    public static View inflate(@NonNull ViewGroup parent, int layoutRes, boolean attachToRoot, int flags) {
        return yes(parent, layoutRes, attachToRoot, flags);
    }

    public static View inflate$default(@NonNull ViewGroup parent, int layoutRes, boolean attachToRoot, int flags) {
        return yes(parent, layoutRes, attachToRoot, flags);
    }

    public static View inflate2(@NonNull ViewGroup parent, int layoutRes, boolean attachToRoot, int flags) {
        return yes(parent, layoutRes, attachToRoot, flags);
    }

    public static View inflate2$default(@NonNull ViewGroup parent, int layoutRes, boolean attachToRoot, int flags) {
        return yes(parent, layoutRes, attachToRoot, flags);
    }

    public static View inflateParent(@NonNull ViewGroup parent, int layoutRes, boolean attachToRoot, int flags) {
        return yes(parent, layoutRes, attachToRoot, flags);
    }

    // The fragments' view-binding delegate: creeper's property under the obfuscated type they hold.
    public static final <F extends Fragment, T extends BindingContract> f_2<F, T> viewBinding(Fragment fragment,
            Function1<? super F, ? extends T> viewBinder) {
        // A new property is made on each call. The returned object forwards both getValue and
        // clear to it, so clearing through the wrapper clears that delegate.
        ViewBindingProperty<F, T> property = creeper(fragment, viewBinder);
        return new f_2<F, T>() {
            @Override
            public T getValue(F thisRef, KProperty<?> kProperty) {
                return property.getValue(thisRef, kProperty);
            }

            @Override
            public void clear() {
                property.clear();
            }
        };
    }

    // Names the callers use for showErrorSnackbar.
    public static void showError(@NonNull View v, Throwable error, int duration, int flags) {
        showErrorSnackbar(v, error, duration, flags);
    }

    public static void showErrorSnackbar$default(@NonNull View v, Throwable error, int duration, int flags) {
        showErrorSnackbar(v, error, duration, flags);
    }

    // The name the callers use for getStringFormatted.
    public static final String getString(@NonNull View view, int resId, Object... formatArgs) {
        return getStringFormatted(view, resId, formatArgs);
    }
}
