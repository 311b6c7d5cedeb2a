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

/**
 * Every builder this manager creates comes from as, so it is a GlideRequestBuilder and the casts
 * below hold.
 */
public class GlideRequests extends RequestManager {
    @Override
    public RequestBuilder as(Class resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder l() {
        // Bitmap builder with the RequestManager.y options applied through D_2.
        return (GlideRequestBuilder) as(Bitmap.class).D_2(RequestManager.y);
    }

    @Override
    public RequestBuilder m() {
        return (GlideRequestBuilder) as(Drawable.class);
    }

    @Override
    public RequestBuilder o(String source) {
        RequestBuilder builder = (GlideRequestBuilder) m();
        builder.model = source;
        builder.U = true;
        return builder;
    }

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void q(RequestOptions options) {
        // Options of any other class are copied into a new GlideRequestOptions first.
        // GlideRequestOptions instances pass through unchanged.
        super.q(!(options instanceof GlideRequestOptions) ? new GlideRequestOptions().applyOptions(options) : options);
    }
}
