/*
 * Returns a ColorPair read from the app's color resources, picking one of two pairs by the variant
 * given at construction.
 */
package app.di;

import android.content.Context;

import com.lanvora.bitbuckler.R;

import colors.ColorPair;

public final class ColorSchemeProvider implements bc.q_2 {

    /**
     * 0 selects the first pair; every other value, negative or positive, falls to the default
     * branch.
     */
    public final int variant;
    public final Context context;

    @Override
    public final Object a(bc.f_2 f, androidx.lifecycle.o_2 o) {
        // For example, variant 0 yields (blue, grayLight) and variant 1 yields (grayLight, black);
        // f and o only reach x7.e_2.f and do not change the result.
        switch (variant) {
            case 0:
                {
                    Context context = this.context;
                    x7.e_2.f(context, "$context");
                    x7.e_2.f(f, "$noName_0");
                    x7.e_2.f(o, "$noName_1");
                    return new ColorPair(context.getColor(R.color.blue), context.getColor(R.color.grayLight));
                }
            default:
                {
                    Context context2 = this.context;
                    x7.e_2.f(context2, "$context");
                    x7.e_2.f(f, "$noName_0");
                    x7.e_2.f(o, "$noName_1");
                    return new ColorPair(context2.getColor(R.color.grayLight), context2.getColor(R.color.black));
                }
        }
    }

    public ColorSchemeProvider(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

}
