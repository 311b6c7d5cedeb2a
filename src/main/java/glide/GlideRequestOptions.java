/*
 * RequestOptions subclass whose overrides call the superclass and cast back to
 * GlideRequestOptions, so chained option calls keep this type. GlideRequests wraps plain
 * RequestOptions in it, and clone passes through c_5.
 */
package glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import k4.c_2;

/**
 * The class is final, so every cast here targets exactly this class.
 */
public final class GlideRequestOptions extends RequestOptions {
    @Override
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        // The casts rely on the superclass returning this object or a copy of its runtime class.
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions autoClone() {
        // autoClone makes later option changes apply to a copy once the options are locked.
        return (GlideRequestOptions) super.autoClone();
    }

    public BaseRequestOptions c_5() {
        // Performs the superclass copy; clone delegates here and casts the result again.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) c_5();
    }

    @Override
    public GlideRequestOptions decode(Class resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions lock() {
        // lock freezes the options in the superclass, and returning this keeps the chain typed
        // without a cast.
        super.lock();
        return this;
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        // Sets the target width and height that the request decodes to.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions set(Option option, Object value) {
        // Stores a value for a Glide Option key on these options.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(Key value) {
        return (GlideRequestOptions) super.signature(value);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public GlideRequestOptions transform(Transformation transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    // Applies the given options and keeps the GlideRequestOptions type.
    public GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        // GlideRequests calls this on a fresh instance to copy plain RequestOptions into this
        // subclass.
        return (GlideRequestOptions) super.apply(options);
    }
}
