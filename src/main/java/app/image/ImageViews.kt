package app.image

import android.widget.ImageView

/**
 * Loads the image at the url into this view (see ImageLoader); 0 means no placeholder.
 */
fun ImageView.loadImage(url: String?, placeholderRes: Int = 0) = ImageLoader.load(this, url, placeholderRes)
