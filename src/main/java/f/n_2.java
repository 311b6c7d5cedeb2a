// Stands for com.google.firebase.analytics.ktx.ParametersBuilder as the shrinker merged it (the
// constructor's number is the merged class's id): o(key, value) is param, the field o its bundle.
package f;

import com.google.firebase.analytics.ktx.ParametersBuilder;

public final class n_2 {

    private final ParametersBuilder builder = new ParametersBuilder();

    public final Object o = builder.getBundle();

    public n_2(int classId) {
    }

    public void o(String key, String value) {
        builder.param(key, value);
    }
}
