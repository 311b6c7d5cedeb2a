/*
 * RequestManager subclass that hands out GlideRequestBuilder instances. as builds them, and
 * asDrawable, asBitmap and load(String) all reach as, which is why their casts hold. Default
 * options are converted to GlideRequestOptions when they are set.
 */
package glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    @Override
    public RequestBuilder as(Class resourceClass) {
        // Every typed builder starts here and shares this manager's glide instance and context.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) as(Drawable.class);
    }

    @Override
    public RequestBuilder load(String source) {
        // Builds a drawable request first, then loads the string model into it.
        RequestBuilder builder = (GlideRequestBuilder) asDrawable();
        builder = builder.load(source);
        return builder;
    }

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Options that are not already GlideRequestOptions are copied into a new
        // GlideRequestOptions, and an existing instance is passed through as is.
        super.setRequestOptions(!(options instanceof GlideRequestOptions) ? new GlideRequestOptions().applyOptions(options) : options);
    }
}
