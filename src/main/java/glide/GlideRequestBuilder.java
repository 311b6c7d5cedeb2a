package glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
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
 * Casts every chained result back to GlideRequestBuilder. TranscodeType never reaches the raw
 * superclass, so the generic type is not checked at runtime.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public BaseRequestOptions B(boolean flag) {
        return (GlideRequestBuilder) super.B(flag);
    }

    /**
     * Null listeners are ignored and the builder is returned as is. The list is created on the
     * first non-null listener. Adding the same listener twice stores it twice.
     */
    @Override
    public RequestBuilder C(RequestListener listener) {
        if (listener != null) {
            if (requestListeners == null) {
                requestListeners = new ArrayList<>();
            }
            requestListeners.add(listener);
        }
        return this;
    }

    @Override
    public RequestBuilder D_2(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.D_2(options);
    }

    @Override
    public RequestBuilder H(Object model) {
        this.model = model;
        U = true;
        return this;
    }

    @Override
    public RequestBuilder I(String model) {
        this.model = model;
        U = true;
        return this;
    }

    /**
     * Goes through D_2 rather than super.apply, so both option entry points share one path.
     */
    @Override
    public BaseRequestOptions apply(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.D_2(options);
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
    public BaseRequestOptions i() {
        return (GlideRequestBuilder) super.i();
    }

    @Override
    public BaseRequestOptions j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public BaseRequestOptions k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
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
    public BaseRequestOptions v(c_2 value) {
        return (GlideRequestBuilder) super.v(value);
    }

    @Override
    public BaseRequestOptions w(boolean flag) {
        return (GlideRequestBuilder) super.w(flag);
    }

    /**
     * Calls transform with true directly instead of super.y.
     */
    @Override
    public BaseRequestOptions y(Transformation transformation) {
        return (GlideRequestBuilder) transform(transformation, true);
    }

    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c_5() {
        return (GlideRequestBuilder) super.c_5();
    }

    /**
     * Typed alias of diskCacheStrategy, so callers get a GlideRequestBuilder without a cast.
     */
    public GlideRequestBuilder<TranscodeType> withDiskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> p(int resourceId) {
        return (GlideRequestBuilder) super.p(resourceId);
    }

    /**
     * Returns the typed copy from c_5, so clone and c_5 never differ.
     */
    @Override
    public Object clone() {
        return c_5();
    }
}
