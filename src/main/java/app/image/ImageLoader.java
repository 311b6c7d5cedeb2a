package app.image;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;

/**
 * Loads avatars and other remote images into image views with Glide. A placeholder resource of 0
 * means none; it also stands while the image loads and when it fails.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageView view, String url, int placeholderRes) {
        Glide.with(view)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(view);
    }

    /**
     * The call with defaults: bit 2 of defaults leaves out the placeholder.
     */
    public static void load(ImageView view, String url, int placeholderRes, int defaults) {
        load(view, url, (defaults & 2) != 0 ? 0 : placeholderRes);
    }

    public static void loadImage(ImageView view, String url, int placeholderRes, int defaults) {
        load(view, url, placeholderRes, defaults);
    }

    public static void setTintColor(ImageView view, int colorRes) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
    }
}
