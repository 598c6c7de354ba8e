/*
 * Starts Glide loads into image views; Glide.with ties each request to the given Context's
 * lifecycle.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads images into views through Glide. */
object ImageLoader {
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** Centre-cropped, with corners rounded by [radius] dp. */
    fun loadRounded(context: Context, url: String?, imageView: ImageView, radius: Int) {
        // CenterCrop runs before rounding, so the corners are cut from the cropped image; radius
        // goes through dpToPx first, so 8 dp at density 2 gives 16 px.
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(DimenUtils.dpToPx(radius)))
            .into(imageView)
    }

    fun loadResource(context: Context, resId: Int, imageView: ImageView) {
        Glide.with(context).load(resId).into(imageView)
    }
}
