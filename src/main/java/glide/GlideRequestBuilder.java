/*
 * Glide request builder subclass whose option methods call the superclass and cast the result back
 * to GlideRequestBuilder, so chained calls keep this type. GlideRequests creates it through as.
 * The apply and clone methods route through D_2 and c_5, which make the actual superclass calls.
 */
package glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;

import k4.c_2;

/**
 * Each cast assumes the superclass returns this builder or a copy of its runtime class; an
 * instance of any other type would throw ClassCastException.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public BaseRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequestBuilder) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public RequestBuilder addListener(RequestListener listener) {
        // A null listener is ignored and the builder is returned unchanged, so callers can pass an
        // optional listener without checking it first.
        if (listener != null) {
            return super.addListener(listener);
        }
        return this;
    }

    /**
     * Does the real work behind apply: it merges the given options into this builder and casts the
     * result.
     */
    public RequestBuilder D_2(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public RequestBuilder load(Object model) {
        // load is only delegated here, and its result is not cast.
        return super.load(model);
    }

    @Override
    public RequestBuilder load(String model) {
        return super.load(model);
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions options) {
        // Goes through D_2 so that both names share one superclass call.
        return (GlideRequestBuilder) D_2(options);
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public BaseRequestOptions optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public BaseRequestOptions optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        // The width and height become the target size that the request decodes to.
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public BaseRequestOptions signature(Key value) {
        return (GlideRequestBuilder) super.signature(value);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    public BaseRequestOptions transform(Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Copies the builder through the superclass clone and keeps the generic type; clone below
     * delegates here.
     */
    public GlideRequestBuilder<TranscodeType> c_5() {
        return (GlideRequestBuilder) super.clone();
    }

    /**
     * Makes the same call as diskCacheStrategy but is declared to return
     * GlideRequestBuilder<TranscodeType>, so no cast is needed where it is called.
     */
    public GlideRequestBuilder<TranscodeType> withDiskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        // Sets the placeholder drawable resource shown while loading, and keeps the typed return.
        return (GlideRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Delegates to c_5, which performs the superclass copy.
        return c_5();
    }
}
