package app.di;

import android.content.Context;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.mention.MentionPlugin;

/**
 * Single definition of the MentionPlugin that renders the mentions of other users (marker "@@"), coloured by
 * ColorSchemeProvider variant 0.
 */
public final class MentionPluginFactory extends td.j_2 implements sd.p_2 {
    public static final MentionPluginFactory INSTANCE = new MentionPluginFactory();

    public MentionPluginFactory() {
        super(2);
    }

    @Override
    public Object l(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        x7.e_2.f(single, "$this$single");
        x7.e_2.f((ParametersHolder) parameters, "it");
        Context context = (Context) single.get(td.t_2.a(Context.class), null, null);
        return new MentionPlugin("@@", new ColorSchemeProvider(context, 0));
    }
}
