package glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import k4.c_2;

/**
 * Each override casts its superclass result to GlideRequestOptions so chained calls keep this
 * type. A cast throws ClassCastException if the superclass ever returns another type.
 */
public final class GlideRequestOptions extends RequestOptions {
    @Override
    public BaseRequestOptions B(boolean flag) {
        return (GlideRequestOptions) super.B(flag);
    }

    @Override
    public BaseRequestOptions apply(BaseRequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public BaseRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public BaseRequestOptions c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    /**
     * Routes through c_5 instead of super.clone, so both copy paths behave the same.
     */
    @Override
    public Object clone() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    /**
     * Sets G on this instance and returns it without calling super. No copy is made, so earlier
     * holders of this object see the change.
     */
    @Override
    public BaseRequestOptions h() {
        G = true;
        return this;
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public BaseRequestOptions p(int resourceId) {
        return (GlideRequestOptions) super.p(resourceId);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public BaseRequestOptions v(c_2 value) {
        return (GlideRequestOptions) super.v(value);
    }

    @Override
    public BaseRequestOptions w(boolean flag) {
        return (GlideRequestOptions) super.w(flag);
    }

    /**
     * Calls transform with true rather than super.y, then casts like the other overrides.
     */
    @Override
    public BaseRequestOptions y(Transformation transformation) {
        return (GlideRequestOptions) transform(transformation, true);
    }

    // Applies the given options and keeps the GlideRequestOptions type.
    public GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }
}
