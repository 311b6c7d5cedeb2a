package app.di;

/**
 * Returns a new interceptor with b set to BASIC. It reads no parameters or other dependencies.
 */
public final class SettingsDefinition extends td.j_2 implements sd.p_2 {

    public static final SettingsDefinition INSTANCE = new SettingsDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        cg.a_2 scope = (cg.a_2) receiver;
        zf.a_2 params = (zf.a_2) arguments;
        x7.e_2.f(scope, "$this$single");
        x7.e_2.f(params, "it");
        yf.a_2 module = AppModule.module;
        ue.a_2 interceptor = new ue.a_2(null, 1);
        ue.a_2.a_3 value = ue.a_2.a_3.BASIC;
        x7.e_2.f(value, "<set-?>");
        interceptor.b = value;
        return interceptor;
    }

    public SettingsDefinition() {
        super(2);
    }
}
